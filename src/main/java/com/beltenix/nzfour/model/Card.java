/*
 * Models one playing card as a board element, holding its identity, movement fields and display
 * state, and draws its plain back, its face or a transparent cover. Deck uses the three-argument
 * constructor, which starts the card hidden, small and near the top centre, with a random target.
 * flip later shows the face at large size. bounds change only in refresh, so refresh has to follow
 * a move or resize for hit areas to match what is drawn.
 */
package com.beltenix.nzfour.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.beltenix.nzfour.assets.Assets;
import com.beltenix.nzfour.util.Rng;

public final class Card extends Element {
    public float dealRotation;
    public Vector2 anchor;
    public int bounces;
    public float speed;
    public String teamName;
    public String colour;
    public String shape;
    public int value;
    public Vector2 target;
    public String cardKey;
    public TextureRegion faceTexture;
    public int state;
    public int visibility;
    
    /**
     * colour is always null at this point, so faceTexture is never set here. Size stays 1x1 from
     * Element, and anchor and target stay null.
     */
    public Card(){
    	this.state = CardState.DEFAULT;
        this.visibility = CardMode.HIDDEN;
        if (this.colour != null) {
            this.faceTexture = Assets.INSTANCE.cardImages.get(this.colour).region;
        }
    }
    
    public Card(final String colour, final String shape, final int value) {
        this.colour = colour;
        this.shape = shape;
        this.value = value;
        this.anchor = new Vector2();
        this.bounces = 0;
        // The key is the shape, an underscore, then the colour.
        this.cardKey = shape + "_" + colour;
        this.teamName = "";
        this.visibility = CardMode.HIDDEN;
        this.resizeSmall();
        // Position comes from the small 5x8 size: x = 64 - 2.5 = 61.5 and y = 40 + 4 = 44.
        this.position.set(64.0f - this.size.x / 2.0f, 40.0f + this.size.y / 2.0f);
        // Centring the origin makes rotation and scale pivot around the card's middle, and it must
        // follow resizeSmall to use the current size.
        this.origin.set(this.size.x / 2.0f, this.size.y / 2.0f);
        this.state = CardState.DEFAULT;
        this.speed = 0.5f;
        // set copies the coordinates, so later moves of position leave anchor unchanged.
        this.anchor.set(this.position);
        // nextInt bounds are exclusive, so the target ranges over 0..127 by 0..79.
        final int startX = Rng.random.nextInt(128);
        final int startY = Rng.random.nextInt(80);
        this.target = new Vector2(startX, startY);
    }
    
    public final void resizeLarge() {
        this.size.set(18.0f, 22.0f);
    }
    
    public final void resizeMedium() {
        this.size.set(13.0f, 17.0f);
    }
    
    public final void resizeSmall() {
        this.size.set(5.0f, 8.0f);
    }
    
    /**
     * Shows the face at in-hand size.
     */
    public final void flip() {
        this.visibility = CardMode.SHOWN;
        this.resizeLarge();
    }
    
    /**
     * bounds follow the current position and size.
     */
    public final void refresh() {
        this.bounds.set(this.position.x, this.position.y, this.size.x, this.size.y);
    }
    
    /**
     * Uses the same transform as drawFace, so calling it after drawFace lays the shared overlay
     * exactly over the card.
     */
    public final void drawCover(final SpriteBatch batch) {
        batch.draw(Assets.INSTANCE.cardImages.get("card_transparent").region, this.position.x, this.position.y, this.origin.x, this.origin.y, this.size.x, this.size.y, this.scale.x, this.scale.y, this.rotation);
        
    }
    
    /**
     * A HIDDEN card draws the shared plain back and a SHOWN card draws faceTexture. Any other
     * visibility value draws nothing.
     */
    public final void drawFace(final SpriteBatch batch) {
        if (this.visibility == CardMode.HIDDEN) {
            batch.draw(Assets.INSTANCE.cardImages.get("card_plain").region, this.position.x, this.position.y, this.origin.x, this.origin.y, this.size.x, this.size.y, this.scale.x, this.scale.y, this.rotation);
        }
        else if (this.visibility == CardMode.SHOWN) {
            batch.draw(this.faceTexture, this.position.x, this.position.y, this.origin.x, this.origin.y, this.size.x, this.size.y, this.scale.x, this.scale.y, this.rotation);
        }
    }
}
