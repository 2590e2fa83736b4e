/*
 * Collects the cards played into one trick of up to six, adding up their values and tracking which
 * card leads and which team played it. Cards enter only through addCard: the first card sets the
 * led suit and the first leader, and each later card is compared with the leader by suit, trump
 * and value. After the sixth card, the leading team's name is stored in label and isFull reports
 * true.
 */
package com.beltenix.nzfour.model;

import com.beltenix.nzfour.util.CardUtils;
import java.util.ArrayList;

public final class Hand {
    public Hand(String trumpSuit) {
        this.trumpSuit = trumpSuit;
        best = null;
        bestOwner = null;
    }

    /**
     * Sum of the value of every card added, kept up to date by addCard.
     */
    public int total;
    public ArrayList<Card> cards = new ArrayList<>();
    public String ledSuit = null;
    public Card best;
    public Team bestOwner;
    private String label;
    public String trumpSuit;

    /**
     * Returns a new list, empty when no cards are held, of cards matching both colour and
     * teamName.
     */
    public final ArrayList<Card> cardsOf(String colour, String teamName) {
        ArrayList<Card> list = new ArrayList<>();
        if (cards.size() > 0) {
            // Suit filtering is handed to CardUtils.filterSuit, and only its result is checked for
            // teamName.
            ArrayList<Card> cardsColour = CardUtils.filterSuit(colour, cards);
            for (Card card : cardsColour) {
                if (card.teamName.equals(teamName)) {
                    list.add(card);
                }
            }
        }
        return list;
    }

    public final void addCard(Card card, Team player) {
        if (cards.size() == 0) {
            ledSuit = card.colour;
            best = card;
            bestOwner = player;
        }
        cards.add(card);
        total += card.value;
        if (best != null) {
            // This local shadows the field; it starts as the new card and is set back to the
            // current leader in each branch where the leader holds.
            Card best = card;
            if (card == null) {
                best = this.best;
            } else if (this.best == null && card == null) {
                // pass
            } else if (this.best.colour.equals(card.colour)) {
                // Same suit: the higher value wins. On equal values the leader keeps its place
                // only when its shape is "a"; otherwise the later card takes over.
                if (this.best.value > card.value)
                    best = this.best;
                else if (this.best.value == card.value && this.best.shape.equals("a"))
                    best = this.best;
            } else if (this.best.colour.equals(trumpSuit)) {
                // A trump leader can only lose to another trump, which the same-suit branch above
                // handles.
                best = this.best;
            } else if (card.colour.equals(trumpSuit)) {
                // pass
            } else if (this.best.colour.equals(ledSuit)) {
                // Neither card is trump here, so a led-suit card beats an off-suit one; for
                // example, a led-suit 3 holds against an off-suit 10.
                best = this.best;
            } else if (card.colour.equals(ledSuit)) {
                // pass
            } else if (this.best.value > card.value)
                best = this.best;

            // The owner changes only when a different card has won; for example, a led-suit 9
            // leader followed by a trump 2 moves bestOwner to this player.
            if (best != null && this.best != null && !best.equals(this.best)) {
                bestOwner = player;
                this.best = best;
            }
        }
        // bestOwner was set with the first card, so the winning team can be read once the sixth
        // card is in.
        if (cards.size() == 6) {
            label = bestOwner.teamName;
        }
    }

    public final boolean isFull() {
        return cards.size() == 6;
    }

    public final String getOwnerName() {
        return bestOwner == null ? "N/A" : bestOwner.teamName;
    }
}
