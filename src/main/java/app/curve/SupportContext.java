/*
 * The caller assigns the four public fields before each support() call, and support() only reads
 * them. Each call returns one pooled vector and hands all its temporaries back to the pool.
 */
package app.curve;

import app.geometry.Rectangle;
import app.geometry.Shape;
import app.geometry.Transform;
import app.geometry.Vector2;
import app.geometry.VectorPool;

/**
 * The two bodies of a collision test and their transforms. support() gives the farthest point of
 * their Minkowski difference (shape minus rectangle) along a direction.
 */
public final class SupportContext {
    public Shape shape;
    public Rectangle rectangle;
    public Transform shapeTransform;
    public Transform rectangleTransform;

    /**
     * The argument is ignored; the bodies and transforms are set before each test.
     */
    public SupportContext(int i) {
    }

    /**
     * The shape's farthest point along direction minus the rectangle's farthest point against it.
     * The result is pooled and belongs to the caller; the temporaries go back to the pool here.
     */
    public Vector2 support(Vector2 direction) {
        // The rectangle is sampled against the negated direction, so the pair gives the extreme
        // point of the difference along direction.
        Vector2 opposite = VectorPool.obtain();
        opposite.posX = -direction.posX;
        opposite.posY = -direction.posY;
        Vector2 onShape = shape.support(direction, shapeTransform);
        Vector2 onRectangle = rectangle.support(opposite, rectangleTransform);
        // subtract computes its argument minus this vector.
        Vector2 result = onRectangle.subtract(onShape);
        // Recycling happens only after subtract has used these vectors. For example, direction
        // (1,0) gives the shape's rightmost point minus the rectangle's leftmost point.
        VectorPool.recycle(opposite);
        VectorPool.recycle(onShape);
        VectorPool.recycle(onRectangle);
        return result;
    }
}
