// Stand-in for the UMP consent SDK (not served): ConsentForm: showing it stands for the user
// giving consent (status OBTAINED), then it reports dismissed on the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

/**
 * Shows no form and always sets OBTAINED, unlike UMP, where the user chooses.
 */
public final class zzbb implements ConsentForm {
    private final zzj information;

    public zzbb(zzj information) {
        this.information = information;
    }

    @Override
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        MobileAds.answer(() -> {
            information.status = ConsentInformation.ConsentStatus.OBTAINED;
            listener.onConsentFormDismissed();
        });
    }
}
