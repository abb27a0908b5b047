package com.taldaria.gamestudio.game.sprite;

/**
 * Pool entry; a() marks it free by clearing inUse.
 */
public final class SpritePoolEntry extends b.a.a.a.a.c {
	public MeshSprite sprite;
	public float time;
	public boolean inUse;
	public int slot;
	
	@Override
	public final void a() {
		inUse = false;
	}
}
