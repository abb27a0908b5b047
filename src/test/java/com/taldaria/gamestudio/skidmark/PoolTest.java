/*
 * Checks that SkidMarkPool and MatrixPool hand a released object back, reset, on the next obtain.
 */
package com.taldaria.gamestudio.skidmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.taldaria.gamestudio.game.matrix.MatrixPool;

import math.linear.Vector;

import org.junit.Test;

public class PoolTest {

  @Test
  public void releasedMarkIsLentAgainReset() {
    SkidMarkPool pool = new SkidMarkPool(null);
    SkidMark mark = (SkidMark) pool.obtain();
    // Cleared so the next assert shows that obtain sets alive again.
    mark.alive = false;
    mark.release();
    assertSame(mark, pool.obtain());
    assertTrue(mark.alive);
    // The pool is empty again, so a fresh mark comes out.
    assertNotSame(mark, pool.obtain());
  }

  @Test
  public void recycledVectorIsLentAgainZeroed() {
    // MatrixPool.instance is static, so it is set up here before use.
    MatrixPool.initialize();
    Vector vector = MatrixPool.instance.vectorOf(1, 2, 3);
    MatrixPool.instance.recycleVector(vector);
    Vector again = MatrixPool.instance.obtainVector();
    assertSame(vector, again);
    assertEquals(0.0, again.x + again.y + again.z, 0.0);
  }
}
