/*
 * Adds two scaled axis vectors and splits the sum into a unit axis and a magnitude.
 */
package math.linear;

/**
 * Combines two rotation rates about two axes into one.
 */
public final class VectorMath
{
  /**
   * w = a·fa + b·fb. Writes the unit axis of w into out and returns its length, the combined rate.
   * A zero w leaves out unchanged.
   */
  public static float project(Vector a, float fa, Vector b, float fb, Vector out)
  {
    // Example: a = (1,0,0) at 3 and b = (0,1,0) at 4 give w = (3,4,0), out = (0.6,0.8,0) and a
    // return value of 5.
    double x = a.x * fa + b.x * fb;
    double y = a.y * fa + b.y * fb;
    double z = a.z * fa + b.z * fb;
    double length = Math.sqrt(x * x + y * y + z * z);
    if (length > 0.0D)
    {
      out.x = x / length;
      out.y = y / length;
      out.z = z / length;
    }
    return (float) length;
  }
}
