// Stand-in for Google Play services internals (not served, obfuscated): type only.
package com.google.android.gms.internal.consent_sdk;

public class zzbp {
}
