/*
 * Runs a stacking round as a state machine keyed on exitCode. In state 0 it spawns chains of tiles
 * through camera and checks the current row; state 6 slides a freshly loaded row into view; state
 * 7 does the same while playing a progress-bar animation and enabling bonus chains; state 4
 * advances the track. Two LetterRack instances, currentRow and nextRow, are exchanged after each
 * slide. Chains are built in the shared tileBuffer from the current row's letters plus random
 * fruit types, then given one of six throw patterns. The ScorePanel stackSpawner supplies shot
 * index and step and is fired whenever the row is full.
 */
package com.taldaria.gamestudio;

import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.cache.BoundedCacheQueue;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.AnimatedSprite2;
import com.taldaria.gamestudio.game.sprite.LetterRack;
import com.taldaria.gamestudio.game.sprite.MeshSprite;
import com.taldaria.gamestudio.game.graphics.QuadGrid;
import com.taldaria.gamestudio.game.texture.TextureFrame;
import com.taldaria.gamestudio.pattern.BodyState;
import com.taldaria.gamestudio.scene.ModelActor;
import com.taldaria.gamestudio.scene.ScorePanel;
import com.taldaria.gamestudio.scene.ShotQueue;
import com.taldaria.gamestudio.skidmark.SkidMark;

import javax.microedition.khronos.opengles.GL10;

public class StackGameScene extends BaseGameMode {
	private static float PI = 3.1415927F;
	/**
	 * This is the row being filled by touches; swapRows exchanges it with nextRow after each
	 * slide.
	 */
	protected LetterRack currentRow;
	public float[] hudRect;
	/**
	 * This is the number of bonus chains still allowed; each bonus spawn decrements it and setRow
	 * clears it.
	 */
	protected int pendingBonusCount;
	protected ScorePanel stackSpawner;
	protected LetterRack nextRow;
	protected boolean needsRedraw;
	/**
	 * After this time checkDrop may fire a full row; Long.MAX_VALUE disables it until a touch
	 * completes the row again.
	 */
	protected long nextDropTime;
	protected float bonusChance;
	/**
	 * This is how far below currentRow the nextRow starts, and how far advanceRow lifts both rows.
	 */
	private float slideRange;
	private float rowX;
	private float rowY;
	private float drawX;
	private float drawY;
	private float bonusTimer;
	private MeshSprite stackHud;
	private QuadGrid counterWidget;
	/**
	 * Scratch type list for chains; it holds a row's letters plus up to two random types, so the
	 * row size must stay at most 14.
	 */
	private int[] tileBuffer;
	/**
	 * A value of 0 spawns on the next state-0 step; Long.MAX_VALUE blocks spawning until an idle
	 * period is recorded.
	 */
	protected long nextSpawnTime;
	/**
	 * A value of -1 means no idle moment has been recorded yet.
	 */
	protected long idleSince;
	protected int currentShot;
	
	public long startTime,pauseTime,elapsedTime;
	protected AnimatedSprite2 progressBar;
	private int scissorX;
	private int scissorY;
	private int scissorW;
	private int scissorH;
	private float offsetY;
	private float offsetX;

