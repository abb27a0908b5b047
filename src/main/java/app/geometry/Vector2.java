package app.geometry;

import android.util.FloatMath;

/**
 * Represents a 2D vector.
 */
public final class Vector2 
{
	
	public float posX;
	public float posY;

	public final float dot(Vector2 left) 
	{
		return posX * left.posX + posY * left.posY;
	}

	/**
	 * Subtracts the current vector from right.
	 * @param right
	 * @return Vector
	 */
	public final Vector2 subtract(Vector2 right)
	{
		// The order is right minus this, so (1, 1).subtract((4, 5)) gives (3, 4). The result is
		// pooled and must be recycled.
		float posX = right.posX - this.posX;
		float posY = right.posY - this.posY;
		
		Vector2 result = VectorPool.obtain();
		result.posX = posX;
		result.posY = posY;
		
		return result;
	}

	/**
	 * Negates the current vector inside the class.
	 */
	public final void negate()
	{
		this.posX *= -1.0f;
		this.posY *= -1.0f;
	}
	
	/**
	 * Computes the vector triple product (a x b) x c as b * (a . c) - a * (c . b).
	 * @param a
	 * @param b
	 * @param c
	 * @return Vector
	 */
	public static Vector2 tripleProduct(Vector2 a, Vector2 b, Vector2 c)
	{

		Vector2 r = VectorPool.obtainZero();

		// Example: a = (1, 0), b = (0, 1), c = (1, 0) give az = 1, bz = 0 and r = (0, 1).
		float az = a.posX * c.posX + a.posY * c.posY;
		float bz = c.posX * b.posX + c.posY * b.posY;

		r.posX = b.posX * az - a.posX * bz;
		r.posY = b.posY * az - a.posY * bz;
		
		return r;
	}
	
	/**
	 * Returns the length of this vector.
	 * @return length: The vector's length.
	 */
	public final float length()
	{
		float x = this.posX;
		float y = this.posY;
		return FloatMath.sqrt(x * x + y * y);
	}
	
	/**
	 * Returns a string representation to print to the console.
	 */
	@Override
	public final String toString()
	{
		return "(" + this.posX + ", " + this.posY + ")";
	}
}
