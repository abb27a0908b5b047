package com.taldaria.gamestudio.api.scoreclient.c;

public final class ProviderAuthority {
    public static String authority;
}