	public StackGameScene(GameSession session) {
		super(session, 79);
		nextSpawnTime = 0L;
		idleSince = 0L;
		currentShot = 0;
		startTime=0;
		pauseTime=0;
		elapsedTime=0;
		progressBar = new AnimatedSprite2(session.spriteLoader.getFrame(155),
				GameConstants.scaleCurve, 0.6F);
		tileBuffer = new int[16];
		resetOffsets(0);
		TextureFrame frame = game.spriteLoader.getFrame(157);
		TextureFrame frame1 = game.spriteLoader.getFrame(148);
		TextureFrame frame2 = game.spriteLoader.getFrame(113);
		drawX = TouchState.pressCount / 2 - 5F;
		drawY = TouchState.rotation / 2 - frame.height - 5F;
		// The rack width parameter f6 is a fifth of the HUD width beyond 20, minus a tenth of a
		// tile width; for example, width 220 with tile width 50 gives 40 - 5 = 35.
		float f2 = (frame.width - 20F) / 5F;
		float f3 = frame1.width / 10F;
		float f4 = frame2.height;
		// f5 centres a tile (frame 148) vertically in a counter cell (frame 113), and slideRange
		// is the rest of the cell height; for example, a cell of 60 and a tile of 40 give 10 and
		// 50.
		float f5 = (f4 - frame1.height) / 2F;
		float f6 = f2 - f3;
		slideRange = f4 - f5;
		currentRow = new LetterRack(frame1, f6);
		currentRow.setOrigin(-1.0F, 0F);
		rowX = -0.5F * f6 - 10F;
		rowY = f5;
		currentRow.setPosition(rowX, rowY);
		nextRow = new LetterRack(frame1, f6);
		nextRow.setOrigin(-1.0F, 0F);
		nextRow.setPosition(rowX, rowY + slideRange);
		hudRect = new float[4];
		// hudRect holds the x, y, width and height of the HUD frame, inset by 8 on each side
		// horizontally.
		hudRect[0] = (((float) TouchState.pressCount - frame.width) - 5F) + 8F;
		hudRect[1] = ((float) TouchState.rotation - frame.height) - 5F;
		hudRect[2] = frame.width - 16F;
		hudRect[3] = frame.height;
		// Both axes of the scissor box are scaled by scaleX here.
		scissorX = Math.round(hudRect[0] * TouchState.scaleX);
		scissorY = Math.round(hudRect[1] * TouchState.scaleX);
		scissorW = Math.round(hudRect[2] * TouchState.scaleX);
		scissorH = Math.round(hudRect[3] * TouchState.scaleX);
		stackHud = new MeshSprite(frame);
		stackHud.setAnchor(-1.0F, 0F);
		// The grid gets one more cell than whole cells fit across the inset width; for example,
		// (216 - 16) / 50 gives 4, so there are 5 cells.
		int i = 1 + (int) ((frame.width - 16F) / frame2.width);
		counterWidget = new QuadGrid(frame2, i);
		counterWidget.setAnchor(-1.0F, 0F);
		counterWidget.setPosition(-8F, 0F);
		stackSpawner = new ScorePanel(game);
		stackSpawner.setPosition((-TouchState.pressCount / 2) + 5,
				(TouchState.rotation / 2) - 5);
		stackSpawner.clear();
	}

	/**
	 * Only state 0 recentres the throw offsets to minus half of pressCount and rotation; any other
	 * value leaves the previous offsets unchanged.
	 */
	private void resetOffsets(int state) {
		if (state != 0)
			return;
		offsetX = -TouchState.pressCount / 2;
		offsetY = -TouchState.rotation / 2;
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
		nextSpawnTime = 0L;
		// Setting idleSince to -1 lets the idle check record the next idle moment, and
		// nextSpawnTime 0 makes the first step spawn at once.
		idleSince = -1L;
		stackSpawner.clear();
		stackSpawner.reset(this);
		currentShot = 0;
		resetOffsets(0);
		nextDropTime = 0L;
		// Once TouchState.isMoved() is true, the scissor box is rescaled per axis by y/pressCount
		// and x/rotation instead of by scaleX.
		if (TouchState.isMoved()) {
			float f = ((float) TouchState.y) / (float) TouchState.pressCount;
			float f1 = ((float) TouchState.x) / (float) TouchState.rotation;
			scissorX = Math.round(hudRect[0] * f);
			scissorY = Math.round(hudRect[1] * f1);
			scissorW = Math.round(f * hudRect[2]);
			scissorH = Math.round(f1 * hudRect[3]);
		}
		progressBar.resetFrame();
	}

	@Override
	public final void onClear() {
		super.onClear();
		renderer.reset();
		effectEmitter.clear();
	}

