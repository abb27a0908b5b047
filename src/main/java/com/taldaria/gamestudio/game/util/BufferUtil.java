/*
 * Creates direct buffers in native byte order and converts float arrays to bytes in that same
 * order, for passing vertex data to OpenGL.
 */
package com.taldaria.gamestudio.game.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class BufferUtil {

	public static ByteBuffer allocateBytes(int capacity) {
		ByteBuffer bb = ByteBuffer.allocateDirect(capacity);
		bb.order(ByteOrder.nativeOrder());
		
		return bb;
	}

	public static FloatBuffer allocateFloats(int capacity) {
		// Four bytes are allocated per float.
		ByteBuffer bb = ByteBuffer.allocateDirect(capacity * 4);
		bb.order(ByteOrder.nativeOrder());
		return bb.asFloatBuffer();
	}

	/**
	 * Sets the order on the given buffer before taking the view, because a view takes its byte
	 * order from the buffer at the moment it is created.
	 */
	public static FloatBuffer toFloatBuffer(ByteBuffer bb) {
		bb.order(ByteOrder.nativeOrder());
		return bb.asFloatBuffer();
	}

	public static ShortBuffer toShortBuffer(ByteBuffer bb) {
		bb.order(ByteOrder.nativeOrder());
		return bb.asShortBuffer();
	}
    
    /**
     * Writes each float's IEEE bits in native byte order, so the bytes can be put into a
     * native-ordered ByteBuffer and read back as floats. The little-endian branch puts the low
     * byte first.
     */
    public static byte[] floatsToBytes(float[] data) {
        int count = data.length;
        byte[] arr = new byte[count << 2];
        
        int offset = 0;
        if(ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
        	for (int i = 0; i < count; i++) {
        		int value = Float.floatToIntBits(data[i]);
                arr[offset] = (byte) (value >> 24);
                arr[offset + 1] = (byte) (value >> 16);
                arr[offset + 2] = (byte) (value >> 8);
                arr[offset + 3] = (byte) (value);
                offset += 4;
        	}
        } else {
            //Little-Endian
        	for (int i = 0; i < count; i++) {
	        	int value = Float.floatToIntBits(data[i]);
	            arr[offset + 3] = (byte) (value >> 24);
	            arr[offset + 2] = (byte) (value >> 16);
	            arr[offset + 1] = (byte) (value >> 8);
	            arr[offset] = (byte) (value);
	            offset += 4;
        	}
        }        
        return arr;
    }
}
