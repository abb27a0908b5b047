package com.taldaria.gamestudio.game.sprite;

/**
 * Pool entry; onRecycle() marks it free by clearing inUse.
 */
public final class SpritePoolEntry extends engine.core.util.memory.pool.PooledObject {
	public MeshSprite sprite;
	public float time;
	public boolean inUse;
	public int slot;
	
	@Override
	public final void onRecycle() {
		inUse = false;
	}
}
