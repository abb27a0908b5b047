/*
 * Textured single quad that keeps float and short views alongside its raw byte buffers. Every
 * constructor allocates the buffers, writes the two-triangle index list, fills the texture
 * coordinates from a template, a texture or a grid cell, then sizes the quad and centres its
 * anchor. upload copies the vertex array through vertexBuffer only when the sprite is marked
 * dirty, and the inherited draw calls upload before it reads the buffers.
 */
package com.taldaria.gamestudio.game.sprite;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.game.texture.TextureFrame;
import com.taldaria.gamestudio.game.util.BufferUtil;

public class MeshSprite extends QuadSprite {
	protected ShortBuffer indexBuffer = null;
	protected FloatBuffer spareBuffer = null;
	protected FloatBuffer texCoordBuffer = null;
	protected FloatBuffer vertexBuffer = null;
	protected FloatBuffer colorBuffer = null;

	
	public MeshSprite()
	{
		allocBuffers();
		vertexBuffer = BufferUtil.toFloatBuffer(vertexBytes);
		texCoordBuffer = BufferUtil.toFloatBuffer(texCoordBytes);
		indexBuffer = BufferUtil.toShortBuffer(indexBytes);
		indexBuffer.put(indices);
		// Each put advances the buffer position, so every buffer is rewound to 0 before GL reads
		// it from its start.
		indexBuffer.position(0);
		texCoordBuffer.put(uvTemplate);
		texCoordBuffer.position(0);
	}
	
	public MeshSprite(TextureFrame texture, int frame)
	{
		allocBuffers();		
		vertexBuffer = BufferUtil.toFloatBuffer(vertexBytes);
		texCoordBuffer = BufferUtil.toFloatBuffer(texCoordBytes);
		indexBuffer = BufferUtil.toShortBuffer(indexBytes);
		indexBuffer.put(indices);
		indexBuffer.position(0);
		this.texture = texture;
		// Copies one cell's 32 bytes, which are eight floats or four UV pairs, from the texture's
		// cell table. For example, frame 3 reads bytes 96 to 127.
		texCoordBytes.put(texture.cellTexCoords, 32 * frame, 32);
		texCoordBytes.position(0);
		// The quad takes the size of one grid cell. For example, a texture 256 wide with 4 columns
		// gives a width of 64.
		setSize(texture.width / texture.columns, texture.height / texture.rows);
		centerAnchor();
	}

	public MeshSprite(TextureFrame texture) {
		allocBuffers();	
		vertexBuffer = BufferUtil.toFloatBuffer(vertexBytes);
		texCoordBuffer = BufferUtil.toFloatBuffer(texCoordBytes);
		indexBuffer = BufferUtil.toShortBuffer(indexBytes);
		indexBuffer.put(indices);
		indexBuffer.position(0);
		setTexture(texture);
		texCoordBuffer.put(this.uvs);
		texCoordBuffer.position(0);
		setSize(texture.width, texture.height);
		centerAnchor();
	}

	public MeshSprite(TextureFrame texture, float width, float height) {
		allocBuffers();
		vertexBuffer = BufferUtil.toFloatBuffer(vertexBytes);
		texCoordBuffer = BufferUtil.toFloatBuffer(texCoordBytes);
		indexBuffer = BufferUtil.toShortBuffer(indexBytes);
		indexBuffer.put(indices);
		indexBuffer.position(0);
		this.texture = texture;
		setTexture(texture);
		texCoordBuffer.put(this.uvs);
		texCoordBuffer.position(0);
		setSize(width, height);
		centerAnchor();
	}

	/**
	 * Rebinds the sprite to the texture, rewrites its UVs, resizes the quad to the full texture
	 * and recentres it. setSize marks the sprite dirty, so the next draw uploads the new vertices.
	 */
	public final void resetTexture(TextureFrame texture) {
		this.texture = texture;
		setTexture(texture);
		texCoordBuffer.put(this.uvs);
		texCoordBuffer.position(0);		
		setSize(super.texture.width, super.texture.height);
		centerAnchor();
	}
	
	public MeshSprite(ResourceProvider manager, int textureIndex) {
		TextureFrame texture = manager.getFrame(textureIndex);
		allocBuffers();
		vertexBuffer = BufferUtil.toFloatBuffer(vertexBytes);
		texCoordBuffer = BufferUtil.toFloatBuffer(texCoordBytes);
		indexBuffer = BufferUtil.toShortBuffer(indexBytes);
		indexBuffer.put(indices);
		indexBuffer.position(0);
		setTexture(texture);
		
		texCoordBuffer.put(this.uvs);
		texCoordBuffer.position(0);
		setSize(texture.width, texture.height);
		centerAnchor();
	}
	
	
	@Override
	public final void upload() {
		// Skipped while clean, so unchanged sprites do not rewrite their vertices every frame.
		if (!this.dirty)
			return;
		this.dirty = false;
		this.vertexBuffer.put(this.vertices);
		this.vertexBuffer.position(0);
		
	}	
}
