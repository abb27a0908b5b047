/*
 * Receives the result of a rewarded-ad load and routes it by classId to one of three owners: an
 * AdBase, or one of the two ScarRewardedAdListener types. For an AdBase, the loaded ad is kept in
 * mRewardedAd, and that field is cleared on failure, so a later show finds either a ready ad or
 * null. For the listener owners, load success and failure are forwarded to _adListenerWrapper. On
 * success the ad also gets the owner's full-screen callback and is handed to _scarRewardedAd.
 */
package com.core.adstop;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;

public final class AdBase$15 extends RewardedAdLoadCallback {
   /**
    * Each case casts this owner without checking, so its runtime type must match classId or the
    * first callback fails with ClassCastException.
    */
   public final Object outer;
   // selects which owner type this callback serves
   public final int classId;

   public AdBase$15(Object originalObj, int i) {
      super();
      this.classId = i;
      this.outer = originalObj;
   }

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      switch(this.classId) {
      case 0:
         AdBase base = (AdBase)this.outer;
         base.mRewardedAd = null;
         break;
      case 1:
         super.onAdFailedToLoad(adError);
         ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdFailedToLoad(adError.getCode(), adError.toString());
         break;
      default:
         super.onAdFailedToLoad(adError);
         ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdFailedToLoad(adError.getCode(), adError.toString());
         break;
      }

   }

   @Override
   public void onAdLoaded(RewardedAd rewardedAd) {
      switch(this.classId) {
      case 0:
         AdBase base = (AdBase)this.outer;
         base.mRewardedAd = rewardedAd;
         break;
      case 1:
         super.onAdLoaded(rewardedAd);
         ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdLoaded();
         // The owner's full-screen callback is attached as soon as the ad arrives, so later show,
         // click and dismiss events reach the same owner that saw the load.
         rewardedAd.setFullScreenContentCallback(((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.outer)._fullScreenContentCallback);
         ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.outer)._scarRewardedAd.setGmaAd(rewardedAd);
         IScarLoadListener loadListener = ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.outer)._loadListener;
         // _loadListener may be null; the wrapper was already told of the load above, so skipping
         // here loses only this second notice.
         if (loadListener != null) {
            loadListener.onAdLoaded();
         }
         break;
      default:
         super.onAdLoaded(rewardedAd);
         ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdLoaded();
         rewardedAd.setFullScreenContentCallback(((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)this.outer)._fullScreenContentCallback);
         ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)this.outer)._scarRewardedAd.setGmaAd(rewardedAd);
         IScarLoadListener latestLoadListener = ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)this.outer)._loadListener;
         if (latestLoadListener != null) {
            latestLoadListener.onAdLoaded();
         }
      }

   }
}
