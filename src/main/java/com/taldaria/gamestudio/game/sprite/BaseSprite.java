/*
 * Holds the placement, size and appearance values shared by every sprite type here. The draw
 * methods of subclasses read these fields when they build their GL transform.
 */
package com.taldaria.gamestudio.game.sprite;

public abstract class BaseSprite {
	public float posX = 0;
	public float posY = 0;
	public float posZ = 0;
	/**
	 * Offsets are applied by subclass draw code after scale and rotation, so they move the quad
	 * relative to its own pivot at posX/posY.
	 */
	protected float offsetX = 0;
	protected float offsetY = 0;
	protected float width = 0;
	protected float height = 0;
	public float scale = 1.0f;
	public float rotation = 0;
	public float alpha = 1.0f;
	public boolean visible = true;

	public void setPosition(float x, float y) {
		this.posX = x;
		this.posY = y;
	}

	public final void setOffset(float x, float y) {
		this.offsetX = x;
		this.offsetY = y;
	}

	public float getHeight() {
		return height;
	}

	public float getWidth() {
		return width;
	}
}
