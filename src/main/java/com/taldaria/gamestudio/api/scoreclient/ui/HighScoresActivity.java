/*
 * Screen listing high scores per game mode, from local storage (board 0) or from two remote boards
 * fetched in pages (board 1 with fetch type 0, board 2 with fetch type 1). Mode buttons or a
 * spinner choose the mode and tab buttons choose the board; each choice runs reload,
 * showLocalScores or startFetch. Network work runs on at most one ScoreSubmitThread and one
 * ScoreLoadThread, and while either field is non-null every click is ignored. loadSubmittedScores
 * rebuilds the list from the page the ScoreClient currently holds. The static accessors let
 * outside code read and change the private state.
 */
package com.taldaria.gamestudio.api.scoreclient.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.taldaria.gamestudio.api.scoreclient.R;
import com.taldaria.gamestudio.api.scoreclient.data.ScoreClient;
import com.taldaria.gamestudio.api.scoreclient.model.Score;
import com.taldaria.gamestudio.api.scoreclient.model.ScoreEntry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself, so one onClick handles every mode button, every tab button
 * and the showme view.
 */
public class HighScoresActivity extends Activity implements View.OnClickListener {
    private ListView highScoresList;
    /**
     * Up to six mode buttons. A slot stays null when the layout has no view for it.
     */
    private Button[] modeButtons = new Button[6];
    /**
     * Number of modes reported by the ScoreClient, set in onCreate. Together with modeLimit it
     * bounds every loop over modeButtons.
     */
    private int modeCount = 0;
    /**
     * Number of usable mode buttons: six, or three when the layout has no fourth mode button. When
     * modeCount exceeds it and the layout has a spinner, the spinner replaces the buttons.
     */
    private int modeLimit = 6;
    /**
     * Index 0 is the local tab, 1 the daily_highscores tab and 2 the history_highscores tab,
     * matching the board values.
     */
    private Button[] tabButtons = new Button[3];
    private LinearLayout showMeButton;
    private ImageView myScoreTip;
    private LinearLayout myScoreLayout;
    private TextView noScoreTip;
    private TextView myNameNoScore;
    private Toast toast;
    private ScoreClientServiceImpl session;
    private ScoreClient scoreBoard;
    private HighScoreAdapter adapter;
    /**
     * Rows currently shown, either from local storage or from the last page the ScoreClient holds.
     * The adapter is rebuilt whenever this list is replaced.
     */
    private List entries;
    private int mode;
    /**
     * 0 shows local scores. 1 and 2 are remote boards, fetched with type 0 and type 1
     * respectively.
     */
    private int board;
    /**
     * Set by the showme view and by a submit launch. reload and switching to a remote tab clear
     * it.
     */
    private boolean showMe = false;
    /**
     * True when the ScoreClient had no score for this player on the last load. The showme view
     * then ignores clicks.
     */
    private boolean noScore = false;
    private double score;
    /**
     * Start index of the shown remote page. It is copied from the ScoreClient on each load and
     * reset to 0 on reload and on tab switches.
     */
    private int offset = 0;
    private int pageSize = 20;
    private int totalCount = 0;
    /**
     * 0/1 flags saying whether next and previous page rows should appear. The local board always
     * clears both.
     */
    private int hasNext = 0;
    private int hasPrevious = 0;
    /**
     * A value of 1 shows scores with decimals; any other value truncates them to int.
     */
    private int scoreFormat;
    private View.OnClickListener pageClickListener = new PageClickListener(this);

    Handler handler = new HighScoresHandler(this);
    /**
     * Each thread field is non-null while its work runs and is reset only through
     * clearSubmitThread or clearFetchThread. Until that happens, startSubmit or startFetch does
     * nothing and onClick ignores every click.
     */
    private ScoreSubmitThread submitThread = null;
    private ScoreLoadThread fetchThread = null;

