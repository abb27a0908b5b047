/*
 * Base application that, when the process starts, gives the score client the four mode names,
 * starts the client, and sets the placeholder text for name entry fields.
 */
package com.taldaria.gamestudio;

import android.app.Application;

import com.taldaria.gamestudio.api.scoreclient.ui.ScoreClient;
import com.taldaria.gamestudio.api.scoreclient.ui.ScoreClientFactory;
import com.taldaria.gamestudio.api.scoreclient.e.NameEditText;

public class GameApplication extends Application {
    public static final String[] gameModes = {"Classic", "Time", "Pipeline", "One Shot"};

    @Override
    public void onCreate() {
        super.onCreate();
        ScoreClient client = ScoreClientFactory.getInstance(this);
        client.setModeNames(gameModes);
        client.start();
        NameEditText.setPlaceholder("Tap to input");
    }
}
