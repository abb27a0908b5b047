package app.geometry;

/**
 * Represents a polygon that is used for collision detection.
 */
public class Polygon extends Shape {
	public Vector2[] vertices;

	public Vector2 center = null;

	public Polygon() 
	{
		this.center = new Vector2();
	}

	@Override
	public final Vector2 getCenter()
	{
		return this.center;
	}

	public float minY = 0;
	public float maxY = 0;
	public float minX = 0;
	public float maxX = 0;

	@Override
	public final Vector2 support(Vector2 vector, Transform transform)
	{
		// apply the transposed linear part of the transform to the direction
		Vector2 normal = VectorPool.obtainZero();
		// This uses the transposed linear part, which for a pure rotation is the inverse and takes
		// the direction into local space. Translation is left out because directions do not move.
		normal.posX = (transform.m00 * vector.posX + transform.m10
				* vector.posY);
		normal.posY = (transform.m01 * vector.posX + transform.m11
				* vector.posY);

		// Chose first point as reference
		Vector2 resultPoint = VectorPool.obtainZero();
		// vertices must hold at least one point. Subtracting the center shifts every dot by the
		// same amount, so the same vertex wins as with raw vertices.
		resultPoint.posX = vertices[0].posX;
		resultPoint.posY = vertices[0].posY;
		Vector2 bufferSubtract = this.center.subtract(resultPoint);
		double maxdot = normal.dot(bufferSubtract);
		VectorPool.recycle(bufferSubtract);

		int len = vertices.length;
		for(int i = 1; i < len; ++i) {
			bufferSubtract = this.center.subtract(vertices[i]);
			double d = normal.dot(bufferSubtract);
			VectorPool.recycle(bufferSubtract);
			// The strict comparison keeps the earliest vertex on ties.
			if(d > maxdot) {
				// found a better point
				maxdot = d;
				resultPoint.posX = vertices[i].posX;
				resultPoint.posY = vertices[i].posY;
			}
		}
		VectorPool.recycle(normal);
		
		// The winner is returned in world space and belongs to the caller, who must recycle it.
		transform.transformInPlace(resultPoint);
		return resultPoint;
	}

	@Override
	public boolean isRound() {
		return false;
	}

	
}
