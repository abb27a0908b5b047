/*
 * Holds six queued levels for a ScorePanel and a cursor into them, along with the row's shot type,
 * interval and gauge limit, which the panel reads. The panel rewinds the queue for each row, calls
 * current for slot 0, and calls next for each later slot while hasNext holds.
 */
package com.taldaria.gamestudio.scene;

import com.taldaria.gamestudio.LevelInfo;
import com.taldaria.gamestudio.game.sprite.TimerSprite;

public final class ShotQueue {
	final ScorePanel owner;
	public ShotQueue(ScorePanel owner) {
		this.owner = owner;
		slots = new LevelInfo[6];
	}

	public int shotType;
	public float elapsed;
	public float interval;
	public LevelInfo[] slots;
	private int cursor;

	public static int getCursor(ShotQueue queue) {
		return queue.cursor;
	}

	// Also updates the owner's indicator to the current position.
	public final LevelInfo current() {
		TimerSprite localTimerSprite = ScorePanel.getIndicator(owner);
		int cursor = this.cursor;

		localTimerSprite.setVisibleCount(cursor);
		return slots[cursor];
	}

	public final boolean hasNext() {
		int cursor = this.cursor;
		int k = slots.length;
		// True up to cursor 4, so next can reach slot 5 at most.
		return cursor < k - 1;
	}

	public final LevelInfo next() {
		int next = this.cursor + 1;

		this.cursor = next;
		return slots[next];
	}

	public final void rewind() {
		this.cursor = 0;
	}
}