    /**
     * Refreshes the list for the current board and mode. The local board reads storage directly. A
     * remote board clears showMe, returns to offset 0 and fetches the first page with that board's
     * type.
     */
    private void reload() {
        if (board == 0) {
            showLocalScores(mode);
        } else {
            showMe = false;
            offset = 0;
            if (board == 2) {
                startFetch(0, pageSize, 1);
            } else {
                startFetch(0, pageSize, 0);
            }
        }
    }

    /**
     * Static accessors like this one give code outside the class direct access to private fields
     * and methods. They do no checks, and the setters do not refresh any view.
     */
    public static int getOffset(HighScoresActivity activity) {
        return activity.offset;
    }

    /**
     * Shows stored scores for a mode with no paging. Both flags are zeroed before the adapter is
     * built, for the same reason as in loadSubmittedScores. The showme view is hidden because only
     * the remote boards use it.
     */
    private void showLocalScores(int mode) {
        hasNext = 0;
        hasPrevious = 0;
        showMeButton.setVisibility(View.GONE);
        entries = scoreBoard.getEntriesFor(mode);
        adapter = new HighScoreAdapter(this, this, R.layout.highscores, entries);
        highScoresList.setAdapter(adapter);
    }

    public static int getMode(HighScoresActivity activity) {
        return activity.mode;
    }

    /**
     * Starts a submission only if none is running; a second call while one is pending is dropped.
     * The progress indicator is shown first, and only hideProgress hides it again.
     */
    private void startSubmit(double score, int mode) {
        if (submitThread == null) {
            setProgressVisible(true);
            submitThread = new ScoreSubmitThread(this, score, mode);
            submitThread.start();
        }
    }

    /**
     * Copies the ScoreClient's current page, offset and total count into the activity and rebuilds
     * the list. It does not fetch anything, so before any load it shows whatever the client
     * already holds.
     */
    private void loadSubmittedScores() {
        entries = scoreBoard.getEntries();
        offset = scoreBoard.getOffset();
        totalCount = scoreBoard.getTotalCount();
        // Example: pageSize 20 and totalCount 45. At offset 20, hasPrevious is 1 and hasNext is 1
        // because 40 < 45. At offset 40, hasNext is 0 because 60 is not below 45.
        hasPrevious = (offset > 0) ? 1 : 0;
        hasNext = (offset + pageSize < totalCount) ? 1 : 0;
        // The adapter's row count includes the prev/next rows, so the flags are set before it.
        adapter = new HighScoreAdapter(this, this, R.layout.highscores, entries);
        highScoresList.setAdapter(adapter);

        // A null score means the player has no entry on this board. The showme view stays visible
        // either way but only acts when noScore is false.
        Score myScore = scoreBoard.getMyScore();
        if (myScore != null) {
            noScore = false;
            showMeButton.setVisibility(View.VISIBLE);
            myScoreTip.setVisibility(View.VISIBLE);
            myScoreLayout.setVisibility(View.VISIBLE);
            myNameNoScore.setVisibility(View.GONE);
            noScoreTip.setVisibility(View.GONE);

            ((TextView) findViewById(R.id.my_score_rank)).setText(String.valueOf(myScore.getRank()), null);
            ((TextView) findViewById(R.id.my_name)).setText(myScore.getName(), null);
            TextView scoreView = (TextView) findViewById(R.id.my_score);

            // Example: a score of 1234.9 shows as 1234.9 with format 1, and as 1234 otherwise
            // because the int cast truncates.
            if (scoreFormat == 1) {
                scoreView.setText(String.valueOf(myScore.getScore()), null);
            } else {
                scoreView.setText(String.valueOf((int) myScore.getScore()), null);
            }
        } else {
            noScore = true;
            showMeButton.setVisibility(View.VISIBLE);
            myScoreTip.setVisibility(View.GONE);
            myScoreLayout.setVisibility(View.GONE);
            myNameNoScore.setVisibility(View.VISIBLE);
            noScoreTip.setVisibility(View.VISIBLE);

            myNameNoScore.setText(ScoreClientProvider.get().getNoScoreMessage());
        }
    }

