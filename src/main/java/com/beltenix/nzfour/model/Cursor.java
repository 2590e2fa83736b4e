/*
 * Continue button element sized 18x7 and centred on (64, 40); it is placed again each time it is
 * drawn.
 */
package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.beltenix.nzfour.assets.Assets;

public final class Cursor extends Element {
    public Cursor() {
        this.size.set(18.0f, 7.0f);
        this.position.set(64.0f - this.size.x / 2.0f, 40.0f - this.size.y / 2.0f);
        this.bounds.set(this.position.x, this.position.y, this.size.x, this.size.y);
    }
    
    public final void drawButton(final SpriteBatch batch, final Vector2 point) {
        // The caller's vector is shifted in place by half the width, so a centre x of 64 becomes
        // 55. bounds then follow the drawn spot for hit tests.
        point.x -= this.size.x / 2.0f;
        this.position.set(point);
        this.bounds.set(this.position.x, this.position.y, this.size.x, this.size.y);
        batch.draw(Assets.INSTANCE.continueButton.region, this.position.x, this.position.y, this.size.x, this.size.y);
    }
}
