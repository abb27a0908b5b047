/*
 * Checks that CollisionDetector's polygon test finds both an overlap and a gap between two boxes,
 * and that both calls hand every vector they borrowed back to VectorPool exactly once.
 */
package app.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.geometry.CollisionDetector;
import app.geometry.Rectangle;
import app.geometry.Transform;
import app.geometry.Vector2;
import app.geometry.VectorPool;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.Test;

public class PointCurveTest {
  @Test
  public void polygonTestsHitAndMissAndGiveEveryVectorBack() {
    // A fresh pool seeded with 64 vectors gives a known count to compare against afterwards.
    VectorPool.instance = new VectorPool();
    for (int i = 0; i < 64; i++) {
      VectorPool.instance.pool.add(new Vector2());
    }
    CollisionDetector detector = new CollisionDetector();
    Rectangle shape = new Rectangle(10f, 10f);
    Rectangle box = new Rectangle(20f, 20f);
    shape.updateVertices();
    box.updateVertices();
    Transform shapeTransform = new Transform();
    Transform boxTransform = new Transform();

    // The box spans -10 to 10 along x; the shape spans 7 to 17, then 11 to 21.
    shapeTransform.tx = 12f;
    assertTrue(detector.collides(shape, shapeTransform, box, boxTransform));
    shapeTransform.tx = 16f;
    assertFalse(detector.collides(shape, shapeTransform, box, boxTransform));

    // Every pooled vector is back exactly once: none kept, none returned twice.
    assertTrue(detector.solver.points.isEmpty());
    // An identity-based set holds the same object only once, so vectors with equal values stay
    // distinct, and only a vector returned twice shrinks the count below 64.
    Set<Object> distinct = Collections.newSetFromMap(new IdentityHashMap<>());
    distinct.addAll(VectorPool.instance.pool);
    assertEquals(64, VectorPool.instance.pool.size());
    assertEquals(64, distinct.size());
  }
}
