/*
 * Holds the level table, groups it by number once at class load, and looks entries up by mode or
 * by hard value. fillDigits expands a level code into repeated pool values using the static
 * digitPool and random, which every call shares.
 */
package com.taldaria.gamestudio;

import java.util.ArrayList;
import java.util.Random;

public final class LevelTable {
	/**
	 * Each number is the digit sum of its mode. Mode strictly ascends and hard never decreases,
	 * which both searches rely on.
	 */
	public static final LevelInfo[] LEVELS = {
		new LevelInfo(1, 10, 1), new LevelInfo(2, 11, 2), new LevelInfo(3, 12, 3), new LevelInfo(4, 13, 4), new LevelInfo(5, 14, 5),
		new LevelInfo(11, 20, 2), new LevelInfo(12, 22, 3), new LevelInfo(13, 24, 4), new LevelInfo(14, 26, 5),
		new LevelInfo(22, 28, 4), new LevelInfo(23, 30, 5),
		new LevelInfo(111, 30, 3), new LevelInfo(112, 34, 4), new LevelInfo(113, 38, 5),
		new LevelInfo(122, 42, 5), new LevelInfo(1111, 48, 4), new LevelInfo(1112, 56, 5),
		new LevelInfo(11111, 65, 5) };
	
	public static final LevelInfo[][] LEVEL_GROUPS = new LevelInfo[5][];
	
	static {
		ArrayList<LevelInfo> list = new ArrayList<LevelInfo>();
		
		for (int i=0; i<5; ++i) {
			int pos = i+1;
			for (int j=0; j<LEVELS.length; ++j) {
				LevelInfo info = LEVELS[j];
				if (info.number!=pos) continue;
				list.add(info);
			}
			LevelInfo[] array = new LevelInfo[list.size()];
			LEVEL_GROUPS[i] = array;
			list.toArray(array);
			list.clear();
		}
	}
	
	public static final LevelInfo pickLevel(float probability) {
		// Reads only the number-4 group, which has five entries. A probability of 0.5 gives idx 2
		// (mode 22), while 1.0 or a negative value returns LEVELS[0].
		LevelInfo[] group = LEVEL_GROUPS[3];
		if (group.length==1) return group[0];
		int idx = (int)Math.floor(probability*group.length);
		if (idx>=group.length || idx<0) {
			return LEVELS[0];
		} else {
			return group[idx];
		}
	}
	
	public static final int[] digitPool = new int[10];
	
	public static final int fillDigits(int[] array, int level) {
		final int[] pool = LevelTable.digitPool;
		int tail = pool.length;
		System.arraycopy(GameConstants.indexOrder, 0, pool, 0, tail);
		final Random rand = LevelTable.random;
		
		int pos = 0;
		while (level>0) {
			// Digits are read from the least significant end. For 122, 2, 2 and then 1 copies of
			// three distinct pool values are written and 5 is returned; a zero digit uses up a
			// pool value without writing anything.
			final int count = level%10;
			int idx = rand.nextInt(tail);
			int value = pool[idx];
			// Remove from pool
			System.arraycopy(pool, idx+1, pool, idx, tail-idx-1);
			--tail;
			for (int i=0; i<count; ++i) {
				array[pos++] = value;
			}
			level /= 10;
		}
		return pos;
	}
	
	public static final Random random = new Random();
	
	public static final LevelInfo findByMode(final int mode) {
		// Binary search in LEVELS, which is sorted by mode
		int start = 0, end = LEVELS.length-1;
		if (mode==LEVELS[start].mode) {
			return LEVELS[start];
		}
		if (mode==LEVELS[end].mode) {
			return LEVELS[end];
		}
		while (true) {
			int middle = (start+end)/2;
			if (mode<LEVELS[middle].mode) {
				end = middle;
			} else {
				start = middle;
			}
			// Stops with at most one entry between start and end. For mode 22 the window shrinks
			// from 0-17 to 8-17, 8-12 and 8-10, and the backward scan then finds index 9.
			if (start+2>=end) break;
		}
		while (end>=start) {
			LevelInfo info = LEVELS[end];
			if (info.mode==mode) {
				return info;
			}
			--end;
		}
		return null;
	}
	
	public static final LevelInfo findByHard(final int hard) {
		int start = 0, end = LEVELS.length-1;
		if (hard<=LEVELS[start].hard) {
			return LEVELS[start];
		}
		if (hard>LEVELS[end].hard) {
			return LEVELS[end];
		}
		while (true) {
			int middle = (start+end)/2;
			if (hard<LEVELS[middle].hard) {
				end = middle;
			} else {
				start = middle;
			}
			if (start+2>=end) break;
		}
		// Returns the last entry in the window whose hard is at most the argument. 25 yields mode
		// 13 (hard 24), and 30 yields mode 111, the later of the two entries with hard 30.
		while (end>=start) {
			LevelInfo info = LEVELS[end];
			if (info.hard<=hard) {
				return info;
			}
			--end;
		}
		return LEVELS[start];
	}	
}
