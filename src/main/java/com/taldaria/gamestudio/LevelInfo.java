package com.taldaria.gamestudio;

/**
 * LevelTable's searches depend on LEVELS order, so mode and hard must not change once a row is in
 * that table.
 */
public final class LevelInfo {
	/**
	 * Mode code; LevelTable.LEVELS is sorted by it
	 */
	public int mode;
	/**
	 * Hard value
	 */
	public int hard;
	/**
	 * Group number, 1 to 5
	 */
	public int number;
	
	public LevelInfo(int mode, int hard, int number) {
		this.mode = mode;
		this.hard = hard;
		this.number = number;
	}
	
	public final String toString() {
		return new StringBuilder().append("{_mode:")
			.append(mode).append(", _hard:").append(hard).append(", _number:").append(number).append("}").toString();
	}
}