	@Override
	public void onStep(GameSession session) {
		int exitCode = this.exitCode;
		
		switch (exitCode) {
		
		case 0:
			long now = clock.getElapsedMillis();
			// The scene is idle when no balls are active and camera has no live items; the
			// idleSince test records this once per idle period and schedules the spawn 400 ms
			// later.
			if(ballController.getActiveCount() == 0 && camera.getLiveCount() == 0 && idleSince == -1L){
				idleSince = now;
				nextSpawnTime = now + 400L;
			}
			if (now > nextSpawnTime) {
				// This blocks further spawns until the next idle period is recorded.
				nextSpawnTime = Long.MAX_VALUE;
				idleSince = -1L;
				int shotIndex = stackSpawner.getShotIndex(); 
				if (shotIndex != currentShot) { 
					currentShot = shotIndex;
					// A changed shot index recentres the offsets only when the new index is 0.
					resetOffsets(shotIndex);
				}
				BoundedCacheQueue chain = null;                
				// Step 5 with fewer than 6 slots replays exactly the row's letters, with no extra
				// tile.
				if (stackSpawner.nextStep() == 5 && currentRow.totalSlots < 6) {
					int ai[] = currentRow.getLetters();
					int j = currentRow.getSize();
					System.arraycopy(ai, 0, tileBuffer, 0, j);
					chain = newChain(j, tileBuffer);
					fillChain(chain);
					camera.publish(chain);
				} else if (pendingBonusCount > 0 && random.nextFloat() < bonusChance) {
					// A bonus chain of 2 to 4 random fruit types is spawned with probability
					// bonusChance while pendingBonusCount lasts.
					int k = 2 + random.nextInt(3);
					for(int l = 0; l < k; l++)
						tileBuffer[l] = camera.randomFruitType();
					
					chain = newChain(k, tileBuffer);
					addChain(chain);
					camera.publish(chain);
					pendingBonusCount--;
				} else {
					// Otherwise the shot index decides how the row's letters are mixed before one
					// or two random fruit types are added.
					switch (currentShot) { 
					case 0:
					case 1:
					case 2:
						spawnCaseTwo();
						break;
					case 3:
						int al[] = currentRow.getLetters();
						int i1 = currentRow.getSize();
						System.arraycopy(al, 0, tileBuffer, 0, i1);
						int i3;
						// Rows under 4 letters get two extra tiles when the random value is at
						// least 0.8 (a 20% chance), otherwise one.
						if (i1 < 4 && !(random.nextFloat() < 0.8F)) {
							fillTiles(i1, 2);
							i3 = i1 + 2;
						} else {
							fillTiles(i1, 1);
							i3 = i1 + 1;
						}
						chain = newChain(i3, tileBuffer);
						fillChain(chain);
						camera.publish(chain);
						break;
					case 4:
						int i2[] = currentRow.getLetters();
						int k2 = currentRow.getSize();
						if (k2 < 3) {
							System.arraycopy(i2, 0, tileBuffer, 0, k2);
						} else if (k2 < 5) {
							int i4 = k2 - 1;
							System.arraycopy(i2, 1, tileBuffer, 0, i4);
							insertShifted(tileBuffer, i4, i2[0]);
						} else {
							System.arraycopy(i2, 0, tileBuffer, 0, k2);
						}
						fillTiles(k2, 1);
						chain = newChain(k2 + 1, tileBuffer);
						fillChain(chain);
						camera.publish(chain);
						break;
					case 5:
						int j2[] = currentRow.getLetters();
						int l2 = currentRow.getSize();
						int j4;
						int l4;
						// Rows over 3 letters move their first two letters among the rest; shorter
						// rows are copied and get two extra tiles half the time.
						if (l2 > 3) {
							j4 = l2 - 2;
							System.arraycopy(j2, 2, tileBuffer, 0, j4);
							int j5 = j4;
							l4 = 0;
							for (; l4 < 2; l4++) {
								insertShifted(tileBuffer, j5, j2[l4]);
								j5++;
							}

							fillTiles(l2, 1);
							j4 = l2 + 1;
						} else {
							System.arraycopy(j2, 0, tileBuffer, 0, l2);
							if (!(random.nextFloat() < 0.5F)) {
								fillTiles(l2, 2);
								l4 = l2 + 2;
							} else {
								fillTiles(l2, 1);
								l4 = l2 + 1;
							}
							j4 = l4;
						}
						chain = newChain(j4, tileBuffer);
						fillChain(chain);
						camera.publish(chain);
						break;
					// This builds the same chain as spawnCaseSeven.
					case 6:
						int k2v[] = currentRow.getLetters();
						int i3v = currentRow.getSize();
						if (i3v >= 4) {
							int k4 = i3v - 2;
							System.arraycopy(k2v, 2, tileBuffer, 0, k4);
							int i5 = k4;
							for (int k5 = 0; k5 < 2; k5++) {
								insertShifted(tileBuffer, i5, k2v[k5]);
								i5++;
							}

						} else {
							System.arraycopy(k2v, 0, tileBuffer, 0, i3v);
						}
						fillTiles(i3v, 1);
						chain = newChain(i3v + 1, tileBuffer);
						addChain(chain);
						camera.publish(chain);
						break;
					case 7:
					case 8:
						spawnCaseSeven();
						break;
					case 9:
						int i2v[] = currentRow.getLetters();
						int l2v = currentRow.getSize();
						int k3v;
						int l3v;
						int l4v;
						int j5v;
						// Under 3 letters, the row is copied and gets one or two tiles at even
						// odds. At 5 or more, the first two letters are moved among the rest; at 3
						// or 4, the row is copied unchanged. These last two cases add one tile.
						if (l2v < 3) {
							System.arraycopy(i2v, 0, tileBuffer, 0, l2v);
							if (random.nextFloat() < 0.5F) {
								fillTiles(l2v, 2);
								l3v = l2v + 2;
							} else {
								fillTiles(l2v, 1);
								l3v = l2v + 1;
							}
							k3v = l3v;
						} else {
							if (l2v >= 5) {
								l3v = l2v - 2;
								System.arraycopy(i2v, 2, tileBuffer, 0, l3v);
								l4v = l3v;
								for (j5v = 0; j5v < 2; j5v++) {
									insertShifted(tileBuffer, l4v, i2v[j5v]);
									l4v++;
								}

							} else {
								System.arraycopy(i2v, 0, tileBuffer, 0, l2v);
							}
							fillTiles(l2v, 1);
							k3v = l2v + 1;
						}
						chain = newChain(k3v, tileBuffer);
						addChain(chain);
						camera.publish(chain);
						break;
					// Other shot indexes spawn nothing, but needsRedraw is still set below.
					default:
						break;
					}
				}
				// This makes the next checkDrop either fire a full row or reset a partial one.
				needsRedraw = true;
			}
			renderStatic(session);
			stackSpawner.finish(this);
			checkDrop();
			break;
		case 4:
			// This is the falling state set by triggerFall: it updates like renderStatic but skips
			// camera, and advances the track by 140.
			gameState.update(session);
			renderer.update(session);
			ballController.update(session);
			effectEmitter.update(session);
			scoreMeter.update(session);
			advanceTrack(session, 140);
			break;
		case 6:
			renderStatic(session);
			// This is the slide started by setPendingRow; once both rows reach -slideRange they
			// swap and play resumes in state 0.
			if (advanceRow(session)) {
				swapRows();
				this.exitCode = 0;
			}
			break;
			
		case 7:
			renderStatic(session);
			boolean flag2 = advanceRow(session);
			float frameSpeed = progressBar.frameSpeed;
			// The bar's frame position advances by speed times frameTime; the scale comes from
			// frames[(int)(f - 1)], truncated toward zero.
			float f = (frameSpeed + (session.getSpeed()) * progressBar.frameTime);
			boolean flag3;
			// once the bar animation has played out, wait for the bonus timer too
			if (f > progressBar.frameCount) {
				progressBar.scale = progressBar.frames[-1 + progressBar.frames.length];
				bonusTimer = bonusTimer+session.getSpeed();
				flag3 = bonusTimer > 40F;
			} else {
				progressBar.frameSpeed = f;
				progressBar.scale = progressBar.frames[(int) (-1F + f)];
				flag3 = false;
			}
			if (flag2 && flag3) {
				swapRows();
				// Recording idleSince and zeroing nextSpawnTime makes the next state-0 step spawn
				// at once.
				idleSince = clock.getElapsedMillis();
				nextSpawnTime = 0L;
				stackSpawner.pause();
				this.exitCode = 0;
			}
			break;
		}
	}

