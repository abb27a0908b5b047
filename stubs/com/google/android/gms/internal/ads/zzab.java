// Stand-in for Google Play services internals (not served, obfuscated): type only.
package com.google.android.gms.internal.ads;

public class zzab {
}
