/*
 * Checks each mode's rules by calling scene methods directly on a launched game, and checks
 * best-score saving through the activity's messages. Before each test a fresh game is launched and
 * its session and world are kept. stepUntil repeats session.update and then mode.onStep, the order
 * onDrawFrame uses, and with GameClock.fixedStep on, the step counts stand for time. After each
 * test the real clock is restored.
 */
package com.taldaria.gamestudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.taldaria.gamestudio.game.sprite.SpritePoolEntry;
import com.taldaria.gamestudio.game.timing.GameClock;
import com.taldaria.gamestudio.scene.ModelActor;
import com.taldaria.gamestudio.skidmark.GameWorld;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the four modes rest on, and the best-score saving. */
@RunWith(RobolectricTestRunner.class)
public class GameModesTest {
    private GameDriver game;
    private GameSession session;
    private GameWorld world;

    @Before
    public void launch() {
        game = GameDriver.launch();
        session = game.activity.gameEngine;
        world = session.world;
    }

    @After
    public void realClock() {
        GameClock.fixedStep = false;
    }

    /** Steps the scene as onDrawFrame does until its exitCode is the given one; returns the steps. */
    private int stepUntil(BaseGameMode mode, int exitCode, int max) {
        int steps = 0;
        while (mode.exitCode != exitCode && steps < max) {
            session.update();
            mode.onStep(session);
            steps++;
        }
        return steps;
    }

    @Test
    public void classicLosesALifePerMissedFruitNoneForBombsOrSlicesAndEndsOnABomb() {
        GameLevelScreen classic = game.activity.classState;
        classic.onPrepare();
        classic.resume();
        // Following the assert below, a hold of 2 scores nothing while 3 and 4 score 5 and 10, for
        // a total of 0 + 5 + 10 = 15.
        classic.onHold(2, 0, 0);
        classic.onHold(3, 0, 0);
        classic.onHold(4, 0, 0);
        assertEquals("combos of 3 and 4 score 5 and 10", 15, classic.getScore());
        // Per the test's name, missing the type-10 actor and the sliced one costs nothing. The
        // three unsliced fruit of types 1, 2 and 3 use up the lives, so exitCode only turns to 4
        // on the third.
        classic.onEvent(world.spawnByType(10));
        ModelActor sliced = world.spawnByType(1);
        // useCustomMatrix is the flag aSwipeSlicesWhatItCrosses sees set after a real swipe, so
        // setting it here makes this actor count as sliced.
        sliced.useCustomMatrix = true;
        classic.onEvent(sliced);
        classic.onEvent(world.spawnByType(1));
        classic.onEvent(world.spawnByType(2));
        assertEquals(0, classic.exitCode);
        classic.onEvent(world.spawnByType(3));
        assertEquals(4, classic.exitCode);

        classic.onPrepare();
        // Touching the type-10 actor ends the round at once with exitCode 1 and both pauses and
        // disables the skid marks. Stepping afterwards must then reach exitCode 4 within 200
        // steps.
        classic.onTouch(world.spawnByType(10), null);
        assertEquals(1, classic.exitCode);
        assertTrue(session.skidMarks.paused && session.skidMarks.disabled);
        assertTrue(stepUntil(classic, 4, 200) < 200);
    }

    @Test
    public void timeEndsWhenItsSixtySecondsRunOut() {
        PlayScreen time = new PlayScreen(session);
        time.onPrepare();
        time.resume();
        int steps = stepUntil(time, 4, 2000);
        // Sixty seconds at 50 ms per step is 1200 steps; the range of plus or minus 5 allows for
        // the steps on which the timer starts and stops.
        assertTrue("60 s of 50 ms steps: " + steps, steps >= 1195 && steps <= 1205);
        assertTrue(session.skidMarks.paused);
    }

