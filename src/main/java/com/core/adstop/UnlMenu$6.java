/*
 * Keeps the menu's admobPopup matching the latest load result, so it holds either a ready
 * interstitial or null.
 */
package com.core.adstop;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * UnlMenu's interstitial load callback: a loaded ad goes to admobPopup with its close callback
 * (AdBase$16 id 3); a failed load clears it. The int argument is accepted but never stored.
 */
public final class UnlMenu$6 extends InterstitialAdLoadCallback {
   public final UnlMenu menu;

   public UnlMenu$6(UnlMenu menu, int i) {
      this.menu = menu;
   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      super.onAdFailedToLoad(loadAdError);
      this.menu.setAdmobPopup(null);
   }

   @Override
   public void onAdLoaded(InterstitialAd interstitialAd) {
      super.onAdLoaded(interstitialAd);
      this.menu.setAdmobPopup(interstitialAd);
      // The close callback is attached right after the ad is stored, so a show that follows finds
      // it already in place.
      interstitialAd.setFullScreenContentCallback(new AdBase$16(this, 3));
   }
}
