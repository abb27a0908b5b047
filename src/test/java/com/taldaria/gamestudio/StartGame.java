/*
 * Runs the whole start as one test and prints a line at each stage instead of asserting. The
 * stages are after the launch, after the surface callbacks, every 50 frames up to 200, and 50
 * frames after a 7 s idle. Each line gives the current scene's index, class and label, the draw
 * count so far, and whether the options, sound, shake and pause views are shown.
 */
package com.taldaria.gamestudio;

import android.view.View;

import com.taldaria.gamestudio.game.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app as the launcher does (the manifest's Application and its
 * MAIN/LAUNCHER splash), lets the splash hand over to GameActivity, drives frames through the GL10
 * stand-in and prints what the game shows. Run it with the command in README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() {
        GameDriver game = GameDriver.launch();
        show(game, "splash handed over to GameActivity");
        game.surface();
        show(game, "GL surface created");
        // frames(50) returns the driver, so each pass draws 50 more frames and then prints at
        // frames 50, 100, 150 and 200.
        for (int frame = 50; frame <= 200; frame += 50)
            show(game.frames(50), "frame " + frame);
        // The loader's hand-over goes through the ad layer's "home" step, which waits 6 to 7 s.
        game.idleFor(7000);
        show(game.frames(50), "7 s later, frame 250");
    }

    private static void show(GameDriver game, String when) {
        BaseScreen scene = game.scene();
        GameActivity a = game.activity;
        System.out.println("[start] " + when + ": scene " + scene.index + " " + scene.getClass().getSimpleName()
                + " (" + name(scene.index) + "), " + game.draws + " draws so far"
                + ", options " + shown(a.findViewById(com.fruitcut3d.studiogame.R.id.option_view))
                + " [sound " + shown(a.findViewById(com.fruitcut3d.studiogame.R.id.music_bt))
                + ", shake " + shown(a.findViewById(com.fruitcut3d.studiogame.R.id.shake_bt)) + "]"
                + ", pause view " + shown(a.findViewById(com.fruitcut3d.studiogame.R.id.pauseview)));
    }

    private static String shown(View v) {
        return v.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    /**
     * The labels follow the scene indices the other tests check; any other index prints "?".
     */
    private static String name(int index) {
        switch (index) {
        case 77: return "pause";
        case 78: return "loading";
        case 79: return "One Shot";
        case 80: return "menu";
        case 81: return "Classic";
        case 82: return "Time";
        case 83: return "Pipeline";
        case 84: return "result";
        case 85: return "mode select";
        default: return "?";
        }
    }
}
