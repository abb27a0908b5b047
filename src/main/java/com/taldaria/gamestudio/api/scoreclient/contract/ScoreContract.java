/*
 * Column names for the score table and the content URI that points at it.
 */
package com.taldaria.gamestudio.api.scoreclient.contract;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ScoreContract implements BaseColumns {
    public static final String TABLE = "score";
    public static final String MODE = "mode";
    public static final String NAME = "name";
    public static final String SCORE = "score";
    public static final String TIME = "time";
    public static final String SENT = "sent";
    public static final Uri contentUri;

    static {
        // Built once, when the class is first loaded, so ProviderAuthority.authority must already
        // be set by then; if it is still null, the URI contains the text null.
        contentUri = Uri.parse("content://" + ProviderAuthority.authority + "/score");
    }
}
