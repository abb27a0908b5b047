/*
 * Reused payload of a queue node; a soundId of -1 is skipped when played.
 */
package com.taldaria.gamestudio.game;

public final class SoundRequest {

    public int soundId = 0;
    public Marker data = null;

    public SoundRequest() {
    }
}
