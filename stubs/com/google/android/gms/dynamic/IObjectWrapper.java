// Stand-in for Google Play services (not served): a wrapped object passed through a binder.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /**
     * Not a Binder here, unlike the Play services Stub, which extends one.
     */
    abstract class Stub {
        /** Null for a null binder; the local object when the binder is in this process; else a proxy. */
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IObjectWrapper ? (IObjectWrapper) local : () -> binder;
        }
    }
}
