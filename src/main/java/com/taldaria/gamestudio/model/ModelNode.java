/*
 * Carries one model's meshes from a data file together with the per-slot settings that
 * ModelBank.load assigns and ModelActor reads when drawing and sizing collisions.
 */
package com.taldaria.gamestudio.model;

import math.linear.Vector;

public final class ModelNode {
	public MeshData[] meshes;
	public MeshData mesh;
	public Vector axis;
	public float baseRadius;
	public float height;
	public float spread;
	public int textureIndex;
	public int partIndex;
	public float sizeFactor;
	public int frameCount;
	public boolean hidden;
	public boolean usesTable;
	public int[] tableA;
	public int[] tableB;

	public ModelNode() {
		// A node keeps textureIndex -1 and sizeFactor 1 until load configures its slot.
		this.textureIndex = -1;
		this.sizeFactor = 1.0f;
		this.baseRadius = 0.0f;
		this.mesh = null;
		this.meshes = null;
		this.axis = new Vector(1.0, 0.0, 0.0);
		this.partIndex = 0;
		this.frameCount = 0;
		this.usesTable = false;
		this.tableA = null;
		this.tableB = null;
		this.hidden = false;
	}
}
