// Stand-in for androidx.lifecycle:lifecycle-process/runtime (AARs; the app reads members private there): the lifecycle of the
// whole app: STARTED while any of its activities is started, moved by the application's activity callbacks.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner newInstance = new ProcessLifecycleOwner();
    public final LifecycleRegistry registry = new LifecycleRegistry(this) {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // Attached on the first observer in this stub; androidx attaches once at process
            // start.
            attach(ActivityThread.currentApplication());
            super.addObserver(observer);
        }
    };
    private Application application;
    private int startedActivities;

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /** Follows the running application (one per process; a new one in each test). */
    void attach(Application app) {
        if (app == null || app == application) {
            return;
        }
        application = app;
        startedActivities = 0;
        registry.clear();
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (application == app && ++startedActivities == 1) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (application == app && startedActivities > 0 && --startedActivities == 0) {
                    // Sent at once in this stub, and ON_RESUME and ON_PAUSE are never sent;
                    // androidx sends those too and delays ON_PAUSE and ON_STOP by 700 ms after the
                    // last activity stops.
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
