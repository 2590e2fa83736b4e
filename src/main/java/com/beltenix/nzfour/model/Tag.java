/*
 * Message-tag element sized 16x7. It draws at a point the caller gives rather than at its own
 * position.
 */
package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.beltenix.nzfour.assets.Assets;

public final class Tag extends Element {
    public Tag() {
        this.size.set(16.0f, 7.0f);
        this.position.set(64.0f, 40.0f);
    }
    public final void drawTag(final SpriteBatch batch, final String text, final Vector2 point) {
        batch.draw(Assets.INSTANCE.messageImage.region, point.x, point.y, this.origin.x, this.origin.y, this.size.x, this.size.y, this.scale.x, this.scale.y, this.rotation);
        // Text starts a quarter width in and at half height, so a point (10, 20) puts the text at
        // (14, 23.5).
        Assets.INSTANCE.fonts.fontSmall.draw(batch, text, point.x + this.size.x / 4.0f, point.y + this.size.y / 2.0f);
    }
}
