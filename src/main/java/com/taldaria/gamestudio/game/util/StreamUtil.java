/*
 * Reads a big-endian int from a stream one byte at a time.
 */
package com.taldaria.gamestudio.game.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads fixed-size values from a stream.
 */
public final class StreamUtil {

	/**
	 * Reads a 4-byte int, most significant byte first, like the float that ModelBank reads.
	 */
	public static int readInt(InputStream stream) throws IOException {
		int value = 0;
		for (int i = 0; i < 4; i++) {
			int b = stream.read();
			if (b == -1)
				throw new EOFException();
			// Bytes 00 00 01 02 give (1 << 8) | 2 = 258. A stream that ends early throws
			// EOFException after consuming the bytes already read.
			value = (value << 8) | b;
		}
		return value;
	}
}
