/*
 * Stores only a fade length; each render call draws one blended frame from two textures that the
 * caller supplies, with the mix set by the alpha the caller passes.
 */
package com.beltenix.nzfour.transition;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A cross-fade from the current screen to the next one, both drawn from frame-buffer textures.
 */
public final class ScreenTransition {
    private float duration;

    public static ScreenTransition create(float duration) {
        ScreenTransition transition = new ScreenTransition();
        transition.duration = duration;
        return transition;
    }

    public final float getDuration() {
        return duration;
    }

    /**
     * alpha runs from 0 (only the current screen) to 1 (only the next). Frame buffers hold their
     * rows bottom up, so both are drawn flipped in y.
     */
    public final void render(SpriteBatch batch, Texture currentTexture, Texture nextTexture, float alpha) {
        // Both draws take their size from the current texture, so the two textures are expected to
        // be the same size.
        int width = currentTexture.getWidth();
        int height = currentTexture.getHeight();
        // Clearing to opaque black first means nothing from an earlier frame shows through.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.setColor(1, 1, 1, 1);
        batch.draw(currentTexture, 0, 0, width, height, 0, 0, width, height, false, true);
        // The next screen is blended over the opaque current one, so at alpha 0.25 each pixel is
        // three quarters current and one quarter next.
        batch.setColor(1, 1, 1, alpha);
        batch.draw(nextTexture, 0, 0, width, height, 0, 0, width, height, false, true);
        // Reset so that later draws with the same batch are not left translucent.
        batch.setColor(1, 1, 1, 1);
        batch.end();
    }
}
