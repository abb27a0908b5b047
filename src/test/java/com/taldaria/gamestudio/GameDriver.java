/*
 * Plays the app from the launcher intent onwards. launch builds SplashActivity, idles the main
 * looper so the splash's hand-over fires, then builds GameActivity from the intent the splash
 * started, with GameClock.fixedStep on. Callers then go through surface, frames and the touch
 * helpers in that order. Each frame calls onDrawFrame on the overridden GL10, which counts draw
 * calls in draws, and then idles the looper so messages posted by the game run between frames.
 * Touches are given in game units and mapped back to pixels before they reach onTouch.
 */
package com.taldaria.gamestudio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.core.adstop.SplashActivity;
import com.taldaria.gamestudio.game.BaseScreen;
import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.timing.GameClock;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.PlainGL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the launcher does and plays it: the splash hands over to GameActivity, the
 * GL stand-in takes the renderer callbacks, touches go in as the view would send them.
 */
final class GameDriver {
    final ActivityController<GameActivity> controller;
    final GameActivity activity;
    int draws;
    /**
     * Counts every glDrawArrays and glDrawElements call so tests can tell that frames really drew;
     * all other GL calls keep PlainGL10's behaviour.
     */
    final GL10 gl = new PlainGL10() {
        @Override
        public void glDrawArrays(int mode, int first, int count) {
            draws++;
        }

        @Override
        public void glDrawElements(int mode, int count, int type, java.nio.Buffer indices) {
            draws++;
        }
    };

    private GameDriver(ActivityController<GameActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** The launcher's intent to the MAIN/LAUNCHER activity, then the splash's 7 s hand-over. */
    static GameDriver launch() {
        // With a fixed step, frame counts give repeatable game time instead of wall time. Tests
        // set this back to false in their @After, since the field is static.
        GameClock.fixedStep = true;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // Eight seconds covers the splash's 7 s wait with a margin; with less, no activity would
        // be started yet and the check below would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null || !GameActivity.class.getName().equals(next.getComponent().getClassName()))
            throw new AssertionError("the splash did not hand over to GameActivity: " + next);
        GameDriver driver = new GameDriver(Robolectric.buildActivity(GameActivity.class, next).setup());
        driver.activity.frameDelay = 0;
        driver.idle();
        return driver;
    }

    /** The GL thread's surface callbacks, at the display's size. */
    GameDriver surface() {
        activity.onSurfaceCreated(gl, null);
        // The width comes from TouchState.originY and the height from TouchState.originX, the same
        // pair touch uses in its pixel mapping, so the two must stay in step.
        activity.onSurfaceChanged(gl, TouchState.originY, TouchState.originX);
        idle();
        return this;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    GameDriver frames(int n) {
        for (int i = 0; i < n; i++) {
            activity.onDrawFrame(gl);
            idle();
        }
        return this;
    }

    /** Frames until the scene with this index is current, at most max. */
    GameDriver framesUntil(int index, int max) {
        // Stops as soon as the scene index matches. If max frames pass first, the driver is
        // returned anyway, so the caller must check the scene itself.
        for (int i = 0; i < max && scene().index != index; i++)
            frames(1);
        return this;
    }

    BaseScreen scene() {
        return activity.currentScene;
    }

    /** A finger stroke in game units (origin at the centre, y up), a frame after each move. */
    GameDriver swipe(float x0, float y0, float x1, float y1) {
        return swipe(x0, y0, x1, y1, 8);
    }

    GameDriver swipe(float x0, float y0, float x1, float y1, int steps) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= steps; i++) {
            // Move i lands at fraction i/steps of the way. For example, from x0 -80 to x1 80 in 8
            // steps, the moves fall at -60, -40 and so on up to 80, so the last move is exactly at
            // the end point where the UP follows.
            touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
            frames(1);
        }
        touch(MotionEvent.ACTION_UP, x1, y1);
        return frames(1);
    }

    /** A tap in game units. */
    GameDriver tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        return frames(1);
    }

    private void touch(int action, float x, float y) {
        // The inverse of GameActivity.onTouch for a surface of the display's size.
        float px = (x + TouchState.pressCount / 2) * TouchState.originY / TouchState.pressCount;
        float py = (TouchState.rotation / 2 - y) * TouchState.originX / TouchState.rotation;
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, with no meta state. The event is
        // recycled right after onTouch returns, so onTouch must not keep it.
        MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
        activity.onTouch(activity.glView, event);
        event.recycle();
    }
}
