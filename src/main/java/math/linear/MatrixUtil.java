/*
 * Transposes a row-major Matrix into a 16-double array, so m3, m7 and m11 land at out[12], out[13]
 * and out[14].
 */
package math.linear;

/**
 * Copies a matrix out in column-major order, the order ModelActor reads its stored matrix in.
 */
public final class MatrixUtil
{
  public static void copy(Matrix m, double[] out)
  {
    out[0] = m.m0; out[1] = m.m4; out[2] = m.m8; out[3] = m.m12;
    out[4] = m.m1; out[5] = m.m5; out[6] = m.m9; out[7] = m.m13;
    out[8] = m.m2; out[9] = m.m6; out[10] = m.m10; out[11] = m.m14;
    out[12] = m.m3; out[13] = m.m7; out[14] = m.m11; out[15] = m.m15;
  }
}
