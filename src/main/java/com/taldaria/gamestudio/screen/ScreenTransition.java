package com.taldaria.gamestudio.screen;

import com.taldaria.gamestudio.game.GameScreen;

/**
 * A screen passes itself and its next screen, which may be null.
 */
public interface ScreenTransition {
	public abstract void onTransition(GameScreen screen, GameScreen next);
}
