/*
 * Drives the user-consent flow and the rewarded-ad reward for one AdBase. A successful
 * consent-info update loads the consent form with fresh instances of this class as callbacks. When
 * the form loads while consent is still required, it is shown, and its dismissal is handled by
 * AdBase$6$1 case 0. When a reward is earned, its amount and type are stored on the AdBase, and a
 * zero amount opens a warning dialog.
 */
package com.core.adstop;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.consent_sdk.zzbb;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class AdBase$3 implements ConsentInformation.OnConsentInfoUpdateSuccessListener,  UserMessagingPlatform.OnConsentFormLoadSuccessListener,  OnUserEarnedRewardListener,  ConsentInformation.OnConsentInfoUpdateFailureListener,  UserMessagingPlatform.OnConsentFormLoadFailureListener {
   public final AdBase outer;

   public AdBase$3(AdBase outer) {
      this.outer = outer;
   }

   /**
    * Failures of form loading and of the consent-info update are ignored, so the consent flow
    * simply stops there.
    */
   @Override
   public void onConsentFormLoadFailure(FormError error) {
   }

   @Override
   public void onConsentFormLoadSuccess(zzbb consentForm) {
      AdBase base = this.outer;
      if (base.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
         // mloadform is cleared before showing; a form loaded when the status is not REQUIRED is
         // never shown.
         base.mloadform = false;
         consentForm.show(base.mActivity, new AdBase$6$1(this, 0));
      }

   }

   @Override
   public void onConsentInfoUpdateFailure(FormError error) {
   }

   @Override
   public void onConsentInfoUpdateSuccess() {
      AdBase base = this.outer;
      // load the consent form only when one is available
      if (base.consentInformation.zzc.zzc.get() != null) {
         UserMessagingPlatform.loadConsentForm(base.mActivity, new AdBase$3(this.outer), new AdBase$3(this.outer));
      }
   }

   @Override
   public void onUserEarnedReward(RewardItem item) {
      this.outer.rewardAmount = item.getAmount();
      this.outer.rewardType = item.getType();
      StringBuilder sb = new StringBuilder();
      sb.append("Check coin ");
      sb.append(this.outer.rewardAmount);
      sb.append("rewardType ");
      sb.append(this.outer.rewardType);
      Log.e("Check Active game ", sb.toString());
      // A zero amount is treated as an unfinished video. The dialog cannot be closed by back or
      // outside taps, only by its OK or More buttons, which are handled by AdBase$10 cases 5 and
      // 6.
      if (this.outer.rewardAmount == 0) {
         Activity act = this.outer.mActivity;
         AlertDialog.Builder builder = new AlertDialog.Builder(act, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
         builder.setTitle("Warning");
         builder.setMessage(" You need to finish watch video ads!");
         builder.setPositiveButton("OK", new AdBase$10(this.outer, 5));
         builder.setNegativeButton("More", new AdBase$10(this.outer, 6));
         builder.setCancelable(false);
         builder.show();
      }

   }
}
