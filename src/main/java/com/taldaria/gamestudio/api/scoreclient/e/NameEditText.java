/*
 * Name field for the score screens. Releasing Enter hides the soft keyboard and locks the field.
 * submitName trims and validates a name before storing it in the ScoreClient and, when a rank is
 * set, on that score entry.
 */
package com.taldaria.gamestudio.api.scoreclient.e;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.taldaria.gamestudio.api.scoreclient.ui.ScoreClient;
import com.taldaria.gamestudio.api.scoreclient.ui.ScoreClientProvider;

public final class NameEditText extends EditText {
    /**
     * Shared hint for all instances. It is read once in the constructor, so setPlaceholder only
     * affects fields created after the call.
     */
    private static String placeholder = "Tap here to input";
    private static String emptyNameMessage = "Name can't be empty";
    /**
     * Rank of the entry to rename on submit. The starting value of -1 means no entry is renamed.
     */
    private int rank = -1;

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return super.onKeyUp(keyCode, event);
        }

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }

        // TYPE_NULL makes the field non-editable, and nothing in this class turns input back on.
        // Returning true consumes the Enter release.
        setInputType(InputType.TYPE_NULL);
        clearFocus();
        setCursorVisible(false);

        return true;
    }

    protected NameEditText() {
        super(null);
    }

    public NameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHint(placeholder);
    }

    public static void setPlaceholder(String text) {
        placeholder = text;
    }

    public final boolean submitName(String name) {
        // Example: "  Ana " becomes "Ana". A name of only spaces trims to empty and only shows the
        // toast. A null name throws NullPointerException.
        String stripped = name.trim();

        if (stripped.length() == 0) {
            Toast.makeText(getContext(), emptyNameMessage, Toast.LENGTH_LONG).show();
            return false;
        }

        ScoreClient scoreClient = ScoreClientProvider.get();
        scoreClient.setUserName(stripped);

        if (rank >= 0) {
            scoreClient.setNameAt(rank, stripped);
        }

        setText(stripped);
        return true;
    }
}
