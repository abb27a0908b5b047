/*
 * Sits on top of TextureSheet. load() takes the frame list built by ImageListLoader and hands it
 * to the sheet, and the GL methods then bind, re-create or upload frames through the sheet's own
 * calls. The static tables map each juice model to indices into that list, and prepareFrames sets
 * the GL parameters each frame is uploaded with. loadAll is called repeatedly until it returns
 * true.
 */
package com.taldaria.gamestudio;

import android.content.res.Resources;

import com.taldaria.gamestudio.game.texture.TextureFrame;
import com.taldaria.gamestudio.game.texture.TextureParams;
import com.taldaria.gamestudio.game.texture.TextureSheet;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

/**
 * The session's texture bank: 167 frames indexed by number. This base class serves small screens;
 * ImageListLoader serves the big set.
 */
public class ResourceProvider extends TextureSheet {
    // Per-model juice tables: A is the 12-frame splash that EffectManager animates, B the three
    // stain variants that SpriteEmitter picks from (red, yellow, kiwi, green, pineapple, white).
    public static final int[] model0TableA = {45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56}, model0TableB = {87, 88, 89};
    public static final int[] model1TableA = {69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80}, model1TableB = {93, 94, 95};
    public static final int[] model2TableA = {33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44}, model2TableB = {84, 85, 86};
    public static final int[] model3TableA = {21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32}, model3TableB = {81, 82, 83};
    /**
     * Model 7's stain frames come before its splash frames, unlike the other models, whose stain
     * indices lie above 80.
     */
    public static final int[] model7TableA = {9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20}, model7TableB = {6, 7, 8};
    public static final int[] model8TableA = {57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68}, model8TableB = {90, 91, 92};

    /**
     * The bomb fuse flame: huohua_01 to huohua_03.
     */
    public static final int[] effectFrames = {3, 4, 5};

    /**
     * Slice-ribbon length, in units, over which its texture repeats once.
     */
    public static float textureLength = 64f;

    public ResourceProvider(Resources resources, String pathPrefix) {
        super(resources, pathPrefix);
    }

    /**
     * Builds the frame list; no GL work happens here.
     */
    public final void load() {
        // Goes through the overridable loadImages, so a subclass that replaces it changes which
        // frames the sheet receives.
        loadImages();
    }

    /**
     * The small set has the same 167 names, in the same order and at the same sizes in units, as
     * the big one: only the pixel size of the files differs.
     */
    public void loadImages() {
        // The loader is a local and is dropped once its frames are handed to the sheet.
        ImageListLoader list = new ImageListLoader(resources, pathPrefix);
        list.loadImages();
        loadFrames(list.frames);
    }

    /**
     * Gives every frame linear filtering and clamped edges for its upload; the slice-ribbon
     * textures (101 to 106) repeat along the trail, every textureLength units.
     */
    public static void prepareFrames(TextureFrame[] frames) {
        // Every call replaces params on every frame. A null entry in frames throws
        // NullPointerException here.
        for (int i = 0; i < frames.length; i++) {
            TextureParams params = new TextureParams();
            params.minFilter = GL10.GL_LINEAR;
            params.magFilter = GL10.GL_LINEAR;
            params.wrapS = GL10.GL_CLAMP_TO_EDGE;
            // Only the T axis repeats for the ribbons, while S stays clamped. For example, i = 104
            // gets GL_REPEAT for T, while i = 100 and i = 107 clamp on both axes.
            params.wrapT = i >= 101 && i <= 106 ? GL10.GL_REPEAT : GL10.GL_CLAMP_TO_EDGE;
            frames[i].params = params;
        }
    }

    protected final void loadFrames(TextureFrame[] frames) {
        setFrames(frames);
    }

    public final void loadResource(int index, GL10 gl) {
        bindFrame(index, gl);
    }

    public final void loadTexture(TextureFrame frame, GL10 gl) {
        bindFrameOf(frame, gl);
    }

    public final void initGl(GL10 gl) {
        recreateTextures(gl);
    }

    /**
     * Uploads for about 30 ms; true once every frame is uploaded.
     */
    public final boolean loadAll(GL10 gl) throws IOException {
        // Returns false while frames remain, so the caller keeps calling it until it gets true. An
        // IOException from reading a file propagates to the caller.
        return loadPending(gl);
    }
}
