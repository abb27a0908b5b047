// Stand-in for the UMP consent SDK (not served): a consent form.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        /**
         * Takes no FormError, unlike UMP's listener, which may get one.
         */
        void onConsentFormDismissed();
    }
}
