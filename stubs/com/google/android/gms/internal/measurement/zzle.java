// Stand-in for Google Play services internals (not served, obfuscated): map-entry metadata, type only.
package com.google.android.gms.internal.measurement;

public class zzle {
}
