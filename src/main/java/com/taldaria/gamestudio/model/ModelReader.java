/*
 * Parses mesh data from a stream into direct buffers in the platform's native byte order. The
 * static fileOrder, set by the caller before reading, decides whether each value's bytes are
 * reversed on the way in. The caller's scratch array carries every section and is modified in
 * place by the swaps.
 */
package com.taldaria.gamestudio.model;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ModelReader {
	public static ModelReader instance;
	public static ByteOrder fileOrder;
	public static ByteOrder nativeOrder;

	static {
		ModelReader.fileOrder = ByteOrder.LITTLE_ENDIAN;
		ModelReader.nativeOrder = ByteOrder.nativeOrder();
		ModelReader.instance = null;
	}

	public ModelReader() {
		ModelReader.instance = this;
	}

	/**
	 * Returns how many bytes landed in the array, which is less than length when the stream ends
	 * or after 100 read calls.
	 */
	public static int readFully(final InputStream stream, final int length,
			final byte[] array) throws IOException {
		int attempts = 100;
		int total = 0;
		while (total < length) {
			final int read = stream.read(array, total, length - total);
			if (read == -1) {
				break;
			}
			total += read;
			--attempts;
			if (attempts == 0) {
				break;
			}
		}
		return total;
	}

	/**
	 * length must be a multiple of 4 and fit in array; e.g. file bytes 01 02 03 04 become 04 03 02
	 * 01 before copying.
	 */
	private static ByteBuffer toDirectBuffer(final byte[] array,
			final int length) {
		final ByteBuffer direct = ByteBuffer.allocateDirect(length);
		direct.order(ModelReader.nativeOrder);
		// Swap the bytes of each 32-bit value when the file's order differs
		if (ModelReader.fileOrder != ModelReader.nativeOrder) {
			for (int i = 0; i < length; i += 4) {
				final byte first = array[i];
				array[i] = array[i + 3];
				array[i + 3] = first;
				final byte second = array[i + 1];
				array[i + 1] = array[i + 2];
				array[i + 2] = second;
			}
		}
		// put advances the position, so it is rewound to 0 for whoever reads the buffer next.
		direct.put(array, 0, length);
		((Buffer) direct).position(0);
		return direct;
	}

	public static void readMesh(final MeshData meshData,
			final InputStream stream, final byte[] array) throws IOException {
		// A zero leading int marks an absent mesh; its buffers stay null and loaded is false.
		if (com.taldaria.gamestudio.game.util.StreamUtil.readInt(stream) == 0) {
			meshData.loaded = false;
			return;
		}
		meshData.loaded = true;
		// vertexCount is the number of 16-bit entries in this first section, e.g. 36 entries
		// occupy 72 bytes.
		final int count = com.taldaria.gamestudio.game.util.StreamUtil.readInt(stream);
		readFully(stream, 2 * count, array);
		final ByteBuffer direct = ByteBuffer.allocateDirect(count * 2);
		direct.order(ModelReader.nativeOrder);
		// Swap the bytes of each 16-bit value when the file's order differs
		if (ModelReader.fileOrder != ModelReader.nativeOrder) {
			for (int i = 0; i < count * 2; i += 2) {
				final byte first = array[i];
				array[i] = array[i + 1];
				array[i + 1] = first;
			}
		}
		direct.put(array, 0, count * 2);
		((Buffer) direct).position(0);
		meshData.colors = direct;
		meshData.vertexCount = count;
		// Each remaining section is prefixed by a count of 4-byte values, converted here to bytes.
		final int vertexBytes = com.taldaria.gamestudio.game.util.StreamUtil.readInt(stream) * 4;
		readFully(stream, vertexBytes, array);
		meshData.vertices = toDirectBuffer(array, vertexBytes);
		final int texCoordBytes = com.taldaria.gamestudio.game.util.StreamUtil.readInt(stream) * 4;
		readFully(stream, texCoordBytes, array);
		meshData.texCoords = toDirectBuffer(array, texCoordBytes);
		final int normalBytes = com.taldaria.gamestudio.game.util.StreamUtil.readInt(stream) * 4;
		readFully(stream, normalBytes, array);
		meshData.normals = toDirectBuffer(array, normalBytes);
	}
}
