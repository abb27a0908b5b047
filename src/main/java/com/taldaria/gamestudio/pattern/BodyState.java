/*
 * Plain mutable motion record holding velocity, acceleration, angle, counters and flags; it starts
 * at rest and active, with a three-element offset vector allocated up front.
 */
package com.taldaria.gamestudio.pattern;

public final class BodyState {
	public float speedX;
	public float speedY;
	public float accelX;
	public float accelY;
	public float angle;
	public int frames;
	public int stepCount;
	public boolean grounded;
	public boolean active;
	public float mass;
	public float friction;
	public float[] offsetVec;

	public BodyState() {
		this.speedX = 0.0f;
		this.speedY = 0.0f;
		this.accelX = 0.0f;
		this.accelY = 0.0f;
		this.angle = 0.0f;
		this.frames = 0;
		this.stepCount = 0;
		this.grounded = false;
		this.active = true;
		this.mass = 0.0f;
		this.friction = 0.0f;
		this.offsetVec = new float[3];
	}
}
