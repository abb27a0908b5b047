/*
 * Defers a start request to the render pass: requestStart only sets a flag, and the next onRender
 * clears it and sends message 11 to the activity before drawing the next screen, if one is set.
 */
package com.taldaria.gamestudio.screen;

import com.taldaria.gamestudio.GameActivity;
import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.render.MatrixRenderer;

public final class IntroScreen extends BaseScreen {
	private boolean startRequested;
	
	public IntroScreen(GameActivity activity) {
		super(activity, 77, activity);
	}
	
	@Override
	public final void onRender(MatrixRenderer renderer) {
		if (startRequested) {
			startRequested = false;
			activity.sendMessageWhat(11);
		}
		if (next!=null) next.onRender(renderer);
	}

	@Override
	public final void onStep(GameSession session) {
	}
	
	public final void requestStart() {
		startRequested = true;
	}
}
