/*
 * Runs one skid mark through a real GameActivity session. A mark laid across a spawned fruit must
 * set the fruit's trailing flag after one update. Drawing the world and then the marks must leave
 * the renderer's tracked matrix depth at zero.
 */
package com.taldaria.gamestudio.skidmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldaria.gamestudio.GameActivity;
import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.scene.ModelActor;

import javax.microedition.khronos.opengles.PlainGL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkidMarkSystemTest {

  @Test
  public void markAcrossFruitSetsItTrailingAndDrawingKeepsTheMatrixStackBalanced() {
    GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    GameSession session = activity.getGameEngine();
    SkidMarkSystem marks = session.skidMarks;
    marks.paused = false; // as a level does when play starts
    ModelActor fruit = session.world.spawnByType(0);

    // Heading 0: the mark runs from (0, 20) back to (0, -20), across the fruit at the origin.
    marks.addMark(0f, 20f, 40f, 0f, 0f, 0f, 0f);
    marks.update(session);
    assertTrue(fruit.trailing);

    // The flag is on only while init runs; the depth read at the end comes from this renderer's
    // tracker.
    MatrixRenderer.trackMatrices = true;
    MatrixRenderer renderer = new MatrixRenderer(session.spriteLoader);
    renderer.init(new PlainGL10());
    MatrixRenderer.trackMatrices = false;
    session.world.render(renderer);
    marks.render(renderer);
    // Zero means every matrix pushed during both renders was popped.
    assertEquals(0, renderer.tracker.matrixDepth);
  }
}
