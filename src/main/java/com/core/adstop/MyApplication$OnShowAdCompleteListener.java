/*
 * Callback passed to showAdIfAvailable, which calls it at once when no usable ad is ready.
 */
package com.core.adstop;

public interface MyApplication$OnShowAdCompleteListener {
    void onAdShown();
}
