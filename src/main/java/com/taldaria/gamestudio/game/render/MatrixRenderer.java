/*
 * Sets up GL10 state for 2D drawing, can route calls through a TrackingGL10 wrapper, and adds a
 * timed random screen shake. The constructor only stores the resource provider, and init must run
 * before shake or load because gl stays null until then. Texture binding always goes to the
 * unwrapped context.
 */
package com.taldaria.gamestudio.game.render;

import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.ResourceProvider;
import com.taldaria.gamestudio.game.texture.TextureFrame;

import java.io.IOException;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public final class MatrixRenderer {
	/**
	 * Read only inside init, so changing it later has no effect until init runs again.
	 */
	public static boolean trackMatrices = false;
	private GL10 baseGl = null;
	public GL10 gl = null;
	public TrackingGL10 tracker = null;
	private ResourceProvider resources = null;
	private float shakeTime = 0.0f;
	private Random random = new Random();

	public final void bindTexture(int id) {
		// Uses baseGl rather than gl, so texture loads bypass the tracker.
		this.resources.loadResource(id, this.baseGl);
	}

	// While shake time remains, clears the screen and jitters the view by up to 5 units.
	public final void shake(GameSession session) {
		if (this.shakeTime > 0.0f) {
			this.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			// Each axis gets 10 * nextFloat() - 5, which lies in [-5, 5). For example, nextFloat()
			// = 0.25 gives an offset of -2.5.
			this.gl.glTranslatef((10.0f * this.random.nextFloat()) - 5.0f,
					(10.0f * this.random.nextFloat()) - 5.0f, 0.0f);
			// Counts down by the session speed: shakeTime 3 at speed 2 shakes two frames (3, then
			// 1, then -1 stops).
			this.shakeTime -= session.getSpeed();
		}
	}

	public final void bindTexture(TextureFrame frame) {
		this.resources.loadTexture(frame, this.baseGl);
	}

	public final void init(GL10 gl) {
		this.baseGl = gl;
		if (trackMatrices) {
			this.tracker = new TrackingGL10(gl);
			this.gl = this.tracker;
		} else {
			this.gl = gl;
		}
		this.gl.glClearDepthf(1.0f);
		this.gl.glDisable(GL10.GL_DEPTH_TEST);
		this.gl.glEnable(GL10.GL_BLEND);
		// Adds the source unscaled and scales the destination by one minus source alpha, which
		// suits premultiplied-alpha textures.
		this.gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.gl.glDepthFunc(GL10.GL_LEQUAL);
		this.gl.glShadeModel(GL10.GL_SMOOTH);
		this.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		this.gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		this.gl.glEnable(GL10.GL_POLYGON_SMOOTH_HINT);
		this.gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);
		this.gl.glEnable(GL10.GL_TEXTURE_2D);
		this.gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		this.gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// The provider receives the raw context, not the tracker.
		this.resources.initGl(gl);
	}

	public static void setViewport(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
	}

	public final boolean load() {
		try {
			return this.resources.loadAll(this.gl);
		} catch (IOException e) {
			e.printStackTrace();
			return true;
		}
	}

	public final void setShakeTime(int time) {
		this.shakeTime = time;
	}

	public MatrixRenderer(ResourceProvider resources) {
		this.resources = resources;
	}

}
