/*
 * Mesh sprite over a whole texture with a public speed that defaults to 10. Drawing uses the
 * inherited quad path unchanged.
 */
package com.taldaria.gamestudio.game.sprite;

import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.texture.TextureFrame;

public final class ScrollingSprite extends MeshSprite {
	public float speed = 10.0f;

	public ScrollingSprite(TextureFrame texture) {
		super(texture);
	}

	@Override
	public final void draw(MatrixRenderer mtx) {
		super.draw(mtx);
	}

}
