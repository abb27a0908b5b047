package com.core.adstop;

import com.google.android.gms.internal.consent_sdk.zzbb;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * UnlMenu's consent listener: once the consent info is updated it loads the form, and it shows a
 * loaded form while consent is required.
 */
public final class UnlMenu$1 implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
   public final UnlMenu this$0;

   public UnlMenu$1(UnlMenu menu) {
      this.this$0 = menu;
   }

   @Override
   public void onConsentInfoUpdateSuccess() {
      // Load the form only when one is available
      if (this.this$0.consentInformation.zzc.zzc.get() != null) {
         UserMessagingPlatform.loadConsentForm(this.this$0.getMActivity(), this, new ConsentCallbacks());
      }
   }

   @Override
   public void onConsentFormLoadSuccess(zzbb consentForm) {
      if (this.this$0.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED && consentForm != null) {
         consentForm.show(this.this$0.getMActivity(), new AdBase$6$1(this, 1));
      }
   }
}
