/*
 * Groups unrelated helpers and one multi-interface object. Two pool helpers scan
 * ConnectionPool.connections in iteration order and stop at the first match: one moves a stream
 * allocation onto a matching HTTP/2 connection, the other acquires a connection for it. Other
 * static helpers check list indexes, compute grown capacities, build a prefixed tag and measure
 * tab indicators. The instance methods share classId: get() uses it to choose a provided value,
 * and the debug, info, warning and error methods use it as a level threshold. A lazily created
 * logger lives in sLogger.
 */
package okhttp3;

import _COROUTINE._BOUNDARY;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_EventStoreConfig;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.gms.internal.ads_identifier.zzh;
import com.google.android.gms.internal.cloudmessaging.zzb;
import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.internal.measurement.zzkm;
import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.stats.zze;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.tracing.ComponentMonitor$$ExternalSyntheticLambda0;
import com.google.protobuf.ByteString$ByteArrayCopier;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.StreamAllocation;

/**
 * One class serves several unrelated interfaces; the static helpers never read classId, while
 * get() and the logging methods do.
 */
public class CookieJar$1 implements Factory, zzh, zzb, zzci, zzdf, zze, ComponentRegistrarProcessor, ByteString$ByteArrayCopier, CookieJar {
    public static CookieJar$1 instance;
    /**
     * getLogger creates this on its first call and returns the same instance afterwards.
     */
    public static CookieJar$1 sLogger;
    public static CookieJar$1 singleton;

    // Selects what get() returns; for the logger it is the lowest level that is written.
    public int classId;

    /**
     * With 24, get() falls to its default branch and returns a new UptimeClock(0), and all four
     * logging methods return early because 24 exceeds every threshold.
     */
    public CookieJar$1() {
        this.classId = 24;
    }

    public CookieJar$1(int classId) {
        this.classId = classId;
    }

    /**
     * The second argument is unused; only classId is stored.
     */
    public CookieJar$1(int classId, Object ignored) {
        this.classId = classId;
    }

    /**
     * The argument is ignored. With 14, get() also takes its default branch, and logging is off.
     */
    public CookieJar$1(Object ignored) {
        this(14);
    }

    /**
     * Looks for a pooled connection other than the one the allocation already holds. It must
     * accept the address with a null route and have an http2Connection. The allocation's single
     * reference is moved onto that connection. The method returns the socket that deallocate hands
     * back, or null if no connection qualifies.
     */
    public static Socket deduplicate(ConnectionPool connectionPool, final Address address, final StreamAllocation streamAllocation) {
        for (final RealConnection connection : (ArrayDeque<RealConnection>) connectionPool.connections) {
            if (connection.isEligible(address, null) && (connection.http2Connection != null) && connection != streamAllocation.connection()) {
                // The move is allowed only while no codec is set and the current connection
                // carries exactly this one allocation; otherwise it throws IllegalStateException
                // before anything changes.
                if (streamAllocation.codec != null || streamAllocation.connection.allocations.size() != 1) {
                    throw new IllegalStateException();
                }
                // The reference is read before deallocate runs so the same reference can be added
                // to the new connection afterwards.
                final Reference<StreamAllocation> reference = (Reference<StreamAllocation>) streamAllocation.connection.allocations.get(0);
                final Socket deallocate = streamAllocation.deallocate(true, false, false);
                (streamAllocation.connection = connection).allocations.add(reference);
                return deallocate;
            }
        }
        return null;
    }


