// Stand-in for the UMP consent SDK (not served): loading the consent form.
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbb;

public class UserMessagingPlatform {
    /** Answers on the main thread with the form the last consent update made available, if any. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        // Nothing is loaded here, unlike UMP, which loads the form's content before answering.
        zzbb form = zza.zza(context).zzb().zzc.zzc.get();
        MobileAds.answer(() -> {
            if (form != null) {
                onSuccess.onConsentFormLoadSuccess(form);
            } else {
                onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(zzbb consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
