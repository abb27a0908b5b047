/*
 * Helpers the ad-layer tests share: starting GameActivity and running its queued main-thread work,
 * reading the default preferences and the logged analytics events, reaching the consent object and
 * the current scene, and restoring static flags. Work posted to the main looper runs only when a
 * test calls idle or idleFor.
 */
package com.core.adstop;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.measurement.zzfn;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.taldaria.gamestudio.GameActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the ad layer's tests: the game started as GameActivity.onStart sets it up. */
final class AdsTesting {
    private AdsTesting() {
    }

    /** Puts the stand-ins back to their defaults (they keep static state between tests). */
    static void reset() {
        MobileAds.noFill = false;
        RewardedAd.rewardAmount = 1;
    }

    static GameActivity startGame() {
        // setup drives create, start, postCreate, resume and visible; idle then runs whatever
        // those steps queued.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        return game;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Advances the clock and runs every task due within millis, so timers shorter than that
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The prefs file the layer uses, where a consent platform writes the IABTCF keys. */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
    }

    static zzj consent() {
        return zza.zza(RuntimeEnvironment.getApplication()).zzb();
    }

    /** The index of the scene GameActivity shows (its field is protected). */
    static int scene(GameActivity game) {
        try {
            java.lang.reflect.Field field = GameActivity.class.getDeclaredField("currentScene");
            // setAccessible lets the test read the protected field from another package. A missing
            // field becomes an AssertionError, so the test simply fails.
            field.setAccessible(true);
            return ((com.taldaria.gamestudio.game.BaseScreen) field.get(game)).index;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static List<String> events() {
        List<String> names = new ArrayList<>();
        // Names come in logging order and may repeat; the tests only check whether a name is
        // present.
        for (zzfn event : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).zzb.events)
            names.add(event.name);
        return names;
    }
}