    @Test
    public void pipelineChainsMatchingFruitAndEndsWhenTheBeltStaysFull() {
        RunnerScreen pipeline = new RunnerScreen(session);
        pipeline.onPrepare();
        pipeline.resume();
        for (int i = 0; i < 3; i++) {
            // Three belt items in slot 3 are each removed by a catch of a slot-3 fruit, leaving
            // the belt empty with the score still 0. The failed slot-5 catch then shows a score of
            // 10, so the chain is scored when it breaks.
            SpritePoolEntry item = (SpritePoolEntry) pipeline.itemPool.obtain();
            item.slot = 3;
            pipeline.trackItems.add(item);
        }
        ModelActor fruit = new ModelActor();
        fruit.slot = 3;
        for (int i = 0; i < 3; i++)
            assertTrue(pipeline.tryCatch(fruit));
        assertEquals(0, pipeline.trackItems.size());
        assertEquals(0, pipeline.getScore());
        fruit.slot = 5;
        assertFalse(pipeline.tryCatch(fruit));
        assertEquals(10, pipeline.getScore());

        int steps = stepUntil(pipeline, 4, 3000);
        assertTrue(steps < 3000);
    }

    @Test
    public void oneShotFiresAFullRowClearsAPartOneAndFallsWhenTheGaugeOverflows() {
        StackGameScene oneShot = new StackGameScene(session);
        oneShot.onPrepare();
        oneShot.resume();
        // A copy of the row's letters, so the loop below reads the values as they were before any
        // were taken.
        int[] letters = oneShot.currentRow.getLetters().clone();
        // Per the test's name, firing after taking only part of the row clears that one, so the
        // row is empty before the full row is built.
        oneShot.currentRow.takeLetter(letters[0]);
        oneShot.needsRedraw = true;
        oneShot.checkDrop();
        assertTrue(oneShot.currentRow.isEmpty());
        for (int i = 0; i < oneShot.currentRow.getSize(); i++)
            oneShot.currentRow.takeLetter(letters[i]);
        assertTrue(oneShot.isRowReady());
        oneShot.needsRedraw = true;
        oneShot.checkDrop();
        // A full row gives exitCode 6, and stepping must bring it back to 0 within 100 steps
        // before the run toward the row limit starts.
        assertEquals(6, oneShot.exitCode);
        assertTrue(stepUntil(oneShot, 0, 100) < 100);

        int steps = stepUntil(oneShot, 4, 2000);
        // Forty-five seconds at 50 ms is 900 steps; 850 to 950 leaves room on both sides.
        assertTrue("45 s row limit: " + steps, steps > 850 && steps < 950);
    }

    @Test
    public void theBestIsSavedOnlyWhenStrictlyHigher() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The stored best and the score are both 12. Equal is not higher, so message 35 leaves 12
        // saved and the result screen's locked flag false. Message 140 then writes task_maxstage
        // 1.
        prefs.edit().putInt("class_highscore", 12).commit();
        game.activity.classState.score = 12;
        game.activity.sendMessageWhat(35);
        game.idle();
        assertEquals(12, prefs.getInt("class_highscore", 0));
        assertFalse(GameShellTest.newBest(game.activity.resultScene));
        game.activity.sendMessageWhat(140);
        game.idle();
        assertEquals(1, prefs.getInt("task_maxstage", 0));
    }

    @Test
    public void pipelineAndOneShotSwitchVariantsOnTheirBest() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // With no pipeline_highscore, mode 83 opens TutorialScreen, and once 100 is stored it
        // opens RunnerScreen. Mode 79 opens ExtendedStackGameScene until task_maxstage is 10,
        // checked here after a fresh launch, when it opens StackGameScene.
        GameShellTest.startMode(game, 83);
        assertEquals(TutorialScreen.class, game.scene().getClass());
        prefs.edit().putInt("pipeline_highscore", 100).commit();
        GameShellTest.startMode(game, 83);
        assertEquals(RunnerScreen.class, game.scene().getClass());
        GameShellTest.startMode(game, 79);
        assertEquals(ExtendedStackGameScene.class, game.scene().getClass());
        prefs.edit().putInt("task_maxstage", 10).commit();
        game = GameDriver.launch();
        GameShellTest.startMode(game, 79);
        assertEquals(StackGameScene.class, game.scene().getClass());
    }
}
