// Stand-in for Material Components (not served as a jar): hides the keyboard once none of the fields has focus.
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class DateSelector$$ExternalSyntheticLambda0 implements View.OnFocusChangeListener {
    private final EditText[] editTexts;

    public DateSelector$$ExternalSyntheticLambda0(EditText[] editTexts, int id) {
        this.editTexts = editTexts;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        for (EditText editText : editTexts) {
            if (editText.hasFocus()) {
                return;
            }
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
