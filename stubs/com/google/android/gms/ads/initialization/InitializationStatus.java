// Stand-in for Google Mobile Ads (not served): initialisation status.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