    // Grows by half, at least to minCapacity, and caps the result near Integer.MAX_VALUE.
    public static int newCapacity$kotlin_stdlib(final int oldCapacity, final int minCapacity) {
        // For example, oldCapacity 10 gives 15; with minCapacity 20 the next check raises it to
        // 20.
        int capacity = oldCapacity + (oldCapacity >> 1);
        if (capacity - minCapacity < 0) {
            capacity = minCapacity;
        }
        int result;
        // Subtraction keeps the check correct after int wraparound. oldCapacity 2000000000 grows
        // to -1294967296, which stays in place against minCapacity 2000000001 because the
        // difference wraps positive. It then exceeds the cap by the same wrapped arithmetic, so
        // the result is 2147483639.
        if ((result = capacity) - 2147483639 > 0) {
            // Only a request above the cap itself returns Integer.MAX_VALUE.
            if (minCapacity > 2147483639) {
                result = Integer.MAX_VALUE;
            } else {
                result = 2147483639;
            }
        }
        return result;
    }

    /**
     * A null view yields an empty RectF. With full-width indicators or a non-TabView, the result
     * is the view's own bounds. Otherwise the rectangle is centered on the tab, as wide as the
     * content but at least _BOUNDARY.dpToPx of 24, and as tall as the content.
     */
    public static RectF calculateIndicatorWidthForTab(final TabLayout tabLayout, final View view) {
        if (view == null) {
            return new RectF();
        }
        if (tabLayout.tabIndicatorFullWidth || !(view instanceof TabLayout.TabView)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        final TabLayout.TabView tabView = (TabLayout.TabView) view;
        final int contentWidth = tabView.getContentWidth();
        final int contentHeight = tabView.getContentHeight();
        final int minWidth = (int) _BOUNDARY.dpToPx(tabView.getContext(), 24);
        int width;
        if ((width = contentWidth) < minWidth) {
            width = minWidth;
        }
        final int left = tabView.getLeft();
        // Integer division. For example, if dpToPx returns 48, the content is 30 wide and the tab
        // runs from 0 to 200, then centerX is 100, halfWidth 24, and the rectangle spans 76 to
        // 124.
        final int centerX = (tabView.getRight() + left) / 2;
        final int top = tabView.getTop();
        final int centerY = (tabView.getBottom() + top) / 2;
        final int halfWidth = width / 2;
        // Halving contentHeight truncates, so an odd height such as 11 gives 5 above and 5 below
        // the center.
        return new RectF(centerX - halfWidth, centerY - contentHeight / 2, halfWidth + centerX, centerY + contentHeight / 2);
    }

    /**
     * Only the horizontal edges move. Left and right are interpolated by fraction between the two
     * tabs' rectangles through AnimationUtils.lerp, while top and bottom are copied from the
     * drawable's current bounds.
     */
    public void updateIndicatorForOffset(final TabLayout tabLayout, final View startView, final View endView, final float fraction, final Drawable drawable) {
        final RectF startIndicator = calculateIndicatorWidthForTab(tabLayout, startView);
        final RectF endIndicator = calculateIndicatorWidthForTab(tabLayout, endView);
        drawable.setBounds(AnimationUtils.lerp((int) startIndicator.left, fraction, (int) endIndicator.left), drawable.getBounds().top, AnimationUtils.lerp((int) startIndicator.right, fraction, (int) endIndicator.right), drawable.getBounds().bottom);
    }

    /**
     * The static synchronized method and the inner block both lock CookieJar$1.class, so
     * concurrent first calls create one logger. Its classId of 3 lets all four logging levels
     * write.
     */
    public static synchronized CookieJar$1 getLogger() {
        final CookieJar$1 logger;
        synchronized (CookieJar$1.class) {
            if (CookieJar$1.sLogger == null) CookieJar$1.sLogger = new CookieJar$1(3);
            logger = CookieJar$1.sLogger;
        }
        return logger;
    }

    /**
     * Throws ClassCastException if zzmz.zze returns something that is not a zzkm.
     */
    public static void zzb(final long offset, final Object target) {
        ((zzkm) zzmz.zze(offset, target)).zzb();
    }

    /**
     * Valid element indexes run from 0 to size - 1; for size 3, index 3 throws here.
     */
    public static void checkElementIndex$kotlin_stdlib(final int index, final int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Positions may equal size, so for size 3, index 3 passes here.
     */
    public static void checkPositionIndex$kotlin_stdlib(final int index, final int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Bounds are checked before order. fromIndex 5, toIndex 2 and size 3 pass the bounds and then
     * fail with IllegalArgumentException, while fromIndex -1 fails with IndexOutOfBoundsException
     * first.
     */
    public static void checkRangeIndexes$kotlin_stdlib(final int fromIndex, final int toIndex, final int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /**
     * Only the first connection that accepts the address and route is acquired, with true as the
     * second argument. If none matches, the allocation is left unchanged.
     */
    public static void get(ConnectionPool connectionPool, final Address address, final StreamAllocation streamAllocation, final Route route) {
        for (final RealConnection realConnection : (ArrayDeque<RealConnection>) connectionPool.connections) {
            if (realConnection.isEligible(address, route)) {
                streamAllocation.acquire(realConnection, true);
                break;
            }
        }
    }

    /**
     * The builder capacity of 23 fits the 3-character prefix plus at most 20 tag characters. A
     * 25-character tag keeps its first 20, and a null tag throws NullPointerException at length().
     */
    public static String tagWithPrefix(final String tag) {
        final int length = tag.length();
        final StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(tag.substring(0, 20));
        } else {
            sb.append(tag);
        }
        return sb.toString();
    }

    @Override
    public byte[] copyFrom(final byte[] bytes, final int offset, final int length) {
        // A negative length throws NegativeArraySizeException, and a range past the end of bytes
        // makes System.arraycopy throw IndexOutOfBoundsException.
        final byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return copy;
    }

    public void debug(final String tag, final String message, final Throwable... throwables) {
        // The thresholds 3, 4, 5 and 6 in debug, info, warning and error match android.util.Log's
        // DEBUG, INFO, WARN and ERROR values. A message is written only when classId is at or
        // below the level's value. Only the first throwable is passed on.
        if (this.classId > 3) {
            return;
        }
        if (throwables.length >= 1) {
            Log.d(tag, message, throwables[0]);
            return;
        }
        Log.d(tag, message);
    }

    public void error(final String tag, final String message, final Throwable... throwables) {
        if (this.classId > 6) {
            return;
        }
        if (throwables.length >= 1) {
            Log.e(tag, message, throwables[0]);
            return;
        }
        Log.e(tag, message);
    }

    @Override
    public Object get() {
        switch (this.classId) {
            case 2:
                // The null check throws NullPointerException with a fixed message if DEFAULT is
                // null. Case 1 returns a constant string, and every other id, including the
                // logger's 3, gets a new UptimeClock(0).
                final AutoValue_EventStoreConfig config = AutoValue_EventStoreConfig.DEFAULT;
                if (config == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return config;
            case 1:
                return "com.google.android.datatransport.events";
            default:
                return new UptimeClock(0);
        }
    }

    public void info(final String tag, final String message, final Throwable... throwables) {
        if (this.classId > 4) {
            return;
        }
        if (throwables.length >= 1) {
            Log.i(tag, message, throwables[0]);
            return;
        }
        Log.i(tag, message);
    }

    @Override
    public List processRegistrar(final ComponentRegistrar componentRegistrar) {
        final ArrayList<Component> list = new ArrayList<Component>();
        for (final Component component : componentRegistrar.getComponents()) {
            final String name = component.name;
            Component withFactory = component;
            if (name != null) {
                withFactory = new Component(name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, new ComponentMonitor$$ExternalSyntheticLambda0(name, 0, component), component.publishedEvents);
            }
            list.add(withFactory);
        }
        return list;
    }

    public void warning(final String tag, final String message, final Throwable... throwables) {
        if (this.classId > 5) {
            return;
        }
        if (throwables.length >= 1) {
            Log.w(tag, message, throwables[0]);
            return;
        }
        Log.w(tag, message);
    }
}
