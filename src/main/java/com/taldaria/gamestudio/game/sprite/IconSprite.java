/*
 * Mesh sprite on resource 122 that carries a public offset value for callers.
 */
package com.taldaria.gamestudio.game.sprite;

import com.taldaria.gamestudio.ResourceProvider;

public final class IconSprite extends MeshSprite {

	public float offset = 0.0f;
	
	public IconSprite(ResourceProvider manager) {
		super(manager, 122);
	}

}
