/*
 * Draws a loading animation until the main renderer is ready, then hands over to the next screen.
 * The constructor lays out seven sprites from SPRITE_DEFS. loadTextures must then run with a live
 * GL10 context to create texture names and upload the bitmaps before onRender uses them. Each
 * onRender advances the animation from elapsed time, draws the background, the logo, the fifth
 * sprite and one of four text frames, and then polls activity.matrixRenderer.load().
 */
package com.taldaria.gamestudio.screen;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.taldaria.gamestudio.GameActivity;
import com.taldaria.gamestudio.game.StorageHelper;
import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.render.MatrixRenderer;
import com.taldaria.gamestudio.game.sprite.RotatingSprite;
import com.taldaria.gamestudio.game.texture.TextureFrame;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public final class LoadingScreen extends BaseScreen {
	private float frame = 0;
	private float spin = 0;
	private boolean needsReset;
	private boolean handedOver;
	private long lastNanos = 0;
	private int[] textures;
	private RotatingSprite[] sprites;
	private static TextureFrame[] SPRITE_DEFS = {
		new TextureFrame("loading/loading_0.png", 227.3331f, 60.666603f, 341.33298f, 85.333244f),
		new TextureFrame("loading/loading_1.png", 227.3331f, 60.666603f, 341.33298f, 85.333244f),
		new TextureFrame("loading/loading_2.png", 227.3331f, 60.666603f, 341.33298f, 85.333244f),
		new TextureFrame("loading/loading_3.png", 227.3331f, 60.666603f, 341.33298f, 85.333244f),
		new TextureFrame("loading/loading_c.png", 60.666603f, 60.666603f, 85.333244f, 85.333244f),
		new TextureFrame("source_small/game_background.jpg", 480f, 320f, 512f, 512f),
		new TextureFrame("source_small/logo.png", 252f, 150f, 256f, 256f)
	};
	
	/**
	 * Decodes an asset through StorageHelper.openDecrypted with an 8192-byte buffer. Any exception
	 * is printed, and the method returns whatever bitmap it had at that point, possibly null.
	 */
	private static final Bitmap loadBitmap(AssetManager assets, String assetName) {
		Bitmap bitmap = null;
		try {
			InputStream input = StorageHelper.openDecrypted(assets, assetName);
			bitmap = BitmapFactory.decodeStream(new BufferedInputStream(input, 8192));
			input.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	public LoadingScreen(GameActivity activity) {
		super(activity, 78, activity);
		this.activity = activity;
		textures = new int[SPRITE_DEFS.length];
		sprites = new RotatingSprite[SPRITE_DEFS.length];
		for (int i=0; i<SPRITE_DEFS.length; ++i) {
			sprites[i] = new RotatingSprite(SPRITE_DEFS[i]);
		}
		// sprites[5] is background
		// sprites[6] is logo
		sprites[6].setPosition(0, 40);
		// Scales the background so that its height becomes TouchState.rotation while keeping its
		// aspect ratio. It is then widened to TouchState.pressCount if it would be narrower, which
		// can stretch it.
		float scaleX = TouchState.rotation/SPRITE_DEFS[5].height;
		float bkWidth = scaleX*SPRITE_DEFS[5].width;
		if (bkWidth<TouchState.pressCount) {
			bkWidth = TouchState.pressCount;
		}
		sprites[5].setSize(bkWidth, TouchState.rotation);
		sprites[5].upload();
		sprites[5].centerAnchor();
		final float space4 = 5.0f;
		float firstWidth = sprites[4].getWidth();
		// The fifth sprite and the text frame sit side by side, 5 units apart, centred on 0. With
		// widths of, say, 60 and 227, the total is 292, the fifth sprite's centre is at -116 and
		// the text starts at -81.
		float totalWidth = (sprites[0].getWidth()+firstWidth+space4);
		sprites[4].posX = -totalWidth/2+sprites[4].getWidth()/2;
		float pos = -totalWidth/2+sprites[4].getWidth()+space4;
		for (int i=0; i<4; ++i) {
			sprites[i].setPosition(pos, 0);
			sprites[i].setAnchor(0.0f, -0.5f);
		}
	}
	
	public final void loadTextures(GL10 gl, Resources res) {
		AssetManager am = res.getAssets();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glGenTextures(SPRITE_DEFS.length, textures, 0);
		for (int i=0; i<SPRITE_DEFS.length; ++i) {
			Bitmap bmp = loadBitmap(am, SPRITE_DEFS[i].name);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
			bmp.recycle();
		}
		gl.glGetError();
		// needsReset makes the next onRender restart the animation clock. This keeps upload time
		// out of the animation and stops the initial lastNanos of 0 from producing one huge step.
		frame = 0;
		needsReset = true;
		handedOver = false;
	}
	
	@Override
	public final void onRender(MatrixRenderer renderer) {
		float spinSpeed = 15f;
		float frameSpeed = 0.15f;
		if (needsReset) {
			frame = 0;
			spin = 0;
			lastNanos = System.nanoTime();
			needsReset = false;
		} else {
			long now = System.nanoTime();
			long elapsed = now-lastNanos;
			lastNanos += elapsed;
			// Elapsed time is counted in 50 ms units, and frame gains 0.15 per unit, which is 3
			// per second. After 1.2 s it is 3.6, which rounds to 4 and shows frame 0.
			frame += (elapsed/50000000f)*frameSpeed;
			spin += (elapsed/50000000f)*spinSpeed;
		}
		GL10 gl = renderer.gl;
		sprites[5].drawTextured(gl, textures[5]);
		sprites[6].drawTextured(gl, textures[6]);
		// The push and pop confine the downward shift to the fifth sprite and the text frame.
		gl.glPushMatrix();
		// Translate down
		gl.glTranslatef(0, -80, 0);
		sprites[4].drawTextured(gl, textures[4]);
		int frameIndex = Math.round(frame);
		frameIndex = (frameIndex>=0 ? frameIndex : 0)%4;
		sprites[frameIndex].drawTextured(gl, textures[frameIndex]);
		gl.glPopMatrix();
		MatrixRenderer mainRenderer = activity.matrixRenderer;
		activity.getResources();
		// Checked on every render. The listener is called once, on the first render where the main
		// renderer reports ready.
		if (!handedOver && mainRenderer.load()) {
			handedOver = true;
			// Passes whatever setNext stored, possibly null. handedOver stays true until
			// loadTextures runs again.
			listener.onTransition(this, next);
		}
	}
}
