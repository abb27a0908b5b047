// Stand-in for Google Play services internals (not served, obfuscated): a marker type only.
package com.google.android.gms.internal.cloudmessaging;

public interface zzb {
}
