// Stand-in for kotlinx-coroutines (kept off the class path: its _COROUTINE names clash): type only.
package kotlinx.coroutines.internal;

public interface MainDispatcherFactory {
}
