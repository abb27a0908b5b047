/*
 * Turns a view into a two-state button. Each click flips the state, swaps the view's background
 * between two images read from encrypted assets, and then tells the listener the new state.
 * setSelected changes the state and the image without notifying the listener.
 */
package com.taldaria.gamestudio.game;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.taldaria.gamestudio.GameActivity;

import java.io.InputStream;

public final class ImageToggle implements View.OnClickListener {

    private View view;
    private int selectedImage;

    private boolean selected;

    private int normalImage;
    private ToggleListener listener;

    private void updateBackground() {
        if (selected) {
            applyImage(view, selectedImage);
        } else {
            applyImage(view, normalImage);
        }
    }

    /**
     * Decodes a fresh drawable on every call and caches nothing, so each toggle reads and decrypts
     * the asset again.
     */
    private static void applyImage(View view, int image) {
        Drawable d;
        AssetManager assets;
        InputStream stream;
        assets = GameActivity.instance.getAssets();
        stream = StorageHelper.openDecrypted(assets, GameActivity.imageNameFor(image));
        d = Drawable.createFromStream(stream, null);
        view.setBackgroundDrawable(d);
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        updateBackground();
    }

    public ImageToggle(View view, int selectedImage, int normalImage, ToggleListener listener) {
        super();
        this.view = view;
        this.selectedImage = selectedImage;
        this.normalImage = normalImage;
        this.listener = listener;
        // No background is set here; the view keeps its own until setSelected or the first click.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        selected = !selected;
        updateBackground();
        listener.onToggle(view, selected);
    }
}
