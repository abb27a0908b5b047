/*
 * Adds set-up and naming calls to ScoreClientService; callers see only this interface, not the
 * class that implements it.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

/**
 * The score client as the game sees it: the service the screens submit through, plus the set-up
 * that GameApplication does at start and the name the dialog hands on.
 */
public interface ScoreClient extends ScoreClientService {

    void setModeNames(String[] names);

    /** Sends scores left unsent earlier, off the calling thread. Never blocks or throws. */
    void start();

    /** Renames the local entry at a 1-based rank; 0 or less changes nothing. */
    void setNameAt(int rank, String name);

    String getNoScoreMessage();
}
