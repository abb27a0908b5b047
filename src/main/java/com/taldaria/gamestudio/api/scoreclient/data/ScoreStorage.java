/*
 * Scores go through the content resolver, so the calls that touch them need
 * ScoreClientProvider.init() to have run, or the provider throws. Achievements live as two
 * JSON-array strings in preferences: "achievements" holds the definition strings by id, and
 * "achieved" holds the ids in the order they were earned. Ranks are never stored; they are
 * positions in the ordering from ranked, so renaming by rank and the top list always agree.
 */
package com.taldaria.gamestudio.api.scoreclient.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.taldaria.gamestudio.api.scoreclient.model.Achievement;
import com.taldaria.gamestudio.api.scoreclient.model.Score;
import com.taldaria.gamestudio.api.scoreclient.contract.ScoreContract;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The client's local data: the scores, kept by the provider at ScoreContract.contentUri, and the
 * achievements (definitions and the ids achieved, in order) in the "scoreclient_config"
 * preferences.
 */
public final class ScoreStorage {
    /**
     * Every cursor here uses this column order, and the numeric getters rely on it: 0 id, 1 mode,
     * 2 name, 3 score.
     */
    private static final String[] COLUMNS = {ScoreContract._ID, ScoreContract.MODE, ScoreContract.NAME, ScoreContract.SCORE};
    private final Context context;

    public ScoreStorage(Context context) {
        this.context = context;
    }

    private ContentResolver resolver() {
        return context.getContentResolver();
    }

    private SharedPreferences config() {
        return context.getSharedPreferences("scoreclient_config", Context.MODE_PRIVATE);
    }

    long insert(Score score) {
        ContentValues values = new ContentValues();
        values.put(ScoreContract.MODE, score.getMode());
        values.put(ScoreContract.NAME, score.getName());
        values.put(ScoreContract.SCORE, score.getScore());
        values.put(ScoreContract.TIME, System.currentTimeMillis());
        values.put(ScoreContract.SENT, 0);
        // parseId takes the id from the last path segment of the URI the provider returns.
        return ContentUris.parseId(resolver().insert(ScoreContract.contentUri, values));
    }

    /** A mode's scores, best first; an equal score keeps the earlier one ahead. */
    private Cursor ranked(int mode) {
        return resolver().query(ScoreContract.contentUri, COLUMNS, ScoreContract.MODE + "=?",
                new String[]{String.valueOf(mode)}, ScoreContract.SCORE + " DESC, " + ScoreContract._ID + " ASC");
    }

    /** The best scores of a mode, ranked from 1. */
    List topScores(int mode, int limit) {
        List list = new ArrayList();
        Cursor cursor = ranked(mode);
        try {
            // Stops at limit or at the end of the rows, so a mode with 3 scores and a limit of 20
            // gives ranks 1 to 3. A limit of 0 or less gives an empty list.
            while (list.size() < limit && cursor.moveToNext()) {
                Score score = new Score(cursor.getDouble(3), mode, cursor.getString(2));
                // Rank is the position in the list, so equal scores still get distinct ranks, with
                // the earlier one ahead.
                score.setRank(list.size() + 1);
                list.add(score);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    void rename(int mode, int rank, String name) {
        Cursor cursor = ranked(mode);
        try {
            // Uses the same ordering as topScores, so rank 1 here is the row shown first. A rank
            // past the last row changes nothing.
            if (rank > 0 && cursor.moveToPosition(rank - 1)) {
                ContentValues values = new ContentValues();
                values.put(ScoreContract.NAME, name);
                update(cursor.getLong(0), values);
            }
        } finally {
            cursor.close();
        }
    }

    void markSent(long id) {
        ContentValues values = new ContentValues();
        values.put(ScoreContract.SENT, 1);
        update(id, values);
    }

    private void update(long id, ContentValues values) {
        // Rows are matched by id alone, with the id passed as a bound argument.
        resolver().update(ScoreContract.contentUri, values, ScoreContract._ID + "=?", new String[]{String.valueOf(id)});
    }

    /** Rows not yet sent to a server, oldest first: _id, mode, name, score. */
    Cursor unsent() {
        return resolver().query(ScoreContract.contentUri, COLUMNS, ScoreContract.SENT + "=?", new String[]{"0"}, ScoreContract._ID + " ASC");
    }

    /**
     * Each definition reads "title|description|achieved icon|unachieved icon|locked icon"; the
     * parts after the title may be left out. The index is the achievement id.
     */
    void setDefinitions(String[] definitions) {
        // Replaces the whole definition list but keeps the achieved ids, so an id then refers to
        // whatever definition now sits at that index.
        config().edit().putString("achievements", new JSONArray(Arrays.asList(definitions)).toString()).commit();
    }

    void setAchieved(int id) {
        JSONArray achieved = read("achieved");
        // Repeats are ignored, so each id appears once and its position records when it was first
        // earned.
        if (isAchieved(achieved, id)) {
            return;
        }
        // JSONArray.put appends, so the newest id ends up last, where getLatestName starts
        // reading.
        config().edit().putString("achieved", achieved.put(id).toString()).commit();
    }

    private JSONArray read(String key) {
        try {
            // A missing key reads as an empty array, and stored text that is not a JSON array also
            // yields an empty array instead of an exception.
            return new JSONArray(config().getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private boolean isAchieved(JSONArray achieved, int id) {
        for (int i = 0; i < achieved.length(); i++) {
            // optInt gives 0 for an entry that is not a number, which then matches id 0.
            if (achieved.optInt(i) == id) {
                return true;
            }
        }
        return false;
    }

    private static String part(String[] parts, int i) {
        // Empty and absent parts both become null. For example, "T||icon" gives a null description
        // and "icon" at index 2.
        return (i < parts.length && parts[i].length() > 0) ? parts[i] : null;
    }

    /**
     * All achievements in id order. Of those not achieved, only the first is open; the ones after
     * it stay locked until it is achieved.
     */
    public List getAchievements() {
        JSONArray definitions = read("achievements");
        JSONArray achieved = read("achieved");
        List list = new ArrayList();
        boolean open = true;
        for (int i = 0; i < definitions.length(); i++) {
            // The limit of -1 keeps trailing empty parts, so each part always stays at a fixed
            // index.
            String[] parts = definitions.optString(i).split("\\|", -1);
            String description = part(parts, 1);
            boolean done = isAchieved(achieved, i);
            // An achieved entry is never locked. For example, with id 0 done and ids 1 and 2 not
            // done, id 1 is open and id 2 is locked.
            list.add(new Achievement(parts[0], description == null ? "" : description, done ? 1 : 0,
                    !done && !open, part(parts, 2), part(parts, 3), part(parts, 4)));
            if (!done) {
                open = false;
            }
        }
        return list;
    }

    public int getUnlockedCount() {
        int total = read("achievements").length();
        JSONArray achieved = read("achieved");
        int count = 0;
        for (int i = 0; i < achieved.length(); i++) {
            // Only ids that still have a definition are counted, so ids left over from a longer
            // definition list are skipped.
            if (achieved.optInt(i) < total) {
                count++;
            }
        }
        return count;
    }

    /** The title of the achievement achieved last, or null when none is. */
    public String getLatestName() {
        JSONArray definitions = read("achievements");
        JSONArray achieved = read("achieved");
        // Walks back from the newest entry and skips ids that no longer have a definition, so the
        // result is the latest earned achievement that still exists.
        for (int i = achieved.length() - 1; i >= 0; i--) {
            int id = achieved.optInt(i);
            if (id < definitions.length()) {
                return definitions.optString(id).split("\\|", -1)[0];
            }
        }
        return null;
    }
}
