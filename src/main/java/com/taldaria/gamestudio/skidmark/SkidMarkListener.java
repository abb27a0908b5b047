/*
 * Callbacks for the skid system: veto a vehicle, react after a skid is applied to it, and run once
 * at the end of each update.
 */
package com.taldaria.gamestudio.skidmark;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.scene.ModelActor;

public interface SkidMarkListener {

  boolean shouldSkip(ModelActor actor);

  void onSkidMark(ModelActor actor, SkidMark mark);

  void onFrameEnd(GameSession session);
}
