/*
 * Holds one mesh's vertex data in direct, native-order buffers; loaded stays false when the file
 * marks the mesh absent.
 */
package com.taldaria.gamestudio.model;

import java.nio.ByteBuffer;

public final class MeshData {
	public ByteBuffer colors;
	public ByteBuffer normals;
	public ByteBuffer texCoords;
	public ByteBuffer vertices;
	public boolean loaded;
	public int vertexCount;

	public int activeFrame = -1;

	public MeshData() {
		this.loaded = false;
		this.vertexCount = 0;
	}
}
