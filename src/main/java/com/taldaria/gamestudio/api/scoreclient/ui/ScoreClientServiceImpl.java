/*
 * Passes calls about scores, the player name and achievements on to a data-layer ScoreClient, and
 * keeps the local player name in private shared preferences. The constructor reads the saved name
 * (default "me"), sets the provider authority from the package name and initialises the provider.
 * Only then does it create the client and the storage, so every other method needs the constructor
 * to have run. Each submitted score is stamped with the current local name before it is passed on.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.taldaria.gamestudio.api.scoreclient.R;
import com.taldaria.gamestudio.api.scoreclient.ScoreClientProvider;
import com.taldaria.gamestudio.api.scoreclient.data.ScoreClient;
import com.taldaria.gamestudio.api.scoreclient.data.ScoreStorage;
import com.taldaria.gamestudio.api.scoreclient.model.Score;
import com.taldaria.gamestudio.api.scoreclient.contract.ProviderAuthority;

final class ScoreClientServiceImpl implements com.taldaria.gamestudio.api.scoreclient.ui.ScoreClient {
    private final Context context;
    /**
     * Data-layer client created in the constructor; most methods here only forward to it.
     */
    private ScoreClient client;
    private ScoreStorage storage;
    private LabelPair gameInfo = null;
    private PageState headerStyle = null;
    private String localUserName;


    @Override
    public final int submitScore(double scoreValue, Integer modeInt) {
        Score score;
        // A null mode builds a score with no mode; otherwise the mode is unboxed into the score.
        if (modeInt == null) {
            score = new Score(scoreValue);
        } else {
            score = new Score(scoreValue, modeInt.intValue());
        }
        score.setName(localUserName);
        return client.submit(score);
    }

    @Override
    public final String getUserName() {
        return localUserName;
    }

    @Override
    public final void recordAchievement(int achievementId, String deviceId) {
        client.recordAchievement(achievementId, deviceId);
    }

    @Override
    public final void setUserName(String name) {
        localUserName = name;
        // The name is saved under local_user_name in scoreclient_config, the same file and key the
        // constructor reads; commit writes synchronously.
        SharedPreferences sharedPreferences = context.getSharedPreferences("scoreclient_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("local_user_name", localUserName);
        editor.commit();
    }

    @Override
    public final void syncAchievements(String[] definitions) {
        client.syncAchievements(definitions);
    }


    public ScoreClientServiceImpl(Context context) {
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("scoreclient_config", Context.MODE_PRIVATE);
        localUserName = sharedPreferences.getString("local_user_name", "me");
        // The authority is set before the provider is initialised and the client is created. A
        // package p gives the authority p.ScoreClient.
        ProviderAuthority.authority = context.getPackageName() + ".ScoreClient";
        ScoreClientProvider.init();
        client = new ScoreClient(context);
        storage = new ScoreStorage(context);
    }

    @Override
    public final void flush() {
        client.flush();
    }

    @Override
    public final void setModeNames(String[] names) {
        client.setModeNames(names);
    }

    @Override
    public final void start() {
        client.start();
    }

    @Override
    public final void setNameAt(int rank, String name) {
        client.setNameAt(rank, name);
    }

    @Override
    public final String getNoScoreMessage() {
        return context.getString(R.string.scoreclient_no_score);
    }

    public final ScoreStorage getStorage() {
        return storage;
    }

    public final LabelPair getGameInfo() {
        return gameInfo;
    }

    public final ScoreClient getClient() {
        return client;
    }

    public final PageState getHeaderStyle() {
        return headerStyle;
    }

}
