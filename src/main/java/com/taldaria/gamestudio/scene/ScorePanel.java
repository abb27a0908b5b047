/*
 * Lays out a gauge, a cursor, a counter and a shot indicator, and steps through rows of queued
 * levels that a ShotQueue holds, filled from a fixed table or by the scene. fire moves to the next
 * queued level and hands its digits to the scene. When the queue runs out, fire raises score,
 * loads the next row, resets the gauge, timer and indicator, and starts the scene's bonus. A
 * countdown timer feeds the gauge through finish, which makes the scene fall once elapsed time
 * passes the row's limit. reset starts again from row 0, while clear rewinds the score, queue,
 * counter, timer and step index without reloading a row.
 */
package com.taldaria.gamestudio.scene;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.LevelInfo;
import com.taldaria.gamestudio.LevelTable;
import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.StackGameScene;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.BaseSprite;
import com.taldaria.gamestudio.game.sprite.MeshSprite;
import com.taldaria.gamestudio.game.sprite.TimerSprite;
import com.taldaria.gamestudio.game.graphics.IntDisplay;
import com.taldaria.gamestudio.game.texture.TextureFrame;
import com.taldaria.gamestudio.game.timing.CountdownTimer;

import javax.microedition.khronos.opengles.GL10;

public final class ScorePanel extends BaseSprite {

