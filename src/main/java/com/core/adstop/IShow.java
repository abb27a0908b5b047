/*
 * Host-screen hooks that AdBase and its ad callbacks call after ads.
 */
package com.core.adstop;

public interface IShow {
   void delayScreen();

   void doShow();

   void doShowPlayGame(int modePlayGame);
}
