/*
 * Base activity for a game. On creation it keeps the screen on, lets the volume keys drive the
 * music stream, and builds a handler that hands messages back to the subclass's dispatchMessage on
 * the thread that ran onCreate.
 */
package com.taldaria.gamestudio.game;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

public abstract class AbstractGameActivity extends Activity {

    protected Handler messageHandler = null;
    public long startTime = 0;
    public long elapsedTime = 0;
    /**
     * Integer division gives 1000 / 40 = 25.
     */
    public long frameDelay = 1000 / 40;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.messageHandler = new ActivityMessageHandler(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Works only after onCreate has set messageHandler. The message carries just what, with both
     * args zero, and dispatchMessage runs later rather than inside this call.
     */
    public final void sendMessageWhat(int what) {
        Message msg = messageHandler.obtainMessage(what, 0, 0);
        messageHandler.sendMessage(msg);
    }

    public abstract boolean dispatchMessage(Message msg);
}
