// Stand-in for the okio stack helper (okio 1.x keeps Base64 package-private): trims a throwable's stack.
package okio;

import java.util.Arrays;

public final class Base64 {
    /** Drops every frame up to and including the last frame of the named class. */
    public static <T extends Throwable> T sanitizeStackTrace(String className, T throwable) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (stack[i].getClassName().equals(className)) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }
}
