/*
 * Wraps StorageHelper.openDecrypted so that a null result becomes a FileNotFoundException carrying
 * the asset path, which turns every failure into an IOException.
 */
package com.taldaria.gamestudio.game;

import android.content.res.AssetManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a data asset, stored encrypted like every other asset the game reads.
 */
public final class AssetLoader {

	/**
	 * Throws when the asset is missing or cannot be decrypted, so callers take their IOException
	 * path.
	 */
	public static InputStream open(AssetManager assets, String path) throws IOException {
		InputStream stream = StorageHelper.openDecrypted(assets, path);
		if (stream == null)
			throw new FileNotFoundException(path);
		return stream;
	}
}
