package app.geometry;

/**
 * Represents a circle that is used for collision detection.
 */
public final class Circle extends Shape
{
	public float radius;

	public final Vector2 center = new Vector2();

	public Circle()
	{
	}

	// the argument is ignored; this constructor sets the default radius
	public Circle(int i)
	{
		this.radius = 40.0f;
	}

	@Override
	public final Vector2 getCenter()
	{
		return center;
	}

	@Override
	public final Vector2 support(Vector2 vector, Transform transform)
	{
		// normalize the direction; a zero vector stays zero
		float length = vector.length();
		Vector2 normal;
		if(length == 0)
			normal = VectorPool.obtainZero();
		else
		{
			// Example: direction (3, 4) has length 5 and gives normal (0.6, 0.8). With radius 40
			// the point moves (24, 32) from the center.
			float ilength = 1.0f / length;
			normal = VectorPool.obtain();
			normal.posX = vector.posX * ilength;
			normal.posY = vector.posY * ilength;
		}
		
		// The result comes from the pool and belongs to the caller, who must recycle it. Only the
		// temporary normal goes back here.
		Vector2 result = transform.transformed(this.center);
		result.posX += normal.posX * this.radius;
		result.posY += normal.posY * this.radius;
		
		VectorPool.recycle(normal);
		
		return result;
	}

	@Override
	public final boolean isRound()
	{
		return true;
	}
	
	@Override
	public final String toString()
	{
		return "CIRCLE[" + super.toString() + "|" + this.radius + "]";
	}
}
