/*
 * Splash screen that shows an asset image sized from the display's shorter side, forces landscape
 * orientation, initializes the Mobile Ads SDK and starts loading an app-open ad unless one is
 * already loading or still fresh. The load result reaches the shared manager through
 * MyApplication$AppOpenAdManager$1, and the seven-second timer later tries to show whatever ad is
 * ready by then. Cancelling the timer in onDestroy ties that show attempt to the splash's
 * lifetime.
 */
package com.core.adstop;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.io.IOException;
import java.io.InputStream;

public class SplashActivity extends AppCompatActivity {
    private SplashActivity$1 timer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // shortSide starts as the display height and is replaced by the width when the height is
        // larger, so it ends up as the shorter side.
        float shortSide = point.y;
        Display defaultDisplay2 = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point2 = new Point();
        defaultDisplay2.getSize(point2);
        int height = point2.y;
        Display defaultDisplay3 = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point3 = new Point();
        defaultDisplay3.getSize(point3);
        if (height > point3.x) {
            Display defaultDisplay4 = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point4 = new Point();
            defaultDisplay4.getSize(point4);
            shortSide = point4.x;
        }
        // Scale the splash image height to the 283x456 artwork ratio
        int layoutHeight = (int) ((shortSide / 283.0f) * 456.0f);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        Drawable drawable = null;
        // try-with-resources closes the asset stream. If opening the asset fails, drawable stays
        // null and the layout gets no background.
        try (InputStream in = getResources().getAssets().open("loading/loading.png")) {
            drawable = Drawable.createFromStream(in, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        linearLayout.setBackground(drawable);
        // The minimum height keeps the image area at its aspect-ratio height, even though the
        // layout params ask for WRAP_CONTENT.
        linearLayout.setMinimumHeight(layoutHeight);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1.0f;
        setContentView(linearLayout, layoutParams);
        // When the screen is already landscape, orientation is first locked to the current one,
        // then the landscape request below replaces that lock.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        MobileAds.initialize(this);
        MyApplication$AppOpenAdManager appOpenAdManager =
                ((MyApplication) getApplication()).appOpenAdManager;
        // Loading is skipped while a request is in flight or a fresh ad exists, so opening the
        // splash again does not start a second request. The callback clears isLoadingAd on both
        // success and failure.
        if (!appOpenAdManager.isLoadingAd && !appOpenAdManager.isAdAvailable()) {
            appOpenAdManager.isLoadingAd = true;
            AppOpenAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    new AdRequest.Builder().build(),
                    new MyApplication$AppOpenAdManager$1(appOpenAdManager));
        }
        // The timer does not wait for the load; if no ad is ready when it ends, nothing is shown.
        // It is cancelled when the splash is destroyed, so it never shows an ad over a closed splash.
        (timer = new SplashActivity$1(this)).start();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
