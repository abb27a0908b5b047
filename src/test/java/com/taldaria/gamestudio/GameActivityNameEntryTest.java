/*
 * Checks the name dialog that the result screen's high-score item opens. A blank name is refused
 * with a toast and nothing starts. A padded name is trimmed and stored in the score client and in
 * the scoreclient_config preferences, then HighScoresActivity opens with the submit flag, the mode
 * and the score, and the dialog closes. Event 65 with score 321 and stage 82 opens the dialog, and
 * the main looper is idled so the dialog is showing before its views are looked up.
 */
package com.taldaria.gamestudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.taldaria.gamestudio.api.scoreclient.R;
import com.taldaria.gamestudio.api.scoreclient.ui.HighScoresActivity;
import com.taldaria.gamestudio.api.scoreclient.ui.ScoreClientProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityNameEntryTest {

    @Test
    public void nameDialogRefusesAnEmptyNameThenStoresTheNameAndOpensTheBoardForTheScore() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).create().get();
        // The result screen's high-score item reports score 321 on stage 82 (mode 1).
        activity.getGameEngine().sendEventWithArgs(65, 321, 82);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.findViewById(R.id.username_edit);
        assertEquals("Tap to input", name.getHint().toString());
        View submit = dialog.findViewById(R.id.dialog_submit_btn);

        // Three spaces trim to nothing, so this reaches the empty-name check. The later " Ann "
        // shows the trimming, since "Ann" is what ends up stored.
        name.setText("   ");
        submit.performClick();
        assertEquals("Name can't be empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        name.setText(" Ann ");
        submit.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HighScoresActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("submit", false));
        assertEquals(1, next.getIntExtra("mode", -1));
        // The score travels as a double extra, so 321 arrives as 321.0 and is compared with zero
        // tolerance.
        assertEquals(321.0, next.getDoubleExtra("score", 0), 0);
        assertEquals("Ann", ScoreClientProvider.get().getUserName());
        assertEquals("Ann", activity.getSharedPreferences("scoreclient_config", 0).getString("local_user_name", null));
        assertFalse(dialog.isShowing());
    }
}
