package app.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;


import com.galveto.numbershuffle.GameActivity;
import com.galveto.numbershuffle.MainActivity;
import com.galveto.numbershuffle.R;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.google.android.gms.games.service.GamesService;
import com.google.android.gms.games.service.LeaderboardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class SignInLeaderboardsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addDeviceAccount() {
        // Without a device account the sign-in screen has nothing to offer and sign-in fails.
        shadowOf(AccountManager.get(context)).addAccount(new Account("a@b.c", "com.google"));
    }

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Runs the sign-in screen the intent starts, picking the first account if it lists any. */
    private ShadowActivity runSignInScreen(Intent intent) {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        // A screen that is already finishing listed no account to pick.
        if (!screen.isFinishing()) {
            // The first child of the content view is the account list, and its first row is the
            // first account.
            ViewGroup list = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            list.getChildAt(0).performClick();
        }
        assertEquals(true, screen.isFinishing());
        return shadowOf(screen);
    }

    /** Leaderboard button, not signed in: sign-in (9001), then the leaderboards (9004). */
    private MainActivity signInThroughButton() {
        MainActivity main = startMain();
        main.findViewById(R.id.button_leaderboard).performClick();
        IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        ShadowActivity screen = runSignInScreen(signIn.intent);
        // Hands the sign-in result back as the system would; success then starts the leaderboards.
        shadowOf(main).receiveResult(signIn.intent, screen.getResultCode(), screen.getResultIntent());
        idle();
        return main;
    }

    private static void assertLeaderboardsStarted(MainActivity main) {
        IntentForResult shown = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(9004, shown.requestCode);
        assertEquals(LeaderboardsActivity.class.getName(), shown.intent.getComponent().getClassName());
    }

    @Test
    public void notSignedInTheButtonSignsInThenShowsLeaderboards() {
        addDeviceAccount();
        MainActivity main = signInThroughButton();
        assertEquals("a@b.c", main.signedInAccount.getEmail());
        assertLeaderboardsStarted(main);
        assertFalse(ShadowToast.showedToast(main.getString(R.string.something_went_wrong)));
    }

    @Test
    public void signInFailsWithoutDeviceAccountAndNullResultDoesNothing() {
        MainActivity main = signInThroughButton();
        assertNull(main.signedInAccount);
        assertEquals(main.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // The toast count is taken so the cancelled result can be shown to add none.
        int toasts = ShadowToast.shownToastCount();
        main.findViewById(R.id.button_leaderboard).performClick();
        IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        // A cancelled sign-in with no data shows nothing, stays signed out and starts nothing.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(main.signedInAccount);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void rememberedAccountSignsInSilentlyAndGetsTheGamesClient() {
        addDeviceAccount();
        // The first sign-in is remembered, so the next menu signs in silently at start.
        signInThroughButton();
        MainActivity main = startMain();
        assertEquals("a@b.c", main.signedInAccount.getEmail());
        assertEquals("a@b.c", main.gamesClient.account.name);

        main.findViewById(R.id.button_leaderboard).performClick();
        // Signed in, the button goes straight to the leaderboards with no sign-in screen.
        idle();
        assertLeaderboardsStarted(main);
    }

    @Test
    public void withoutAccountNothingIsSetAndCallsFail() {
        MainActivity main = startMain();
        assertNull(main.signedInAccount);
        assertNull(main.gamesClient);

        // An account absent from the device makes the call fail with an exception instead of an
        // intent.
        Task<Intent> call = GamesApi.getLeaderboardsClient(context, new com.google.android.gms.auth.api.signin
                .GoogleSignInAccount(new Account("gone@b.c", "com.google"))).getAllLeaderboardsIntent();
        idle();
        assertFalse(call.isSuccessful());
        assertNotNull(call.exception);
    }

    @Test
    public void finishedGameWithNewBestIsSubmittedToItsLeaderboard() {
        addDeviceAccount();
        signInThroughButton();
        int[] sizes = {3, 4, 5};
        // Sizes 3, 4 and 5 submit to the easy, medium and hard boards.
        int[] boards = {R.string.leaderboard_easy, R.string.leaderboard_medium, R.string.leaderboard_hard};
        for (int i = 0; i < sizes.length; i++) {
            Intent intent = new Intent(context, GameActivity.class).putExtra("size", sizes[i]);
            GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
            idle();
            assertNotNull(game.mLeaderboardsClient);
            // Lower is better: 50 does not beat 40, so only 40 and then 30 are submitted.
            game.getTvGameCard().getGameInteraction().onGameFinished(40);
            game.getTvGameCard().getGameInteraction().onGameFinished(50);
            game.getTvGameCard().getGameInteraction().onGameFinished(30);
            idle();
            assertEquals(List.of(40L, 30L), GamesService.get(context).getScores(context.getString(boards[i])));
        }
    }

    @Test
    public void gameNotSignedInSubmitsNothing() {
        Intent intent = new Intent(context, GameActivity.class).putExtra("size", 3);
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        idle();
        // Without sign-in the game has no leaderboard client, so a finished game submits nothing.
        assertNull(game.mLeaderboardsClient);
        game.getTvGameCard().getGameInteraction().onGameFinished(10);
        idle();
        assertEquals(List.of(), GamesService.get(context).getScores(context.getString(R.string.leaderboard_easy)));
    }

}
