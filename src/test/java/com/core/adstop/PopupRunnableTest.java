/*
 * Runs PopupRunnable with each of its codes after starting a game and checks what follows. Code 4
 * logs click_new_game, then after about seven seconds shows the home interstitial and goes home.
 * Code 2 shows the type interstitial, then the mode selection. Code 0 shows the game-play
 * interstitial and counts game overs toward a consent reset. Code 3 opens the exit dialog. Each
 * shown interstitial is replaced by a freshly loaded one, which the tests detect by identity.
 */
package com.core.adstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.taldaria.gamestudio.GameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PopupRunnableTest {

    @After
    public void tearDown() {
        AdsTesting.reset();
    }

    @Test
    public void homeInterstitialAfterLoadingIsShownThenTheGameGoesHomeAndReloadsIt() {
        AdsTesting.startGame();
        InterstitialAd first = LibAds.mAdController.admobPopup;
        new PopupRunnable(4).run();
        assertTrue(AdsTesting.events().contains("click_new_game"));
        // The two idleFor calls bracket the delay: nothing has happened at 6900 ms, and
        // home_launch is logged by 7100 ms, so the step fires between them.
        AdsTesting.idleFor(6900);
        assertFalse(AdsTesting.events().contains("home_launch"));

        AdsTesting.idleFor(200);
        assertTrue(AdsTesting.events().contains("home_launch"));
        assertFalse(AdsTesting.events().contains("select_type_game_launch"));
        assertNotNull(LibAds.mAdController.admobPopup);
        // assertNotSame compares identity, so it shows the shown ad was replaced by a newly loaded
        // one.
        assertNotSame(first, LibAds.mAdController.admobPopup);
    }

    @Test
    public void withoutAnAdTheHomeStepOpensTheModeSelection() {
        // When no ad is ever filled, the same delayed step opens the mode selection, scene 85,
        // instead of going home.
        MobileAds.noFill = true;
        GameActivity game = AdsTesting.startGame();
        new PopupRunnable(4).run();
        AdsTesting.idleFor(7100);
        assertTrue(AdsTesting.events().contains("select_type_game_launch"));
        assertEquals(85, AdsTesting.scene(game));
    }

    @Test
    public void playShowsTheTypeInterstitialThenTheModeSelection() {
        GameActivity game = AdsTesting.startGame();
        InterstitialAd first = LibAds.mAdController.admobPopup;
        new PopupRunnable(2).run();
        // select_type_game_launch is logged only once the queued work runs.
        assertFalse(AdsTesting.events().contains("select_type_game_launch"));
        AdsTesting.idle();
        assertTrue(AdsTesting.events().contains("select_type_game_launch"));
        assertEquals(85, AdsTesting.scene(game));
        assertNotSame(first, LibAds.mAdController.admobPopup);
    }

    @Test
    public void gameOverShowsTheGamePlayInterstitialAndLoadsTheNextOne() {
        AdsTesting.startGame();
        InterstitialAd first = LibAds.mAdController.admobPopupGamePlay;
        new PopupRunnable(0).run();
        AdsTesting.idle();
        assertNotNull(LibAds.mAdController.admobPopupGamePlay);
        assertNotSame(first, LibAds.mAdController.admobPopupGamePlay);
    }

    @Test
    public void fifteenGameOversWithoutConsentResetTheConsent() {
        // A purpose-consent string of 0 with GDPR applying marks consent as not given, and under
        // that setup each game over is counted toward a reset.
        AdsTesting.prefs().edit().putString("IABTCF_PurposeConsents", "0").putInt("IABTCF_gdprApplies", 1).commit();
        AdsTesting.startGame();
        InterstitialAd first = LibAds.mAdController.admobPopupGamePlay;
        for (int i = 0; i < 14; i++)
            new PopupRunnable(0).run();
        AdsTesting.idle();
        assertEquals(14, AdsTesting.prefs().getInt("CountNumber", -1));
        // assertEquals here shows the game-play interstitial was never replaced during the 14
        // counted game overs.
        assertEquals(first, LibAds.mAdController.admobPopupGamePlay);
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, AdsTesting.consent().getConsentStatus());

        // The fifteenth run reaches the count, and its effects are visible without idle, so they
        // happen inside run itself.
        new PopupRunnable(0).run();
        assertEquals(0, AdsTesting.prefs().getInt("CountNumber", -1));
        assertEquals(1, AdsTesting.prefs().getInt("CheAds", -1));
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, AdsTesting.consent().getConsentStatus());
    }

    @Test
    public void exitDialogCancelClosesItAndMoreOpensTheDeveloperPage() {
        GameActivity game = AdsTesting.startGame();
        new PopupRunnable(3).run();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You sure you want to exit?", shadowOf(dialog).getMessage().toString());
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Neutral is the button that closes the dialog; negative opens the store's developer page.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AdsTesting.idle();
        assertFalse(dialog.isShowing());

        new PopupRunnable(3).run();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AdsTesting.idle();
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }
}
