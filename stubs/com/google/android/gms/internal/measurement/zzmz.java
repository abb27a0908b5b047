// Stand-in for Google Play services internals (not served, obfuscated): reads an object field by its offset.
package com.google.android.gms.internal.measurement;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class zzmz {
    private static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Object zze(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }
}