	/**
	 * The pattern depends on size: under 3, any of the six; 3 to 5, an even chance of 0-2 or 3-5;
	 * 6 or more, always 3-5.
	 */
	private void addChain(BoundedCacheQueue chain) {
		int size = chain.size();
		int type = size < 3 ? random.nextInt(6)
				: size < 6 && random.nextFloat() < 0.5F ? random.nextInt(3)
						: 3 + random.nextInt(3);
		placeChain(chain, size, type);
	}

	/**
	 * Chains under 5 items get patterns 0-2, otherwise 3-5.
	 */
	private void fillChain(BoundedCacheQueue chain) {
		int size = chain.size();
		int type = size < 5 ? random.nextInt(3) : 3 + random.nextInt(3);
		placeChain(chain, size, type);
	}

	/**
	 * Maps patterns 0 to 5 to camera throws using the current offsets; any other value throws
	 * nothing.
	 */
	private void placeChain(BoundedCacheQueue chain, int size, int type) {
		switch (type) {
		case 0:
			camera.throwCrossing(chain, size, offsetX, offsetY,
					TouchState.pressCount, TouchState.rotation);
			break;
		case 1:
			camera.throwFan(chain, size, offsetX, offsetY,
					TouchState.pressCount, TouchState.rotation);
			break;
		case 2:
			camera.throwPairs(chain, size, offsetX, offsetY,
					TouchState.pressCount, TouchState.rotation);
			break;
		case 3:
			camera.throwColumns(chain, size, offsetX, offsetY,
					TouchState.pressCount, TouchState.rotation);
			break;
		case 4:
			camera.throwStream(chain, size, offsetX, offsetY,
					TouchState.pressCount, TouchState.rotation);
			break;
		case 5:
			camera.throwZigzag(chain, size, offsetX, offsetY,
					TouchState.pressCount, TouchState.rotation);
			break;
		default:
			break;
		}
	}

