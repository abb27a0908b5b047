/*
 * One object serves both consent steps. The info-update callback passes this same instance as the
 * form-load listener, so the two steps chain without another class. The form's dismiss callback is
 * an AdBase$6$1 with id 1.
 */
package com.core.adstop;

import com.google.android.gms.internal.consent_sdk.zzbb;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * UnlMenu's consent listener: once the consent info is updated it loads the form, and it shows a
 * loaded form while consent is required.
 */
public final class UnlMenu$1 implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
   public final UnlMenu menu;

   public UnlMenu$1(UnlMenu menu) {
      this.menu = menu;
   }

   @Override
   public void onConsentInfoUpdateSuccess() {
      // Load the form only when one is available
      if (this.menu.consentInformation.zzc.zzc.get() != null) {
         // Passing this makes onConsentFormLoadSuccess below the next step, while load failures go
         // to a fresh ConsentCallbacks.
         UserMessagingPlatform.loadConsentForm(this.menu.getMActivity(), this, new ConsentCallbacks());
      }
   }

   @Override
   public void onConsentFormLoadSuccess(zzbb consentForm) {
      // A form that loads after consent has stopped being required is not shown, and a null form
      // is skipped.
      if (this.menu.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED && consentForm != null) {
         consentForm.show(this.menu.getMActivity(), new AdBase$6$1(this, 1));
      }
   }
}
