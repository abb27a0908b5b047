package com.taldaria.gamestudio.pattern;

/**
 * Width and turnRate are fixed at construction; the velocities and angle start at zero.
 */
public final class Kinematics {
	final PatternSpawner owner;
	protected float velX;
	protected float velY;
	protected float velZ;
	protected float width;
	protected float turnRate;
	protected float angle;

	public Kinematics(final PatternSpawner patternSpawner,
			final float width, final float turnRate) {
		this.owner = patternSpawner;
		this.velX = 0.0f;
		this.velY = 0.0f;
		this.velZ = 0.0f;
		this.angle = 0.0f;
		this.width = width;
		this.turnRate = turnRate;
	}
}
