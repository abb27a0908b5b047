/*
 * One-shot seven-second countdown started by SplashActivity. When it finishes, it asks the shared
 * app-open ad manager to show an ad over the splash. The one-second ticks do nothing.
 */
package com.core.adstop;

import android.os.CountDownTimer;

import androidx.work.Data$Builder;

public final class SplashActivity$1 extends CountDownTimer {
    public final SplashActivity owner;

    public SplashActivity$1(SplashActivity splashActivity) {
        // 7000 ms in total, with a tick every 1000 ms.
        super(7000, 1000);
        owner = splashActivity;
    }

    @Override
    public final void onFinish() {
        ((MyApplication) owner.getApplication()).appOpenAdManager
                .showAdIfAvailable(owner, new Data$Builder(this, 24));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
