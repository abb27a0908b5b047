/*
 * Handles the result code that a fetch or submit thread posts as msg.what, and hides the progress
 * indicator before acting on it. Codes 0, 2 and 4 reload the submitted scores. Code 1 shows dialog
 * 1, and a failure to show it is ignored. Code 3 shows a failure toast and falls back to the local
 * scores of the reset board. Any other code only hides the progress indicator.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.taldaria.gamestudio.api.scoreclient.R;

final class HighScoresHandler extends Handler {
    final HighScoresActivity activity;

    public HighScoresHandler(HighScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        HighScoresActivity.hideProgress(activity);
        switch (msg.what) {
            case 0:
            case 2:
                HighScoresActivity.loadSubmittedScoresFor(activity);
                return;

            case 4:
                HighScoresActivity.loadSubmittedScoresFor(activity);
                return;

            case 1:
                try {
                    activity.showDialog(1);
                } catch (Exception ex) {

                }
                return;

            case 3:
                // The toast is built once and reused for later failures.
                if (HighScoresActivity.getToast(activity) == null) {
                    HighScoresActivity.setToast(activity, Toast.makeText(activity.getApplicationContext(), R.string.dialog_submit_failed_message, Toast.LENGTH_LONG));
                    HighScoresActivity.getToast(activity).setGravity(Gravity.CENTER, 0, 0);
                }
                HighScoresActivity.getToast(activity).show();
                // The board is reset before its tab is selected, so the tab matches the board
                // whose local scores are shown next.
                HighScoresActivity.resetBoard(activity);
                HighScoresActivity.selectTabFor(activity, HighScoresActivity.getBoard(activity));
                HighScoresActivity.showLocalScoresFor(activity, HighScoresActivity.getMode(activity));
                return;
        }
    }
}
