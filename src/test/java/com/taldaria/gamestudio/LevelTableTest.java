/*
 * Checks LevelTable's lookups and fillDigits. findByMode returns every LEVELS row by its mode and
 * null for modes outside the table, such as 6 and 121. findByHard picks the last row at or below
 * the value and clamps at both ends. fillDigits reports how many entries it wrote.
 */
package com.taldaria.gamestudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LevelTableTest {

    @Test
    public void modeLookupFindsEveryRowAndMissesOthers() {
        for (LevelInfo info : LevelTable.LEVELS) {
            assertSame(info, LevelTable.findByMode(info.mode));
        }
        assertNull(LevelTable.findByMode(6));
        assertNull(LevelTable.findByMode(121));
    }

    @Test
    public void hardLookupTakesLastRowAtOrBelowAndClamps() {
        // Hard 25 lands on the row with mode 13 and 30 on mode 111. 0 clamps to the first row
        // (mode 1) and 1000 to the last (mode 11111).
        assertEquals(13, LevelTable.findByHard(25).mode);
        assertEquals(111, LevelTable.findByHard(30).mode);
        assertEquals(1, LevelTable.findByHard(0).mode);
        assertEquals(11111, LevelTable.findByHard(1000).mode);
    }

    @Test
    public void fillDigitsWritesEachDigitCountOfOneValue() {
        int[] out = new int[8];
        assertEquals(4, LevelTable.fillDigits(out, 112));
        assertEquals(out[0], out[1]);
        assertEquals(out[2] != out[0], true);
        assertEquals(out[2] != out[3], true);
    }
}
