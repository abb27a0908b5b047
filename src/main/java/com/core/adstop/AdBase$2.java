/*
 * Handles errors from a Firebase Remote Config real-time update listener, with classId choosing
 * the owner. Case 0 only logs the error code under the ContentValues tag. The default treats the
 * owner as a ConfigRealtimeHttpClient, marks real-time updates disabled while holding the client's
 * lock, and then passes the error on through propagateErrors.
 */
package com.core.adstop;

import android.util.Log;

import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import okhttp3.Dns$1$$ExternalSynthetic$IA0;

public final class AdBase$2 implements ConfigUpdateListener {
   public final Object outer;
   // selects which owner type this listener serves
   public final int classId;

   public AdBase$2(Object outer, int classId) {
      this.classId = classId;
      this.outer = outer;
   }

   public void onError(FirebaseRemoteConfigException error) {
      switch(this.classId) {
      case 0:
         StringBuilder sb = new StringBuilder();
         sb.append("Config update error with code: ");
         sb.append(Dns$1$$ExternalSynthetic$IA0.stringValueOf$2(error.code));
         Log.w("ContentValues", sb.toString(), error);
         break;
      default:
         ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient)this.outer;
         int[] backoffDurations = ConfigRealtimeHttpClient.BACKOFF_TIME_DURATIONS_IN_MINUTES;
         // The flag is written under the client's monitor, but propagateErrors runs after the lock
         // is released, so error listeners are called without holding it.
         synchronized(client) {
            client.isRealtimeDisabled = true;
         }
         client.propagateErrors(error);
      }
   }
}
