// Stand-in for the UMP consent SDK (not served): ConsentInformation. No consent server: an update
// answers on the main thread with the status below (a test may set it, and whether a form is available).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

/**
 * Updates reach no server and answer from these fields, unlike UMP, whose update asks a consent
 * server.
 */
public final class zzj implements ConsentInformation {
    /** Holds the consent form once an update finds one available. */
    public final zzbh zzc = new zzbh();
    public int status = ConsentStatus.NOT_REQUIRED;
    public boolean formAvailable = false;
    public boolean updateFails = false;

    @Override
    public int getConsentStatus() {
        return status;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        MobileAds.answer(() -> {
            if (updateFails) {
                onFailure.onConsentInfoUpdateFailure(new FormError(2, "The consent information could not be updated."));
                return;
            }
            zzc.zzc.set(formAvailable ? new zzbb(this) : null);
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    @Override
    public void reset() {
        status = ConsentStatus.UNKNOWN;
        zzc.zzc.set(null);
    }
}
