// Stand-in for androidx work (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package androidx.work.impl.utils;

import android.os.Bundle;

public class WorkProgressUpdater$1 implements Runnable {
    public WorkProgressUpdater$1(Object owner, String appId, String name, Bundle params, int kind) {
    }

    @Override
    public void run() {
    }
}
