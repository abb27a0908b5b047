/*
 * Static holder of the score client; get returns null until ScoreClientFactory first stores one.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

/**
 * Holds the one score client that ScoreClientFactory made.
 */
public final class ScoreClientProvider {
    private static ScoreClient client;

    public static ScoreClient get() {
        return client;
    }

    /**
     * Package-private, so only code in this package can replace the client.
     */
    static void set(ScoreClient scoreClient) {
        client = scoreClient;
    }
}
