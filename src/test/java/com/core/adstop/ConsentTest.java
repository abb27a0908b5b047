/*
 * Drives GameActivity's consent flow by setting the consent status, whether a form is available
 * and whether the update fails. It then checks the resulting status, the controller's mloadform
 * flag, whether interstitials loaded and whether home_launch was logged.
 */
package com.core.adstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.ConsentInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's consent flow: AdBase$3 and AdBase$6$1 through the UMP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private zzj consent;

    @Before
    public void setUp() {
        consent = AdsTesting.consent();
        // Every test starts with a form available, so the status set in each test is what differs.
        consent.formAvailable = true;
    }

    @Test
    public void requiredFormIsShownAndOnceConsentIsGivenTheGameGoesHome() {
        consent.status = ConsentInformation.ConsentStatus.REQUIRED;
        AdsTesting.startGame();
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.getConsentStatus());
        assertFalse(LibAds.mAdController.mloadform);
        assertTrue(AdsTesting.events().contains("home_launch"));
    }

    @Test
    public void whereGdprAppliesTheInterstitialsLoadOnceConsentIsGiven() {
        // With GDPR marked as applying, a failed update leaves no interstitial loaded. The second
        // start, with the update succeeding and consent required, loads both interstitials.
        AdsTesting.prefs().edit().putInt("IABTCF_gdprApplies", 1).commit();
        consent.updateFails = true;
        AdsTesting.startGame();
        assertNull(LibAds.mAdController.admobPopup);

        consent.updateFails = false;
        consent.status = ConsentInformation.ConsentStatus.REQUIRED;
        AdsTesting.startGame();
        assertNotNull(LibAds.mAdController.admobPopup);
        assertNotNull(LibAds.mAdController.admobPopupGamePlay);
        assertFalse(AdsTesting.events().contains("home_launch"));
    }

    @Test
    public void aFormThatIsNotRequiredStaysUnshown() {
        AdsTesting.startGame();
        // With no status set, the consent reports NOT_REQUIRED, the form stays unshown and
        // mloadform stays true.
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.getConsentStatus());
        assertTrue(LibAds.mAdController.mloadform);
        assertFalse(AdsTesting.events().contains("home_launch"));
    }
}
