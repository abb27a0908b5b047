/*
 * Base type for scene objects: it holds a position offset, a rotation and an active flag, and its
 * constructor caches the session's sprite loader and model bank for subclasses to use.
 */
package com.taldaria.gamestudio.game.render;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.model.ModelBank;

public abstract class GameObject {
	protected float offsetX = 0.0f;
	protected float offsetY = 0.0f;
	protected float offsetZ = 0.0f;
	protected float rotation = 0.0f;
	protected GameSession session;
	protected ResourceProvider resources = null;
	protected ModelBank models = null;
	public boolean active = false;

	/**
	 * The session must be non-null, since its fields are read here at once.
	 */
	public GameObject(GameSession session) {
		this.session = session;
		this.resources = session.spriteLoader;
		this.models = session.models;
	}

}
