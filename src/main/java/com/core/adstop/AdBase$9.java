/*
 * Runnable run for an AdBase: case 0 opens the developer's store page with a VIEW intent, and any
 * other classId finishes a screen delay.
 */
package com.core.adstop;

import android.content.Intent;
import android.net.Uri;

public final class AdBase$9 implements Runnable {
   public final AdBase outer;
   // 0 opens the store page, anything else finishes the delay once
   public final int classId;

   public AdBase$9(AdBase outer, int classId) {
      this.classId = classId;
      this.outer = outer;
   }

   @Override
   public void run() {
      switch(this.classId) {
      case 0:
         this.outer.mActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example Developer")));
         break;
      default:
         // stop is set before delayScreen, so a repeat run while stop stays true does not call it
         // a second time.
         if (!this.outer.stop) {
            this.outer.stop = true;
            this.outer.mIShow.delayScreen();
         }
      }

   }
}
