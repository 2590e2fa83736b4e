/*
 * Holds 24 cards built once as four colours by six shapes and hands them out in a fixed repeating
 * order.
 */
package com.beltenix.nzfour.model;

import com.beltenix.nzfour.util.Constants;

public final class Deck {
    public int size;
    public Card[] cards;
    private int nextIndex;
    
    public Deck() {
        this.size = 24;
        this.cards = new Card[this.size];
        this.createCards();
        this.nextIndex = 0;
    }
    
    private void createCards() {
        final String[] colours = Constants.colours;
        final String[] shapes = Constants.shapes;
        final int[] values = Constants.values;
        int n = 0;
        // Needs at least 4 colours and 6 shapes and values; each value is paired with the shape at
        // the same index.
        for (int i = 0; i < 4; ++i) {
            for (int j = 0; j < 6; ++j) {
                this.cards[n] = new Card(colours[i], shapes[j], values[j]);
                ++n;
            }
        }
    }
    
    public final Card nextCard() {
        // After the last card (index 23), the index resets to -1 so the increment wraps to 0. The
        // first call returns card 0.
        if (this.nextIndex == this.size - 1) {
            this.nextIndex = -1;
        }
        ++this.nextIndex;
        return this.cards[this.nextIndex];
    }
}
