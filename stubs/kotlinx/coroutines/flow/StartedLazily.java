// Stand-in for kotlinx-coroutines (kept off the class path: its _COROUTINE and flow classes lack the merged members the code names); named by ConsentCallbacks.kt.
package kotlinx.coroutines.flow;

public final class StartedLazily {
    public StartedLazily(int mode) {
    }
}
