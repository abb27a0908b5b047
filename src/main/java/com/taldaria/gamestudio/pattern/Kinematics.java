package com.taldaria.gamestudio.pattern;

/**
 * One launch lane: originX and fy (the launch point) are fixed at construction; the reach (width
 * to fx) and the spawn band (grav, height) start at zero until PatternSpawner.updateBounds.
 */
public final class Kinematics {
	final PatternSpawner owner;
	protected float width;
	protected float fx;
	protected float grav;
	protected float originX;
	protected float fy;
	protected float height;

	public Kinematics(final PatternSpawner patternSpawner,
			final float originX, final float fy) {
		this.owner = patternSpawner;
		this.width = 0.0f;
		this.fx = 0.0f;
		this.grav = 0.0f;
		this.height = 0.0f;
		this.originX = originX;
		this.fy = fy;
	}
}
