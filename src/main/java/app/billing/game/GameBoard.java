package app.billing.game;

import java.util.Random;

/**
 * The sliding-tile board: tiles 1..size*size-1 and a blank (0), solved when the tiles run in
 * order with the blank last.
 */
public final class GameBoard {

    /** The way the tile beside the blank slides into it. */
    public enum Direction { UP, DOWN, LEFT, RIGHT }

    public final int size;
    public final int[] tiles;
    public int blank;
    public int moves;
    public final Random random = new Random();

    public GameBoard(int size) {
        this.size = size;
        this.tiles = new int[size * size];
        reset();
    }

    public final int getTile(int row, int column) {
        return tiles[row * size + column];
    }

    public final int getMoves() {
        return moves;
    }

    /**
     * Slides the tile beside the blank in the given direction into it: UP takes the tile below
     * the blank, LEFT the one to its right. Returns false when there is no such tile.
     */
    public final boolean move(Direction direction) {
        // Cells are stored row by row: with size 4, blank 6 is row 1, column 2.
        int row = blank / size;
        int column = blank % size;
        switch (direction) {
            // The blank moves opposite to the tile. UP takes the tile below, so the blank moves
            // down a row.
            case UP: row++; break;
            case DOWN: row--; break;
            case LEFT: column++; break;
            // Covers RIGHT, which takes the tile to the blank's left.
            default: column--; break;
        }
        if (row < 0 || row >= size || column < 0 || column >= size) {
            return false;
        }
        int tile = row * size + column;
        tiles[blank] = tiles[tile];
        tiles[tile] = 0;
        blank = tile;
        moves++;
        return true;
    }

    public final boolean isSolved() {
        // The last cell is not checked: once the others hold 1..n-1, only the blank can be left
        // there.
        for (int index = 0; index < tiles.length - 1; index++) {
            if (tiles[index] != index + 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shuffles by random legal moves from the solved board, so the board always stays solvable,
     * and clears the move count.
     */
    public final void reset() {
        for (int index = 0; index < tiles.length; index++) {
            // (index + 1) % length lays out the solved board. Size 3 gives 1..8 and then 0 in the
            // last cell.
            tiles[index] = (index + 1) % tiles.length;
        }
        blank = tiles.length - 1;
        Direction[] directions = Direction.values();
        // Random moves can land back on the solved order, so shuffling repeats until the board is
        // unsolved.
        while (isSolved()) {
            // There are 20 attempts per cell. Attempts that fail at an edge still count as steps.
            for (int step = 0; step < tiles.length * 20; step++) {
                move(directions[random.nextInt(directions.length)]);
            }
        }
        // The shuffle's own moves went through move(), so the count starts from zero here.
        moves = 0;
    }
}
