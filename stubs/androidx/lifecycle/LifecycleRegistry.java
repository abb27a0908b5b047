// Stand-in for androidx.lifecycle:lifecycle-process/runtime (AARs; the app reads members private there): a lifecycle that
// moves through the states it is handed and tells each observer the events on the way.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();
    private final List<Lifecycle.State> observerStates = new ArrayList<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.add(Lifecycling.lifecycleEventObserver(observer));
        observerStates.add(Lifecycle.State.INITIALIZED);
        sync();
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            if (observers.get(i) == observer) {
                observers.remove(i);
                observerStates.remove(i);
            }
        }
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return state;
    }

    /**
     * No main-thread check in this stub, unlike androidx, which throws when this is called off the
     * main thread.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        state = event.getTargetState();
        sync();
    }

    /** Removes every observer and starts again from INITIALIZED. */
    void clear() {
        observers.clear();
        observerStates.clear();
        state = Lifecycle.State.INITIALIZED;
    }

    /**
     * Always steps observers in the order they were added; androidx steps them down newest first.
     */
    private void sync() {
        for (int i = 0; i < observers.size(); i++) {
            Lifecycle.State at = observerStates.get(i);
            while (at.compareTo(state) != 0) {
                Lifecycle.Event event = at.compareTo(state) < 0 ? Lifecycle.Event.upFrom(at) : Lifecycle.Event.downFrom(at);
                at = event.getTargetState();
                observerStates.set(i, at);
                observers.get(i).onStateChanged(owner, event);
            }
        }
    }
}