	/**
	 * Takes count items from camera.prepareBatch and writes types[i] into each BodyState's frames;
	 * types must hold at least count entries.
	 */
	private BoundedCacheQueue newChain(int count, int types[]) {
		BoundedCacheQueue q = camera.prepareBatch(count);
		for (int i = 0; i < count; i++){
			BodyState state=(BodyState) q.get(i);
			state.frames=types[i];
		}
		return q;
	}

	// Inserts newElement at a random position, shifting the tail one slot right.
	private void insertShifted(int index[], int size,
			int newElement) {
		if (size == 0) {
			index[0] = newElement;
			return;
		}
		// The index ranges from 0 to size-1, so with size above 0 the element never lands last;
		// for example, [A,B,C] with index 1 becomes [A,X,B,C]. The array needs room for size+1
		// entries.
		int index2 = random.nextInt(size);
		System.arraycopy(index, index2, index, index2 + 1, size - index2);
		index[index2] = newElement;
	}

	@Override
	public final void onTouch(float x, float y, int action) {
		super.onTouch(x, y, action);
		// Actions 1 and 3 flag the row for checkDrop on the next step.
		if (action == 1 || action == 3)
			needsRedraw = true;
	}

	@Override
	public final void onHold(int count, float x, float y) {
	}

	/**
	 * Loads nextRow, places it slideRange below the resting row and switches to state 6 so that
	 * onStep slides it up.
	 */
	public final void setPendingRow(int types[],
			int start, int count) {
		nextRow.setLetters(types, start, count);
		nextRow.setPosition(rowX, rowY + slideRange);
		nextRow.verticalOffset = 0.0F;
		exitCode = 6;
	}

	/**
	 * Inserts j random fruit types into the first i entries of tileBuffer, growing the prefix each
	 * time; for example, i=3 and j=2 leave 5 entries.
	 */
	private void fillTiles(int i, int j) {
		for (int added = 0; added < j; added++) {
			insertShifted(tileBuffer, i, camera.randomFruitType());
			i++;
		}

	}

