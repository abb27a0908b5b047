/*
 * Empty type used for the data slot of a sound request.
 */
package com.taldaria.gamestudio.game;

public interface Marker {
}
