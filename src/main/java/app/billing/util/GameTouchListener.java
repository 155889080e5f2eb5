package app.billing.util;

import android.view.MotionEvent;
import android.view.View;

import com.galveto.numbershuffle.GameActivity;

import app.billing.game.GameBoard;

/**
 * Moves the game's board in the direction of a swipe and updates the moves text.
 */
public abstract class GameTouchListener implements View.OnTouchListener {

    public static final int MIN_SWIPE = 50;

    public final GameActivity activity;
    public float downX;
    public float downY;

    public GameTouchListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true below consumes ACTION_DOWN, which is what lets ACTION_UP reach this
        // listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // Movement under MIN_SWIPE pixels on both axes counts as a tap and moves nothing.
            if (Math.max(Math.abs(dx), Math.abs(dy)) < MIN_SWIPE) {
                return true;
            }
            // The longer axis decides the direction, and a tie goes to the vertical move. Screen y
            // grows downward, so dy > 0 is DOWN.
            if (Math.abs(dx) > Math.abs(dy)) {
                activity.getTvGameCard().move(dx > 0 ? GameBoard.Direction.RIGHT : GameBoard.Direction.LEFT);
            } else {
                activity.getTvGameCard().move(dy > 0 ? GameBoard.Direction.DOWN : GameBoard.Direction.UP);
            }
            activity.updateMovesText();
        }
        return true;
    }
}
