/*
 * Switches the activity's mode to the selected spinner position and reloads, so the position is
 * used directly as the mode number.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final HighScoresActivity activity;

    public SpinnerSelectionListener(HighScoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        // Selecting the current mode again does nothing, so there is no reload.
        if (HighScoresActivity.getMode(activity) != i) {
            HighScoresActivity.setMode(activity, i);
            HighScoresActivity.reloadFor(activity);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
