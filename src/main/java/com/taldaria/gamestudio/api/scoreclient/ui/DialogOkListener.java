/*
 * On the dialog's button, starts a score submission with the activity's stored score value and
 * mode; which button was pressed (i) is not looked at.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import android.content.DialogInterface;

final class DialogOkListener implements DialogInterface.OnClickListener {
    final HighScoresActivity activity;

    public DialogOkListener(HighScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HighScoresActivity.startSubmitFor(activity, HighScoresActivity.getScoreValue(activity), HighScoresActivity.getMode(activity));

    }
}
