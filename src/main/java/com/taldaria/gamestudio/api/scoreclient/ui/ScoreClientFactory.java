/*
 * Builds one ScoreClientServiceImpl per Application context and stores it in ScoreClientProvider,
 * where callers read it; a call with a different application context replaces the stored client.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import android.content.Context;

/**
 * Makes the score client once per application and hands it to ScoreClientProvider.
 */
public final class ScoreClientFactory {
    private static Context owner;

    public static synchronized ScoreClient getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new Application (a new process, or a new test) gets a client over its own context.
        if (ScoreClientProvider.get() == null || owner != app) {
            owner = app;
            ScoreClientProvider.set(new ScoreClientServiceImpl(app));
        }
        return ScoreClientProvider.get();
    }
}
