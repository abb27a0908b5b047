/*
 * Base for simple screens. Its lifecycle hooks do nothing and isPaused always reports true. Each
 * instance keeps the activity, a ScreenTransition listener and a next screen set through setNext.
 */
package com.taldaria.gamestudio.screen;

import com.taldaria.gamestudio.GameActivity;
import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.render.MatrixRenderer;

/**
 * onPrepare, resume, pause and onClear are final and empty. Subclasses can only change onRender and
 * onStep.
 */
public class BaseScreen extends com.taldaria.gamestudio.game.BaseScreen {
	/**
	 * Only stored here. IntroScreen draws it and LoadingScreen passes it to the listener, so it
	 * may still be null when read.
	 */
	protected com.taldaria.gamestudio.game.BaseScreen next;
	protected GameActivity activity;
	protected ScreenTransition listener;
	
	public BaseScreen(GameActivity activity, int screenId, ScreenTransition listener) {
		super(activity.getGameEngine(), screenId);
		this.activity = activity;
		this.listener = listener;
	}
	
	@Override
	public final void onPrepare() {}
	
	@Override
	public void onRender(MatrixRenderer renderer) {}
	
	@Override
	public final void resume() {}
	
	@Override
	public final void pause() {}
	
	@Override
	public final void onClear() {}
	
	@Override
	public final boolean isPaused() {
		return true;
	}
	
	@Override
	public void onStep(GameSession session) {}
	
	public final void setNext(com.taldaria.gamestudio.game.BaseScreen scr) {
		next = scr;
	}
	
	public final com.taldaria.gamestudio.game.BaseScreen getNext() {
		return next;
	}
}
