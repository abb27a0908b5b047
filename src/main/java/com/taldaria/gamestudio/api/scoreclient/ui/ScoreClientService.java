/*
 * Operations a game calls for scores, the player name and achievements; submitScore returns an
 * int.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

public interface ScoreClientService {

    int submitScore(double score, Integer mode);

    void setUserName(String name);

    void recordAchievement(int achievementId, String deviceId);

    void syncAchievements(String[] definitions);

    void flush();

    String getUserName();
}
