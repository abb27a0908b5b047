/*
 * Reads three model data files from the app assets and assembles eleven fixed model slots from
 * them. readModels parses each file's order byte, model count, per-model radius and meshes through
 * ModelReader, sharing one scratch buffer. load then picks specific entries from the three
 * results, sets each slot's texture, size, frame count, part and table fields, and derives spread
 * from radius and size. Slots are read through getModel, which works only after load has run.
 * Constructing a bank registers it in the static instance2 and, through the ModelReader
 * constructor, in instance.
 */
package com.taldaria.gamestudio.model;

import android.content.res.Resources;

import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.game.AssetLoader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public final class ModelBank extends ModelReader {
	public static ModelBank instance2;

	private ModelNode[] models;

	static {
		ModelBank.instance2 = null;
	}

	public ModelBank() {
		this.models = null;
		ModelBank.instance2 = this;
	}

	/**
	 * Derives the slot's extent from its file radius and configured size, so sizeFactor must
	 * already be set; e.g. radius 10, sizeFactor 2.9 and factor 0.91 give spread 26.39.
	 */
	private static void applyScale(final ModelNode modelNode,
			final float factor) {
		modelNode.spread = modelNode.baseRadius * modelNode.sizeFactor * factor;
	}

	/**
	 * Maps a type code to a scale: 0 and 1 give 1.2, 2 and 7 give 1.3, 3 and 9 give 1.25, 4 gives
	 * 1.15, 5 gives 1.6, 6 gives 1.35, 8 gives 1.4, and any other value, negative ones included,
	 * gives 1.0.
	 */
	public static float scaleForType(final int type) {
		float scale;
		if (type != 0 && type != 1) {
			if (type == 2) {
				scale = 1.3f;
			} else if (type != 3 && type != 9) {
				if (type == 4) {
					scale = 1.15f;
				} else if (type == 5) {
					scale = 1.6f;
				} else if (type == 6) {
					scale = 1.35f;
				} else if (type == 7) {
					scale = 1.3f;
				} else if (type == 8) {
					scale = 1.4f;
				} else {
					scale = 1.0f;
				}
			} else {
				scale = 1.25f;
			}
		} else {
			scale = 1.2f;
		}
		return scale;
	}

	/**
	 * Returns the models in file order, or null if an IOException occurs; the shared buffer must
	 * be large enough for the largest section of any mesh in the file.
	 */
	private static ModelNode[] readModels(final Resources resources,
			final String path, final byte[] buffer) {
		ModelNode[] models = null;
		try {
			// fileOrder is static and read by readMesh, so it has to be set from this file's first
			// byte before any mesh of the file is parsed.
			final InputStream stream = AssetLoader.open(
					resources.getAssets(), path);
			// The first byte selects the byte order of the file
			com.taldaria.gamestudio.model.ModelReader.fileOrder = (
							(stream.read() == 1) ? ByteOrder.BIG_ENDIAN
							: ByteOrder.LITTLE_ENDIAN);
			// Model and mesh counts are single bytes read as 0 to 255, so a file holds at most 255
			// models and each model at most 255 extra meshes.
			final int count = stream.read();
			models = new ModelNode[count];
			for (int i = 0; i < count; ++i) {
				final ModelNode modelNode = new ModelNode();
				readFully(stream, 4, buffer);
				// The radius is always assembled with the first byte most significant, whatever
				// order byte the file starts with.
				modelNode.baseRadius = Float
						.intBitsToFloat(((buffer[3] & 0xFF) + (
								((buffer[2] & 0xFF) << 8) + (((buffer[1] & 0xFF) << 16) + ((buffer[0] & 0xFF) << 24)))));
				modelNode.mesh = new MeshData();
				// The primary mesh comes before the extra-mesh count byte, and each extra mesh
				// follows in the same layout.
				readMesh(modelNode.mesh, stream, buffer);
				final int meshCount = stream.read();
				final MeshData[] meshes = new MeshData[meshCount];
				for (int j = 0; j < meshCount; ++j) {
					meshes[j] = new MeshData();
					readMesh(meshes[j], stream, buffer);
				}
				modelNode.meshes = meshes;
				models[i] = modelNode;
			}
			stream.close();
			return models;
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public final void load(final Resources resources) {
		// One 128 KiB scratch buffer serves all three files, because each section is copied into
		// its own direct buffer before the next read overwrites it.
		final byte[] buffer = new byte[131072];
		final ModelNode[] mainModels = readModels(resources, "data/model3d.data",
				buffer);
		final ModelNode[] bombModels = readModels(resources, "data/bomb.data", buffer);
		final ModelNode[] appendModels = readModels(resources, "data/append.data",
				buffer);
		// Slots 3 and 9 come from the append file and slot 10 from the bomb file; entry 3 of the
		// main file is not placed in any slot.
		this.models = new ModelNode[11];
		this.models[0] = mainModels[0];
		this.models[0].textureIndex = 2;
		this.models[0].sizeFactor = 2.9f;
		this.models[0].frameCount = 3;
		this.models[0].partIndex = 0;
		this.models[0].tableA = ResourceProvider.model0TableA;
		this.models[0].tableB = ResourceProvider.model0TableB;
		this.models[0].usesTable = true;
		this.models[1] = mainModels[1];
		this.models[1].textureIndex = 96;
		this.models[1].sizeFactor = 1.4f;
		this.models[1].frameCount = 2;
		this.models[1].partIndex = 1;
		this.models[1].tableA = ResourceProvider.model1TableA;
		this.models[1].tableB = ResourceProvider.model1TableB;
		this.models[1].usesTable = true;
		this.models[2] = mainModels[2];
		this.models[2].textureIndex = 97;
		this.models[2].sizeFactor = 2.1f;
		this.models[2].frameCount = 2;
		this.models[2].partIndex = 2;
		this.models[2].tableA = ResourceProvider.model2TableA;
		this.models[2].tableB = ResourceProvider.model2TableB;
		this.models[2].usesTable = true;
		this.models[3] = appendModels[1];
		this.models[3].textureIndex = 98;
		this.models[3].sizeFactor = 2.3f;
		this.models[3].frameCount = 1;
		this.models[3].partIndex = 3;
		this.models[3].tableA = ResourceProvider.model3TableA;
		this.models[3].tableB = ResourceProvider.model3TableB;
		this.models[3].usesTable = true;
		this.models[4] = mainModels[4];
		this.models[4].textureIndex = 107;
		this.models[4].sizeFactor = 2.4f;
		this.models[4].frameCount = 2;
		this.models[4].partIndex = 4;
		this.models[4].tableA = ResourceProvider.model1TableA;
		this.models[4].tableB = ResourceProvider.model1TableB;
		// Slots 4 and 5 point at tables shared with other slots but have usesTable set to false.
		this.models[4].usesTable = false;
		this.models[5] = mainModels[5];
		this.models[5].textureIndex = 108;
		this.models[5].sizeFactor = 1.8f;
		this.models[5].frameCount = 1;
		this.models[5].partIndex = 5;
		this.models[5].tableA = ResourceProvider.model0TableA;
		this.models[5].tableB = ResourceProvider.model0TableB;
		this.models[5].usesTable = false;
		this.models[6] = mainModels[6];
		this.models[6].textureIndex = 109;
		this.models[6].sizeFactor = 1.7f;
		this.models[6].frameCount = 2;
		this.models[6].partIndex = 6;
		this.models[6].tableA = ResourceProvider.model0TableA;
		this.models[6].tableB = ResourceProvider.model0TableB;
		this.models[6].usesTable = true;
		this.models[7] = mainModels[7];
		this.models[7].textureIndex = 1;
		this.models[7].sizeFactor = 2.4f;
		this.models[7].frameCount = 2;
		// Slots 6 through 9 all share partIndex 6.
		this.models[7].partIndex = 6;
		this.models[7].tableA = ResourceProvider.model7TableA;
		this.models[7].tableB = ResourceProvider.model7TableB;
		this.models[7].usesTable = true;
		this.models[8] = mainModels[8];
		this.models[8].textureIndex = 110;
		this.models[8].sizeFactor = 2.2f;
		this.models[8].frameCount = 2;
		this.models[8].partIndex = 6;
		this.models[8].tableA = ResourceProvider.model8TableA;
		this.models[8].tableB = ResourceProvider.model8TableB;
		this.models[8].usesTable = true;
		this.models[9] = appendModels[0];
		this.models[9].textureIndex = 166;
		this.models[9].sizeFactor = 2.2f;
		this.models[9].frameCount = 2;
		this.models[9].partIndex = 6;
		this.models[9].tableA = ResourceProvider.model1TableA;
		this.models[9].tableB = ResourceProvider.model1TableB;
		this.models[9].usesTable = true;
		this.models[10] = bombModels[0];
		// Slot 10 is hidden, so ModelActor.draw skips it; it has partIndex -1 and no frames.
		this.models[10].hidden = true;
		this.models[10].textureIndex = 0;
		this.models[10].sizeFactor = 2.08f;
		this.models[10].frameCount = 0;
		this.models[10].partIndex = -1;
		this.models[10].tableA = ResourceProvider.model0TableA;
		this.models[10].tableB = ResourceProvider.model0TableB;
		this.models[10].usesTable = true;
		// Spread is derived only after every sizeFactor above is assigned; the order among these
		// calls does not matter because each one touches a single slot.
		applyScale(this.models[0], 0.91f);
		applyScale(this.models[1], 0.91f);
		applyScale(this.models[2], 0.96f);
		applyScale(this.models[3], 0.91f);
		applyScale(this.models[5], 0.91f);
		applyScale(this.models[6], 0.91f);
		applyScale(this.models[8], 0.98f);
		applyScale(this.models[4], 0.94f);
		applyScale(this.models[7], 1.0f);
		applyScale(this.models[10], 1.0f);
		applyScale(this.models[9], 1.0f);
		final ModelNode[] models = this.models;
		// These multipliers must follow applyScale, which overwrites spread; e.g. slot 5 ends with
		// spread equal to radius times 1.8 times 0.91 times 0.36, that is radius times 0.58968.
		models[10].spread *= 0.56f;
		models[1].spread *= 0.75f;
		models[7].spread *= 0.42f;
		// Only slots 4, 5 and 7 get a height; the rest keep 0, so CollidingSprite gives them zero
		// collider width and a collider height of twice the swept length.
		models[7].height = 26.0f;
		models[4].height = 14.25f;
		models[5].spread *= 0.36f;
		models[5].height = 27.0f;
	}

	/**
	 * Valid indices are 0 to 10; calling this before load throws because models is still null.
	 */
	public final ModelNode getModel(final int index) {
		return this.models[index];
	}

	/**
	 * Fixed groupings of slot indices for getModel; slot 10 appears in none of them.
	 */
	public static final int[] pairSlots = new int[]{0, 2};
	public static final int[] lightSlots = new int[]{1, 3, 4, 6, 7, 8, 9};
	public static final int[] singleSlot = new int[]{5};
	public static final int[] tripleSlots = new int[]{0, 2, 5};
}
