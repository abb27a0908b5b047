/*
 * Checks the linear algebra against hand-worked values: vector products and norms, MatrixStack
 * rotation against Android's setRotateM, the order in which stacked rotations act, and
 * VectorMath.project.
 */
package math.linear;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.taldaria.gamestudio.game.matrix.MatrixPool;
import com.taldaria.gamestudio.game.matrix.MatrixStack;

import org.junit.Before;
import org.junit.Test;

public class MatrixTest {

  @Before
  public void setUp() {
    // MatrixPool.instance is static and is set up before each test.
    MatrixPool.initialize();
  }

  @Test
  public void vectorResults() {
    Vector x = new Vector(2, 0, 0);
    Vector y = new Vector(0, 3, 0);
    // (2, 0, 0) × (0, 3, 0) = (0, 0, 6).
    Vector cross = x.cross(y);
    assertEquals(6, cross.z, 1e-12);
    assertEquals(0, cross.x, 1e-12);
    Vector unit = new Vector(3, 0, 4).normalized();
    assertEquals(0.6, unit.x, 1e-12);
    assertEquals(0.8, unit.z, 1e-12);
    assertEquals(5, new Vector(3, 0, 4).length(), 1e-12);
    assertEquals(-1.5, x.scale(-0.75).x, 1e-12);
  }

  @Test
  public void rotationMatchesSetRotateM() {
    Vector axis = new Vector(1, 2, 3).normalized();
    MatrixStack stack = new MatrixStack();
    stack.rotateDegrees(37f, axis);
    float[] actual = new float[16];
    Matrix.toFloatArray(stack.getMatrix(), actual);
    float[] expected = new float[16];
    android.opengl.Matrix.setRotateM(expected, 0, 37f, (float) axis.x, (float) axis.y, (float) axis.z);
    // Agreement to 1e-6 shows toFloatArray fills the same column-major order as setRotateM.
    assertArrayEquals(expected, actual, 1e-6f);
  }

  @Test
  public void multiplyAppliesRightFactorFirst() {
    // Rotating (1, 0, 0) by 90° about z, then 90° about x, gives (0, 0, 1).
    MatrixStack stack = new MatrixStack();
    stack.rotateDegrees(90f, new Vector(0, 0, 1));
    stack.rotateDegrees(90f, new Vector(1, 0, 0));
    Vector out = new Vector();
    // The x rotation alone would leave (1, 0, 0) unchanged, and the z rotation then makes it (0,
    // 1, 0). Getting (0, 0, 1) therefore shows that the earlier call acts on the vector first.
    stack.transformInto(new Vector(1, 0, 0), out);
    assertEquals(0, out.x, 1e-9);
    assertEquals(0, out.y, 1e-9);
    assertEquals(1, out.z, 1e-9);
    double[] columns = new double[16];
    MatrixUtil.copy(stack.getMatrix(), columns);
    // In column-major order, element 2 is the z entry of the first column, the image of (1, 0, 0).
    assertEquals(1, columns[2], 1e-9);
  }

  @Test
  public void projectCombinesRates() {
    Vector out = new Vector();
    // Rates 3 and 4 along perpendicular axes give √(9 + 16) = 5, and out is (3, 4, 0) / 5.
    float rate = VectorMath.project(new Vector(1, 0, 0), 3f, new Vector(0, 1, 0), 4f, out);
    assertEquals(5f, rate, 1e-6f);
    assertEquals(0.6, out.x, 1e-6);
    assertEquals(0.8, out.y, 1e-6);
  }
}
