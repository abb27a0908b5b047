// Stand-in for the UMP consent SDK (not served): the slot of the available consent form.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

public final class zzbh {
    public final AtomicReference<zzbb> zzc = new AtomicReference<>();
}