	@Override
	public void onTouch(ModelActor moveActor, SkidMark skidmark) {
		renderer.spawnSprite(moveActor, skidmark);
		effectEmitter.spawnEntity(moveActor, skidmark);
		moveActor.drag = -2.2F;
		// The result of takeLetter is ignored; a full row lets checkDrop fire 400 ms later.
		currentRow.takeLetter(moveActor.slot);
		if (currentRow.isFull()) {
			nextDropTime = clock.getElapsedMillis() + 400L;
		}
	}

	/**
	 * Fills slots 0-4 and sets slot 5 to LevelTable.LEVELS[4]; one random slot gets pickLevel and
	 * 1500 ms, and the others are chosen by difficulty.
	 */
	public final void fillBoard(ShotQueue queue) {
		LevelInfo[] segments = queue.slots;
		int specialIndex = random.nextInt(5);
		float length = 0.0F;
		int expected = 0;
		int total = 0;
		for (int i = 0; i < 5; i++) {
			LevelInfo segment;
			if (i == specialIndex) {
				segment = LevelTable.pickLevel(random.nextFloat());
				length += 1500.0F;
			} else {
				// Difficulty keeps the running total near 45 per regular slot: a random offset
				// from -20 to 19 plus the shortfall, floored at 20. For example, the first slot
				// gets 25 to 64; after a 60, the next gets 10 to 49, raised to 20 where lower.
				int size = random.nextInt(40) - 20 + (expected + 45 - total);
				if (size < 20) {
					size = 20;
				}
				segment = LevelTable.findByHard(size);
				// The time added follows the row's fruit count (1 to 5).
				if (segment.number > 4) {
					length += 2000.0F;
				} else if (segment.number > 2) {
					length += 1500.0F;
				} else {
					length += 1000.0F;
				}
				total += size;
				expected = (int) (expected + 45.0F);
			}
			segments[i] = segment;
		}
		segments[5] = LevelTable.LEVELS[4];
		queue.rewind();
		queue.interval = 0.0F;
		// The total is (slot count + 1.5) * 4400 ms plus the segment lengths; with 6 slots that is
		// 33000 ms plus length.
		queue.elapsed = (segments.length + 0 + 1.5F) * 4400.0F + length;
	}

	@Override
	public void onRender(MatrixRenderer matrixRenderer) {
		settings.render(matrixRenderer);
		renderer.render(matrixRenderer);
		stackSpawner.draw(matrixRenderer);
		GL10 gl10 = matrixRenderer.gl;
		gl10.glPushMatrix();
		// The HUD is drawn in a translated frame, and the scissor box clips the counter and rows
		// so that sliding rows stay inside it.
		gl10.glTranslatef(drawX, drawY, 0.0F);
		gl10.glEnable(GL10.GL_SCISSOR_TEST);
		gl10.glScissor(scissorX, scissorY, scissorW, scissorH);
		counterWidget.draw(matrixRenderer);
		// During slides both racks draw with their vertical offsets.
		if (exitCode == 6 || exitCode == 7) {
			nextRow.drawWithOffset(matrixRenderer);
			currentRow.drawWithOffset(matrixRenderer);
		} else {
			currentRow.draw(matrixRenderer);
		}
		// Scissoring is disabled before stackHud is drawn, so the frame itself is not clipped.
		gl10.glDisable(GL10.GL_SCISSOR_TEST);
		stackHud.draw(matrixRenderer);
		gl10.glPopMatrix();
		if (exitCode == 7)
			progressBar.draw(matrixRenderer);
		ballController.render(matrixRenderer);
		effectEmitter.render(matrixRenderer);
		gameState.render(matrixRenderer);
		scoreMeter.render(matrixRenderer);
		if (exitCode == 4 || exitCode == 5)
			pathFollower.draw(matrixRenderer);
	}

	public final void setRow(int types[], int start,
			int count) {
		// A new current row also cancels any pending bonus chains.
		currentRow.setLetters(types, start, count);
		needsRedraw = true;
		pendingBonusCount = 0;
		bonusChance = 0.0F;
	}

