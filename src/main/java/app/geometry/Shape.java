/*
 * Subclasses provide the center, a pooled support point and whether the shape is round.
 */
package app.geometry;

/**
 * A convex shape for the collision test: its center and its farthest point along a direction.
 */
public abstract class Shape
{
  public abstract Vector2 getCenter();

  /** The farthest point along vector, in world space through transform; pooled, the caller recycles it. */
  public abstract Vector2 support(Vector2 vector, Transform transform);

  public abstract boolean isRound();
}
