package com.taldaria.gamestudio.game;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.skidmark.InputTracker;

public abstract class BaseScreen extends InputTracker {

	protected GameSession game;
	public int index;
	protected boolean paused;

	public BaseScreen(GameSession game, int index) {
		super();
		this.index = index;
		this.game = game;
	}

	public void pause() {
		paused = true;
		game.reset();
	}

	public void resume() {
		paused = false;
		game.start();
	}

	public boolean isPaused() {
		return paused;
	}

	@Override
	public void release(int pointerCount) {
		super.release(pointerCount);
		if(pointerCount > 3) {
			game.sound.playEffect(14);
		} else if(pointerCount > 2) {
			game.sound.playEffect(13);
		}
	}

    public static void updateGame(GameSession game) {
        game.update();
    }

    /**
	 * Runs one frame of the screen's logic; not called while the screen is paused.
	 */
	public abstract void onStep(GameSession game);

	/**
	 * Prepares the screen for a run, as it becomes the current screen or is retried.
	 */
	public abstract void onPrepare();

	/**
	 * Clears the screen's run, as it is left or retried.
	 */    
	public abstract void onClear();

    public abstract void onRender(MatrixRenderer renderer);

    public void onTouch(float x, float y, int count) {
    }
}
