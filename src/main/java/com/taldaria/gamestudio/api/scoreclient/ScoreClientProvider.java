/*
 * Every operation first runs check, which rejects any URI other than the single score directory,
 * including every call made before init(). The SQL then goes straight to the one table, using the
 * caller's projection, selection and sort. The helper creates the table on first open. onUpgrade
 * does nothing, so raising the version number alone leaves the existing table unchanged.
 */
package com.taldaria.gamestudio.api.scoreclient;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.taldaria.gamestudio.api.scoreclient.contract.ProviderAuthority;
import com.taldaria.gamestudio.api.scoreclient.contract.ScoreContract;

/**
 * The local high-score store behind ScoreContract.contentUri (content://package.ScoreClient/score),
 * one row per score kept in SQLite. The authority is known only once ScoreClientServiceImpl has
 * set it, so init() builds the matcher then; onCreate only opens the database.
 */
public final class ScoreClientProvider extends ContentProvider {
    private static final int SCORES = 1;
    /**
     * Static and null until init() runs; shared by every instance of the provider.
     */
    private static UriMatcher matcher;
    private SQLiteOpenHelper helper;

    public static void init() {
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Only the path "score" itself matches. A row URI such as the .../score/5 that insert
        // returns does not match, so it cannot be queried or updated directly.
        uriMatcher.addURI(ProviderAuthority.authority, "score", SCORES);
        matcher = uriMatcher;
    }

    private static void check(Uri uri) {
        // A null matcher means init() has not run yet, and in that case every call throws.
        if (matcher == null || matcher.match(uri) != SCORES) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        // The database file opens lazily on the first getReadableDatabase or getWritableDatabase
        // call, which keeps onCreate cheap.
        helper = new SQLiteOpenHelper(getContext(), "scoreclient.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // _ID autoincrements, so ids grow in insert order, which ScoreStorage uses both
                // for oldest-first sending and for breaking ties. SENT starts at 0 for every new
                // row.
                db.execSQL("CREATE TABLE " + ScoreContract.TABLE + " (" + ScoreContract._ID
                        + " INTEGER PRIMARY KEY AUTOINCREMENT, " + ScoreContract.MODE + " INTEGER, "
                        + ScoreContract.NAME + " TEXT, " + ScoreContract.SCORE + " REAL, "
                        + ScoreContract.TIME + " INTEGER, " + ScoreContract.SENT + " INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        check(uri);
        return helper.getReadableDatabase().query(ScoreContract.TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        check(uri);
        long id = helper.getWritableDatabase().insert(ScoreContract.TABLE, null, values);
        // SQLiteDatabase.insert returns -1 on failure, which yields a URI ending in -1 instead of
        // an exception.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        check(uri);
        return helper.getWritableDatabase().update(ScoreContract.TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        check(uri);
        return helper.getWritableDatabase().delete(ScoreContract.TABLE, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        check(uri);
        // Always a directory MIME type, because check admits only the directory path.
        return "vnd.android.cursor.dir/vnd." + ProviderAuthority.authority + ".score";
    }
}
