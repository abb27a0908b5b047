/*
 * Mutable holder of the provider authority that ScoreContract builds its URI from.
 */
package com.taldaria.gamestudio.api.scoreclient.contract;

public final class ProviderAuthority {
    public static String authority;
}
