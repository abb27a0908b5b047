/*
 * Covers LibAds as GameActivity starts it and as mode items are chosen. It checks the counters
 * written from the config defaults, the two interstitials and the launch event, and the two
 * dynamic shortcuts. It also checks the play limit, where a rewarded ad is offered for three more
 * plays and the dialog's buttons either close it, reward the viewer, or warn when the ad was
 * unfinished or missing.
 */
package com.core.adstop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.taldaria.gamestudio.GameActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LibAdsTest {

    @After
    public void tearDown() {
        AdsTesting.reset();
    }

    @Test
    public void gameStartSetsUpTheControllerShortcutsAndCountersFromTheConfigDefaults() {
        GameActivity game = AdsTesting.startGame();
        LibAds ads = LibAds.mAdController;
        // On a first start with empty preferences, the counters hold their config defaults; the -1
        // default passed to getInt would show a missing key.
        assertEquals(3, ads.countTurnNum);
        assertEquals(3, AdsTesting.prefs().getInt("CountFireBase", -1));
        assertEquals(1, AdsTesting.prefs().getInt("CountHomeFireBase", -1));
        assertEquals(1, AdsTesting.prefs().getInt("CountTypeFireBase", -1));
        assertNotNull(ads.admobPopup);
        assertNotNull(ads.admobPopupGamePlay);
        assertTrue(AdsTesting.events().contains("splash_launch"));

        List<ShortcutInfo> shortcuts = game.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(2, shortcuts.size());
        for (ShortcutInfo shortcut : shortcuts) {
            Intent intent = shortcut.getIntent();
            // The shortcuts come in no fixed order, so each is checked by id: id1 opens UnlMenu,
            // and the other opens the store's developer page.
            if (shortcut.getId().equals("id1")) {
                assertEquals("Uninstall Game", shortcut.getLongLabel().toString());
                assertEquals(UnlMenu.class.getName(), intent.getComponent().getClassName());
            } else {
                assertEquals("More Game", shortcut.getLongLabel().toString());
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
            }
        }
    }

    /** A mode item's message: returns the scene shown afterwards. */
    private static int play(GameActivity game, int mode) {
        // idle runs any main-thread work that checkActiveGame queued before the scene is read.
        LibAds.checkActiveGame(mode);
        AdsTesting.idle();
        return AdsTesting.scene(game);
    }

    /** Presses a button of the dialog shown last and lets its handler run; returns that dialog. */
    private static AlertDialog press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // performClick runs the button's listener, and idle then runs any work that listener
        // queued, such as a follow-up dialog.
        dialog.getButton(button).performClick();
        AdsTesting.idle();
        return dialog;
    }

    @Test
    public void freePlaysStartTheModeThenAtTheLimitARewardedAdBuysMorePlays() {
        GameActivity game = AdsTesting.startGame();
        LibAds ads = LibAds.mAdController;
        assertEquals(81, play(game, 81));
        assertTrue(AdsTesting.events().contains("start_play_game"));
        assertEquals(1, AdsTesting.prefs().getInt("CountPlayGame", -1));
        assertEquals(81, play(game, 81));
        assertEquals(82, play(game, 82));
        assertNotNull(ads.mRewardedAd);

        // With a rewarded ad loaded, the fourth choice of 81 is held at the limit: the scene stays
        // 82 and a Confirm dialog offers three more plays.
        assertEquals(82, play(game, 81));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm", shadowOf(confirm).getTitle().toString());
        assertTrue(shadowOf(confirm).getMessage().toString().contains("get 3 more play"));
        // Accepting starts mode 81, sets the counter back to 1 and uses up the ad.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(81, AdsTesting.scene(game));
        assertEquals(1, AdsTesting.prefs().getInt("CountPlayGame", -1));
        assertNull(ads.mRewardedAd);
    }

    @Test
    public void atTheLimitNoClosesTheDialogAndAnUnfinishedOrMissingAdWarns() {
        // A counter of 5 puts the player at the limit from the very first choice.
        AdsTesting.prefs().edit().putInt("CountPlayGame", 5).commit();
        GameActivity game = AdsTesting.startGame();
        LibAds ads = LibAds.mAdController;
        // No rewarded ad yet: the mode starts anyway and one is loaded.
        assertEquals(82, play(game, 82));
        assertNotNull(ads.mRewardedAd);

        play(game, 81);
        assertFalse(press(DialogInterface.BUTTON_NEUTRAL).isShowing());
        assertEquals(82, AdsTesting.scene(game));

        // An ad that pays 0 counts as unfinished: accepting shows the Warning, and the
        // controller's rewardAmount stays 0.
        RewardedAd.rewardAmount = 0;
        play(game, 81);
        press(DialogInterface.BUTTON_POSITIVE);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Warning", shadowOf(warning).getTitle().toString());
        assertEquals(" You need to finish watch video ads!", shadowOf(warning).getMessage().toString());
        assertEquals(0, ads.rewardAmount);

        // Loads a fresh ad and sets the counter back to 5, so the next 81 reaches the limit dialog
        // again.
        ads.loadRewardVideo();
        AdsTesting.idle();
        AdsTesting.prefs().edit().putInt("CountPlayGame", 5).commit();
        play(game, 81);
        // Clearing the ad after the dialog opens means the accept press finds none and shows the
        // not-ready message; pressing that message's positive button loads a new ad.
        ads.mRewardedAd = null;
        press(DialogInterface.BUTTON_POSITIVE);
        AlertDialog notReady = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your ads has not been updated yet, please try again later!", shadowOf(notReady).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(ads.mRewardedAd);
    }
}
