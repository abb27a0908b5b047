/*
 * Adds a countdown sprite to the stacking scene. It places the sprite from the sizes of frames 157
 * and 154 and passes it to TutorialScreen.configure when the scene is prepared, when takeLetter
 * rejects a touched actor's slot, or when checkDrop clears a non-empty unfinished row. The
 * countdown is advanced after each base step and drawn over the base render until it reports
 * finished.
 */
package com.taldaria.gamestudio;

import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.texture.TextureFrame;
import com.taldaria.gamestudio.scene.CountdownSprite;
import com.taldaria.gamestudio.scene.ModelActor;
import com.taldaria.gamestudio.skidmark.SkidMark;

public final class ExtendedStackGameScene extends StackGameScene {
  private CountdownSprite countdown;

  @Override
  public final void onTouch(ModelActor moveActor, SkidMark skidmark) {
    renderer.spawnSprite(moveActor, skidmark);
    effectEmitter.spawnEntity(moveActor, skidmark);
    moveActor.drag = -2.2F;
    // Unlike the base onTouch, a false result from takeLetter is acted on: the countdown is handed
    // to TutorialScreen.configure.
    if (!currentRow.takeLetter(moveActor.slot)) {
    	TutorialScreen.configure(countdown);
    }
    if (isRowReady()) {
      // A full row gets a 400 ms delay, after which checkDrop fires the spawner if the row is
      // still full.
      nextDropTime = clock.getElapsedMillis() + 400L;
    }
  }

  @Override
  public final void onStep(GameSession session) {
    super.onStep(session);
    countdown.advance(session);
  }

  @Override
  public final void onRender(MatrixRenderer renderer) {
    super.onRender(renderer);
    if (countdown != null && !countdown.finished)
    	countdown.draw(renderer);
  }

  public ExtendedStackGameScene(GameSession session) {
    super(session);
    TextureFrame frame = game.spriteLoader.getFrame(157);
    // The countdown position is x = pressCount/2 - 15 - (width157 - 20)/10 + 10 - width154 and y =
    // rotation/2 - height157 - 5 + 3 - height154.
    float f = TouchState.pressCount / 2 - 10F - 5F;
    float f1 = TouchState.rotation / 2 - frame.height - 5F;
    f -= (frame.width - 20F) / 10F;
    f += 10F;
    TextureFrame frame1 = game.spriteLoader.getFrame(154);
    f -= frame1.width;
    f1 = (f1 + 3F) - frame1.height;
    countdown = new CountdownSprite(frame1);
    countdown.setAnchor(0.0F, 0.0F);
    countdown.setPosition(f, f1);
  }

  @Override
  public final void onPrepare() {
    super.onPrepare();
    TutorialScreen.configure(countdown);
  }

  @Override
  public final void checkDrop() {
	  if(needsRedraw) {
	      if(isRowReady()) {
	    	  stackSpawner.fire(this);
	      } else {
	    	  // An empty row is reset silently; only a partly filled one triggers the countdown
	    	  // first.
	    	  if(!currentRow.isEmpty())
	    		  TutorialScreen.configure(countdown);
	          currentRow.reset();
	      }
	      needsRedraw = false;
	  } else if(clock.getElapsedMillis() > nextDropTime && isRowReady()) {
		  stackSpawner.fire(this);
	      nextDropTime = Long.MAX_VALUE;
	  }
	}
}
