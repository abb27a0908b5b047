/*
 * A mutable 3-D double vector. Its derived results are new pooled vectors, and the receiver is
 * left unchanged.
 */
package math.linear;

import com.taldaria.gamestudio.game.matrix.MatrixPool;

/**
 * 3-D vector of doubles. scale, copy, cross and normalized return vectors from MatrixPool, which
 * the caller recycles.
 */
public final class Vector
{
  public double x;
  public double y;
  public double z;

  public Vector()
  {
  }

  public Vector(double x, double y, double z)
  {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public final Vector scale(double factor)
  {
    return MatrixPool.instance.vectorOf(this.x * factor, this.y * factor, this.z * factor);
  }

  public final Vector copy()
  {
    return MatrixPool.instance.vectorOf(this.x, this.y, this.z);
  }

  public final double length()
  {
    return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
  }

  public final Vector cross(Vector other)
  {
    // Right-handed cross product: (1,0,0) × (0,1,0) gives (0,0,1).
    return MatrixPool.instance.vectorOf(this.y * other.z - this.z * other.y,
        this.z * other.x - this.x * other.z, this.x * other.y - this.y * other.x);
  }

  public final Vector normalized()
  {
    // Goes through scale, so it allocates. A zero vector gives 1/0 = Infinity, and 0 × Infinity =
    // NaN, in each component.
    return scale(1.0D / length());
  }
}
