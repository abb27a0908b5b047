/*
 * Receives interstitial load results for an AdBase. It stores the ad in admobPopup (classId 0) or
 * admobPopupGamePlay (any other value) and clears that field on failure. A loaded ad gets an
 * AdBase$16 callback whose classId, 2 for the regular popup and 1 for game play, makes dismissal
 * clear and reload the same slot.
 */
package com.core.adstop;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdBase$8 extends InterstitialAdLoadCallback {
   public final AdBase outer;
   // 0 loads the regular popup, anything else the game-play popup
   public final int classId;

   public AdBase$8(AdBase outer, int classId) {
      super();
      this.classId = classId;
      this.outer = outer;
   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      switch(this.classId) {
      case 0:
         super.onAdFailedToLoad(loadAdError);
         Log.d("ContentValues", loadAdError.toString());
         this.outer.admobPopup = null;
         break;
      default:
         super.onAdFailedToLoad(loadAdError);
         this.outer.admobPopupGamePlay = null;
      }

   }

   @Override
   public void onAdLoaded(InterstitialAd interstitialAd) {
      switch(this.classId) {
      case 0:
         super.onAdLoaded(interstitialAd);
         AdBase popupBase = this.outer;
         popupBase.admobPopup = interstitialAd;
         // The callback is given this loader rather than the AdBase, and AdBase$16 reaches the
         // AdBase through its outer field.
         interstitialAd.setFullScreenContentCallback(new AdBase$16(this, 2));
         break;
      default:
         super.onAdLoaded(interstitialAd);
         AdBase gamePlayBase = this.outer;
         gamePlayBase.admobPopupGamePlay = interstitialAd;
         interstitialAd.setFullScreenContentCallback(new AdBase$16(this, 1));
      }

   }
}
