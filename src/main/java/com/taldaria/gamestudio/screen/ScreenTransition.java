/*
 * Callback that LoadingScreen invokes with itself and its next screen.
 */
package com.taldaria.gamestudio.screen;

import com.taldaria.gamestudio.game.BaseScreen;

public interface ScreenTransition {
	public abstract void onTransition(BaseScreen screen, BaseScreen next);
}
