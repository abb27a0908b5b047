/*
 * Handles the dismissal of a consent form for one of two owners chosen by classId: an AdBase
 * reached through AdBase$3, or a UnlMenu reached through UnlMenu$1. When consent is OBTAINED, it
 * either moves the screen on or starts interstitial loading. For both owners it then requests the
 * consent form again.
 */
package com.core.adstop;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class AdBase$6$1 implements ConsentForm.OnConsentFormDismissedListener {
   // selects which owner type this listener serves
   public final int classId;
   public final UserMessagingPlatform.OnConsentFormLoadSuccessListener listener;

   public AdBase$6$1(UserMessagingPlatform.OnConsentFormLoadSuccessListener listener, int i) {
      this.classId = i;
      this.listener = listener;
   }

   public void onConsentFormDismissed() {
      switch(this.classId) {
      case 0:
         AdBase$3 formListener = (AdBase$3)this.listener;
         AdBase base = formListener.outer;
         if (base.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            // For AdBase, when CheAds and gdprAppli are both 0 the host only delays the screen; a
            // nonzero value in either loads both the regular and the game-play interstitial.
            if (base.sharedPref.getInt("CheAds", 0) == 0 && base.gdprAppli == 0) {
               base.mIShow.delayScreen();
            } else {
               base.loadInterstitialAd();
               base.loadInterstitialAdGamePlay();
            }
         }

         // The form is loaded again whatever the status. AdBase$3 shows a loaded form only while
         // consent is REQUIRED, so once consent is OBTAINED this reload does not show it again.
         UserMessagingPlatform.loadConsentForm(base.mActivity, new AdBase$3(base), new AdBase$3(base));
         break;
      default:
         UnlMenu$1 menuListener = (UnlMenu$1)this.listener;
         UnlMenu menu = menuListener.menu;
         if (menu.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            // The page has no screen to delay (the game's twin calls delayScreen here), so with
            // AdsBlock and gdprAppli both 0 nothing is loaded; otherwise the interstitial loads.
            if (menu.sharedPref.getInt("AdsBlock", 0) != 0 || menu.getGdprAppli() != 0) {
               AdRequest request = new AdRequest.Builder().build();
               InterstitialAd.load(menu.getMActivity().getBaseContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                     request, new UnlMenu$6(menu, 0));
            }
         }

         UserMessagingPlatform.loadConsentForm(menu.getMActivity(), new UnlMenu$1(menu), new ConsentCallbacks());
      }

   }
}
