/*
 * Holds a list of per-frame scale values and starts the sprite on the first of them. The array
 * must be non-empty, since construction reads its first entry.
 */
package com.taldaria.gamestudio.game.sprite;

import com.taldaria.gamestudio.game.texture.TextureFrame;

public final class AnimatedSprite2 extends MeshSprite {
	public int frameCount;
	public int frameIndex;
	public float frameTime;
	public float frameSpeed;
	public float[] frames;
	
	public AnimatedSprite2(TextureFrame texture, float[] frames, float frameTime) {
		super(texture);
		frameCount = 0;
		frameIndex = 0;
		this.frameTime = 0f;
		frameSpeed = 1f;
		this.frames = frames;
		frameCount = frames.length;
		this.frameTime = frameTime;
		resetFrame();
	}
	
	public final void resetFrame() {
		scale = frames[0];
		frameSpeed = 1f;
	}
}
