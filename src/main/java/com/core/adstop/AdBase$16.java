/*
 * Receives full-screen events for interstitial and rewarded ads and routes each by classId to its
 * owner. Case 0 serves an AdBase's rewarded ad. Cases 1 and 2 serve the game-play and regular
 * popups loaded through AdBase$8, and case 3 serves a UnlMenu popup through UnlMenu$6. Cases 4 to
 * 7 forward to the _adListenerWrapper of the four Scar listener types. For the app's own owners,
 * dismissal and show failure clear the held ad field, and dismissal of either AdBase popup starts
 * loading the next one.
 */
package com.core.adstop;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdBase$16 extends FullScreenContentCallback {
   /**
    * The runtime type of this owner must match classId, since every case casts it without
    * checking.
    */
   public final Object outer;
   // selects which owner type this callback serves
   public final int classId;

   public AdBase$16(Object originalObj, int i) {
      super();
      this.classId = i;
      this.outer = originalObj;
   }

   @Override
   public void onAdClicked() {
      // Only the Scar owners, cases 4 to 7, react to clicks; cases 1 to 3 just run the base method
      // and case 0 does nothing.
      switch(this.classId) {
      case 0:
         break;
      case 1:
         super.onAdClicked();
         break;
      case 2:
         super.onAdClicked();
         break;
      case 3:
         super.onAdClicked();
         break;
      case 4:
         super.onAdClicked();
         ((com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener)this.outer)._adListenerWrapper.onAdClicked();
         break;
      case 5:
         super.onAdClicked();
         ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdClicked();
         break;
      case 6:
         super.onAdClicked();
         ((com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener)this.outer)._adListenerWrapper.onAdClicked();
         break;
      default:
         super.onAdClicked();
         ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdClicked();
      }

   }

   @Override
   public void onAdDismissedFullScreenContent() {
      switch(this.classId) {
      case 0:
         // Rewarded ad closed: CountPlayGame is set to 1 and saved with commit, which writes
         // synchronously, before the host is told to show the game in modeplaygame. The ad is then
         // dropped, so the next show needs a fresh load.
         AdBase adBase = (AdBase)this.outer;
         SharedPreferences.Editor editor = adBase.sharedPref.edit();
         editor.putInt("CountPlayGame", 1);
         editor.commit();
         adBase.mIShow.doShowPlayGame(adBase.modeplaygame);
         adBase.mRewardedAd = null;
         break;
      case 1:
         super.onAdDismissedFullScreenContent();
         // Game-play popup: the spent ad is cleared before the reload, so until the new load
         // succeeds the field reads null rather than the old ad.
         AdBase gamePlayBase = ((AdBase$8)this.outer).outer;
         gamePlayBase.admobPopupGamePlay = null;
         gamePlayBase.loadInterstitialAdGamePlay();
         break;
      case 2:
         super.onAdDismissedFullScreenContent();
         AdBase$8 loadCallback = (AdBase$8)this.outer;
         AdBase popupBase = loadCallback.outer;
         // With mIDShow 1 the host is moved on according to mCheckshow, and values other than 1 or
         // 2 move nothing. With any mIDShow the popup is then cleared and reloaded.
         if (popupBase.mIDShow == 1) {
            if (popupBase.mCheckshow == 1) {
               popupBase.mIShow.delayScreen();
            } else if (popupBase.mCheckshow == 2) {
               popupBase.mIShow.doShow();
            }

            popupBase.admobPopup = null;
            popupBase.loadInterstitialAd();
         } else {
            popupBase.admobPopup = null;
            popupBase.loadInterstitialAd();
         }
         break;
      case 3:
         super.onAdDismissedFullScreenContent();
         // Menu popup: the ad is cleared, SplashActivity is started and the menu activity is
         // finished, so closing this ad leaves the menu; nothing is reloaded here.
         UnlMenu menu = ((UnlMenu$6)this.outer).menu;
         menu.setAdmobPopup(null);
         menu.startActivity(new Intent(menu, SplashActivity.class));
         menu.finish();
         break;
      case 4:
         super.onAdDismissedFullScreenContent();
         ((com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener)this.outer)._adListenerWrapper.onAdClosed();
         break;
      case 5:
         super.onAdDismissedFullScreenContent();
         ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdClosed();
         break;
      case 6:
         super.onAdDismissedFullScreenContent();
         ((com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener)this.outer)._adListenerWrapper.onAdClosed();
         break;
      default:
         super.onAdDismissedFullScreenContent();
         ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdClosed();
      }

   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      // A failed show only clears the owner's ad field; unlike dismissal, nothing is reloaded
      // here, so an AdBase popup slot stays null until some later load call.
      switch(this.classId) {
      case 0:
         AdBase adBase = (AdBase)this.outer;
         adBase.mRewardedAd = null;
         break;
      case 1:
         super.onAdFailedToShowFullScreenContent(adError);
         ((AdBase$8)this.outer).outer.admobPopupGamePlay = null;
         break;
      case 2:
         super.onAdFailedToShowFullScreenContent(adError);
         ((AdBase$8)this.outer).outer.admobPopup = null;
         break;
      case 3:
         super.onAdFailedToShowFullScreenContent(adError);
         ((UnlMenu$6)this.outer).menu.setAdmobPopup(null);
         break;
      case 4:
         super.onAdFailedToShowFullScreenContent(adError);
         ((com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener)this.outer)._adListenerWrapper.onAdFailedToShow(adError.getCode(), adError.toString());
         break;
      case 5:
         super.onAdFailedToShowFullScreenContent(adError);
         ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdFailedToShow(adError.getCode(), adError.toString());
         break;
      case 6:
         super.onAdFailedToShowFullScreenContent(adError);
         ((com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener)this.outer)._adListenerWrapper.onAdFailedToShow(adError.getCode(), adError.toString());
         break;
      default:
         super.onAdFailedToShowFullScreenContent(adError);
         ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdFailedToShow(adError.getCode(), adError.toString());
      }

   }

   @Override
   public void onAdImpression() {
      // Same routing as onAdClicked: only cases 4 to 7 forward, as onAdImpression on the wrapper.
      switch(this.classId) {
      case 0:
         break;
      case 1:
         super.onAdImpression();
         break;
      case 2:
         super.onAdImpression();
         break;
      case 3:
         super.onAdImpression();
         break;
      case 4:
         super.onAdImpression();
         ((com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener)this.outer)._adListenerWrapper.onAdImpression();
         break;
      case 5:
         super.onAdImpression();
         ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdImpression();
         break;
      case 6:
         super.onAdImpression();
         ((com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener)this.outer)._adListenerWrapper.onAdImpression();
         break;
      default:
         super.onAdImpression();
         ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdImpression();
      }

   }

   @Override
   public void onAdShowedFullScreenContent() {
      // Showing maps to the wrapper's onAdOpened for cases 4 to 7; the other owners take no action
      // when the ad appears.
      switch(this.classId) {
      case 0:
         break;
      case 1:
         super.onAdShowedFullScreenContent();
         break;
      case 2:
         super.onAdShowedFullScreenContent();
         break;
      case 3:
         super.onAdShowedFullScreenContent();
         break;
      case 4:
         super.onAdShowedFullScreenContent();
         ((com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener)this.outer)._adListenerWrapper.onAdOpened();
         break;
      case 5:
         super.onAdShowedFullScreenContent();
         ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdOpened();
         break;
      case 6:
         super.onAdShowedFullScreenContent();
         ((com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener)this.outer)._adListenerWrapper.onAdOpened();
         break;
      default:
         super.onAdShowedFullScreenContent();
         ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)this.outer)._adListenerWrapper.onAdOpened();
      }

   }
}
