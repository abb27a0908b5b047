/*
 * Per-actor heading and world bounding box, filled in by CollidingSprite.integrate; dirty marks
 * them stale, and volatile makes updates visible across threads.
 */
package com.taldaria.gamestudio.scene;

public final class ActorState {
	final ModelActor owner;
	public float heading;
	public float minX;
	public float maxX;
	public float minY;
	public float maxY;
	public volatile boolean dirty;

	public ActorState(final ModelActor owner) {
		this.heading = 0.0f;
		this.minX = 0.0f;
		this.maxX = 0.0f;
		this.minY = 0.0f;
		this.maxY = 0.0f;
		this.dirty = true;
		this.owner = owner;
	}
}
