package app.billing.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameBoardTest {

    @Test
    public void aMoveOffTheBoardIsRefused() {
        GameBoard board = new GameBoard(3);
        for (int index = 0; index < 9; index++) {
            // Tiles 1 to n-1 in order with the blank (0) last is the solved layout; on 3x3, index
            // 8 gets (8+1)%9 = 0.
            board.tiles[index] = (index + 1) % 9;
        }
        board.blank = 8;
        board.moves = 0;
        assertTrue(board.isSolved());
        // A direction names the way the tile slides. With the blank bottom-right there is no tile
        // below it or to its right, so UP and LEFT fail and the move count stays 0.
        assertFalse(board.move(GameBoard.Direction.UP));
        assertFalse(board.move(GameBoard.Direction.LEFT));
        assertEquals(0, board.moves);
        assertTrue(board.move(GameBoard.Direction.DOWN));
        // DOWN slid tile 6 from row 1 into the corner, and the blank rose to row 1.
        assertEquals(6, board.getTile(2, 2));
        assertEquals(0, board.getTile(1, 2));
        assertFalse(board.isSolved());
    }

    @Test
    public void resetShufflesSolvablyAndClearsTheMoves() {
        for (int size = 3; size <= 5; size++) {
            GameBoard board = new GameBoard(size);
            board.moves = 7;
            board.reset();
            assertEquals(0, board.moves);
            assertFalse(board.isSolved());
            // Solvable: the permutation parity plus the blank's taxicab distance from its home
            // corner is even, as it is for every position reached by moves.
            int inversions = 0;
            for (int i = 0; i < board.tiles.length; i++) {
                for (int j = i + 1; j < board.tiles.length; j++) {
                    // The blank ranks as the largest value, so in its home cell it adds no
                    // inversions.
                    int a = board.tiles[i] == 0 ? board.tiles.length : board.tiles[i];
                    int b = board.tiles[j] == 0 ? board.tiles.length : board.tiles[j];
                    if (a > b) inversions++;
                }
            }
            // Rows plus columns from the bottom-right corner, e.g. size 4 with blank 5:
            // (3-1)+(3-1) = 4.
            int distance = (size - 1 - board.blank / size) + (size - 1 - board.blank % size);
            assertEquals(0, (inversions + distance) % 2);
        }
    }
}
