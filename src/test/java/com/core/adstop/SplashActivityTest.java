/*
 * Checks SplashActivity and the app-open ads that MyApplication manages. The splash waits about
 * seven seconds, shows a loaded app-open ad, then opens GameActivity and finishes. It still opens
 * the game on time when no ad loads, and an app-open ad is also shown when the app returns to the
 * foreground.
 */
package com.core.adstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.MobileAds;
import com.taldaria.gamestudio.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private MyApplication app;

    @Before
    public void setUp() {
        // The test application is the app's MyApplication, which holds appOpenAdManager and
        // currentActivity.
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AdsTesting.reset();
    }

    private ActivityController<SplashActivity> launch() {
        // A MAIN/LAUNCHER intent aimed at SplashActivity, as the launcher would send it.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, main).setup();
    }

    @Test
    public void splashShowsTheLoadedAppOpenAdAfterTheTimerThenOpensTheGame() {
        SplashActivity splash = launch().get();
        // idle lets the app-open ad finish loading, yet nothing is started until the timer runs.
        AdsTesting.idle();
        assertNotNull(app.appOpenAdManager.appOpenAd);
        assertNull(shadowOf(splash).getNextStartedActivity());

        AdsTesting.idleFor(7000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The ad was shown and closed: the manager may show another one.
        assertNull(app.appOpenAdManager.appOpenAd);
        assertFalse(app.appOpenAdManager.isShowingAd);
    }

    @Test
    public void withoutAnAdTheSplashOpensTheGameWhenTheTimerEnds() {
        MobileAds.noFill = true;
        SplashActivity splash = launch().get();
        // At 6900 ms the failed load has ended, so isLoadingAd is false, and the game is still not
        // started; by 7100 ms it is.
        AdsTesting.idleFor(6900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(app.appOpenAdManager.isLoadingAd);

        AdsTesting.idleFor(200);
        assertEquals(GameActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appOpenAdIsShownWhenTheAppComesBackToTheForeground() {
        ActivityController<SplashActivity> controller = launch();
        AdsTesting.idle();
        assertNotNull(app.appOpenAdManager.appOpenAd);
        // The application tracks the splash as its current activity, which is where a foreground
        // ad is shown.
        assertEquals(controller.get(), app.currentActivity);

        // Stopping and restarting the splash mimics leaving and returning to the app. After idle,
        // the loaded ad has been shown and closed, so appOpenAd is null and isShowingAd is false.
        controller.pause().stop();
        controller.start();
        AdsTesting.idle();
        assertNull(app.appOpenAdManager.appOpenAd);
        assertFalse(app.appOpenAdManager.isShowingAd);
        // The foreground ad leads nowhere: the splash still waits for its timer.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
