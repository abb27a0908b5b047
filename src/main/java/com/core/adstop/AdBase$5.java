/*
 * Mobile Ads initialization callback whose completion handler does nothing; the int argument is
 * not kept, so every instance behaves the same.
 */
package com.core.adstop;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdBase$5 implements OnInitializationCompleteListener {
   public final Object outer;

   public AdBase$5(Object outer, int i) {
      this.outer = outer;
   }

   @Override
   public void onInitializationComplete(InitializationStatus initializationStatus) {
   }
}
