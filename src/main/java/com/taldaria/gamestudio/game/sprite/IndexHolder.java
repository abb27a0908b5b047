/*
 * Keeps one shared instance, created when the class is first loaded.
 */
package com.taldaria.gamestudio.game.sprite;

public final class IndexHolder extends Indexed {
	public static IndexHolder INSTANCE;

	public IndexHolder() {
	}

	static {
		IndexHolder.INSTANCE = new IndexHolder();
	}
}
