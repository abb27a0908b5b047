/*
 * submit writes the local row before any network call, and marks it sent only after the server's
 * reply has been read. flush later resends the rows still marked unsent. Both the submit reply and
 * fetch fill the same page state (entries, offset, totalCount, myScore), which the getters expose
 * to the screens. submit and flush are synchronized on this client, so a background flush never
 * runs during a submit. fetch is not synchronized and writes the same fields.
 */
package com.taldaria.gamestudio.api.scoreclient.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.taldaria.gamestudio.api.scoreclient.R;
import com.taldaria.gamestudio.api.scoreclient.model.Score;
import com.taldaria.gamestudio.api.scoreclient.model.ScoreEntry;
import com.taldaria.gamestudio.api.scoreclient.sign.Signer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps every score in the local store and, when a server is set, sends it signed and reads the
 * online boards (type 0 daily, 1 all time), a page at a time. The server's base URL is the
 * setting "server_url" in the "scoreclient_config" preferences, else R.string.scoreclient_server_url;
 * empty means no server, and then submit and fetch fail so the screens fall back to the local board.
 * Result codes: submit 0 ok, 1 failed; fetch 2 ok, 3 failed.
 */
public final class ScoreClient {
    /**
     * Rows requested from the server with each submit.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Rows read for a local board.
     */
    private static final int LOCAL_ROWS = 20;
    /**
     * Applied to both the connect and the read timeout, so one request can wait about 10 s in
     * total.
     */
    private static final int TIMEOUT_MS = 5000;

    private final Context context;
    private final ScoreStorage storage;
    /**
     * Holds one ScoreEntry per mode name, with the array index as the mode number.
     */
    private List modes = new ArrayList();
    private List entries = new ArrayList();
    private int offset;
    private int totalCount;
    private Score myScore;
    /**
     * The mode of the latest submit; setNameAt renames entries on that mode's local board.
     */
    private int lastMode;
    /**
     * The last score stored but not yet confirmed as sent, with its row id in pendingRow (-1
     * before any insert). Together they let a retry reuse the same row.
     */
    private Score pendingScore;
    private long pendingRow = -1;

    public ScoreClient(Context context) {
        this.context = context;
        this.storage = new ScoreStorage(context);
    }

    private SharedPreferences config() {
        return context.getSharedPreferences("scoreclient_config", Context.MODE_PRIVATE);
    }

    private String serverUrl() {
        return config().getString("server_url", context.getString(R.string.scoreclient_server_url));
    }

