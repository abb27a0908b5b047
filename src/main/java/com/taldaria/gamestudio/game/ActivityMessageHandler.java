/*
 * Handler that passes each message it receives straight to the owning game activity's
 * dispatchMessage and ignores the boolean it returns.
 */
package com.taldaria.gamestudio.game;

import android.os.Handler;
import android.os.Message;

public final class ActivityMessageHandler extends Handler {

    protected AbstractGameActivity activity;

    public ActivityMessageHandler(AbstractGameActivity aActivity) {
        this.activity = aActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.dispatchMessage(msg);
    }
}
