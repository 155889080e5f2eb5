/*
 * Runs one round of the number-shuffle puzzle. onCreate reads the grid size, move key and saved
 * theme colour, gives the GameView a fresh GameBoard, and hooks up touch input, D-pad keys and an
 * optional banner ad. Each move ends in updateMovesText, which copies the view's move count to the
 * counter. When the view reports a finished game, a result dialog that cannot be cancelled is
 * shown, and a lower move count is saved for that move key and grid size and, when a leaderboards
 * client is set, submitted. The finish and back-confirm dialogs share the dialog field, so their
 * button listeners and onDestroy can reach whichever one is open.
 */
package com.galveto.numbershuffle

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.internal.games.LeaderboardsApiClient
import com.galveto.numbershuffle.views.GameView

import app.billing.DismissDialogOnClickListener
import app.billing.ExitOnClickListener
import app.billing.FinishOnClickListener
import app.billing.ResetGameOnClickListener
import app.billing.SignInCompleteListener
import app.billing.game.GameBoard
import app.billing.util.GameTouchListener


class GameActivity : Activity() {

    /**
     * Grid side length taken from the "size" extra; 3, 4 and 5 are the only sizes that map to a
     * leaderboard on submission.
     */
    var gridsize = 0
    /**
     * Fewest moves recorded for this move key and grid size; initialScore (0) stands for no record
     * yet.
     */
    var best_score = initialScore
    @JvmField var signedInAccount: GoogleSignInAccount? = null
    /**
     * Exposed as public fields; while the leaderboard client stays null, a new best is only stored
     * in preferences.
     */
    @JvmField var mLeaderboardsClient: LeaderboardsApiClient? = null
    /**
     * Holds whichever dialog was shown last, finish or back-confirm; showing a new one replaces
     * the reference.
     */
    @JvmField var dialog: AlertDialog? = null
    /**
     * onGameFinished reads this, so it must be assigned in onCreate before any finish is reported.
     */
    lateinit var sharedPreferenceScore: SharedPreferences
    var bannerAd: AdView? = null
    /**
     * Caches views by id, so the three getters below run findViewById only on their first access.
     */
    private val viewCache = HashMap<Int, View>()
    val tvGameCard: GameView get() = findCachedView(R.id.tvGameCard) as GameView
    val tvGameMoves: TextView get() = findCachedView(R.id.tvGameMoves) as TextView
    val linearLayoutAdsGame: LinearLayout get() = findCachedView(R.id.linearLayoutAdsGame) as LinearLayout

    // Preferences Name that is being used to store score.
    val prefScore = "preferenceScore"
    /**
     * Joined with gridsize to form the score preference key, e.g. 'm' and 4 give "m4".
     */
    var moveKey = 'm'
    /**
     * Empty when no theme colour was saved; every colouring step checks isNotEmpty before parsing
     * it.
     */
    var colorHex = ""

    companion object {
        const val initialScore = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_game)

        // Retrieving Intent Extras.
        gridsize = intent.getIntExtra("size", 4)
        moveKey = intent.getCharExtra("move", 'm')
        // An empty default means no saved colour, so the dialogs keep their layout colours and the
        // board uses colorPrimary.
        colorHex = getSharedPreferences("color", MODE_PRIVATE).getString("color", "").toString()


        // The view calls back here when a game ends; the handler first builds the result dialog
        // and then records a new best.
        tvGameCard.gameInteraction = object : GameView.GameInteraction {

            override fun onGameFinished(moves: Int) {
                val dialogBuilder = AlertDialog.Builder(this@GameActivity)
                val inflater = LayoutInflater.from(this@GameActivity)
                // best_score is written to the dialog before the update below, so the dialog shows
                // the earlier record next to this game's moves.
                @SuppressLint("InflateParams") val dialogView = inflater.inflate(R.layout.dialog_game_finish, null)
                // Setting moves User took.
                dialogView.findViewById<TextView>(R.id.gameFinishMoves).text = "$moves"
                // Setting Previous best score.
                dialogView.findViewById<TextView>(R.id.gameFinishBest).text = "$best_score"

                if (colorHex.isNotEmpty()) {
                    // Setting colors for Button[Home, Play].
                    dialogView.findViewById<ImageView>(R.id.gameFinishBtnHome).setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_IN)
                    dialogView.findViewById<ImageView>(R.id.gameFinishBtnPlay).setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_IN)
                }

                // Setting onClick Listeners for Buttons.
                dialogView.findViewById<ImageView>(R.id.gameFinishBtnHome).setOnClickListener(ExitOnClickListener(this@GameActivity))
                dialogView.findViewById<ImageView>(R.id.gameFinishBtnPlay).setOnClickListener(ResetGameOnClickListener(this@GameActivity))

                // Creating a Score Dialog
                dialogBuilder.setView(dialogView)
                // With cancelable off, back presses and outside touches do not close the dialog;
                // only its Home and Play buttons lead on.
                dialogBuilder.setCancelable(false)

                // Setting Dialog to Class variable to use it to Dismiss Dialog on reset/exit button clicked.
                dialog = dialogBuilder.create()
                dialog?.show()

