/*
 * Checks the single button of the UnlMenu page. With an ad loaded, the button shows the
 * interstitial, starts SplashActivity and finishes. With no fill, it still goes on to the splash.
 * Without consent, each click is counted in preferences, and the fifteenth click resets consent
 * and sets AdsBlock. A required consent form is shown on opening, and once consent is obtained the
 * ad loads. Every open and click is followed by AdsTesting.idle so queued work has run before the
 * asserts, and tearDown resets the shared ad state between tests.
 */
package com.core.adstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page the "Uninstall Game" shortcut opens. */
@RunWith(RobolectricTestRunner.class)
public class UnlMenuTest {

    @After
    public void tearDown() {
        AdsTesting.reset();
    }

    /**
     * setup takes the activity through create, start and resume. The idle afterwards lets the ad
     * and consent requests started on opening finish before the caller reads getAdmobPopup.
     */
    private static UnlMenu open() {
        UnlMenu menu = Robolectric.buildActivity(UnlMenu.class).setup().get();
        AdsTesting.idle();
        return menu;
    }

    /**
     * Finds the button as the first child of the content view's first child, so this depends on
     * the page's layout keeping it there. The idle lets the ad's show and dismiss callbacks run
     * before the caller checks the next activity.
     */
    private static void clickButton(UnlMenu menu) {
        ViewGroup content = menu.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        AdsTesting.idle();
    }

    @Test
    public void buttonShowsTheInterstitialThenGoesBackToTheSplash() {
        UnlMenu menu = open();
        assertNotNull(menu.getAdmobPopup());
        clickButton(menu);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
        assertNull(menu.getAdmobPopup());

        MobileAds.noFill = true;
        UnlMenu noAd = open();
        clickButton(noAd);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(noAd).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clicksWithoutConsentAreCountedAndTheFifteenthResetsTheConsent() {
        // A purpose-consent string of "0" with gdprApplies set to 1 leaves the page without
        // consent, so the clicks below go to the ConsentFalse counter and start nothing.
        AdsTesting.prefs().edit().putString("IABTCF_PurposeConsents", "0").putInt("IABTCF_gdprApplies", 1).commit();
        UnlMenu menu = open();
        for (int i = 0; i < 14; i++)
            clickButton(menu);
        assertEquals(14, AdsTesting.prefs().getInt("ConsentFalse", -1));
        assertNull(shadowOf(menu).getNextStartedActivity());

        clickButton(menu);
        assertEquals(0, AdsTesting.prefs().getInt("ConsentFalse", -1));
        assertEquals(1, AdsTesting.prefs().getInt("AdsBlock", -1));
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, AdsTesting.consent().getConsentStatus());
    }

    @Test
    public void requiredConsentFormOnThePageIsShownAndConsentLetsTheAdLoad() {
        AdsTesting.consent().status = ConsentInformation.ConsentStatus.REQUIRED;
        AdsTesting.consent().formAvailable = true;
        open();
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, AdsTesting.consent().getConsentStatus());

        AdsTesting.prefs().edit().putInt("IABTCF_gdprApplies", 1).commit();
        AdsTesting.consent().status = ConsentInformation.ConsentStatus.REQUIRED;
        UnlMenu menu = open();
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, AdsTesting.consent().getConsentStatus());
        assertNotNull(menu.getAdmobPopup());
    }
}
