/*
 * Holds the score, the mode and the listener for the name-entry dialog in static fields, and
 * builds that dialog with a submit button. prepare must run before submit is clicked, because
 * SubmitClickListener reads the listener, the mode and the score from these fields. The values
 * stay until the next call to prepare.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageButton;

import com.taldaria.gamestudio.api.scoreclient.R;
import com.taldaria.gamestudio.api.scoreclient.e.NameInputDialog;
import com.taldaria.gamestudio.api.scoreclient.e.NameInputListener;

public final class ScoreDialog {

    private static double score;
    private static int mode;
    private static ScoreDialogListener listener;

    public static NameInputDialog createSubmitDialog(final Activity activity, NameInputListener nameInputListener) {
        NameInputDialog nameInputDialog = new NameInputDialog(activity, nameInputListener);
        EditText editText = (EditText) nameInputDialog.findViewById(R.id.username_edit);
        ImageButton submitBtn = (ImageButton) nameInputDialog.findViewById(R.id.dialog_submit_btn);
        // The submit button gets a listener that holds the name field and the activity; it reports
        // the name and starts HighScoresActivity.
        submitBtn.setOnClickListener(new SubmitClickListener(editText, activity));
        return nameInputDialog;
    }


    /**
     * Sets the score and mode that the name dialog submits, and the listener that gets the name.
     */
    public static void prepare(double score, int mode, ScoreDialogListener listener) {
        ScoreDialog.score = score;
        ScoreDialog.mode = mode;
        ScoreDialog.listener = listener;
    }

    public static ScoreDialogListener getListener() {
        return listener;
    }

    public static int getMode() {
        return mode;
    }

    public static double getScore() {
        return score;
    }

}
