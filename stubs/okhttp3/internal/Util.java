// Stand-in for OkHttp's internal Util (the real jar holds this project's merged names).
package okhttp3.internal;

import java.util.Locale;

public final class Util {
    /** Formats with a fixed locale, so thread names do not depend on the device language. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
