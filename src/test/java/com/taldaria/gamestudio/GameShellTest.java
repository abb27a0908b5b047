/*
 * Plays the app through its activity as a player would: launch, loading, menu, mode select, play,
 * pause, game over and the settings buttons. Its static helpers are shared with other tests.
 * atMenu brings a game to the menu. startMode sends a mode message and accepts any free-play
 * dialog. newBest reads the result screen's private locked flag by reflection. Scenes are
 * identified by index: 78 loading, 80 menu, 85 mode select, 81 Classic, 77 pause, 84 result. After
 * each test the static game clock goes back to real time.
 */
package com.taldaria.gamestudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import com.fruitcut3d.studiogame.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.taldaria.gamestudio.game.ManagerBase;
import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.sprite.BobbingSprite;
import com.taldaria.gamestudio.game.timing.GameClock;
import com.taldaria.gamestudio.levels.BasketLevel;
import com.taldaria.gamestudio.scene.ModelActor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The player's jobs, from the launcher's start on. */
@RunWith(RobolectricTestRunner.class)
public class GameShellTest {

    @After
    public void realClock() {
        GameClock.fixedStep = false;
    }

    /** Launch, load the textures and let the hand-over (the "home" interstitial) reach the menu. */
    static GameDriver atMenu() {
        // 200 frames upload the textures, and the 7 s idle lets the hand-over reach the menu,
        // index 80. The caller then gets the driver after 20 more frames.
        GameDriver game = GameDriver.launch().surface().frames(200);
        game.idleFor(7000);
        assertEquals(80, game.scene().index);
        return game.frames(20);
    }

    static void back(GameDriver game) {
        // Calls onKeyDown directly instead of dispatching the key, then idles so any dialog or
        // scene change it posts has happened.
        game.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.idle();
    }

