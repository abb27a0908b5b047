/*
 * Base type whose index array stays null until a subclass fills it.
 */
package com.taldaria.gamestudio.game.sprite;

public abstract class Indexed {
	protected int[] indices;

	public Indexed() {
		this.indices = null;
	}
}
