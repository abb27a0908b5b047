/*
 * Robolectric tests that drive HighScoresActivity through intents, clicks and its list adapter.
 * The first two run with no server: one checks the local board, the other a failed submit. The
 * last two start an in-process ScoreServer and write its URL into the "scoreclient_config"
 * preferences; one of them gives the server a different key. Scores are submitted through the
 * shared client before the activity opens, so its board can be checked row by row. Every network
 * step must be followed by settle, and stopServer stops any server after each test.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taldaria.gamestudio.api.scoreclient.R;
import com.taldaria.gamestudio.api.scoreclient.model.Score;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class HighScoresActivityTest {
    /**
     * Set only by useServer and null in the tests without a server, so stopServer checks it first.
     */
    private ScoreServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static ScoreClient client() {
        return ScoreClientProvider.get();
    }

    /**
     * Must run before any submit or open so the client finds server_url. With the app's package
     * name as key, submits are accepted; with "another-key", the signature is refused.
     */
    private void useServer(String key) throws Exception {
        server = new ScoreServer(key);
        RuntimeEnvironment.getApplication().getSharedPreferences("scoreclient_config", 0).edit()
                .putString("server_url", server.start()).commit();
    }

    private static HighScoresActivity open(Intent intent) {
        return Robolectric.buildActivity(HighScoresActivity.class, intent).setup().get();
    }

    private static Intent submitIntent(double score, int mode) {
        return new Intent(RuntimeEnvironment.getApplication(), HighScoresActivity.class)
                .putExtra("submit", true).putExtra("score", score).putExtra("mode", mode);
    }

    /** Lets the submit/fetch thread finish and its result reach the handler. */
    private static void settle(HighScoresActivity activity) throws InterruptedException {
        View progress = activity.findViewById(R.id.network_progress);
        // The loop stops once the progress view hides, or after 10 seconds so that a stuck request
        // fails on the asserts instead of hanging. The do-while makes at least one pass, so a
        // posted result is handled even if progress never showed.
        long end = System.currentTimeMillis() + 10000;
        do {
            // The sleep gives the worker thread real time, then idleFor runs what it posted to the
            // paused main looper.
            Thread.sleep(5);
            // Lets frames run too, so the list lays out its rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (progress.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end);
    }

    private static ListView list(HighScoresActivity activity) {
        return (ListView) activity.findViewById(R.id.highscores_list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void localBoardRanksEachModeBestFirstWithMedals() {
        // The first three go in under the default name "me", which ScoreClientSetupTest checks;
        // the next two go in under Bo.
        client().submitScore(50, 0);
        client().submitScore(300, 0);
        client().submitScore(80, 0);
        client().setUserName("Bo");
        client().submitScore(80, 0);
        client().submitScore(120, 0);
        client().submitScore(999, 1);
        HighScoresActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), HighScoresActivity.class));
        assertEquals("One Shot", ((TextView) activity.findViewById(R.id.mode_D_btn)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.mode_E_btn).getVisibility());
        ListView list = list(activity);
        // Only the five mode 0 scores, with no paging rows around them.
        assertEquals(5, list.getAdapter().getCount());
        String[] expected = {"300", "120", "80", "80", "50"};
        for (int i = 0; i < 5; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(String.valueOf(i + 1), text(row, R.id.score_rank));
            assertEquals(expected[i], text(row, R.id.score_info));
            // Medals mark ranks 1 to 3 only.
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, row.findViewById(R.id.medal).getVisibility());
        }
        // An equal score keeps the earlier one ahead.
        assertEquals("me", text(list.getAdapter().getView(2, null, list), R.id.player_name));
        // The same list is refilled with the lone mode 1 score.
        activity.findViewById(R.id.mode_B_btn).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(999.0, ((Score) list.getAdapter().getItem(0)).getScore(), 0);
    }

    @Test
    public void withoutServerSubmitOffersRetryThenCloseShowsTheLocalBoard() throws Exception {
        // No useServer runs here, so the submit cannot reach a server and the retry dialog
        // appears.
        HighScoresActivity activity = open(submitIntent(250, 2));
        settle(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button retries, the retry fails again, and the dialog stays up.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(activity);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The retry did not store the score twice.
        ListView list = list(activity);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(250.0, ((Score) list.getAdapter().getItem(0)).getScore(), 0);
        // A board fetch fails too: a toast, then the local board again.
        activity.findViewById(R.id.history_highscores).performClick();
        settle(activity);
        assertEquals("Could not reach the score server.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, HighScoresActivity.getBoard(activity));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void withServerSubmitShowsThePageOfTheNewRankAndPages() throws Exception {
        useServer(RuntimeEnvironment.getApplication().getPackageName());
        SharedPreferences config = RuntimeEnvironment.getApplication().getSharedPreferences("scoreclient_config", 0);
        // The 45 seed scores go out under this device id, so they count as another player's;
        // removing it afterwards keeps Ann's submit from carrying it.
        config.edit().putString("device_id", "another-player").commit();
        for (int i = 1; i <= 45; i++) {
            // Scores 10 to 450, each accepted with a return of 0.
            assertEquals(0, client().submitScore(i * 10, 0));
        }
        config.edit().remove("device_id").commit();
        client().setUserName("Ann");
        HighScoresActivity activity = open(submitIntent(155, 0));
        settle(activity);
        // 30 scores are higher, so rank 31 is on the second page: prev row, 20 scores, next row.
        ListView list = list(activity);
        assertEquals(22, list.getAdapter().getCount());
        // Row 0 is the prev row, so row 1 holds rank 21, the first of the page.
        assertEquals("21", text(list.getAdapter().getView(1, null, list), R.id.score_rank));
        assertEquals("31", ((TextView) activity.findViewById(R.id.my_score_rank)).getText().toString());
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.my_name)).getText().toString());
        assertEquals("155", ((TextView) activity.findViewById(R.id.my_score)).getText().toString());

        // Row 21 is the next row. 46 scores in all leave ranks 41 to 46 for the last page: 6 rows
        // plus a prev row, and no next row.
        list.getAdapter().getView(21, null, list).findViewById(R.id.page_tip).performClick();
        settle(activity);
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("41", text(list.getAdapter().getView(1, null, list), R.id.score_rank));

        // The top tip on row 0 jumps to the first page: 20 scores plus a next row and no prev row,
        // so row 0 is rank 1 and has a medal.
        list.getAdapter().getView(0, null, list).findViewById(R.id.top_tip).performClick();
        settle(activity);
        assertEquals(21, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.medal).getVisibility());

        // showme returns to the page holding rank 31, which starts at offset 20.
        activity.findViewById(R.id.showme).performClick();
        settle(activity);
        assertEquals(20, HighScoresActivity.getOffset(activity));
    }

    @Test
    public void refusedSignatureFailsTheSubmitAndKeepsTheBoardEmpty() throws Exception {
        // A key other than the package name, so the server refuses the submit's signature.
        useServer("another-key");
        HighScoresActivity activity = open(submitIntent(70, 1));
        settle(activity);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The server's all-time board is reached and holds no score, none of this player's either.
        activity.findViewById(R.id.history_highscores).performClick();
        settle(activity);
        // Board 2 is the all-time board; the refused score was never stored, so no_score_tip
        // shows.
        assertEquals(2, HighScoresActivity.getBoard(activity));
        assertEquals(0, list(activity).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_score_tip).getVisibility());
    }
}
