/*
 * Represents one side at the table, with its hand, bid and trump flags, role, dealer mark, hand
 * and play positions, and an icon chosen from its name. Static helpers compare card lists by total
 * value and pick the lowest card among those CardUtils.trumpsHigherThan returns. guessTrumpSuit
 * narrows a list of candidate colours, stores it in guessedSuits and returns one of them. Names
 * are matched as exact strings, so "BLUE TEAM" and "RED TEAM" decide the icon and the opposing
 * name.
 */
package com.beltenix.nzfour.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.beltenix.nzfour.assets.Assets;
import com.beltenix.nzfour.util.CardUtils;
import com.beltenix.nzfour.util.Constants;
import com.beltenix.nzfour.util.Rng;

import java.util.ArrayList;
import java.util.Iterator;

public final class Team extends Element {
    public ArrayList<Card> hand;
    public String teamName;
    public boolean choseTrump;
    public boolean wonBid;
    public int nextBid;
    public int bid;
    public boolean dealer;
    public int handSide;
    public Vector2 handPosition;
    public Vector2 playPosition;
    public int handDirection;
    public boolean knowsTrump;
    public TextureRegion icon;
    public int role;
    ArrayList<String> guessedSuits;
    
    /**
     * A null or empty list gives 0.
     */
    public static int totalValue(final ArrayList<Card> list) {
        int n = 0;
        if (list != null) {
            for (final Card card : list) {
                n += card.value;
            }
        }
        return n;
    }
    
    /**
     * The candidate count is only logged; CardUtils.lowestCard chooses the result from the same
     * list.
     */
    public static Card pickTopTrump(final Card card, final ArrayList<Card> list) {
        final ArrayList<Card> higherTrumps = CardUtils.trumpsHigherThan(card, list);
        Gdx.app.log("Trump Cards higher than opponent card", String.valueOf(higherTrumps.size()));
        return CardUtils.lowestCard(higherTrumps);
    }
    
    /**
     * A tie or a null first list returns list2, so equal totals of 30 and 30 give list2.
     */
    public static ArrayList<Card> higherHand(ArrayList<Card> list, final ArrayList<Card> list2) {
        if (list != null && totalValue(list) > totalValue(list2)) {
            return list;
        }
        return list2;
    }
    
    public Team(final String teamName) {
        this.hand = new ArrayList<>();
        this.guessedSuits = new ArrayList<>();
        this.setup(teamName);
    }
    
    private void setup(final String teamName) {
        this.size.set(10.0f, 10.0f);
        this.bounds.set(0.0f, 0.0f, this.size.x, this.size.y);
        this.teamName = teamName;
        // Any name other than exactly "BLUE TEAM" gets the red icon.
        this.icon = (teamName.equals("BLUE TEAM") ? Assets.INSTANCE.bluePlayer.region : Assets.INSTANCE.redPlayer.region);
        this.handPosition = new Vector2();
        this.playPosition = new Vector2();
        this.handSide = CellSize.DEFAULT;
        this.handDirection = Direction.ASCENDING;
        this.bid = 0;
        this.role = PlayerRole.DEFENDER;
        this.choseTrump = false;
        this.wonBid = false;
        this.dealer = false;
        this.nextBid = 0;
        this.knowsTrump = false;
        // guessedSuits starts as every colour until guessTrumpSuit replaces it.
        for (final String colour : Constants.colours) {
            this.guessedSuits.add(colour);
        }
    }
    
    public final String opposingTeam() {
        // Any name other than "RED TEAM", including an unexpected one, maps to "BLUE TEAM".
        return this.teamName.equals("RED TEAM") ? "BLUE TEAM" : "RED TEAM";
    }
    
    public final boolean holdsColour(final String colour) {
        final Iterator<Card> iterator = this.hand.iterator();
        while (iterator.hasNext()) {
            // Returns at the first card of the colour, and an empty hand gives false.
            if (iterator.next().colour.equals(colour)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * wonBid and knowsTrump are always set together here.
     */
    public final void setWonBid(final boolean wonBid) {
        this.wonBid = wonBid;
        this.knowsTrump = wonBid;
    }
    
    /**
     * Candidates are the colours of the given cards whose value is not 10, duplicates kept. Two
     * cards of one colour therefore skip the single-candidate shortcut and weigh that colour more
     * in the random pick. A single candidate is returned without checking playedCards. Otherwise
     * colours in playedCards are removed, and none left gives an empty string.
     */
    public final String guessTrumpSuit(final ArrayList<Card> cards, final ArrayList<Card> playedCards) {
        final ArrayList<String> guessedSuits = new ArrayList<>();
        for (final Card card : cards) {
            if (card.value != 10) {
                guessedSuits.add(card.colour);
            }
        }
        // The field is replaced, so the starting all-colour list, or any earlier guess, is
        // discarded on every call.
        this.guessedSuits = guessedSuits;
        String suit;
        if (this.guessedSuits.size() == 1) {
            suit = this.guessedSuits.get(0);
        }
        else {
            final ArrayList<String> usedColours = CardUtils.coloursIn(playedCards);
            // removeAll drops every occurrence of each played colour, so candidates A, A, B with A
            // already played leave just B.
            this.guessedSuits.removeAll(usedColours);
            if (this.guessedSuits.size() == 1) {
                suit = this.guessedSuits.get(0);
            }
            else if (this.guessedSuits.size() == 0) {
                suit = "";
            }
            else {
                // The pick is uniform over the list with its duplicates, so a colour listed twice
                // is twice as likely as one listed once.
                suit = this.guessedSuits.get(Rng.random.nextInt(this.guessedSuits.size()));
            }
        }
        return suit;
    }
}
