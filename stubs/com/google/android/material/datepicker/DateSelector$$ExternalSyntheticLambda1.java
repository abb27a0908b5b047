// Stand-in for Material Components (not served as a jar): focuses a field and shows the keyboard for it.
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class DateSelector$$ExternalSyntheticLambda1 implements Runnable {
    private final EditText editText;

    public DateSelector$$ExternalSyntheticLambda1(EditText editText, int id) {
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
