// Stand-in for the Unity SCAR ads adapter (not served), named by merged AdBase$15/$16 lib roles; no app job reaches it.
package com.unity3d.scar.adapter.common.scarads;

public interface IScarLoadListener {
    void onAdLoaded();
}