	private PowerGauge gauge;
	private CountdownTimer timer;
	private MeshSprite cursor;
	private TimerSprite indicator;
	private IntDisplay counter;
	/**
	 * Ten rows of six mode values each; applyRow reads only the first five entries of a row.
	 */
	private int[][] thresholds;
	/**
	 * Gauge capacity per row, indexed by score; all ten entries are 45000.
	 */
	private float[] limits;
	private ShotQueue shots;
	private int score;
	/**
	 * Buffer for LevelTable.fillDigits, whose return value says how many entries were written.
	 */
	private int[] digitIds;
	protected static final int[] steps = { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	protected static final int[] values;
	/**
	 * Only moves forward in nextStep; clear sets it back to 0.
	 */
	protected int stepIndex = 0;

	static {
		// steps and values pair by index: values[i] is i for 1 to 9, and values[0] stays 0.
		int[] localValues = new int[10];
		localValues[1] = 1;
		localValues[2] = 2;
		localValues[3] = 3;
		localValues[4] = 4;
		localValues[5] = 5;
		localValues[6] = 6;
		localValues[7] = 7;
		localValues[8] = 8;
		localValues[9] = 9;
		values = localValues;
	}

	public ScorePanel(GameSession session) {
		this.thresholds = new int[10][];
		this.limits = new float[10];
		this.shots = new ShotQueue(this);
		int[] arrayOfInt1 = { 11, 11, 2, 2, 11, 11 };
		int[] arrayOfInt2 = { 12, 111, 3, 3, 22, 112 };
		int[] arrayOfInt3 = { 22, 12, 111, 112, 22, 111 };
		int[] arrayOfInt4 = { 3, 11, 12, 112, 111, 22 };
		int[] arrayOfInt5 = { 112, 112, 22, 111, 112, 4 };
		int[] arrayOfInt6 = { 4, 22, 111, 23, 111, 22 };
		int[] arrayOfInt7 = { 12, 13, 111, 23, 1111, 22 };
		int[] arrayOfInt8 = { 112, 112, 23, 1111, 22, 111 };
		int[] arrayOfInt9 = { 111, 1111, 122, 23, 22, 122 };
		int[] arrayOfInt10 = { 22, 23, 122, 1111, 1111, 23 };
		this.thresholds[0] = arrayOfInt1;
		this.thresholds[1] = arrayOfInt2;
		this.thresholds[2] = arrayOfInt3;
		this.thresholds[3] = arrayOfInt4;
		this.thresholds[4] = arrayOfInt5;
		this.thresholds[5] = arrayOfInt6;
		this.thresholds[6] = arrayOfInt7;
		this.thresholds[7] = arrayOfInt8;
		this.thresholds[8] = arrayOfInt9;
		this.thresholds[9] = arrayOfInt10;
		float f1 = 45000.0F;
		this.limits[0] = f1;
		this.limits[1] = f1;
		this.limits[2] = f1;
		this.limits[3] = f1;
		this.limits[4] = f1;
		this.limits[5] = f1;
		this.limits[6] = f1;
		this.limits[7] = f1;
		this.limits[8] = f1;
		this.limits[9] = f1;
		ResourceProvider local1 = session.spriteLoader;
		float f15 = 0.0F;
		this.digitIds = new int[5];
		PowerGauge localPowerGauge = new PowerGauge(local1);
		// Starting capacity; reset replaces it with limits[0].
		localPowerGauge.setCapacity(60000.0F);

		localPowerGauge.setPosition(localPowerGauge.getWidth() / 2.0F, f15);
		this.gauge = localPowerGauge;
		CountdownTimer localCountdownTimer = new CountdownTimer(session);
		this.timer = localCountdownTimer;
		// The layout runs left to right: the cursor starts 4 units past the gauge width, the
		// counter follows the cursor, and the indicator sits under them.
		float f2 = this.gauge.getWidth();
		float f3 = 4.0F + f2;
		TextureFrame localTextureFrame1 = local1.getFrame(149);
		float f4 = localTextureFrame1.height / 2.0F;
		// The cursor's y is half its frame height plus 6 below zero, and the counter uses the same
		// y.
		float f5 = -f4 - 6.0F;
		MeshSprite localMeshSprite1 = new MeshSprite(localTextureFrame1);
		localMeshSprite1.setAnchor(0.0F, -0.5F);

		localMeshSprite1.setPosition(f3, f5);
		this.cursor = localMeshSprite1;
		TextureFrame localTextureFrame2 = local1.getFrame(156);
		float f6 = -2.0F;
		int i1 = 8;
		IntDisplay localIntDisplay = new IntDisplay(
				localTextureFrame2, f6, i1);

		localIntDisplay.prefix = 10;
		localIntDisplay.setOrigin(0.0F, -0.5F);
		float f7 = this.cursor.posX;
		float f8 = this.cursor.getWidth();
		float f9 = f7 + f8;
		localIntDisplay.setPosition(f9, f5);
		this.counter = localIntDisplay;
		TextureFrame localTextureFrame3 = local1.getFrame(144);
		float f10 = localTextureFrame2.height / 2.0F;
		float f11 = 4.0F + f10;
		// The indicator sits a further half digit-frame height plus 4 lower, and 3 units left of
		// the cursor.
		float f12 = f5 - f11;
		TimerSprite localTimerSprite = new TimerSprite(localTextureFrame3);

		localTimerSprite.setOrigin(0.0F, -1.0F);

		localTimerSprite.setPosition(f3 - 3.0F, f12);
		this.indicator = localTimerSprite;
	}

	/**
	 * Searches steps from stepIndex for the first value above score, stores that index and returns
	 * the matching values entry. For example, score 3 from stepIndex 0 passes steps 1, 2 and 3 and
	 * stops at step 4, storing 3 and returning 3, while score 0 returns values[0], which is 0.
	 * With score 9 or more, stepIndex parks at 9 and the result is 9. Because the index never
	 * moves back, a lower score afterwards still gets the stored step until clear runs.
	 */
	public final int nextStep() {
		int i1 = this.score;
		int i2 = steps.length;
		int i3 = this.stepIndex;
		int i4;
		if (i3 < i2) {
			i4 = steps[i3];
			if (i1 < i4)
				return values[i3];
			int i5 = steps.length;
			for (int i6 = i3 + 1; i6 < i5; i6++) {
				int i7 = steps[i6];
				if (i1 < i7) {
					this.stepIndex = i6;
					return values[i6];
				}
			}
			int i8 = steps.length;
			this.stepIndex = i8;
			int[] localValues1 = values;
			int i9 = localValues1.length;
			return localValues1[(i9 - 1)];
		}
		int[] localValues2 = values;
		int i10 = localValues2.length;
		return localValues2[(i10 - 1)];
	}

	/**
	 * For an index below 10, fills slots 0 to 4 from the row's modes and slot 5 with
	 * LevelTable.LEVELS[4], then sets the queue's elapsed to the row limit and shotType to 0. Past
	 * the table, the scene fills the queue instead. In both cases the cursor rewinds to 0.
	 */
	private void applyRow(StackGameScene scene, int index) {
		int i1 = this.thresholds.length;
		if (index < i1) {
			int[] modes = this.thresholds[index];
			ShotQueue localShotQueue = this.shots;
			LevelInfo[] slots = localShotQueue.slots;
			for (int i3 = 0;; i3++) {
				if (i3 >= 5) {
					LevelInfo slotArray1 = LevelTable.LEVELS[4];
					slots[5] = slotArray1;

					// Reads limits by score rather than by index, so callers must set score to the
					// index first, as fire and reset do.
					float limit = this.limits[this.score];
					localShotQueue.elapsed = limit;
					localShotQueue.shotType = 0;

					break;
				}
				LevelInfo localLevelInfo = LevelTable
						.findByMode(modes[i3]);

				slots[i3] = localLevelInfo;
			}
		} else {
			scene.fillBoard(this.shots);
		}
		this.shots.rewind();
	}

	public final int getScore() {
		return this.score;
	}

	public final int getShotIndex() {
		return ShotQueue.getCursor(this.shots);
	}

	/**
	 * Static accessor that ShotQueue.current uses to keep the indicator in step with its cursor.
	 */
	public static TimerSprite getIndicator(ScorePanel panel) {
		return panel.indicator;
	}

	/**
	 * Six slots allow five advances per row. Starting from cursor 0, five calls step through slots
	 * 1 to 5, and the sixth call finds hasNext false and moves to the next row.
	 */
	public final void fire(StackGameScene scene) {

		ShotQueue shots1 = this.shots;
		if (this.shots.hasNext()) {
			LevelInfo info = shots1.next();
			TimerSprite localTimerSprite1 = this.indicator;
			int cursor = ShotQueue.getCursor(shots1);

			localTimerSprite1
					.setVisibleCount(cursor);
			int[] arrayOfInt1 = this.digitIds;
			int digitSlots = LevelTable.fillDigits(arrayOfInt1,
					info.mode);

			scene.setPendingRow(this.digitIds, digitSlots,
					info.mode);
		} else {
			// Queue used up: advance to the next row.
			int score = (this.score) + 1;

			this.score = score;

			applyRow(scene, score);

			TimerSprite localTimerSprite2 = this.indicator;

			localTimerSprite2.setVisibleCount(0);

			IntDisplay localIntDisplay = this.counter;
			// The counter shows a 1-based row number, so score 0 displays 1.
			int score2 = (this.score) + 1;

			localIntDisplay.setValue(score2);

			PowerGauge localPowerGauge = this.gauge;
			// The new capacity is the limit applyRow stored, or whatever the queue holds after the
			// scene's fillBoard.
			float bonusLimit = this.shots.elapsed;

			localPowerGauge.setCapacity(bonusLimit);

			PowerGauge localPowerGauge1 = this.gauge;
			float pullForce = 0.0F;

			// Zero power drops the bar back to its base level.
			localPowerGauge1.applyPower(pullForce);

			CountdownTimer localCountdownTimer = this.timer;

			// Restarting here makes finish measure time from the start of the new row.
			localCountdownTimer.restart();

			ShotQueue z = shots1;
			// applyRow rewound the cursor, so this reads slot 0, and current also resets the
			// indicator.
			LevelInfo current = z.current();
			int[] arrayOfInt2 = this.digitIds;
			int digitSlots2 = LevelTable.fillDigits(arrayOfInt2,
					current.mode);

			scene.startBonus(this.digitIds, digitSlots2,
					z.shotType, z.interval,
					current.mode);
		}
	}

	public final void draw(MatrixRenderer renderer) {
		GL10 gl = renderer.gl;
		gl.glPushMatrix();
		gl.glTranslatef(posX, posY, 0.0F);
		this.gauge.draw(renderer);
		this.cursor.draw(renderer);
		this.indicator.draw(renderer);
		this.counter.draw(renderer);
		gl.glPopMatrix();
	}

	/**
	 * Order matters: score is zeroed before applyRow because applyRow reads limits by score.
	 * Unlike clear, reset leaves the counter and stepIndex unchanged.
	 */
	public final void reset(StackGameScene scene) {

		TimerSprite localTimerSprite = this.indicator;

		localTimerSprite.setVisibleCount(0);

		PowerGauge localPowerGauge = this.gauge;
		float f3 = this.limits[0];

		localPowerGauge.setCapacity(f3);

		PowerGauge localPowerGauge1 = this.gauge;
		float f2 = 0.0F;

		localPowerGauge1.applyPower(f2);

		CountdownTimer localCountdownTimer = this.timer;

		localCountdownTimer.restart();

		this.score = 0;

		applyRow(scene, 0);

		ShotQueue localShotQueue = this.shots;
		LevelInfo current = localShotQueue.current();
		int[] arrayOfInt = this.digitIds;
		int digitCount = LevelTable.fillDigits(arrayOfInt,
				current.mode);

		scene.setRow(this.digitIds, digitCount, current.mode);
	}

	/**
	 * Rewinds without reloading a row, so the queue keeps whatever slots it already held.
	 */
	public final void clear() {

		this.score = 0;

		ShotQueue localShotQueue = this.shots;

		localShotQueue.rewind();

		TimerSprite localTimerSprite = this.indicator;

		localTimerSprite.setVisibleCount(0);

		IntDisplay localIntDisplay = this.counter;
		int score = (this.score) + 1;

		localIntDisplay.setValue(score);

		CountdownTimer localCountdownTimer = this.timer;

		localCountdownTimer.restart();

		this.stepIndex = 0;
	}

	public final void pause() {
		this.timer.restart();
		this.gauge.applyPower(0.0F);
	}

	/**
	 * Elapsed milliseconds serve as power, so with a 45000 capacity the bar fills over 45 seconds,
	 * and triggerFall runs once elapsed passes 45000. pause, reset and the row change in fire all
	 * restart this clock.
	 */
	public final void finish(StackGameScene scene) {
		float elapsedTime = this.timer.getElapsedMillis();
		if (this.gauge.applyPower(elapsedTime))
			scene.triggerFall();
	}
}