    /** A random id kept in the preferences; the server knows "my score" by it. */
    private String deviceId() {
        String id = config().getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit() writes synchronously, so the id is saved before any request carries it.
            config().edit().putString("device_id", id).commit();
        }
        return id;
    }

    private String gameKey() {
        String key = context.getString(R.string.scoreclient_game_key);
        // An empty key falls back to the package name, which then keys the signature.
        return key.length() == 0 ? context.getPackageName() : key;
    }

    public void setModeNames(String[] names) {
        List list = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            // Each name's array index becomes its mode id, so names must be given in mode order.
            list.add(new ScoreEntry(i, names[i]));
        }
        modes = list;
    }

    public List getModes() {
        return modes;
    }

    /** Scores are whole points, shown without decimals. */
    public int getScoreFormat() {
        return 0;
    }

    public List getEntriesFor(int mode) {
        // Always read from the local store, never the server, so it works even with no server set.
        return storage.topScores(mode, LOCAL_ROWS);
    }

    public List getEntries() {
        return entries;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public Score getMyScore() {
        return myScore;
    }

    public void start() {
        // With no server there is nothing to flush, and unsent rows stay in the store.
        if (serverUrl().length() == 0) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                flush();
            }
        }, "scoreclient-flush");
        // A flush that is cut short leaves its remaining rows unsent for a later start or flush.
        thread.setDaemon(true);
        thread.start();
    }

    /** Renames the entry at a 1-based rank on the local board of the mode submitted last. */
    public void setNameAt(int rank, String name) {
        storage.rename(lastMode, rank, name);
    }

    /**
     * Stores the score locally, then sends it. A retry (the same mode, name and score while that
     * score is still unsent) reuses its row instead of storing it twice.
     */
    public synchronized int submit(Score score) {
        lastMode = score.getMode();
        // A new row is stored unless mode, score and name all equal the pending score's. For
        // example, submitting 1200 in mode 0 twice under one name after a failed send reuses one
        // row, but changing the name stores a second row.
        if (pendingScore == null || pendingScore.getMode() != score.getMode()
                || pendingScore.getScore() != score.getScore() || !TextUtils.equals(pendingScore.getName(), score.getName())) {
            pendingRow = storage.insert(score);
            pendingScore = score;
        }
        // This check comes after the insert, so even with no server the score lands on the local
        // board and submit returns 1.
        if (serverUrl().length() == 0) {
            return 1;
        }
        try {
            // readPage runs before markSent, so a reply that fails to parse leaves the row unsent
            // and the retry check above reuses it.
            readPage(send(score.getMode(), score.getName(), score.getScore()));
            storage.markSent(pendingRow);
            pendingScore = null;
            return 0;
        } catch (Exception e) {
            // Any failure, whether network, HTTP status or JSON, returns 1 and keeps pendingScore
            // for the retry check.
            return 1;
        }
    }

    public int fetch(int mode, int offset, int count, boolean showMe, int type) {
        String base = serverUrl();
        if (base.length() == 0) {
            return 3;
        }
        try {
            // The game parameter is the package name here; gameKey feeds only the signature. The
            // device id lets the server find this device's own entry.
            readPage(request(base + "/scores?" + form(new String[]{"game", context.getPackageName(),
                    "mode", String.valueOf(mode), "type", String.valueOf(type), "offset", String.valueOf(offset),
                    "count", String.valueOf(count), "showme", String.valueOf(showMe), "device", deviceId()}), null));
            return 2;
        } catch (Exception e) {
            return 3;
        }
    }

    /** Sends the scores left unsent, oldest first, and stops at the first failure. */
    public synchronized void flush() {
        if (serverUrl().length() == 0) {
            return;
        }
        Cursor cursor = null;
        try {
            cursor = storage.unsent();
            while (cursor.moveToNext()) {
                // The reply is discarded, so a flush never changes the page the screens show.
                send(cursor.getInt(1), cursor.getString(2), cursor.getDouble(3));
                // Each row is marked right after its own send, so a failure later in the loop does
                // not resend rows the server already accepted.
                storage.markSent(cursor.getLong(0));
                // When a failed submit's row goes out here, pendingScore is cleared, so the next
                // identical submit stores a new row instead of reusing one already sent.
                if (cursor.getLong(0) == pendingRow) {
                    pendingScore = null;
                }
            }
        } catch (Exception e) {
            // Left unsent for the next flush.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void recordAchievement(int achievementId, String deviceId) {
        storage.setAchieved(achievementId);
    }

    public void syncAchievements(String[] definitions) {
        storage.setDefinitions(definitions);
    }

    /** Posts one signed score; the reply is the daily board's page that holds it. */
    private JSONObject send(int mode, String name, double score) throws Exception {
        // The signature covers only name and score under gameKey; mode, count and device are sent
        // unsigned.
        String signature = Signer.computeSignature(gameKey(), name, score);
        // The score is sent through String.valueOf(double), so 1200 becomes "1200.0".
        return request(serverUrl() + "/submit", form(new String[]{"game", context.getPackageName(),
                "mode", String.valueOf(mode), "name", name, "score", String.valueOf(score),
                "count", String.valueOf(PAGE_SIZE), "device", deviceId(), "sig", signature}));
    }

    private static String form(String[] pairs) throws IOException {
        StringBuilder sb = new StringBuilder();
        // pairs alternates key and value, so an odd length throws ArrayIndexOutOfBoundsException.
        // Only values are URL-encoded, so {"mode","0","name","a b"} becomes mode=0&name=a+b. A
        // null value is sent as the text null.
        for (int i = 0; i < pairs.length; i += 2) {
            if (i > 0) {
                sb.append('&');
            }
            sb.append(pairs[i]).append('=').append(URLEncoder.encode(String.valueOf(pairs[i + 1]), "UTF-8"));
        }
        return sb.toString();
    }

    /** GET when body is null, else a form POST. Anything but 200 fails. */
    private static JSONObject request(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any non-null body, even an empty one, makes the request a POST.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // getResponseCode sends the request and waits for the status, so connect and read
            // timeouts surface here as exceptions.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until read returns -1 at the end of the stream; the 4096-byte buffer means
            // each read yields at least one byte or -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(bytes.toString("UTF-8"));
        } finally {
            // Runs in finally, so the connection is released whether the body parsed or an
            // exception was thrown.
            connection.disconnect();
        }
    }

    /** Reply: {"offset":o,"total":t,"scores":[{"rank","name","score"}...],"me":{...} or null}. */
    private void readPage(JSONObject page) throws Exception {
        // A missing "scores" array or a bad entry throws before any field changes. myScore is
        // assigned before offset and total are read.
        JSONArray scores = page.getJSONArray("scores");
        List list = new ArrayList();
        for (int i = 0; i < scores.length(); i++) {
            list.add(readScore(scores.getJSONObject(i)));
        }
        JSONObject me = page.optJSONObject("me");
        myScore = (me == null) ? null : readScore(me);
        offset = page.getInt("offset");
        totalCount = page.getInt("total");
        // entries is replaced with a new list rather than cleared, so a list a screen got earlier
        // from getEntries stays unchanged.
        entries = list;
    }

    private static Score readScore(JSONObject json) throws Exception {
        // Only score, name and rank are read from the reply; no mode is set on these Score
        // objects.
        Score score = new Score(json.getDouble("score"));
        score.setName(json.getString("name"));
        score.setRank(json.getInt("rank"));
        return score;
    }
}
