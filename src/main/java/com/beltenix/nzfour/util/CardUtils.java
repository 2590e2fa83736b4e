/*
 * Stateless helpers that the game's card choices build on. The filters keep the list's order and
 * never change the list passed in, and the picks compare only value, never colour.
 */
package com.beltenix.nzfour.util;

import com.beltenix.nzfour.model.Card;

import java.util.ArrayList;

/**
 * Picks from lists of cards. Each filter returns a new list; a pick from an empty list is null.
 */
public final class CardUtils {
    private CardUtils() {
    }

    /** The cards of the colour; none for null. */
    public static ArrayList<Card> filterSuit(String suit, ArrayList<Card> list) {
        ArrayList<Card> result = new ArrayList<>();
        for (Card card : list) {
            // Every card needs a colour; a null suit matches nothing, because equals(null) is
            // false.
            if (card.colour.equals(suit)) {
                result.add(card);
            }
        }
        return result;
    }

    public static ArrayList<Card> excludeSuit(String suit, ArrayList<Card> list) {
        // Works on a copy, so the caller's list keeps its cards; for a null suit the filter is
        // empty and the copy comes back whole.
        ArrayList<Card> result = new ArrayList<>(list);
        result.removeAll(filterSuit(suit, list));
        return result;
    }

    /** The cards whose value is not 2. */
    public static ArrayList<Card> withoutTwos(ArrayList<Card> list) {
        ArrayList<Card> result = new ArrayList<>();
        for (Card card : list) {
            // 2 is the queen's value in Constants, so this drops the queens.
            if (card.value != 2) {
                result.add(card);
            }
        }
        return result;
    }

    /**
     * One entry per card, duplicates kept: a hand of three spades gives s three times.
     */
    public static ArrayList<String> coloursIn(ArrayList<Card> list) {
        ArrayList<String> result = new ArrayList<>();
        for (Card card : list) {
            result.add(card.colour);
        }
        return result;
    }

    public static Card highestCard(ArrayList<Card> list) {
        Card best = null;
        for (Card card : list) {
            // Folded through higherCard, whose tie rule keeps the earlier card: with two tens of
            // different colours, the first one stays.
            best = higherCard(best, card);
        }
        return best;
    }

    public static Card lowestCard(ArrayList<Card> list) {
        Card lowest = null;
        for (Card card : list) {
            // Strict less-than, so on a tie the earlier card stays; the null check takes the first
            // card.
            if (lowest == null || card.value < lowest.value) {
                lowest = card;
            }
        }
        return lowest;
    }

    public static Card randomCard(ArrayList<Card> list) {
        // The list must not be empty, because nextInt(0) throws IllegalArgumentException.
        return list.get(Rng.random.nextInt(list.size()));
    }

    /** The higher by value, the first on a tie; either one when the other is null. */
    public static Card higherCard(Card a, Card b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return b.value > a.value ? b : a;
    }

    /** The cards of list above card's value. */
    public static ArrayList<Card> trumpsHigherThan(Card card, ArrayList<Card> list) {
        ArrayList<Card> result = new ArrayList<>();
        for (Card other : list) {
            // Colour is not compared: against a nine at 20, only the jacks at 30 pass.
            if (other.value > card.value) {
                result.add(other);
            }
        }
        return result;
    }
}
