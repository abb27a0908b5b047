package com.taldaria.gamestudio.game.sprite;

/**
 * Passes 8 to its base constructor; createItem() supplies each fresh SpritePoolEntry.
 */
public final class SpritePool extends engine.core.util.memory.pool.Pool {
	public SpritePool()
	{
		super(8);
	}
	
	@Override
	public final Object createItem() {
		return new SpritePoolEntry();
	}
}
