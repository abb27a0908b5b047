/*
 * A row-major 4x4 double matrix. multiply composes two matrices into a pooled result, transform
 * applies a matrix to a point with an implied w of 1, and toFloatArray transposes it into the
 * column-major floats that GL reads.
 */
package math.linear;

import com.taldaria.gamestudio.game.matrix.MatrixPool;

/**
 * 4x4 matrix of doubles in row-major order: m(r*4+c) is row r, column c.
 */
public final class Matrix
{
  public double m0, m1, m2, m3;
  public double m4, m5, m6, m7;
  public double m8, m9, m10, m11;
  public double m12, m13, m14, m15;

  public static void setIdentity(Matrix m)
  {
    m.m1 = m.m2 = m.m3 = m.m4 = m.m6 = m.m7 = m.m8 = m.m9 = m.m11 = m.m12 = m.m13 = m.m14 = 0.0D;
    m.m0 = m.m5 = m.m10 = m.m15 = 1.0D;
  }

  private double[] toArray()
  {
    return new double[] { m0, m1, m2, m3, m4, m5, m6, m7, m8, m9, m10, m11, m12, m13, m14, m15 };
  }

  /** Returns this × other as a matrix from MatrixPool, which the caller recycles. */
  public final Matrix multiply(Matrix other)
  {
    double[] a = toArray();
    double[] b = other.toArray();
    double[] r = new double[16];
    // r starts zeroed, so the triple loop can accumulate; entry (row, col) is row of a times
    // column of b.
    for (int row = 0; row < 4; row++)
      for (int col = 0; col < 4; col++)
        for (int k = 0; k < 4; k++)
          r[row * 4 + col] += a[row * 4 + k] * b[k * 4 + col];
    Matrix result = MatrixPool.instance.obtainMatrix();
    result.m0 = r[0]; result.m1 = r[1]; result.m2 = r[2]; result.m3 = r[3];
    result.m4 = r[4]; result.m5 = r[5]; result.m6 = r[6]; result.m7 = r[7];
    result.m8 = r[8]; result.m9 = r[9]; result.m10 = r[10]; result.m11 = r[11];
    result.m12 = r[12]; result.m13 = r[13]; result.m14 = r[14]; result.m15 = r[15];
    return result;
  }

  /** dst = m · (src, 1). */
  public static void transform(Matrix m, Vector src, Vector dst)
  {
    // Copying src into locals first lets src and dst be the same vector.
    double x = src.x, y = src.y, z = src.z;
    // The fourth column (m3, m7, m11) is the translation, added once per coordinate. The bottom
    // row is never read, so no perspective divide happens.
    dst.x = m.m0 * x + m.m1 * y + m.m2 * z + m.m3;
    dst.y = m.m4 * x + m.m5 * y + m.m6 * z + m.m7;
    dst.z = m.m8 * x + m.m9 * y + m.m10 * z + m.m11;
  }

  /** Writes m in column-major order, as glMultMatrixf reads it. */
  public static void toFloatArray(Matrix m, float[] out)
  {
    double[] a = m.toArray();
    for (int i = 0; i < 16; i++)
      out[(i % 4) * 4 + i / 4] = (float) a[i];
  }
}
