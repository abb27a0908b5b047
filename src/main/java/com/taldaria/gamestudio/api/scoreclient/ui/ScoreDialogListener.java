/*
 * Receives the trimmed, non-empty name typed in the submit dialog.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

public interface ScoreDialogListener {

    void onNameChosen(String name);
}
