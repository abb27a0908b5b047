// Stand-in for Google Mobile Ads internals (not served), named by the merged AdBase$1/StartupRunnable lib roles; no app job reaches them.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class zzawd {
    public Context zza;
    public zzasy zzm;
    public boolean zzc;
    public ExecutorService zze;
    public Future zzn;
}
