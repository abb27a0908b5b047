/*
 * Works as one Runnable for several owners, with classId choosing the behavior. For id 17 it
 * writes the target into the static ad controller, replacing any screen bound before.
 */
package androidx.work;

import com.core.adstop.IShow;
import com.core.adstop.LibAds;

/**
 * Runs on the UI thread right after the ad controller setup. classId 17 binds the screen (an IShow)
 * to the controller, so the ad and consent callbacks can move it on.
 */
public final class Worker$1 implements Runnable {
    public final Object target;
    // selects which owner type this runnable serves
    public final int classId;

    public Worker$1(Object target, int i) {
        this.classId = i;
        this.target = target;
    }

    @Override
    public void run() {
        if (this.classId == 17) {
            // A target that is not an IShow throws ClassCastException here. LibAds.mAdController
            // must already be set when this runs.
            LibAds.mAdController.mIShow = (IShow) this.target;
        }
    }
}
