/*
 * Fixed 30x15 element centred horizontally on (64, 40) and raised 8 units, giving position (49,
 * 40.5).
 */
package com.beltenix.nzfour.model;

public final class Banner extends Element {
    public Banner() {
        this.size.set(30.0f, 15.0f);
        this.position.set(64.0f - this.size.x / 2.0f, 40.0f - this.size.y / 2.0f + 8.0f);
        this.bounds.set(this.position.x, this.position.y, this.size.x, this.size.y);
    }
}
