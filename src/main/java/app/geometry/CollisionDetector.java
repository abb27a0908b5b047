package app.geometry;

import app.curve.PointCurve;

import java.util.ArrayList;

/**
 * Handles the collision detection.
 */
public final class CollisionDetector
{
	/**
	 * Holds the support context and the simplex points.
	 */
	public final PointCurve solver = new PointCurve();
	
	/**
	 * Checks for a collision between the given Shape and the transformed Rectangle.
	 * @param shape: The Shape to clip.
	 * @param shapeTransform: The Shape's transformation matrix.
	 * @param rectangle: The Rectangle to test against.
	 * @param rectangleTransform: The rectangle's transformation matrix.
	 * @return true if clips.
	 */
	public final boolean collides(Shape shape, Transform shapeTransform, Rectangle rectangle, Transform rectangleTransform)
	{
		// store our shapes and transforms
		this.solver.supportContext.shape = shape;
		this.solver.supportContext.rectangle = rectangle;
		this.solver.supportContext.shapeTransform = shapeTransform;
		this.solver.supportContext.rectangleTransform = rectangleTransform;
		
		// compute the direction
		Vector2 sp1 = shapeTransform.transformed(shape.getCenter());
		Vector2 sp2 = rectangleTransform.transformed(rectangle.center);
		Vector2 direction = sp1.subtract(sp2);
		VectorPool.recycle(sp1);
		VectorPool.recycle(sp2);
		// Coincident centers give a zero direction, which has no meaningful support point, so a
		// fixed axis is used instead.
		boolean directionIsZero = (direction.posX == 0.0 && direction.posY == 0.0);
		if(directionIsZero)
		{
			direction.posX = 1;
			direction.posY = 0;
		}

		// create the initial simplex point
		ArrayList simplexPoints = this.solver.points;
		simplexPoints.add(this.solver.supportContext.support(direction));
		// The next search goes the opposite way, from the first point toward the origin.
		direction.negate();
		
		boolean result = false;
		
		while (true)
		{
			simplexPoints.add(this.solver.supportContext.support(direction));
			// make sure the last point we added actually passed the origin
			if (((Vector2) simplexPoints.get(simplexPoints.size() - 1)).dot(direction) <= 0)
			{
				result = false;
				break;
			}

			// here we do the so called "do-simplex"
			final Vector2 last = (Vector2) simplexPoints.get(simplexPoints.size() - 1);
			final Vector2 a = VectorPool.obtain();
			a.posX = -last.posX;
			a.posY = -last.posY;
			boolean containsOrigin = false;

			// With three points, the origin lies outside edge ac, outside edge ab, or inside the
			// triangle. The dropped point goes back to the pool.
			if (simplexPoints.size() == 3)
			{
				final Vector2 b = ((Vector2) simplexPoints.get(1));
				final Vector2 c = ((Vector2) simplexPoints.get(0));
				final Vector2 ab = last.subtract(b);
				final Vector2 ac = last.subtract(c);
				// Each perpendicular points away from the third point. A positive dot with a, the
				// way to the origin, means the origin lies beyond that edge.
				Vector2 abPerpendicular = Vector2.tripleProduct(ac, ab, ab);
				Vector2 acPerpendicular = Vector2.tripleProduct(ab, ac, ac);
				VectorPool.recycle(ab);
				VectorPool.recycle(ac);
				
				if (acPerpendicular.dot(a) > 0)
				{
					// new direction is normal to ac facing origin
					VectorPool.recycle((Vector2) simplexPoints.remove(1));
					direction.posX = acPerpendicular.posX;
					direction.posY = acPerpendicular.posY;
				}
				
				else if(abPerpendicular.dot(a) > 0)
				{
					// new direction is normal to ab facing origin
					VectorPool.recycle((Vector2) simplexPoints.remove(0));
					direction.posX = abPerpendicular.posX;
					direction.posY = abPerpendicular.posY;
				}
				else
					containsOrigin = true;

				VectorPool.recycle(abPerpendicular);
				VectorPool.recycle(acPerpendicular);
			}
			
			else // we need to look at the line segment
			{
				final Vector2 b = ((Vector2) simplexPoints.get(0));
				final Vector2 ab = last.subtract(b);
				// This is a scaled by the squared length of ab, minus its part along ab. The
				// result is the normal of ab facing the origin, and it is zero when the origin
				// lies on the line through ab.
				Vector2 abPerpendicular = Vector2.tripleProduct(ab, a, ab);
				direction.posX = abPerpendicular.posX;
				direction.posY = abPerpendicular.posY;
				
				// might be a linear scenario: take a normal of ab
				if (direction.posX == 0 && direction.posY == 0)
				{
					float tmpx = ab.posX;
					float tmpy = ab.posY;

					// Mapping (x, y) to (y, -x) gives a perpendicular. For ab = (2, 0) that is (0,
					// -2).
					ab.posX = tmpy;
					ab.posY = -tmpx;
					
					abPerpendicular.posX = ab.posX;
					abPerpendicular.posY = ab.posY;
					
					direction.posX = abPerpendicular.posX;
					direction.posY = abPerpendicular.posY;
				}
				
				VectorPool.recycle(ab);
				VectorPool.recycle(abPerpendicular);
			}

			VectorPool.recycle(a);
			if (containsOrigin)
			{
				result = true;
				break;
			}
		}

		// make sure we recycle this
		VectorPool.recycle(direction);
		// collides() appends to points without clearing them. This must run on every exit so the
		// list is empty and its vectors are back in the pool.
		solver.release();
		// return the result
		return result;
	}
}
