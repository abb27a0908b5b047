// Stand-in for Google Mobile Ads internals (not served, obfuscated): the binder parcel helper; a reply needs no further handling here.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class zzayc {
    public static void zzc(Parcel reply) {
    }
}
