package com.taldaria.gamestudio;

import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.e.graphics.TimeDisplay;
import com.taldaria.gamestudio.scene.ModelActor;

public final class PlayScreen extends BaseGameMode {
	private TimeDisplay label = null;
	private int seconds = 0;
	protected float elapsed2 = 0;
	
	/**
	 * Countdown starts at 60 and is restarted by onUpdate.
	 */
	public PlayScreen(GameSession session) {
		super(session, 82);
		
		label = new TimeDisplay(game.assets.get(138));
		label.showColon();
		label.setPosition(TouchState.pressCount/2-5, TouchState.rotation/2-10);
		label.setOrigin(-1, -1);
		seconds = 60;
		label.setTime(seconds);
	}
	
	@Override
	public final void onAttach(GameSession session) {
		getNext();
		if (score>level) {
			scoreMeter.setMaximum(score);
		}
		// After time-up (exitCode 4), everything except the camera and timer keeps updating.
		if (exitCode!=0) {
			switch (exitCode) {
			case 4:
				scoreMeter.setScore(score);
				gameState.update(session);
				renderer.update(session);
				ballController.update(session);
				effectEmitter.update(session);
				scoreMeter.update(session);
				advanceTrack(session, 131);
				break;
			}
		} else {
			scoreMeter.setScore(score);
			gameState.update(session);
			renderer.update(session);
			camera.update(session);
			ballController.update(session);
			effectEmitter.update(session);
			scoreMeter.update(session);
			
			int curTime = 0;
			long millis = clock.getRemainingMillis();
			if (millis>0) {
				// Rounds up, so 1 ms left still shows 1. Time-up fires only once no time remains.
				curTime = (int)Math.ceil(millis/1000f);
			}
			label.setTime(curTime);
			
			float elapsed = elapsed2+session.getDelta();
			elapsed2 = elapsed;
			// Subtracting 40 keeps the leftover delta, so a random camera action happens once per
			// 40 accumulated delta.
			if (elapsed>40) {
				elapsed2 = elapsed-40;
				int pos = random.nextInt(3)+4;
				switch (random.nextInt(3)) {
				case 0:
					camera.moveTo(pos);
					break;
				case 1:
					camera.rotate(random.nextInt(4)+1);
					break;
				case 2:
					camera.shake(random.nextInt(2)+1);
					break;
				}
			}
			if (curTime<=0) {
				pathFollower.reset();
				// A nonzero exitCode sends later calls to the branch above, so this block and its
				// sound run once.
				exitCode = 4;
				gameState.finished = true;
				game.sound.play(16);
			}
		}
	}

	@Override
	public final void onUpdate() {
		super.onUpdate();
		seconds = 60;
		pathFollower.reset();
		label.setTime(seconds);
		clock.start(seconds);
		camera.rotate(1);
	}

	@Override
	public final void onRender(MatrixRenderer renderer) {
		super.onRender(renderer);
		label.draw(renderer);
		// pathFollower is drawn only while exitCode is 4 or 5.
		if (exitCode==4 || exitCode==5) pathFollower.draw(renderer);
	}

	@Override
	public final void onEvent(ModelActor actor) {
	}

	@Override
	public final void onDraw() {
		super.onDraw();
		renderer.draw();
		effectEmitter.draw();
	}
}
