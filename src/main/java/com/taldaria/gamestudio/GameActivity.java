/*
 * Hosts the game on a GLSurfaceView: the activity is its own renderer and touch listener, holds
 * one screen object for each game mode plus menu, mode-select, result, loading and pause screens,
 * and keeps the active one in currentScene. The GL thread reads currentScene each frame to step
 * and draw it, while UI callbacks, key presses and engine messages replace it through switchScene
 * or by direct assignment under a lock. Screens are told apart by their integer index (77 to 85),
 * and updateSceneMode turns an index into a small code that dispatchMessage uses to show or hide
 * the option and pause views. onCreate must run first: it fixes the logical coordinate system in
 * TouchState and builds the engine, sound and scenes before attaching the GL view. Finished games
 * arrive as messages that store a new best score in preferences and switch to the result screen.
 */
package com.taldaria.gamestudio;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.work.Worker$1;

import com.core.adstop.IShow;
import com.core.adstop.LibAds;
import com.core.adstop.PopupRunnable;
import com.core.adstop.StartupRunnable;
import com.taldaria.gamestudio.screen.IntroScreen;
import com.taldaria.gamestudio.screen.LoadingScreen;
import com.taldaria.gamestudio.screen.ScreenTransition;
import com.taldaria.gamestudio.api.scoreclient.e.NameEditText;
import com.taldaria.gamestudio.api.scoreclient.e.NameInputListener;
import com.taldaria.gamestudio.api.scoreclient.ui.ScoreDialog;
import com.taldaria.gamestudio.api.scoreclient.ui.ScoreDialogListener;
import com.taldaria.gamestudio.model.ModelBank;
import com.taldaria.gamestudio.levels.BasketLevel;
import com.taldaria.gamestudio.levels.ShelfLevel;
import com.taldaria.gamestudio.levels.TableLevel;
import com.taldaria.gamestudio.game.AbstractGameActivity;
import com.taldaria.gamestudio.game.BaseScreen;
import com.taldaria.gamestudio.game.ImageToggle;
import com.taldaria.gamestudio.game.ManagerBase;
import com.taldaria.gamestudio.game.StorageHelper;
import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.ToggleListener;
import com.taldaria.gamestudio.game.matrix.MatrixPool;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import app.geometry.Vector2;
import app.geometry.VectorPool;
import com.fruitcut3d.studiogame.R;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameActivity extends AbstractGameActivity implements
		GLSurfaceView.Renderer, View.OnClickListener, View.OnTouchListener, ScreenTransition, NameInputListener,
		ScoreDialogListener, ToggleListener, IShow {
	/**
	 * Set to the newest instance in the constructor, so it refers to the last activity created.
	 */
	public static Activity instance;
	/**
	 * Static, so it outlives any one activity; updateSound replaces it and hands the same object
	 * to the engine, and the lifecycle methods start or stop it.
	 */
	private static ManagerBase soundPlayer;
	protected GameSession gameEngine = null;
	protected GLSurfaceView glView = null;
	public MatrixRenderer matrixRenderer = null;
	/**
	 * Read without locking by the GL thread in onDrawFrame and by onTouch, hence volatile; writers
	 * change it under sceneLock or the activity's own monitor.
	 */
	protected volatile BaseScreen currentScene = null;
	private Object sceneLock = new Object();
	/**
	 * Last recorded touch point in logical units, origin at the screen centre and y pointing up; a
	 * move is measured from here, and it only advances once a move reaches 8 units.
	 */
	float touchX = 0.0F;
	float touchY = 0.0F;
	long lastTime = 0L;
	private float centerY = 0;
	private float centerX = 0;
	/**
	 * Swipe state kept between move events: whether a stroke of steps of 20 units or more is
	 * running, and the direction of the last such step in radians.
	 */
	protected boolean dragging = false;
	/**
	 * Pi over 3, i.e. 60 degrees: a change of direction larger than this counts as a turn in
	 * onTouch.
	 */
	protected double angleThreshold = 1.0471975511965976d;
	protected double dragAngle = 0.0D;
	public boolean paused = false;
	public boolean ready = false;
	/**
	 * Pixels per logical unit; onCreate sets both to the same factor and onSurfaceChanged
	 * recomputes them from the real surface size.
	 */
	private float scaleX = 1.0F;
	private float scaleY = 1.0F;
	protected ShelfLevel menuScene;
	private TableLevel modeSelectScene;
	protected GameLevelScreen classState;
	private StackGameScene stageState;
	private PlayScreen zenState;
	private RunnerScreen pipelineState;
	protected BasketLevel resultScene;
	private LoadingScreen loadingScreen;
	private IntroScreen pauseScreen;
	private View pauseView;
	private View optionView;
	private View musicButton;
	private View shareButton;
	private View shakeButton;
	private NameEditText nameEdit;
	private View adArea = null;

	public static int zero() {return 0;}

	public static void prepare() {}

	public GameActivity() {
		super();
		GameActivity.instance = this;
	}
	
	/**
	 * Switches to the mode-select scene and logs the launch event.
	 */
	@Override
	public final void doShow() {
		switchScene(modeSelectScene);
		LibAds.mAdController.logEvent("select_type_game_launch");
	}

	// Follows the chain behind overlay screens (77, 78) to the scene that is played; falls back to the menu.
	private BaseScreen findPlayableScene(BaseScreen paramScene) {
		// Example: a 78 whose next is a 77 whose next is 81 returns that 81 scene; a 77 with no
		// next, or a chain that reaches any other non-main index, gives the menu. A null argument
		// skips the loop and also gives the menu.
		BaseScreen localScene1 = paramScene;
		while (localScene1 != null) {
			if (isMainScene(localScene1.index))
				return localScene1;
			BaseScreen localScene2 = ((com.taldaria.gamestudio.screen.BaseScreen) localScene1)
					.getNext();
			int index = localScene1.index;
			if (index != 77) {
				if (index == 78) {
					if (localScene2 == null)
						return this.menuScene;
					if (isMainScene(localScene2.index))
						return localScene2;
					if (localScene2.index == 77) {
						localScene1 = localScene2;
						continue;
					}
				}
			} else if ((localScene2 != null) && (isMainScene(localScene2.index))) {
				return localScene2;
			}
			return this.menuScene;
		}
		return this.menuScene;
	}

	/**
	 * Chooses the asset folder by the short side of the display in pixels, which onCreate stores
	 * in TouchState.originX before calling this: 480 or more uses ImageListLoader, smaller uses a
	 * plain ResourceProvider. load runs before the provider is handed to the renderer and engine.
	 */
	private ResourceProvider createResources() {
		ResourceProvider resourceProvider = TouchState.originX >= 480 ? new ImageListLoader(this.getResources(), "sourc_big/") : new ResourceProvider(this.getResources(), "source_small/");
		resourceProvider.load();
		return resourceProvider;
	}

	/**
	 * Makes the menu current directly rather than through switchScene, so the previous scene gets
	 * neither pause nor onClear; the menu is then prepared, resumed and its view mode posted.
	 */
	private void showMenu() {
		synchronized (this.sceneLock) {
			this.currentScene = this.menuScene;
		}
		this.menuScene.onPrepare();
		this.menuScene.resume();
		updateSceneMode(this.menuScene.index);
	}

	private void hidePauseView() {
		this.pauseView.setVisibility(View.GONE);
	}

	/**
	 * After the dialog is dismissed, re-prepares a current 80, 84 or 85 scene and reposts the view
	 * mode of whatever scene is current.
	 */
	@Override
	public final void onCancel() {
		BaseScreen localScene = this.currentScene;
		if (localScene != null) {
			refreshScene(localScene);
			updateSceneMode(localScene.index);
		}
	}

	public final GameSession getGameEngine() {
		return this.gameEngine;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		
		adArea = findViewById(R.id.ad_area);

		optionView = findViewById(R.id.option_view);
		shareButton = optionView.findViewById(R.id.share_bt);
		shareButton.setOnClickListener(this);
		musicButton = optionView.findViewById(R.id.music_bt);
		
		
		// Each toggle starts from its stored preference; the keys "sound" and "Shake" must match
		// onToggle and dispatchMessage exactly, case included.
		ImageToggle sound = new ImageToggle(musicButton, R.animator.design_appbar_state_list_animator, R.animator.chevron_unchecked_checked, this);
		sound.setSelected(StorageHelper.getBooleanPref(this, "sound"));
		shakeButton = optionView.findViewById(R.id.shake_bt);
		ImageToggle shake = new ImageToggle(shakeButton, R.animator.design_fab_show_motion_spec, R.animator.design_fab_hide_motion_spec, this);
		shake.setSelected(StorageHelper.getBooleanPref(this, "Shake"));
		pauseView = findViewById(R.id.pauseview);
		// Each pause-view button gets this activity as click listener and a background looked up
		// through imageNameFor.
		View localView1 = this.pauseView.findViewById(R.id.pauseview_menu);
		localView1.setOnClickListener(this);
		setButtonImage(localView1, R.animator.fragment_close_exit);
		View localView2 = this.pauseView
				.findViewById(R.id.pauseview_resume);
		localView2.setOnClickListener(this);
		setButtonImage(localView2, R.animator.fragment_fade_enter);
		View localView3 = this.pauseView.findViewById(R.id.pauseview_retry);
		localView3.setOnClickListener(this);
		setButtonImage(localView3, R.animator.fragment_fade_exit);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The long side becomes width and the short side height whatever orientation is reported:
		// on 1280x720 pixels, maxSize is 1280 and returnSize 720.
		int maxSize = Math.max(metrics.widthPixels, metrics.heightPixels);
		int returnSize = Math.min(metrics.widthPixels, metrics.heightPixels);
		metrics.widthPixels = maxSize;
		metrics.heightPixels = returnSize;

		// The short side maps to 320 logical units. For 1280x720: scale 2.25, pressCount = 1280 /
		// 2.25 = 568 after truncation, TouchState.scaleY = 568 / 320 = 1.775, centerY = 160 and
		// centerX = 284, so touches fall in about -284..284 by -160..160.
		float scale = (float) returnSize / 320.0F;
		TouchState.scaleX = scale;
		TouchState.rotation = 320;
		TouchState.pressCount = (int) (maxSize / scale);
		TouchState.scaleY = (float) TouchState.pressCount
				/ TouchState.rotation;
		TouchState.x = TouchState.rotation;
		TouchState.y = TouchState.pressCount;
		TouchState.originX = returnSize;
		TouchState.originY = maxSize;
		this.scaleX = scale;
		this.scaleY = scale;
		this.centerY = (TouchState.rotation / 2);
		this.centerX = (TouchState.pressCount / 2);

		// Forty vectors are taken from the new pool and all handed back before any other code uses
		// it.
		VectorPool.instance = new VectorPool();
		final int n = 40;
		final Vector2[] elementData = new Vector2[n];
		for (int i = 0; i < n; i++) {
			elementData[i] = VectorPool.obtainZero();
		}
		for (int j = 0; j < n; j++) {
			VectorPool.recycle(elementData[j]);
		}

		// Resources are created only after TouchState.originX is set above, since createResources
		// picks its folder from it.
		MatrixPool.initialize();
		ResourceProvider resourceProvider = this.createResources();
		ModelBank modelBank = new ModelBank();
		modelBank.load(this.getResources());
		// The engine must exist before updateSound, which writes gameEngine.sound, and before
		// initScenes, which builds every scene from it.
		this.gameEngine = new GameSession(this, this.messageHandler,
				modelBank, resourceProvider);
		this.matrixRenderer = new MatrixRenderer(resourceProvider);
		this.updateSound();
		this.initScenes();
		// The GL view is created last because its onSurfaceCreated callback uses matrixRenderer,
		// loadingScreen and menuScene, all built above.
		this.glView = new GLSurfaceView(this);
		this.glView.setRenderer(this);
		this.glView.setOnTouchListener(this);
		this.glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		((LinearLayout) this.findViewById(R.id.glview_wrap))
				.addView(this.glView);
		GameRegistry.init();
		glView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Search and menu keys are consumed with nothing done. Back is consumed too: in a game
		// mode (79, 81 to 83) it pauses through advanceScene, in 80 it posts popup 3, in 84 and 85
		// it returns to the menu, and otherwise it does nothing. Other keys go to the superclass.
		if (keyCode != KeyEvent.KEYCODE_SEARCH && keyCode != KeyEvent.KEYCODE_MENU) {
			if (keyCode != KeyEvent.KEYCODE_BACK)
				return super.onKeyDown(keyCode, event);
			BaseScreen localScene = this.currentScene;
			if (localScene != null) {
				switch (localScene.index) {
				case 79:
				case 81:
				case 82:
				case 83:
					advanceScene();
					break;
				case 80:
					LibAds.mActivity.runOnUiThread(new PopupRunnable(3));
					return true;
				case 84:
				case 85:
					switchScene(this.menuScene);
					return true;
				default:
					break;
				}
			}
		}
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		// LibAds.mActivity must be set before the next lines, which post through it.
		LibAds.mActivity = this;
		runOnUiThread(new StartupRunnable(1, 0, "FRSI3D"));
		LibAds.mActivity.runOnUiThread(new Worker$1(this, 17));
		LibAds.mAdController.logEvent("splash_launch");
	}

	private void initScenes() {
		this.classState = new GameLevelScreen(this.gameEngine);
		this.zenState = new PlayScreen(this.gameEngine);

		// Below a stored max stage of 10 the extended scene is used. startMode swaps in the
		// plain one once 10 is reached.
		if (StorageHelper.getIntPref(this, "task_maxstage") >= 10)
			this.stageState = new StackGameScene(this.gameEngine);
		else
			this.stageState = new ExtendedStackGameScene(this.gameEngine);

		// Below 100 the tutorial runner is used. startMode swaps in RunnerScreen once the
		// level reaches 100, carrying the level over.
		if (StorageHelper.getIntPref(this, "pipeline_highscore") >= 100)
			this.pipelineState = new RunnerScreen(this.gameEngine);
		else
			this.pipelineState = new TutorialScreen(this.gameEngine);

		// The menu also receives this activity; the loading and intro screens take only the
		// activity. The menu becomes current last, once every scene exists.
		this.menuScene = new ShelfLevel(this.gameEngine, this);
		this.modeSelectScene = new TableLevel(this.gameEngine);
		this.resultScene = new BasketLevel(this.gameEngine);

		this.loadingScreen=new LoadingScreen(this);
		this.pauseScreen=new IntroScreen(this);

		this.switchScene(this.menuScene);
	}

	@Override
	public final void onNameChosen(String name) {
		// A null name marks the result as entered without submitting; otherwise only a name that
		// submitName accepts does. nameEdit comes from onCreateDialog, so the dialog must have
		// been created first.
		if ((name == null) || (nameEdit.submitName(name)))
			this.resultScene.markNameEntered();
	}

	@Override
	public final void delayScreen() {
		showMenu();
		LibAds.mAdController.logEvent("home_launch");
	}

	@Override
	public final void doShowPlayGame(int idx) {
		startMode(idx);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View paramView) {
		// The music button returns at once, skipping the common tail, because its state change
		// arrives through onToggle. Any other id, such as the share button, matches no case but
		// still hides the pause view and restarts sound and continuous rendering.
		switch (paramView.getId()) {
		case R.id.music_bt:
			return;
		case R.id.pauseview_menu:
			// The played scene is made current first so switchScene sees a different index: it
			// pauses and clears that scene again and prepares and resumes the menu once more.
			BaseScreen localScene3 = findPlayableScene(this.pauseScreen);
			localScene3.onClear();
			this.menuScene.onPrepare();
			this.menuScene.resume();
			synchronized (this.sceneLock) {
				this.currentScene = localScene3;
			}
			switchScene(this.menuScene);
			break;
		case R.id.pauseview_resume:
			// resume is called here because switchScene, given the scene already current, only
			// reposts its view mode.
			BaseScreen localScene2 = findPlayableScene(this.pauseScreen);
			localScene2.resume();
			synchronized (this.sceneLock) {
				this.currentScene = localScene2;
			}
			switchScene(localScene2);
			break;
		case R.id.pauseview_retry:
			// Clearing and preparing the played scene again before resuming restarts that game;
			// switchScene then only reposts the view mode.
			BaseScreen localScene1 = findPlayableScene(this.pauseScreen);
			localScene1.onClear();
			localScene1.onPrepare();
			localScene1.resume();
			synchronized (this.sceneLock) {
				this.currentScene = localScene1;
			}
			switchScene(localScene1);
			break;
		default:
			break;
		}
		hidePauseView();
		this.soundPlayer.start();
		this.glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
	}

	@Override
	public Dialog onCreateDialog(int id) {
		// Only id 1111, shown by message 65, builds the score-submit dialog; nameEdit is captured
		// here for onNameChosen.
		if (id != 1111)
			return super.onCreateDialog(id);
		Dialog dialog = ScoreDialog.createSubmitDialog(this, this);
		nameEdit = (NameEditText) dialog.findViewById(R.id.username_edit);
		return dialog;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// GameSession.prepare is a static call made only if an engine was built; the sound thread
		// stops in every case.
		if (this.gameEngine != null)
			GameSession.prepare();
		GameSounds.stopThread();
	}

	@Override
	public void onDrawFrame(GL10 pGL) {
		BaseScreen localBaseScene = this.currentScene;
		if (localBaseScene != null) {
			// Frame pacing: the sleep makes up the rest of frameDelay since the last frame, but
			// never less than 2 ms. With a delay of 33 ms and 20 ms spent, it sleeps 13; with 40
			// ms spent, still 2.
			long currTime = System.currentTimeMillis();
			long delta = this.elapsedTime = currTime - this.startTime;
			long sleepTime = this.frameDelay - delta;
			sleepTime = (sleepTime >= 2L ? sleepTime : 2L);
			try {
				Thread.sleep(sleepTime);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
			this.startTime = System.currentTimeMillis();
			// Only the depth buffer is cleared here, not the colour buffer.
			this.matrixRenderer.gl.glClearDepthf(1.0F);
			this.matrixRenderer.gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);
			MatrixRenderer renderer = this.matrixRenderer;
			// The projection spans the logical space onTouch uses, pressCount wide and rotation
			// (320) high, centred on the origin, so a touch and a drawn point share coordinates.
			float halfWidth = TouchState.pressCount / 2.0F;
			float halfHeight = TouchState.rotation / 2.0F;
			renderer.gl.glMatrixMode(GL10.GL_PROJECTION);
			renderer.gl.glLoadIdentity();
			renderer.gl.glOrthof(-halfWidth, halfWidth, -halfHeight, halfHeight, -2000.0F, 210.0F);
			renderer.gl.glMatrixMode(GL10.GL_MODELVIEW);
			renderer.gl.glLoadIdentity();
			// An unpaused scene first gets the renderer's shake, a game update and its own onStep, in that
			// order, before it draws.
			if (localBaseScene.isPaused())
				localBaseScene.onRender(this.matrixRenderer);
			else {
				this.matrixRenderer.shake(this.gameEngine);
				BaseScreen.updateGame(this.gameEngine);
				localBaseScene.onStep(this.gameEngine);
				localBaseScene.onRender(this.matrixRenderer);
			}
		}
	}

	@Override
	public final boolean dispatchMessage(Message paramMessage) {
		// Always returns false. Codes 0 to 5 come from updateSceneMode: 0 shows options with shake
		// and music, 1 shows the option view with all three buttons hidden, 2 and 3 hide it, 4
		// hides it, stops sound and shows the pause view, 5 hides both views.
		switch (paramMessage.what) {
		case 11:
			this.glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
			break;
		case 18:
			LibAds.mActivity.runOnUiThread(new PopupRunnable(2));
			break;



		// Sets a shake time of 60, and vibrates for 580 ms only if the Shake preference is on.
		case 42:
			this.matrixRenderer.setShakeTime(60);
			if (StorageHelper.getBooleanPref(this, "Shake"))
				((Vibrator) getSystemService("vibrator"))
						.vibrate(580L);
			break;

		case 65:
			// Result "highscore" (arg1 = score, arg2 = stage): the name dialog for this score, in
			// the mode of its stage (81, 82, 83, 79 = GameApplication.gameModes 0 to 3).
			ScoreDialog.prepare(paramMessage.arg1, paramMessage.arg2 == 79 ? 3 : paramMessage.arg2 - 81, this);
			showDialog(1111);
			break;
		case 66:
			// The result screen's stage is reported the same way the per-mode codes below report
			// their index.
			LibAds.checkActiveGame(resultScene.getStage());
			onResume();
			break;
		case 1:
			this.optionView.setVisibility(View.VISIBLE);
			this.shareButton.setVisibility(View.INVISIBLE);
			this.shakeButton.setVisibility(View.INVISIBLE);
			this.musicButton.setVisibility(View.INVISIBLE);
			break;

		case 0:
			this.optionView.setVisibility(View.VISIBLE);
			this.shareButton.setVisibility(View.INVISIBLE);
			this.shakeButton.setVisibility(View.VISIBLE);
			this.musicButton.setVisibility(View.VISIBLE);
			break;
			
		case 2:
			optionView.setVisibility(View.GONE);
			break;

		case 3:
			optionView.setVisibility(View.GONE);
			break;
		case 4:
			optionView.setVisibility(View.GONE);
			this.soundPlayer.stop();
			this.pauseView.setVisibility(View.VISIBLE);
			break;

		case 5:
			optionView.setVisibility(View.GONE);
			this.hidePauseView();
			break;

		case 8:
			this.advanceScene();
			break;
			
		// Each game mode has a pair of codes: its own index (79, 81, 82, 83) reports it to LibAds
		// and reruns onResume, and a second code (140, 35, 131, 153 respectively) stops all sound
		// and saves the result.
		case 79:

			LibAds.checkActiveGame(79);

			onResume();
			break;

		case 140:
			this.soundPlayer.stopAll();
			this.saveAndShowResult(79);
			break;

		case 81:
			LibAds.checkActiveGame(81);

			onResume();
			break;

		case 35:
			this.soundPlayer.stopAll();
			this.saveAndShowResult(81);
			break;

		case 82:
			LibAds.checkActiveGame(82);

			onResume();
			break;
		case 131:
			this.soundPlayer.stopAll();
			this.saveAndShowResult(82);
			break;


		case 83:
			LibAds.checkActiveGame(83);

			onResume();
			break;

		case 153:
			this.soundPlayer.stopAll();
			this.saveAndShowResult(83);
			break;

		// Cancels any shake and plays effect 16.
		case 40:
			this.matrixRenderer.setShakeTime(0);
			this.soundPlayer.playEffect(16);
			break;
		}

		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Rendering switches to on-demand before the scene is swapped; onResume turns continuous
		// rendering back on.
		this.glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		synchronized (this) {
			// If the played scene is a game mode (79, 81 to 83), it is paused and put behind
			// the intro screen, so returning shows that screen first. Sound stops in every case.
			BaseScreen activeScene = findPlayableScene(this.currentScene);
			if (isPlayMode(activeScene.index)) {
				activeScene.pause();
				this.pauseScreen.setNext(activeScene);
				this.pauseScreen.requestStart();
				synchronized (this.sceneLock) {
					this.currentScene = this.pauseScreen;
				}
			}
		}

		this.soundPlayer.stop();
	}

	private void setButtonImage(View paramView, int paramInt) {
		// openDecrypted gives null for a missing image, which leaves the background null.
		Drawable localDrawable = Drawable
				.createFromStream(
						StorageHelper.openDecrypted(this.getAssets(), imageNameFor(paramInt)),
						null);
		paramView.setBackgroundDrawable(localDrawable);
	}

	/**
	 * Maps the resource ids used by the buttons to asset paths; any other id gets source/icon.png.
	 */
	public static String imageNameFor(int paramInt) {
		switch (paramInt) {
		case R.animator.chevron_unchecked_checked:
			return "source/music_close.png";
		case R.animator.design_appbar_state_list_animator:
			return "source/music_open.png";
		case R.animator.design_fab_hide_motion_spec:
			return "source/shake_close.png";
		case R.animator.design_fab_show_motion_spec:
			return "source/shake_open.png";
		case R.animator.fragment_close_enter:
			return "source/pause_button.png";
		case R.animator.fragment_close_exit:
			return "source/menu_a.png";
		case R.animator.fragment_fade_enter:
			return "source/play_a.png";
		case R.animator.fragment_fade_exit:
			return "source/retry_a.png";
		}
		return "source/icon.png";
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only 80, 84 and 85 are prepared and resumed again through refreshScene; game-mode scenes
		// are not resumed here. Sound and continuous rendering restart in every case.
		BaseScreen scene = this.currentScene;
		if (scene != null) {
			refreshScene(scene);
			updateSceneMode(scene.index);
		}
		this.soundPlayer.start();
		this.glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * True only for the game modes 79, 81, 82 and 83.
	 */
	private static boolean isPlayMode(int index) {
		switch (index) {
		default:
			return false;
		case 79:
		case 81:
		case 82:
		case 83:
			return true;
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// The renderer keeps the latest GL handle; scaleX and scaleY then turn real pixels into
		// logical units, e.g. 1280 / 568 is about 2.25 across.
		this.matrixRenderer.gl = gl;
		MatrixRenderer.setViewport(gl, width, height);
		TouchState.setPosition(width, height);
		this.scaleX = ((float) width / TouchState.pressCount);
		this.scaleY = ((float) height / TouchState.rotation);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Runs each time the GL surface is created, so textures are loaded again and the loading
		// screen is put in front of the scene to return to. A 77 overlay stays as that scene; any
		// other non-main scene is replaced by the one found behind it. updateSceneMode(78) posts
		// code 5, hiding the option and pause views.
		this.matrixRenderer.gl = gl;
		this.matrixRenderer.init(gl);
		updateSceneMode(78);
		BaseScreen localScene;
		synchronized (this) {
			localScene = this.currentScene;
			if (localScene == null)
				localScene = menuScene;
			else if ((!isMainScene(localScene.index))
					&& (localScene.index != 77))
				localScene = findPlayableScene(localScene);
			if (localScene == null)
				localScene = this.menuScene;
			this.loadingScreen.setNext(localScene);
			this.loadingScreen.loadTextures(gl, getResources());
			this.currentScene = this.loadingScreen;
		}
	}

	private static boolean isMainScene(int index) {
		// The cases fall through to true: the game modes plus 80, 84 and 85, that is every scene
		// but the overlays 77 and 78.
		switch (index) {
		default:
			return false;
		case 79:
		case 81:
		case 82:
		case 83:
		case 80:
		case 84:
		case 85:
		}
		return true;
	}

	/**
	 * The cases fall through: 80, 84 and 85 are prepared and resumed again, every other index is
	 * left as it is.
	 */
	private static void refreshScene(BaseScreen scene) {
		switch (scene.index) {
		default:
			return;
		case 80:
		case 84:
		case 85:
		}
		scene.onPrepare();
		scene.resume();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Pixels become logical units with origin at the centre and y up: on the 1280x720 example,
		// pixel (0, 0) becomes (-284, 160). Every event is consumed.
		BaseScreen localScene = this.currentScene;
		// In the overlays (77, 78) the position is recorded, but no swipe is measured and the
		// scene gets no onTouch.
		if ((localScene != null) && (!isMainScene(localScene.index))) {
			this.touchX = (event.getX() / this.scaleX - this.centerX);
			this.touchY = (-event.getY() / this.scaleY + this.centerY);
		} else {
			BaseScreen touchScene = this.currentScene;
			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				float x = event.getX() / this.scaleX
						- this.centerX;
				float y = -event.getY() / this.scaleY
						+ this.centerY;
				synchronized (this) {
					float dx = x - this.touchX;
					float dy = y - this.touchY;
					double distanceSq = Math.pow(dx, 2.0D) + Math.pow(dy, 2.0D);
					// Moves shorter than 8 units are ignored
					if (!(distanceSq < 64.0D)) {
						// The angle is 0 for a move straight up, -pi/2 right, pi/2 left and -pi
						// down: for dx = 10, dy = 0, acos is 0, the sign is positive and the angle
						// is -pi/2. Adding 2pi keeps it between -pi and pi.
						double distance = Math.sqrt(distanceSq);
						int sign = dy < 0.0F ? -1 : 1;
						double acos = Math.acos(dx / distance);
						// swipe direction, measured from the vertical axis
						double angle = (sign < 0 ? -acos : acos) - 1.5707963267948966D;
						if (angle < -Math.PI)
							angle += 6.283185307179586D;
						int soundEffect = 0;
						// A step under 20 units ends the stroke: no sound, and its direction is
						// kept as the reference for the next step.
						if (distance < 20.0D) {
							this.dragging = false;
							this.dragAngle = angle;
							soundEffect = -1;
						} else {
							// turn is the change of direction from the previous step, wrapped into
							// (-pi, pi]; e.g. previous 0 (up) and now -pi/2 (right) gives pi/2,
							// beyond the 60 degree threshold.
							double turn = this.dragAngle - angle;
							if (turn > Math.PI)
								turn -= 6.283185307179586D;
							else if (turn <= -Math.PI)
								turn += 6.283185307179586D;

							// A sharp turn plays 10 for steps over 60 units and 9 otherwise,
							// whether or not a stroke was running. Without a turn, only the first
							// step of a stroke plays a sound, 8 over 60 units and 7 otherwise;
							// later straight steps are silent.
							if (this.dragging) {
								if (Math.abs(turn) > this.angleThreshold) {
									if (distance > 60.0d)
										soundEffect = 10;
									else
										soundEffect = 9;
								} else {
									soundEffect = -1;
								}
							} else {
								if (Math.abs(turn) > this.angleThreshold) {
									if (distance > 60.0d)
										soundEffect = 10;
									else
										soundEffect = 9;
								} else {
									if (distance > 60.0d) {
										soundEffect = 8;
									} else {
										soundEffect = 7;
									}
								}
							}

							this.dragging = true;
							this.dragAngle = angle;
						}

						// Sound depends on skidMarks.disabled, but a mark is added for every step
						// of 8 units or more.
						if (soundEffect != -1 && !gameEngine.skidMarks.disabled) {
							soundPlayer.playEffect(soundEffect);
						}

						this.gameEngine.skidMarks.addMark(x, y,
								(float) distance, dx, dy,
								(float) Math.toDegrees(angle),
								(float) angle);

						this.touchX = x;
						this.touchY = y;
					}
				}

				// The scene receives touchX and touchY, which still hold the previous point when
				// this move was under 8 units.
				if (touchScene != null)
					touchScene.onTouch(this.touchX, this.touchY, 2);

				break;

			case MotionEvent.ACTION_DOWN:
				this.touchX = (event.getX() / this.scaleX - this.centerX);
				this.touchY = (-event.getY() / this.scaleY + this.centerY);
				if (touchScene != null)
					touchScene.onTouch(this.touchX, this.touchY, 0);

				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				this.touchX = (event.getX() / this.scaleX - this.centerX);
				this.touchY = (-event.getY() / this.scaleY + this.centerY);
				if (touchScene != null) {
					touchScene.onTouch(this.touchX, this.touchY, 1);
				}

				break;
			}

		}

		return true;
	}

	/**
	 * Sets the mode's level to the higher of its current score and the stored value under key:
	 * score 120 with a stored 90 gives 120, score 50 gives 90.
	 */
	private void showScoreIfBetter(BaseGameMode mode,
			String key) {
		int best = StorageHelper.getIntPref(this, key);
		if (mode.getScore() > best) {
			mode.setLevel(mode.getScore());
		} else {
			mode.setLevel(best);
		}
	}

	@Override
	public final void onToggle(View view, boolean enabled) {
		// Stores the new state; only the music toggle takes effect at once, through updateSound,
		// while the shake setting is read when message 42 arrives.
		int id = view.getId();
		switch (id) {
		case R.id.music_bt:
			StorageHelper.putBooleanPref(this, "sound", enabled);
			updateSound();
			break;
		case R.id.shake_bt:
			StorageHelper.putBooleanPref(this, "Shake", enabled);
			break;

		default:
			break;
		}
	}

	/**
	 * Asks GameSounds for the player matching the stored sound preference, gives it to both this
	 * activity and the engine, stops the previous player if a different one came back, and starts
	 * the new one. gameEngine must already exist.
	 */
	private void updateSound() {
		ManagerBase oldSound = this.soundPlayer;
		ManagerBase newSound = GameSounds.getInstance(this,
				StorageHelper.getBooleanPref(this, "sound"));
		this.soundPlayer = newSound;
		this.gameEngine.sound = newSound;
		if (oldSound != null && oldSound != newSound) {
			oldSound.stop();
		}
		if (newSound != null) {
			newSound.start();
		}
	}

	/**
	 * Like the pause step in onPause, but it also posts the pause screen's view mode; outside a
	 * game mode nothing changes.
	 */
	private void advanceScene() {
		synchronized (this) {
			BaseScreen currScene = findPlayableScene(this.currentScene);
			if (isPlayMode(currScene.index)) {
				currScene.pause();
				this.pauseScreen.setNext(currScene);
				this.pauseScreen.requestStart();
				synchronized (this.sceneLock) {
					this.currentScene = this.pauseScreen;
				}
				updateSceneMode(this.pauseScreen.index);
			}
		}
	}

	/**
	 * Example: mode 79 with a stack height of 11 scores 12 under task_maxstage; with a stored 9
	 * the result is locked and 12 saved, and the result screen gets score 12 and level 9, the best
	 * read before the write. An index outside the four modes keeps the class score and key.
	 */
	private void saveAndShowResult(int mode) {
		this.resultScene.setLocked(false);
		int score = this.classState.getScore();
		String key = "class_highscore";
		switch (mode) {
		case 79:
			score = stageState.getStackHeight() + 1;
			key = "task_maxstage";
			break;
		case 81:
			score = this.classState.getScore();
			key = "class_highscore";
			break;
		case 82:
			score = this.zenState.getScore();
			key = "zen_highscore";
			break;
		case 83:
			score = this.pipelineState.getScore();
			key = "pipeline_highscore";
			break;
		}
		int best = StorageHelper.getIntPref(this, key);
		if (score > best) {
			this.resultScene.setLocked(true);
			SharedPreferences.Editor editor = PreferenceManager
					.getDefaultSharedPreferences(this).edit();
			editor.putInt(key, score);
			editor.commit();
		}

		this.resultScene.setScore(score);
		LibAds.mActivity.runOnUiThread(new PopupRunnable(0));
		this.resultScene.setLevel(best);
		this.resultScene.setStage(mode);
		this.resultScene.setStartTime(System.currentTimeMillis());
		this.resultScene.clearNameEntered();
		switchScene(this.resultScene);
	}

	/**
	 * An index outside 79 and 81 to 83 returns without changing scenes. For 83, showScoreIfBetter
	 * runs first, so the level checked is the higher of score and stored best: with a stored 150
	 * the tutorial is replaced by a RunnerScreen starting at level 150.
	 */
	private void startMode(int mode) {
		BaseGameMode scene = null;
		switch (mode) {
		default:
			return;
		case 79:
			// Swaps in the plain stacking scene once the next stage would be 10 or more; e.g. a
			// stack height of 9 gives 10.
			if (this.stageState.getStackHeight() + 1 >= 10
					&& this.stageState instanceof ExtendedStackGameScene)
				this.stageState = new StackGameScene(this.gameEngine);
			scene = this.stageState;
			break;
		case 81:
			showScoreIfBetter(this.classState, "class_highscore");
			scene = this.classState;
			break;
		case 82:
			showScoreIfBetter(this.zenState, "zen_highscore");
			scene = this.zenState;
			break;
		case 83:
			showScoreIfBetter(this.pipelineState, "pipeline_highscore");
			int level = this.pipelineState.getLevel();
			if (level >= 100 && this.pipelineState instanceof TutorialScreen) {
				this.pipelineState = new RunnerScreen(this.gameEngine);
				this.pipelineState.setLevel(level);
			}
			scene = this.pipelineState;
		}
		switchScene(scene);
	}

	/**
	 * Null means the menu. With no current scene the target is only prepared and resumed. A
	 * different index pauses and clears the old scene before preparing and resuming the new one;
	 * the same index just stores the target, even if it is another object, and reposts its view
	 * mode.
	 */
	private void switchScene(BaseScreen paramScene) {
		BaseScreen localScene = paramScene;
		if (paramScene == null)
			localScene = this.menuScene;
		synchronized (this.sceneLock) {
			BaseScreen currScene = this.currentScene;
			if (currScene == null) {
				currScene = localScene;
				currScene.onPrepare();
				currScene.resume();
				this.currentScene = localScene;
				updateSceneMode(currScene.index);
			} else {
				if (currScene.index != localScene.index) {
					currScene.pause();
					currScene.onClear();
					localScene.onPrepare();
					localScene.resume();
					this.currentScene = localScene;
					updateSceneMode(localScene.index);
				} else {
					this.currentScene = localScene;
					updateSceneMode(localScene.index);
				}
			}
		}
	}

	/**
	 * Indices outside 77 to 85 post nothing; the others map to the codes dispatchMessage handles
	 * for the option and pause views.
	 */
	private void updateSceneMode(int index) {
		int msg = -1;
		switch (index) {
		default:
			return;
		case 77:
			msg = 4;
			break;
		case 78:
			msg = 5;
			break;
		case 80:
			msg = 0;
			break;
		case 84:
			msg = 1;
			break;
		case 85:
			msg = 2;
			break;
		case 79:
		case 81:
		case 82:
		case 83:
			msg = 3;
			break;
		}
		sendMessageWhat(msg);
	}

	/**
	 * Ignores both scenes and posts popup 4 on the UI thread of the activity LibAds holds.
	 */
	@Override
	public final void onTransition(BaseScreen current, BaseScreen next) {
		LibAds.mActivity.runOnUiThread(new PopupRunnable(4));
	}

}