    /**
     * Only sets the field. The tab highlight and the list stay unchanged until selectTab or a
     * reload runs.
     */
    public static void resetBoard(HighScoresActivity activity) {
        activity.board = 0;
    }

    public static void setOffset(HighScoresActivity activity, int offset) {
        activity.offset = offset;
    }

    /**
     * Gives the selected tab its fixed selected drawable and the others selector drawables,
     * picking the left, middle or right shape by position. An index outside 0 to 2 leaves every
     * tab unselected.
     */
    private void selectTab(int selectedIndex) {
        for (int i = 0; i < 3; ++i) {
            if (i == selectedIndex) {
                if (i == 0) {
                    tabButtons[i].setBackgroundResource(R.drawable.tab_selected_left);
                } else if (i == 2) {
                    tabButtons[i].setBackgroundResource(R.drawable.tab_selected_right);
                } else {
                    tabButtons[i].setBackgroundResource(R.drawable.tab_selected_middle);
                }
            } else if (i == 0) {
                tabButtons[i].setBackgroundResource(R.drawable.tab_left_selector);
            } else if (i == 2) {
                tabButtons[i].setBackgroundResource(R.drawable.tab_right_selector);
            } else {
                tabButtons[i].setBackgroundResource(R.drawable.tab_middle_selector);
            }
        }
    }

    /**
     * Highlights the button for idx with white text and the selected background, and resets all
     * others to black text and the plain background. Colors are looked up again on every call.
     */
    private void selectMode(int idx) {
        Resources res = getResources();
        int white = res.getColor(R.color.white);
        int black = res.getColor(R.color.black);
        int whiteShadow = res.getColor(R.color.white_text_shadow);
        int blackShadow = res.getColor(R.color.black_text_shadow);

        // Bounded by both counts, so buttons for absent modes or missing views are never touched.
        // With modeCount 4 and modeLimit 3, only buttons 0 to 2 are styled.
        for (int i = 0; i < modeCount && i < modeLimit; ++i) {
            if (i == idx) {
                modeButtons[i].setBackgroundResource(R.drawable.mode_btn_bg_selected);
                modeButtons[i].setTextColor(white);
                modeButtons[i].setShadowLayer(1.0f, 1.0f, 1.0f, whiteShadow);
            } else {
                modeButtons[i].setBackgroundResource(R.drawable.mode_btn_bg);
                modeButtons[i].setTextColor(black);
                modeButtons[i].setShadowLayer(1.0f, 1.0f, 1.0f, blackShadow);
            }
        }
    }

    public static void setMode(HighScoresActivity activity, int mode) {
        activity.mode = mode;
    }

    /**
     * Starts a page load only when none is running; otherwise the request is dropped, not queued.
     * type selects the remote board: 0 for board 1, 1 for board 2.
     */
    private void startFetch(int offset, int pageSize, int type) {
        if (fetchThread == null) {
            setProgressVisible(true);
            fetchThread = new ScoreLoadThread(this, offset, pageSize, type);
            fetchThread.start();
        }
    }

    public static void showLocalScoresFor(HighScoresActivity activity, int mode) {
        activity.showLocalScores(mode);
    }

    public static void clearShowMe(HighScoresActivity activity) {
        activity.showMe = false;
    }

    public static void startSubmitFor(HighScoresActivity activity, double score, int mode) {
        activity.startSubmit(score, mode);
    }

    public static void selectTabFor(HighScoresActivity activity, int index) {
        activity.selectTab(index);
    }

    public static void startFetchFor(HighScoresActivity activity, int offset, int pageSize, int type) {
        activity.startFetch(offset, pageSize, type);
    }

