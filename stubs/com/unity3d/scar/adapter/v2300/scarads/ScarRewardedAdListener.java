// Stand-in for the Unity SCAR ads adapter (not served), named by merged AdBase$15/$16 lib roles; no app job reaches it.
package com.unity3d.scar.adapter.v2300.scarads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.scar.adapter.common.IScarAdListenerWrapper;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;

public class ScarRewardedAdListener {
    public IScarAdListenerWrapper _adListenerWrapper;
    public FullScreenContentCallback _fullScreenContentCallback;
    public ScarRewardedAd _scarRewardedAd;
    public IScarLoadListener _loadListener;
}
