/*
 * Advances a frame-based sprite by accumulated time and stops on its last frame. Each update adds
 * session speed times this sprite's speed to elapsed, rounds the total to a frame number and
 * passes it to setFrame.
 */
package com.taldaria.gamestudio.game.sprite;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.ResourceProvider;

public final class AnimatedSprite extends FrameSprite {
	/**
	 * Frames advanced per unit of session speed. For example, 0.5 at session speed 1 reaches
	 * elapsed 1.5 after three updates, and 1.5 rounds to frame 2.
	 */
	public float speed;
	public float elapsed;

	public AnimatedSprite(ResourceProvider manager, int[] resources) {
		super(manager, resources);
	}

	public final void update(GameSession session) {
		if (this.finished)
			return;
		this.elapsed += session.getSpeed() * this.speed;
		int frame = Math.round(this.elapsed);
		// Once the rounded frame passes the end, the sprite is marked finished and hidden, and it
		// is clamped to the last frame so that setFrame does not wrap back to frame 0.
		if (frame >= this.frames.length) {
			this.finished = true;
			this.visible = false;
			frame = this.frames.length - 1;
		}
		setFrame(frame);
	}
}
