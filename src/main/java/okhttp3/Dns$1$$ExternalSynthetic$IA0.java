/*
 * Holds stateless static helpers: readers that wrap a binder from a Parcel, mappings from small
 * ints to fixed names, single-element service iterators, a keyboard focus helper, small map,
 * string and arithmetic helpers, and a non-null parameter check that builds its message from the
 * call stack. No helper reads or writes shared state.
 */
package okhttp3;

import android.os.Parcel;
import android.widget.EditText;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzayc;
import com.google.android.gms.internal.ads.zzdo;
import com.google.android.gms.internal.ads.zzgyd;
import com.google.android.gms.internal.measurement.zzkm;
import com.google.android.material.datepicker.DateSelector$$ExternalSyntheticLambda0;
import com.google.android.material.datepicker.DateSelector$$ExternalSyntheticLambda1;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import okio.Base64;

public abstract class Dns$1$$ExternalSynthetic$IA0 {
    /**
     * Reads the strong binder from source before passing reply to zzayc.zzc, then returns the
     * wrapped binder.
     */
    public static IObjectWrapper m(final Parcel source, final Parcel reply) {
        final IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(source.readStrongBinder());
        zzayc.zzc(reply);
        return wrapper;
    }

    /**
     * Maps 1 to BASE and 2 to REALTIME. Any other value reaches throw null, which throws
     * NullPointerException.
     */
    public static String getValue(final int value) {
        if (value == 1) {
            return "BASE";
        }
        if (value != 2) {
            throw null;
        }
        return "REALTIME";
    }

    /**
     * Any Throwable while building the single AndroidDispatcherFactory is rethrown as
     * ServiceConfigurationError, keeping its message and cause.
     */
    public static Iterator m$1() {
        try {
            return Arrays.asList(new MainDispatcherFactory[] { new AndroidDispatcherFactory() }).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * All fields share one focus listener. Only the first field gets the delayed action, posted
     * 100 ms later. An empty call does nothing.
     */
    public static void showKeyboardWithAutoHideBehavior(final EditText... editTexts) {
        if (editTexts.length == 0) return;
        final DateSelector$$ExternalSyntheticLambda0 onFocusChangeListener = new DateSelector$$ExternalSyntheticLambda0(editTexts, 0);
        for (final EditText editText : editTexts) {
            editText.setOnFocusChangeListener(onFocusChangeListener);
        }
        final EditText first = editTexts[0];
        first.postDelayed(new DateSelector$$ExternalSyntheticLambda1(first, 0), 100L);
    }

    /**
     * Appends value in decimal, so ("id=", 42) gives "id=42". A null str throws
     * NullPointerException in the StringBuilder constructor.
     */
    public static String m(final String str, final long value) {
        return new StringBuilder(str).append(value).toString();
    }

    public static Iterator m() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[] { new AndroidExceptionPreHandler() }).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    public static void m_2() {}

    /**
     * Puts the pairs in argument order with autoboxed Integer values, so a repeated key keeps the
     * later value. For example, if firstKey equals thirdKey, thirdValue remains.
     */
    public static void m(final int firstValue, final HashMap map, final String firstKey, final int secondValue, final String secondKey, final int thirdValue, final String thirdKey, final int fourthValue, final String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    // Any non-null value is rejected with a ClassCastException.
    public static void m(final zzgyd value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    // Any non-null value is rejected with a ClassCastException.
    public static void m(final zzkm value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * String.valueOf turns a null suffix into "null", so prefix "a" gives "anull". The combined
     * text goes to zzdo.zzf under tag.
     */
    public static void m(final String suffix, final String prefix, final String tag) {
        zzdo.zzf(tag, prefix.concat(String.valueOf(suffix)));
    }

    /**
     * The product and the division are int arithmetic and truncate. For value 5, numerator 3,
     * denominator 2, offset 1 and minimum 10: 15 / 2 is 7, plus 1 is 8, and the floor of 10 wins.
     * A zero denominator throws ArithmeticException.
     */
    public static int m(final int value, final int numerator, final int denominator, final int offset, final int minimum) {
        return Math.max(offset + value * numerator / denominator, minimum);
    }

    /**
     * Unknown values return the four-letter string "null", not a null reference; for example, 0
     * gives "null". The two methods below follow the same rule.
     */
    public static String stringValueOf$1(final int value) {
        if (value == 1) {
            return "IDLE";
        }
        if (value == 2) {
            return "QUEUING";
        }
        if (value == 3) {
            return "QUEUED";
        }
        if (value != 4) {
            return "null";
        }
        return "RUNNING";
    }

    public static String stringValueOf(final int value) {
        if (value == 1) {
            return "ALL_CHECKS";
        }
        if (value == 2) {
            return "SKIP_COMPLIANCE_CHECK";
        }
        if (value == 3) {
            return "SKIP_SECURITY_CHECK";
        }
        if (value != 4) {
            return "null";
        }
        return "NO_CHECKS";
    }

    public static String stringValueOf$2(final int value) {
        if (value == 1) {
            return "UNKNOWN";
        }
        if (value == 2) {
            return "CONFIG_UPDATE_STREAM_ERROR";
        }
        if (value == 3) {
            return "CONFIG_UPDATE_MESSAGE_INVALID";
        }
        if (value == 4) {
            return "CONFIG_UPDATE_NOT_FETCHED";
        }
        if (value != 5) {
            return "null";
        }
        return "CONFIG_UPDATE_UNAVAILABLE";
    }

    // When present is 0, throws a NullPointerException naming the first caller outside Base64.
    public static void m(final int present, final String paramName) {
        if (present == 0) {
            final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            final String name = Base64.class.getName();
            int index;
            // Skips frames up to the first Base64 frame, then past every consecutive Base64 frame.
            // With no Base64 frame on the stack, the index runs past the array and throws
            // ArrayIndexOutOfBoundsException.
            for (index = 0; !stackTrace[index].getClassName().equals(name); index++) {}
            for (; stackTrace[index].getClassName().equals(name); index++) {}
            final StackTraceElement element = stackTrace[index];
            final NullPointerException exception = new NullPointerException("Parameter specified as non-null is null: method " + element.getClassName() + "." + element.getMethodName() + ", parameter " + paramName);
            Base64.sanitizeStackTrace(Base64.class.getName(), exception);
            throw exception;
        }
    }
}
