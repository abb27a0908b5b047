/*
 * Untitled dialog hosting the name-input layout, which tells its listener when the back key is
 * released.
 */
package com.taldaria.gamestudio.api.scoreclient.e;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import com.taldaria.gamestudio.api.scoreclient.R;

public final class NameInputDialog extends Dialog {
    private NameInputListener listener;

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // The listener hears about the back key first. super still runs afterwards, so the
        // dialog's normal back handling happens. With no listener, only the default applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (listener != null)) {
            listener.onCancel();
        }

        return super.onKeyUp(keyCode, event);
    }

    private NameInputDialog(Context context) {
        super(context, R.style.Theme_Dialog_NoTitle);
        setContentView(R.layout.dialog_input_name);
    }

    public NameInputDialog(Context context, NameInputListener listener) {
        this(context);
        this.listener = listener;
    }
}
