package app.geometry;

import android.util.FloatMath;

/**
 * Represents a 2D transformation matrix.
 */
public final class Transform 
{
	/**
	 * The main matrix cell: Scale X
	 */
	public float m00 = 1.0f;
	
	/**
	 * The matrix cell: Shear X
	 */
	public float m01 = 0.0f;
	
	/**
	 * The matrix cell: Position X
	 */
	public float tx = 0.0f;
	
	/**
	 * The matrix cell: Shear Y
	 */
	public float m10 = 0.0f;
	
	/**
	 * The main matrix cell: Scale Y
	 */
	public float m11 = 1.0f;
	
	/**
	 * The matrix cell: Position Y
	 */
	public float ty = 0.0f;
	
	/**
	 * Resets the transformation to its identity.
	 */
	public final void reset()
	{
		this.m00 = 1.0f;
		this.m01 = 0.0f;
		this.tx = 0.0f;
		this.m10 = 0.0f;
        this.m11 = 1.0f;
        this.ty = 0.0f;
	}
	
	/**
	 * Rotates this transform this many radians.
	 * @param theta: The radians to rotate.
	 */
	public final void rotate(float theta)
	{
		float c = FloatMath.cos(theta);
		float s = FloatMath.sin(theta);
		
		// Old values are copied first because every new cell reads cells that are overwritten in
		// this same step.
		float m00 = this.m00;
		float m10 = this.m10;
		float m01 = this.m01;
		float m11 = this.m11;
		float tx = this.tx;
        float ty = this.ty;

        // The rotation is applied on the left, so translation rotates too. Identity with tx = 1
        // rotated by pi/2 ends with tx = 0 and ty = 1.
        this.m00 = c * m00 - s * m10;
        this.m10 = s * m00 + c * m10;
        this.m01 = c * m01 - s * m11;
        this.m11 = s * m01 + c * m11;
        this.tx  = c * tx - s * ty;
        this.ty  = s * tx + c * ty;
	}
	
	/**
	 * Transforms the given point.
	 * @param point: The Vector to transform.
	 * @return result: The transformed point.
	 */
	public final Vector2 transformed(Vector2 point)
	{
		// The result comes from the pool; the caller owns it and must recycle it.
		Vector2 result = VectorPool.obtainZero();
		result.posX = this.m00 * point.posX + this.m01 * point.posY + this.tx;
		result.posY = this.m10 * point.posX + this.m11 * point.posY + this.ty;
		
		return result;
	}
	
	/**
	 * Transforms the point inside of itself.
	 * @param point: The point to transform.
	 */
	public final void transformInPlace(Vector2 point)
	{
		// x is saved because posX is overwritten before posY is computed.
		float x = point.posX;
		float y = point.posY;
		
		point.posX = this.m00 * x + this.m01 * y + this.tx;
		point.posY = this.m10 * x + this.m11 * y + this.ty;
	}
	
	@Override
	public final String toString()
	{
		return "[" + this.m00 + " " + this.m01 + " | " + this.tx  + "]" +
			   "[" + this.m10 + " " + this.m11 + " | " + this.ty + "]";
	}
}
