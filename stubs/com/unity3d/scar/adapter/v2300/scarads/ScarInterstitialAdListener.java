// Stand-in for the Unity SCAR ads adapter (not served), named by merged AdBase$15/$16 lib roles; no app job reaches it.
package com.unity3d.scar.adapter.v2300.scarads;

import com.unity3d.scar.adapter.common.IScarAdListenerWrapper;

public class ScarInterstitialAdListener {
    public IScarAdListenerWrapper _adListenerWrapper;
}
