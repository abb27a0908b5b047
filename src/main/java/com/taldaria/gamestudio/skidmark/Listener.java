/*
 * Single-method callback that is handed a ModelActor when an event occurs.
 */
package com.taldaria.gamestudio.skidmark;

import com.taldaria.gamestudio.scene.ModelActor;

public interface Listener {
    void onEvent(ModelActor actor);
}
