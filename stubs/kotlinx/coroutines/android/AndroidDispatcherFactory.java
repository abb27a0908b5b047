// Stand-in for kotlinx-coroutines-android (kept off the class path: its _COROUTINE names clash): type only.
package kotlinx.coroutines.android;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class AndroidDispatcherFactory implements MainDispatcherFactory {
}