    /** What a mode-select item sends; a free-play dialog of the ad layer is answered with its video. */
    static void startMode(GameDriver game, int mode) {
        game.activity.sendMessageWhat(mode);
        game.idle();
        // The latest dialog may be left over from an earlier step, so it is only answered while
        // still showing. Its positive button lets the mode start, which the assert below then
        // requires.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            game.idle();
        }
        assertEquals(mode, game.scene().index);
    }

    static boolean newBest(BasketLevel result) {
        try {
            // If the field is renamed, the test fails with an AssertionError rather than quietly
            // reading false.
            java.lang.reflect.Field locked = BasketLevel.class.getDeclaredField("locked");
            locked.setAccessible(true);
            return locked.getBoolean(result);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The colour at the centre of a button's image. */
    static int colour(View button) {
        Bitmap image = ((BitmapDrawable) button.getBackground()).getBitmap();
        // Samples only the centre pixel, so a flip between two images counts only if their centres
        // differ.
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    static boolean shown(GameDriver game, int id) {
        return game.activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void startBuildsTheGameShowsTheMenuThenLoadsAndHandsOverOnce() {
        GameDriver game = GameDriver.launch();
        // Before the surface callbacks, the menu (80) is current with the options, sound and shake
        // views shown. surface() then switches to loading (78).
        assertEquals(80, game.scene().index);
        assertTrue(shown(game, R.id.option_view) && shown(game, R.id.music_bt) && shown(game, R.id.shake_bt));
        assertFalse(shown(game, R.id.pauseview));
        game.surface();
        assertEquals(78, game.scene().index);
        game.frames(200);
        assertTrue("all textures uploaded", game.activity.matrixRenderer.load());
        // Counts the click_new_game events logged to FirebaseAnalytics, to show that the loader
        // hands over exactly once across 200 frames.
        long handOvers = FirebaseAnalytics.getInstance(game.activity).zzb.events.stream()
                .filter(e -> e.name.equals("click_new_game")).count();
        assertEquals(1, handOvers);
        game.idleFor(7000);
        assertEquals(80, game.scene().index);
        assertTrue(game.draws > 0);
    }

    @Test
    public void newGameLeadsToModeSelectAndItsItemsStartTheModes() {
        GameDriver game = atMenu();
        // A rightward stroke low on the screen goes from the menu to mode select (85). A short
        // rightward stroke on the left then opens Classic (81). Coordinates are game units.
        game.swipe(-80, -90, 80, -90).framesUntil(85, 100);
        assertEquals(85, game.scene().index);
        game.frames(20).swipe(-120, 0, -40, 0).framesUntil(81, 100);
        assertTrue(game.scene() instanceof GameLevelScreen);
        startMode(game, 82);
        assertTrue(game.scene() instanceof PlayScreen);
        startMode(game, 83);
        assertTrue(game.scene() instanceof TutorialScreen);
        startMode(game, 79);
        assertTrue(game.scene() instanceof ExtendedStackGameScene);
    }

    @Test
    public void anActivatedBobbingSpriteDrawsItsChildToo() {
        GameDriver game = GameDriver.launch().surface();
        // After activate, one draw call issues two GL draws: the sprite's own and its child's.
        BobbingSprite arrow = new BobbingSprite(game.activity.gameEngine.spriteLoader);
        arrow.activate();
        int before = game.draws;
        arrow.draw(game.activity.matrixRenderer);
        assertEquals(2, game.draws - before);
    }

    @Test
    public void aSwipeSlicesWhatItCrosses() {
        GameDriver game = atMenu();
        startMode(game, 81);
        ModelActor[] actors = new ModelActor[64];
        int n = 0;
        // frames(1) returns the driver, so each pass draws a frame and then collects entities,
        // stopping at the first non-empty count or after 200 frames.
        for (int i = 0; i < 200 && n == 0; i++)
            n = game.frames(1).activity.gameEngine.world.collectEntities(actors);
        assertTrue(n > 0);
        ModelActor fruit = actors[0];
        // A single-step vertical stroke from 80 above to 80 below the fruit, so the down, the one
        // move and the up cross it.
        game.swipe(fruit.getX(), fruit.getY() + 80, fruit.getX(), fruit.getY() - 80, 1);
        assertTrue(fruit.useCustomMatrix);
    }

    @Test
    public void gameOverShowsTheResultSavesAStrictlyBetterBestAndRetryRestarts() {
        GameDriver game = atMenu();
        startMode(game, 81);
        GameLevelScreen classic = (GameLevelScreen) game.scene();
        // With no best stored yet, the score of 12 is strictly higher. The three missed type-1
        // fruit end the round, and the result scene (84) reports stage 81 and saves 12.
        classic.score = 12;
        for (int i = 0; i < 3; i++)
            classic.onEvent(game.activity.gameEngine.world.spawnByType(1));
        game.framesUntil(84, 200);
        BasketLevel result = (BasketLevel) game.scene();
        assertEquals(81, result.getStage());
        assertTrue(newBest(result));
        assertEquals(12, PreferenceManager.getDefaultSharedPreferences(game.activity).getInt("class_highscore", 0));
        assertTrue(shown(game, R.id.option_view) && !shown(game, R.id.music_bt));
        // A stroke low on the result screen retries: the same Classic instance comes back, reset
        // to exitCode 0 and score 0.
        game.frames(20).swipe(-60, -100, 60, -100).framesUntil(81, 100);
        assertSame(classic, game.scene());
        assertEquals(0, classic.exitCode);
        assertEquals(0, classic.getScore());
    }

    @Test
    public void pauseViewAndItsButtons() {
        GameDriver game = atMenu();
        startMode(game, 81);
        // A tap 10 units in from the left edge at y -150 opens the pause scene (77) and its view.
        game.tap(-TouchState.pressCount / 2 + 10, -150);
        assertEquals(77, game.scene().index);
        assertTrue(shown(game, R.id.pauseview));
        game.activity.findViewById(R.id.pauseview_resume).performClick();
        game.idle();
        assertEquals(81, game.scene().index);
        assertFalse(shown(game, R.id.pauseview));

        // Back during play also pauses. Retry from the pause view then resets the score that was
        // set to 7.
        back(game);
        assertEquals(77, game.scene().index);
        ((BaseGameMode) game.activity.classState).score = 7;
        game.activity.findViewById(R.id.pauseview_retry).performClick();
        game.idle();
        assertEquals(81, game.scene().index);
        assertEquals(0, game.activity.classState.getScore());

        ModelActor[] actors = new ModelActor[64];
        game.frames(60);
        assertTrue(game.activity.gameEngine.world.collectEntities(actors) > 0);
        // Stopping the activity mid-play leaves it on the pause scene, and after start and resume
        // the pause view is shown again.
        game.controller.pause().stop();
        assertEquals(77, game.scene().index);
        game.controller.start().resume();
        game.idle();
        assertTrue(shown(game, R.id.pauseview));
        // The menu button returns to 80 and removes the play actors from the world.
        game.activity.findViewById(R.id.pauseview_menu).performClick();
        game.idle();
        assertEquals(80, game.scene().index);
        // Only the menu's three item models are left in the world.
        assertEquals(3, game.activity.gameEngine.world.collectEntities(actors));
    }

    @Test
    public void backElsewhere() {
        GameDriver game = atMenu();
        // Back at the menu opens an exit dialog. Message 18 opens mode select, from where back
        // returns to the menu rather than asking to exit.
        back(game);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(exit);
        assertTrue(exit.isShowing());
        exit.dismiss();
        game.activity.sendMessageWhat(18);
        game.idle();
        assertEquals(85, game.scene().index);
        back(game);
        assertEquals(80, game.scene().index);
    }

    @Test
    public void soundAndShakeToggles() {
        GameDriver game = atMenu();
        Context context = RuntimeEnvironment.getApplication();
        View sound = game.activity.findViewById(R.id.music_bt);
        int soundOn = colour(sound);
        // Turning sound off stores sound=false and swaps the engine's sound for
        // ManagerBase.getInstance(); turning it on again gives a GameSounds.
        sound.performClick();
        assertNotEquals("the image flips", soundOn, colour(sound));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sound", true));
        assertSame(ManagerBase.getInstance(), game.activity.gameEngine.sound);
        sound.performClick();
        assertTrue(game.activity.gameEngine.sound instanceof GameSounds);

        View shake = game.activity.findViewById(R.id.shake_bt);
        int shakeOn = colour(shake);
        shake.performClick();
        assertNotEquals("the image flips", shakeOn, colour(shake));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Shake", true));
        // With shake off, message 42 does not vibrate. With it back on, the same message vibrates
        // for 580 ms.
        game.activity.sendMessageWhat(42);
        game.idle();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
        shake.performClick();
        game.activity.sendMessageWhat(42);
        game.idle();
        assertEquals(580L, shadowOf(vibrator).getMilliseconds());
    }
}
