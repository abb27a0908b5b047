/*
 * Callback told the view and its new state after each toggle click.
 */
package com.taldaria.gamestudio.game;

import android.view.View;

public interface ToggleListener {

    public void onToggle(View v, boolean selected);
}
