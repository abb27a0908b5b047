/*
 * Runs a timed round on top of BaseGameMode. Each onStep updates the game subsystems, shows the
 * whole seconds left on the clock, and spawns a random camera event whenever the accumulated speed
 * passes 40. When the clock runs out, exitCode becomes 4; after that onStep runs only the end
 * branch, and onRender also draws pathFollower.
 */
package com.taldaria.gamestudio;

import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.graphics.TimeDisplay;
import com.taldaria.gamestudio.scene.ModelActor;

public final class PlayScreen extends BaseGameMode {
	private TimeDisplay label = null;
	private int seconds = 0;
	protected float spawnTimer = 0;
	
	/**
	 * Countdown starts at 60 and is restarted by onPrepare.
	 */
	public PlayScreen(GameSession session) {
		super(session, 82);
		
		label = new TimeDisplay(game.spriteLoader.getFrame(138));
		label.showColon();
		label.setPosition(TouchState.pressCount/2-5, TouchState.rotation/2-10);
		label.setOrigin(-1, -1);
		seconds = 60;
		label.setTime(seconds);
	}
	
	@Override
	public final void onStep(GameSession session) {
		getNext();
		if (score>level) {
			scoreMeter.updateHint(score);
		}
		if (exitCode!=0) {
			switch (exitCode) {
			case 4:
				scoreMeter.updateLabel(score);
				gameState.update(session);
				renderer.update(session);
				ballController.update(session);
				effectEmitter.update(session);
				scoreMeter.update(session);
				advanceTrack(session, 131);
				break;
			}
		} else {
			scoreMeter.updateLabel(score);
			gameState.update(session);
			renderer.update(session);
			camera.update(session);
			ballController.update(session);
			effectEmitter.update(session);
			scoreMeter.update(session);
			
			// The time is rounded up, so 1500 ms left shows 2, and the label reads 0 only once the
			// clock has no time left.
			int curTime = 0;
			long millis = clock.getRemaining();
			if (millis>0) {
				curTime = (int)Math.ceil(millis/1000f);
			}
			label.setTime(curTime);
			
			float time = spawnTimer+session.getSpeed();
			spawnTimer = time;
			// Keeps the remainder over 40, so a step taking the timer from 38 to 43 carries 3 into
			// the next cycle. pos is used only by the cluster case.
			if (time>40) {
				spawnTimer = time-40;
				int pos = random.nextInt(3)+4;
				switch (random.nextInt(3)) {
				case 0:
					camera.spawnCluster(pos);
					break;
				case 1:
					camera.spawnBurst(random.nextInt(4)+1);
					break;
				case 2:
					camera.spawnBonus(random.nextInt(2)+1);
					break;
				}
			}
			// Setting exitCode here sends later steps into the exitCode 4 branch, which keeps
			// updating but skips the camera and the countdown.
			if (curTime<=0) {
				pathFollower.resetFrame();
				exitCode = 4;
				gameState.paused = true;
				game.sound.playEffect(16);
			}
		}
	}

	@Override
	public final void onPrepare() {
		super.onPrepare();
		seconds = 60;
		pathFollower.resetFrame();
		label.setTime(seconds);
		// The label shows clock.getRemaining rather than seconds, so restarting the round needs
		// this clock reset as well as the label update.
		clock.setDuration(seconds);
		camera.spawnBurst(1);
	}

	@Override
	public final void onRender(MatrixRenderer renderer) {
		super.onRender(renderer);
		label.draw(renderer);
		if (exitCode==4 || exitCode==5) pathFollower.draw(renderer);
	}

	@Override
	public final void onEvent(ModelActor actor) {
	}

	@Override
	public final void onClear() {
		super.onClear();
		renderer.reset();
		effectEmitter.clear();
	}
}
