/*
 * Click handler for the game's dialog that resets the board held by the game view, redraws it,
 * shows the move count again and then dismisses the dialog.
 */
package app.billing;

import android.view.View;
import android.widget.TextView;

import com.galveto.numbershuffle.GameActivity;
import com.galveto.numbershuffle.R;
import com.galveto.numbershuffle.views.GameView;

import app.billing.game.GameBoard;

public final class ResetGameOnClickListener implements View.OnClickListener {

    public final GameActivity activity;

    public ResetGameOnClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GameView gameView = (GameView) activity.findCachedView(R.id.tvGameCard);
        GameBoard game = gameView.board;
        game.reset();
        // Redrawing after the reset stops the view from showing the old tile layout.
        gameView.refreshBoard();
        ((TextView) activity.findCachedView(R.id.tvGameMoves)).setText(String.valueOf(gameView.getMoves()));
        // The dialog is dismissed last, so it closes only after the board and the move counter are
        // updated.
        activity.dialog.dismiss();
    }
}
