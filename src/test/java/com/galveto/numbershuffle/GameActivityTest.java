package com.galveto.numbershuffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galveto.numbershuffle.views.GameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.billing.game.GameBoard;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    static GameActivity start(int size) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("size", size);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays the board out solved, then takes the last tile one step right: LEFT solves it. */
    static void oneMoveFromSolved(GameView view) {
        GameBoard board = view.board;
        for (int index = 0; index < board.tiles.length; index++) {
            // Solved layout: 1 to n-1 in order, then the blank (0) in the last cell.
            board.tiles[index] = (index + 1) % board.tiles.length;
        }
        board.blank = board.tiles.length - 1;
        // RIGHT slides the tile left of the blank to the right, so the blank moves one cell left
        // and LEFT undoes it.
        board.move(GameBoard.Direction.RIGHT);
        // Setup moves count too, so the counter is cleared and each test counts only its own
        // moves.
        board.moves = 0;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void swipe(View root, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0));
        // The release lands dx, dy away from the press 100 ms later; negative dy is upward.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
    }

    @Test
    public void swipesAndDpadSlideTheTileBesideTheBlank() {
        GameActivity activity = start(3);
        GameBoard board = activity.getTvGameCard().board;
        assertEquals("0", activity.getTvGameMoves().getText().toString());

        oneMoveFromSolved(activity.getTvGameCard());
        board.move(GameBoard.Direction.DOWN); // the blank is now in the middle
        board.moves = 0;
        int blank = board.blank;
        // The tile below the blank, which an upward swipe slides up into it.
        int below = board.tiles[blank + 3];
        swipe(activity.getTvGameCard().getRootView(), 0, -200);
        assertEquals(below, board.tiles[blank]);
        assertEquals("1", activity.getTvGameMoves().getText().toString());

        swipe(activity.getTvGameCard().getRootView(), 10, 10); // too short to be a swipe
        assertEquals("1", activity.getTvGameMoves().getText().toString());

        blank = board.blank;
        int left = board.tiles[blank - 1];
        // DPAD_RIGHT slides the tile left of the blank into it and counts as a move.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null));
        assertEquals(left, board.tiles[blank]);
        assertEquals("2", activity.getTvGameMoves().getText().toString());
    }

    @Test
    public void solvingShowsTheFinishDialogAndKeepsTheBest() {
        GameActivity activity = start(4);
        oneMoveFromSolved(activity.getTvGameCard());
        activity.getTvGameCard().move(GameBoard.Direction.LEFT);
        // The dialog's root view, used to read its other fields.
        View dialog = activity.dialog.findViewById(R.id.gameFinishMoves).getRootView();
        assertTrue(activity.dialog.isShowing());
        assertEquals("1", text(dialog, R.id.gameFinishMoves));
        // Best shows the record before this game, 0 when none was stored, while the new best 1 is
        // saved under m4 for the 4x4 game.
        assertEquals("0", text(dialog, R.id.gameFinishBest));
        assertEquals(1, activity.getSharedPreferences("preferenceScore", Context.MODE_PRIVATE).getInt("m4", 0));

        // Play starts over and closes the dialog.
        dialog.findViewById(R.id.gameFinishBtnPlay).performClick();
        assertFalse(activity.dialog.isShowing());
        assertEquals("0", activity.getTvGameMoves().getText().toString());
        assertFalse(activity.getTvGameCard().board.isSolved());

        // A worse game keeps the best; Home closes the game.
        oneMoveFromSolved(activity.getTvGameCard());
        // Five earlier moves make this a 6-move game, worse than 1, so the best stays 1.
        activity.getTvGameCard().board.moves = 5;
        activity.getTvGameCard().move(GameBoard.Direction.LEFT);
        assertEquals("1", text(activity.dialog.findViewById(R.id.gameFinishBest).getRootView(), R.id.gameFinishBest));
        assertEquals(1, activity.getSharedPreferences("preferenceScore", Context.MODE_PRIVATE).getInt("m4", 0));
        activity.dialog.findViewById(R.id.gameFinishBtnHome).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        GameActivity activity = start(3);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.dialog.isShowing());
        activity.dialog.findViewById(R.id.dialog_confirm_no).performClick();
        assertFalse(activity.dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        activity.dialog.findViewById(R.id.dialog_confirm_yes).performClick();
        assertTrue(activity.isFinishing());

        // A dialog still open when the game is destroyed (e.g. by rotation) closes with it.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        controller.destroy();
        assertFalse(controller.get().dialog.isShowing());
    }

    @Test
    public void gameUsesTheStoredColour() {
        RuntimeEnvironment.getApplication().getSharedPreferences("color", Context.MODE_PRIVATE)
                .edit().putString("color", "#009688").commit();
        GameActivity activity = start(3);
        // The stored colour tints the board and also the finish dialog's buttons.
        assertEquals(Color.parseColor("#009688"), activity.getTvGameCard().getThemeColor());
        oneMoveFromSolved(activity.getTvGameCard());
        activity.getTvGameCard().move(GameBoard.Direction.LEFT);
        ImageView home = activity.dialog.findViewById(R.id.gameFinishBtnHome);
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#009688"), PorterDuff.Mode.SRC_IN), home.getColorFilter());
    }

    @Test
    public void gameShowsABannerUntilAdsAreRemoved() {
        assertEquals(View.VISIBLE, start(3).getLinearLayoutAdsGame().getVisibility());
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_remove_ads", Context.MODE_PRIVATE)
                .edit().putBoolean("ads_removed", true).commit();
        // Each start reads ads_removed again, so only the second game hides the banner.
        assertEquals(View.GONE, start(3).getLinearLayoutAdsGame().getVisibility());
    }
}
