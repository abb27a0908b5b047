package app.geometry;

import java.util.ArrayList;

/**
 * Handles the pooling so we can reuse vectors without instantiating new ones.
 */
public final class VectorPool
{
	/**
	 * The shared instance 
	 */
	public static VectorPool instance;
	
	
	/**
	 * The pool that contains the vectors
	 */
	public ArrayList pool = null;
	
	
	
	/**
	 * Creates an empty pool.
	 */
	public VectorPool()
	{
		this.pool = new ArrayList(50);
	}
	
	/**
	 * Obtains a vector where the values are set to zero.
	 * @return vec: The new vector.
	 */
	public static Vector2 obtainZero()
	{
		Vector2 vec = VectorPool.obtain();
		vec.posX = 0.0f;
		vec.posY = 0.0f;
		return vec;
	}
	
	/**
	 * Obtains a vector whose values are not reset. If the pool contains unused vectors, use these instead.
	 * @return result: The output vector.
	 */
	public static Vector2 obtain()
	{
		// Both methods lock the class, so threads can share the single pool.
		synchronized(VectorPool.class)
		{
			// The last vector is taken so the list does not shift. Its old values remain, unlike
			// with obtainZero().
			Vector2 result;

			// instance must be assigned before the first obtain or recycle, since both reach
			// through it.
			if(VectorPool.instance.pool.size() > 0)
				result = (Vector2) VectorPool.instance.pool.remove(VectorPool.instance.pool.size() - 1);
			else
				result = new Vector2();
					
			return result;
		}
		
	}
	
	/**
	 * Recycles the vector, placing them back into the pool.
	 * @param vec: The vector to return back to the pool.
	 */
	public static void recycle(Vector2 vec)
	{
		synchronized(VectorPool.class)
		{
			vec.getClass();
				
		    // A vector must be recycled only once and not used afterwards. A second recycle would
		    // let two obtains hand out the same object.
		    VectorPool.instance.pool.add(vec);
		}
	}
}