    public static void setToast(HighScoresActivity activity, Toast toast) {
        activity.toast = toast;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden indicator takes up no space.
     */
    private void setProgressVisible(boolean visible) {
        findViewById(R.id.network_progress).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static int getHasPrevious(HighScoresActivity activity) {
        return activity.hasPrevious;
    }

    public static View.OnClickListener getPageClickListener(HighScoresActivity activity) {
        return activity.pageClickListener;
    }

    public static List getEntries(HighScoresActivity activity) {
        return activity.entries;
    }

    public static int getScoreFormat(HighScoresActivity activity) {
        return activity.scoreFormat;
    }

    public static int getHasNext(HighScoresActivity activity) {
        return activity.hasNext;
    }

    public static void clearSubmitThread(HighScoresActivity activity) {
        activity.submitThread = null;
    }

    public static int getPageSize(HighScoresActivity activity) {
        return activity.pageSize;
    }

    public static ScoreClient getScoreBoard(HighScoresActivity activity) {
        return activity.scoreBoard;
    }

    public static boolean isShowMe(HighScoresActivity activity) {
        return activity.showMe;
    }

    public static void clearFetchThread(HighScoresActivity activity) {
        activity.fetchThread = null;
    }

    public static void reloadFor(HighScoresActivity activity) {
        activity.reload();
    }

    public static double getScoreValue(HighScoresActivity activity) {
        return activity.score;
    }

    public static int getBoard(HighScoresActivity activity) {
        return activity.board;
    }

    public static void hideProgress(HighScoresActivity activity) {
        activity.setProgressVisible(false);
    }

    public static void loadSubmittedScoresFor(HighScoresActivity activity) {
        activity.loadSubmittedScores();
    }

    public static Toast getToast(HighScoresActivity activity) {
        return activity.toast;
    }

    @Override
    public void onClick(View v) {
        // Ignoring clicks while a request runs keeps mode, board and offset from changing under a
        // pending submit or fetch.
        if ((submitThread != null) || (fetchThread != null)) {
            return;
        }

        // Mode buttons A to F map to modes 0 to 5. Reselecting the current mode does nothing;
        // otherwise the highlight moves and the list reloads for the current board.
        if (v.getId() == R.id.mode_A_btn) {
            if (mode != 0) {
                mode = 0;
                selectMode(mode);
                reload();
            }
        } else if (v.getId() == R.id.mode_B_btn) {
            if (mode != 1) {
                mode = 1;
                selectMode(mode);
                reload();
            }
        } else if (v.getId() == R.id.mode_C_btn) {
            if (mode != 2) {
                mode = 2;
                selectMode(mode);
                reload();
            }
        } else if (v.getId() == R.id.mode_D_btn) {
            if (mode != 3) {
                mode = 3;
                selectMode(mode);
                reload();
            }
        } else if (v.getId() == R.id.mode_E_btn) {
            if (mode != 4) {
                mode = 4;
                selectMode(mode);
                reload();
            }
        } else if (v.getId() == R.id.mode_F_btn) {
            if (mode != 5) {
                mode = 5;
                selectMode(mode);
                reload();
            }
        } else if (v.getId() == R.id.local_highscores) {
            // The local tab shows stored scores without touching offset or showMe.
            if (board != 0) {
                board = 0;
                selectTab(board);
                showLocalScores(mode);
            }
        } else if (v.getId() == R.id.daily_highscores) {
            // Switching to a remote board clears showMe and offset and fetches its first page with
            // type 0. The history tab below does the same with type 1.
            if (board != 1) {
                board = 1;
                selectTab(board);
                showMe = false;
                offset = 0;
                startFetch(0, pageSize, 0);
            }
        } else if (v.getId() == R.id.history_highscores) {
            if (board != 2) {
                board = 2;
                selectTab(board);
                showMe = false;
                offset = 0;
                startFetch(0, pageSize, 1);
            }
        } else if (v.getId() == R.id.showme) {
            // Requests the first page again with showMe set, using the current board's type. If
            // the last load found no score for the player, the click is ignored.
            if (!noScore) {
                showMe = true;
                if (board == 2) {
                    startFetch(0, pageSize, 1);
                } else {
                    startFetch(0, pageSize, 0);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters here. Views are bound before modeLimit is derived from them. The
        // session and ScoreClient are read before any list is shown. Intent extras are applied
        // before saved state, which then overrides mode and board.
        setContentView(R.layout.highscores);

        highScoresList = (ListView) findViewById(R.id.highscores_list);
        modeButtons[0] = (Button) findViewById(R.id.mode_A_btn);
        modeButtons[1] = (Button) findViewById(R.id.mode_B_btn);
        modeButtons[2] = (Button) findViewById(R.id.mode_C_btn);
        modeButtons[3] = (Button) findViewById(R.id.mode_D_btn);
        modeButtons[4] = (Button) findViewById(R.id.mode_E_btn);
        modeButtons[5] = (Button) findViewById(R.id.mode_F_btn);
        tabButtons[0] = (Button) findViewById(R.id.local_highscores);
        tabButtons[1] = (Button) findViewById(R.id.daily_highscores);
        tabButtons[2] = (Button) findViewById(R.id.history_highscores);
        showMeButton = (LinearLayout) findViewById(R.id.showme);
        showMeButton.setOnClickListener(this);
        myScoreTip = (ImageView) findViewById(R.id.my_score_tip);
        myNameNoScore = (TextView) findViewById(R.id.my_name_no_score);
        noScoreTip = (TextView) findViewById(R.id.no_score_tip);
        myScoreLayout = (LinearLayout) findViewById(R.id.my_score_layout);

        // A layout without the fourth mode button is treated as a three-button layout, so buttons
        // D to F are never used.
        if (modeButtons[3] == null) {
            modeLimit = 3;
        }

        // ScoreClientProvider must return a ScoreClientServiceImpl, otherwise this cast throws
        // ClassCastException.
        session = (ScoreClientServiceImpl) ScoreClientProvider.get();
        scoreBoard = session.getClient();
        scoreFormat = scoreBoard.getScoreFormat();

        // Without a header style, the layout's own background is kept.
        PageState headerStyle = session.getHeaderStyle();
        if (headerStyle != null) {
            findViewById(R.id.highscores_layout).setBackgroundColor(headerStyle.getBackgroundColor());
        }

        LabelPair gameInfo = session.getGameInfo();
        TextView gameNameText = (TextView) findViewById(R.id.game_title);
        ImageView gameIcon = (ImageView) findViewById(R.id.game_icon);

        // An explicit game title and asset icon take precedence; otherwise the app's label and
        // icon come from PackageManager. A missing asset is only logged, after the title is
        // already set.
        if (gameInfo != null) {
            try {
                gameNameText.setText(gameInfo.title, null);
                try (InputStream icon = getAssets().open(gameInfo.iconPath)) {
                    gameIcon.setImageBitmap(BitmapFactory.decodeStream(icon));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                String packageName = getPackageName();
                PackageManager pm = getPackageManager();
                gameNameText.setText(pm.getApplicationLabel(getApplicationInfo()));
                gameIcon.setImageDrawable(pm.getApplicationIcon(packageName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Launch parameters: mode and board choose the starting view, submit with score asks to
        // submit that score, and global enables the board tabs.
        Intent intent = getIntent();
        mode = intent.getIntExtra("mode", 0);
        boolean submit = intent.getBooleanExtra("submit", false);
        score = intent.getDoubleExtra("score", 0.0D);
        boolean global = intent.getBooleanExtra("global", false);
        board = intent.getIntExtra("board", 0);

        // Saved values take priority over the intent, so recreating the activity keeps the user's
        // chosen mode and tab.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("mode")) {
                mode = savedInstanceState.getInt("mode");
            }
            if (savedInstanceState.containsKey("board")) {
                board = savedInstanceState.getInt("board");
            }
        }

        // A submit launch always shows board 1, even over a saved board, because the intent extras
        // are read again whenever the activity is recreated.
        if (submit) {
            board = 1;
        }

        // Tabs are shown and wired only for submit or global launches. Otherwise the tab buttons
        // get no click listener and the board cannot be changed on this screen.
        if (submit || global) {
            findViewById(R.id.score_header).setVisibility(View.GONE);
            findViewById(R.id.tab_layout).setVisibility(View.VISIBLE);

            for (int i = 0; i < 3; ++i) {
                tabButtons[i].setOnClickListener(this);
            }

            selectTab(board);
        }

        List modes = scoreBoard.getModes();
        modeCount = modes.size();
        LinearLayout modeBtnsLayout = (LinearLayout) findViewById(R.id.mode_btns_layout);
        Spinner modeSpinner = (Spinner) findViewById(R.id.mode_spinner);

        // The spinner is used only if the layout has one and there are more modes than buttons.
        // For example, 8 modes with 6 buttons use the spinner, while 4 modes use buttons with E
        // and F hidden.
        if ((modeSpinner != null) && (modeCount > modeLimit)) {
            modeSpinner.setVisibility(View.VISIBLE);
            modeBtnsLayout.setVisibility(View.GONE);
            List names = new ArrayList();
            int i = 0;

            while (i < modeCount) {
                names.add(((ScoreEntry) modes.get(i)).getName());
                ++i;
            }

            ArrayAdapter spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, names);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            modeSpinner.setAdapter(spinnerAdapter);
            modeSpinner.setSelection(mode);
            modeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        } else {
            // Hides buttons beyond the available modes. The null checks cover layouts with fewer
            // buttons.
            for (int i = modeCount; i < modeLimit; ++i) {
                if (modeButtons[i] != null) {
                    modeButtons[i].setVisibility(View.GONE);
                }
            }

            // Labels come from each ScoreEntry name in list order, so button i stands for mode i.
            for (int i = 0; i < modeCount && i < modeLimit; ++i) {
                if (modeButtons[i] != null) {
                    modeButtons[i].setText(((ScoreEntry) modes.get(i)).getName());
                    modeButtons[i].setOnClickListener(this);
                }
            }

            selectMode(mode);
        }

        // The first remote load always starts at offset 0.
        offset = 0;

        // Shows whatever page the ScoreClient already holds while the submission runs on its own
        // thread.
        if (submit) {
            loadSubmittedScores();
            startSubmit(score, mode);
            showMe = true;
        } else if (global && (board != 0)) {
            loadSubmittedScores();
            if (board == 2) {
                startFetch(offset, pageSize, 1);
            } else {
                startFetch(offset, pageSize, 0);
            }
            showMe = false;
        } else {
            // A plain launch, or a global launch on the local board, shows stored scores for the
            // starting mode.
            showLocalScores(mode);
        }

        findViewById(R.id.ad_layout);
    }

    /**
     * Dialog id 1 is the submit-failure prompt with retry and close buttons. Every other id falls
     * through to the default handling.
     */
    @Override
    public Dialog onCreateDialog(int dialogId) {
        if (dialogId != 1) {
            return super.onCreateDialog(dialogId);
        } else {
            return new AlertDialog.Builder(this)
                    .setMessage(R.string.dialog_submit_failed_message)
                    .setPositiveButton(R.string.dialog_btn_retry, new DialogOkListener(this))
                    .setNegativeButton(R.string.dialog_btn_close, new ReloadClickListener(this))
                    .create();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes menu and search key presses so they do nothing on this screen; every other key
        // keeps its default behaviour.
        if ((keyCode == KeyEvent.KEYCODE_MENU) || (keyCode == KeyEvent.KEYCODE_SEARCH)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only mode and board survive recreation. offset, showMe and the shown page are rebuilt by
        // onCreate.
        outState.putInt("mode", mode);
        outState.putInt("board", board);
        super.onSaveInstanceState(outState);
    }
}
