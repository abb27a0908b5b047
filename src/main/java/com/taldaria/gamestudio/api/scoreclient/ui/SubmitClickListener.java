/*
 * Handles the submit button of the name dialog. A blank name is rejected. Any other name is
 * trimmed and passed to the listener stored by ScoreDialog, and then HighScoresActivity is started
 * with the stored mode, the stored score and a submit flag. After that, dialog 1111 is dismissed,
 * and any failure to dismiss it is only printed.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class SubmitClickListener implements View.OnClickListener {
    private final EditText nameField;
    private final Activity activity;

    public SubmitClickListener(EditText nameField, Activity activity) {
        this.nameField = nameField;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Because of the trim, a name of only spaces counts as empty, so nothing is submitted.
        String name = nameField.getText().toString().trim();
        if (name.length() == 0) {
            Toast.makeText(activity, "Name can't be empty", Toast.LENGTH_LONG).show();
        } else {
            if (ScoreDialog.getListener() != null) {
                ScoreDialog.getListener().onNameChosen(name);
            } else {
                System.err.println("listener is null!!!!");
            }
            Intent intent = new Intent(activity, HighScoresActivity.class);
            intent.putExtra("mode", ScoreDialog.getMode());
            intent.putExtra("submit", true);
            intent.putExtra("score", ScoreDialog.getScore());
            activity.startActivity(intent);
            try {
                activity.dismissDialog(1111);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
