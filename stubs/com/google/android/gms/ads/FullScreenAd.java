// Stand-in for Google Mobile Ads (not served): the part app-open, interstitial and rewarded ads share:
// show() reports shown, then dismissed (a rewarded ad its reward in between), on the main thread.
package com.google.android.gms.ads;

import android.app.Activity;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class FullScreenAd {
    private FullScreenContentCallback callback;

    /** Answers a load on the main thread: a new ad, or a "no fill" error while MobileAds.noFill is set. */
    protected static <A extends FullScreenAd> void answerLoad(Supplier<A> ad, Consumer<A> onLoaded, Consumer<LoadAdError> onFailed) {
        MobileAds.answer(() -> {
            if (MobileAds.noFill) {
                onFailed.accept(new LoadAdError(3, "No fill."));
            } else {
                onLoaded.accept(ad.get());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected final void present(Activity activity, Runnable whileShown) {
        MobileAds.answer(() -> {
            FullScreenContentCallback cb = callback;
            if (activity == null) {
                if (cb != null) {
                    cb.onAdFailedToShowFullScreenContent(new AdError(0, "No activity to show the ad in."));
                }
                return;
            }
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            if (whileShown != null) {
                whileShown.run();
            }
            // Dismissed at once in the same task, and no click is ever reported; the real SDK
            // reports dismissal only when the user closes the ad.
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