	/**
	 * The last argument is nextRow's letter count, while count becomes pendingBonusCount. The
	 * scene enters state 7 with the bar restarted and plays effect 18.
	 */
	public final void startBonus(int types[],
			int start, int count, float chance, int type) {
		nextRow.setLetters(types, start, type);
		nextRow.setPosition(rowX, rowY + slideRange);
		nextRow.verticalOffset = 0.0F;
		pendingBonusCount = count;
		bonusChance = chance;
		progressBar.resetFrame();
		bonusTimer = 0.0F;
		exitCode = 7;
		game.sound.playEffect(18);
	}

	private boolean advanceRow(GameSession session) {
		// Both rows move up 6 units per speed unit each step, clamped at -slideRange; for example,
		// with slideRange 50 at speed 1, the ninth step reaches -54, which is clamped, and returns
		// true.
		float f = currentRow.verticalOffset + -6F * session.getSpeed();
		if (f < -slideRange) {
			f = -slideRange;
			nextRow.verticalOffset = f;
			currentRow.verticalOffset = f;
			return true;
		} else {
			nextRow.verticalOffset = f;
			currentRow.verticalOffset = f;
			return false;
		}
	}

	private void swapRows() {
		// The old current row becomes nextRow with its offset left as is; setPendingRow and
		// startBonus reposition it before reuse.
		LetterRack oldRow = currentRow;
		currentRow = nextRow;
		nextRow = oldRow;
		currentRow.verticalOffset = 0F;
		currentRow.setPosition(rowX, rowY);
		needsRedraw = true;
	}

	private void spawnCaseTwo() {
		int ai[] = currentRow.getLetters();
		int i = currentRow.getSize();
		System.arraycopy(ai, 0, tileBuffer, 0, i);
		fillTiles(i, 1);
		BoundedCacheQueue q = newChain(i + 1, tileBuffer);
		int l = q.size();
		// A random value from 0 to 8 is mapped to a pattern: 0-5 halved give 0-2 (two values each)
		// and 6-8 minus 3 give 3-5, so patterns 0-2 are twice as likely.
		int j = random.nextInt(9);
		if (j > 5)
			j -= 3;
		else
			j /= 2;
		placeChain(q, l, j);
		camera.publish(q);
	}

	private void spawnCaseSeven() {
		int ai[] = currentRow.getLetters();
		int i = currentRow.getSize();
		// Rows of 4 or more move their first two letters among the rest; one random type is then
		// added, and addChain picks the pattern.
		if (i >= 4) {
			int l = i - 2;
			System.arraycopy(ai, 2, tileBuffer, 0, l);
			int j1 = l;
			for (int k1 = 0; k1 < 2; k1++) {
				insertShifted(tileBuffer, j1, ai[k1]);
				j1++;
			}
		} else {
			System.arraycopy(ai, 0, tileBuffer, 0, i);
		}
		fillTiles(i, 1);
		BoundedCacheQueue chain = newChain(i + 1, tileBuffer);
		addChain(chain);
		camera.publish(chain);
	}


	public void checkDrop() {
		// After a redraw flag, a full row fires the spawner and a partial row is reset. Otherwise
		// a row completed by touch fires once its 400 ms delay passes, and the delay is then
		// disabled.
		if (needsRedraw) {
			if (currentRow.isFull())
				stackSpawner.fire(this);
			else
				currentRow.reset();
			needsRedraw = false;
		} else if (clock.getElapsedMillis() > nextDropTime && currentRow.isFull()) {
			stackSpawner.fire(this);
			nextDropTime = Long.MAX_VALUE;
		}
	}
	
	/**
	 * Switches to state 4 and plays effect 16.
	 */
	public final void triggerFall() {
		exitCode = 4;
		game.sound.playEffect(16);
	}

	public final int getStackHeight() {
		return stackSpawner.getScore();
	}

	public final boolean isRowReady() {
		return currentRow.isFull();
	}

	/**
	 * This is the shared per-step update for states 0, 6 and 7.
	 */
	private void renderStatic(GameSession session) {
		gameState.update(session);
		renderer.update(session);
		camera.update(session);
		ballController.update(session);
		effectEmitter.update(session);
		scoreMeter.update(session);
	}
}
