/*
 * Works as one listener class for several owners, with classId choosing the behavior. Only id 24
 * does anything; any other id makes onAdShown a no-op.
 */
package androidx.work;

import android.content.Intent;

import com.core.adstop.MyApplication$OnShowAdCompleteListener;
import com.core.adstop.SplashActivity;
import com.core.adstop.SplashActivity$1;
import com.taldaria.gamestudio.GameActivity;

/**
 * Called once the splash's app-open ad has closed, or at once when there is none. classId 24 leaves
 * the splash for the game.
 */
public final class Data$Builder implements MyApplication$OnShowAdCompleteListener {
    /**
     * Held as a plain Object because its real type depends on classId: for id 24 it must be a
     * SplashActivity$1.
     */
    public final Object target;
    // selects which owner type this listener serves
    public final int classId;

    public Data$Builder(Object target, int i) {
        this.classId = i;
        this.target = target;
    }

    @Override
    public void onAdShown() {
        if (this.classId == 24) {
            SplashActivity splash = ((SplashActivity$1) this.target).owner;
            splash.startActivity(new Intent(splash, GameActivity.class));
            // Calling finish() after startActivity takes the splash off the back stack, so Back
            // from the game does not return to it.
            splash.finish();
        }
    }
}
