/*
 * Checks circle-against-box collisions, using a rotated box that overlaps the circle and an
 * unrotated one that stays clear.
 */
package app.geometry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class CollisionDetectorTest {
  private final CollisionDetector detector = new CollisionDetector();
  private final Circle circle = new Circle();
  private final Rectangle box = new Rectangle(20f, 20f);
  private final Transform circleTransform = new Transform();
  private final Transform boxTransform = new Transform();

  @Before
  public void setUp() {
    // Each test gets a new VectorPool, and because JUnit makes a new instance per test, it also
    // gets new transforms.
    VectorPool.instance = new VectorPool();
    circle.radius = 10f;
    box.updateVertices();
  }

  @Test
  public void circleOverlappingRotatedBoxHits() {
    // The box spans 4.9 to 19.1 along x once turned by 45°; the circle reaches 10.
    boxTransform.rotate((float) Math.PI / 4);
    boxTransform.tx = 19f;
    assertTrue(detector.collides(circle, circleTransform, box, boxTransform));
  }

  @Test
  public void circleClearOfBoxMisses() {
    // Unrotated, the box spans 11 to 31 along x, one unit past the circle's edge at 10.
    boxTransform.tx = 21f;
    assertFalse(detector.collides(circle, circleTransform, box, boxTransform));
    assertTrue(detector.solver.points.isEmpty());
  }
}
