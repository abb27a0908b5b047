package com.taldaria.gamestudio.game.util;

public final class DigitWriter {
    // writes the decimal digits right-aligned ending before pos and returns the first index written
    public static int writeDigits(int value, int[] digits, int pos) {
        // Handles 0 and single digits in one slot. A negative value is also stored whole in one
        // slot.
        if (value < 10) {
        	pos--;
            digits[pos] = value;
            return pos;
        }
        // pos must be greater than the digit count, or the writes run below index 0.
        do {
            int digit = value % 10;
        	pos--;
            digits[pos] = digit;
            value /= 10;
        } while (value > 0);
        return pos;
    }
}