                // Updating best score if current is better than previous.
                if (moves < best_score || best_score == initialScore) {
                    // A zero best means no record, so the first finish always saves; e.g. with 42
                    // saved, a 30-move game stores 30 while a 50-move game leaves 42.
                    val editor = sharedPreferenceScore.edit()
                    editor.putInt(moveKey.toString() + gridsize.toString(), moves)
                    // apply writes in the background, while best_score is updated in memory at
                    // once for the next finish.
                    editor.apply()
                    best_score = moves
                    // submit leader board
                    mLeaderboardsClient?.let {
                        // For any other grid size the return leaves onGameFinished, skipping
                        // submission after the score was already saved locally.
                        val leaderboardId =
                                when (gridsize) {
                                    3 -> getString(R.string.leaderboard_easy)
                                    4 -> getString(R.string.leaderboard_medium)
                                    5 -> getString(R.string.leaderboard_hard)
                                    else -> return
                                }
                        it.submitScore(leaderboardId, moves.toLong())
                    }

                }

            }

        }

        //Drawing Game Card with provided Grid Size.
        tvGameCard.themeColor = if (colorHex.isNotEmpty()) Color.parseColor(colorHex)
        else ContextCompat.getColor(tvGameCard.context, R.color.colorPrimary)
        // The theme colour and a new board of gridsize are set before newGame is called.
        tvGameCard.board = GameBoard(gridsize)
        tvGameCard.newGame()

        // Updating Moves User took.
        tvGameMoves.text = tvGameCard.moves.toString()

        // Attaching View.OnTouchListener >> GameView.
        tvGameCard.rootView.setOnTouchListener(object : GameTouchListener(this) {})

        // Only Load Ads if User is Not in TV Mode and Ads is not removed by User.
        if ((getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType != Configuration.UI_MODE_TYPE_TELEVISION) {
            // Ads are skipped on a TV and once the "ads_removed" flag has been stored by
            // MainActivity's purchase flow.
            if (!getSharedPreferences("pref_remove_ads", MODE_PRIVATE).getBoolean("ads_removed", false)) {
                linearLayoutAdsGame.visibility = View.VISIBLE
                bannerAd = AdView(this, getString(R.string.ads_id_game), AdSize.BANNER_HEIGHT_50)
                linearLayoutAdsGame.addView(bannerAd)
                bannerAd?.loadAd()
            }
        }

        // Retrieving Previous best score from Preference File.
        sharedPreferenceScore = getSharedPreferences(prefScore, MODE_PRIVATE)
        // Reads the record under the move key followed by the grid size, e.g. "m4"; a missing
        // entry yields initialScore.
        best_score = sharedPreferenceScore.getInt(moveKey.toString() + gridsize.toString(), initialScore)

        // Checking if User is signed in or not.
        val signInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
        // The silent attempt shows no UI; its result goes to SignInCompleteListener, bound to this
        // activity.
        signInClient.silentSignIn().addOnCompleteListener(this, SignInCompleteListener(this))

    }

    @SuppressLint("SwitchIntDef")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back opens a confirmation in which No goes to DismissDialogOnClickListener and Yes to
        // FinishOnClickListener; the key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //showing Dialog asking User close Game or not if pressed Back from the Game.
            val dialogBuilder = AlertDialog.Builder(this)
            val inflater = LayoutInflater.from(this)
            @SuppressLint("InflateParams") val dialogView = inflater.inflate(R.layout.dialog_confirm, null)
            dialogView.findViewById<TextView>(R.id.dialog_confirm_message).setText(R.string.are_you_sure)
            val yesButton = dialogView.findViewById<Button>(R.id.dialog_confirm_yes)
            yesButton.setText(R.string.yes)
            val noButton = dialogView.findViewById<Button>(R.id.dialog_confirm_no)
            noButton.setText(R.string.no)
            // Setting Text color of Dialog Buttons according to User Selected Color.
            if (colorHex.isNotEmpty()) {
                yesButton.setTextColor(Color.parseColor(colorHex))
                noButton.setTextColor(Color.parseColor(colorHex))
            }
            // Adding Listeners for Button.
            noButton.setOnClickListener(DismissDialogOnClickListener(this))
            yesButton.setOnClickListener(FinishOnClickListener(this))
            // Creating Dialog from Above views.
            dialogBuilder.setView(dialogView)
            dialogBuilder.setCancelable(false)
            dialog = dialogBuilder.create()
            dialog?.show()
            return false
        }
        // D-pad arrows move the board for remote or keyboard play; a handled arrow refreshes the
        // counter and returns true, and other keys return false.
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> tvGameCard.move(GameBoard.Direction.UP)
            KeyEvent.KEYCODE_DPAD_DOWN -> tvGameCard.move(GameBoard.Direction.DOWN)
            KeyEvent.KEYCODE_DPAD_LEFT -> tvGameCard.move(GameBoard.Direction.LEFT)
            KeyEvent.KEYCODE_DPAD_RIGHT -> tvGameCard.move(GameBoard.Direction.RIGHT)
            else -> return false
        }
        updateMovesText()
        return true
    }

    /**
     * The first lookup of an id is stored, and later calls return the same View.
     */
    fun findCachedView(id: Int): View = viewCache.getOrPut(id) { findViewById(id) }

    /**
     * Call after every move so the counter stays in step with the view's move count.
     */
    fun updateMovesText() {
        tvGameMoves.text = tvGameCard.moves.toString()
    }

    /**
     * The banner is destroyed and any open dialog dismissed before the activity is torn down.
     */
    override fun onDestroy() {
        // Destroy if Ad already loaded.
        bannerAd?.destroy()
        // A finish or confirm dialog still showing would leak its window with this activity.
        dialog?.dismiss()
        super.onDestroy()
    }

}
