package com.beltenix.nzfour.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Base for board items. position is the lower-left corner, and origin is passed to
 * SpriteBatch.draw as the rotation and scale origin.
 */
public abstract class Element {
    public Vector2 position;
    public Vector2 size;
    public Rectangle bounds;
    public float rotation;
    public Vector2 scale;
    public Vector2 origin;
    
    public Element() {
        this.position = new Vector2();
        this.size = new Vector2(1.0f, 1.0f);
        this.origin = new Vector2();
        this.scale = new Vector2(1.0f, 1.0f);
        this.rotation = 0.0f;
        this.bounds = new Rectangle();
    }
    
    /**
     * The hit test truncates position and size to whole units and uses size, not bounds. A
     * position of 2.7 is tested as 2.
     */
    public final boolean containsPoint(final Vector2 point) {
        return new Rectangle((int)this.position.x, (int)this.position.y, (int)this.size.x, (int)this.size.y).contains(point.x, point.y);
    }
}
