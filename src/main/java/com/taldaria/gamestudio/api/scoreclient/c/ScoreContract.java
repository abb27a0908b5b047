package com.taldaria.gamestudio.api.scoreclient.c;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ScoreContract implements BaseColumns {
    public static final Uri contentUri;

    static {
        Uri parsed = Uri.parse("content://" + ProviderAuthority.authority + "/score");
        contentUri = parsed;
    }
}
