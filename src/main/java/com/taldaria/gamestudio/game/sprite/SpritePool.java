package com.taldaria.gamestudio.game.sprite;

/**
 * Passes 8 to its base constructor; a() supplies each fresh SpritePoolEntry.
 */
public final class SpritePool extends b.a.a.a.a.b_2 {
	public SpritePool()
	{
		super(8);
	}
	
	@Override
	public final Object a() {
		return new SpritePoolEntry();
	}
}
