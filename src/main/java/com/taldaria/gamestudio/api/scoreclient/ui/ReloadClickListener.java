/*
 * On the dialog's button, resets the board, selects that board's tab and shows the local scores
 * for the current mode. These are the same steps the handler runs for result code 3.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import android.content.DialogInterface;

final class ReloadClickListener implements DialogInterface.OnClickListener {
    final HighScoresActivity activity;

    public ReloadClickListener(HighScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HighScoresActivity.resetBoard(activity);
        HighScoresActivity.selectTabFor(activity, HighScoresActivity.getBoard(activity));
        HighScoresActivity.showLocalScoresFor(activity, HighScoresActivity.getMode(activity));

    }
}
