/*
 * Each test drives a bare GameInputHandler and its GameState with no screen, and sets fields
 * directly to build the exact position a rule needs. It then checks the rule with taps and direct
 * calls. Taps use the same pixel mapping as the match, through a viewport that stretches the 128
 * by 80 world over the 800 by 480 test screen.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.beltenix.nzfour.GdxTestSupport;
import com.beltenix.nzfour.model.Card;
import com.beltenix.nzfour.model.ColourSwatch;
import com.beltenix.nzfour.model.Hand;
import com.beltenix.nzfour.model.Team;
import com.beltenix.nzfour.util.CardUtils;
import com.beltenix.nzfour.util.Rng;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules that the jobs rest on: the trick's winner, the refusals of a tap, the deal and turn
 * order, the round's result and the card picks.
 */
public class RulesTest {
    private GameInputHandler handler;
    private GameState state;

    @Before
    public void setUp() {
        GdxTestSupport.start();
        // apply(true) centres the camera on the world, so world (0, 0) is the screen's bottom-left
        // corner.
        StretchViewport viewport = new StretchViewport(128, 80, new OrthographicCamera());
        viewport.apply(true);
        handler = new GameInputHandler(null, viewport);
        state = handler.state;
    }

    private static Card card(String colour, String shape, int value) {
        return new Card(colour, shape, value);
    }

    private void tap(float worldX, float worldY) {
        handler.touchDown(Math.round(worldX * 6.25f), Math.round(480 - worldY * 6.25f), 0, 0);
    }

    private void bid(String name) {
        for (ColourSwatch swatch : state.palette.swatches) {
            if (swatch.bidName.equals(name)) {
                // Aims one unit inside the swatch's bottom-left corner rather than at its centre.
                tap(swatch.position.x + 1, swatch.position.y + 1);
            }
        }
    }

    /** Gives the local seat these cards, side by side, in a trick of the round with trump h. */
    private void localTurn(Card... cards) {
        state.phase = MatchPhase.PLAYING;
        state.trumpSuit = "h";
        // Seat 1 holds the bid, so the local seat is not the bidder and may lead trump.
        state.bidder = state.seats[1];
        state.createTricks();
        // Opens the round's first trick as the current one.
        state.nextTrick();
        // Index 0 makes it the local seat's turn.
        state.playerIndex = 0;
        state.localSeat.hand.clear();
        for (int i = 0; i < cards.length; i++) {
            // Cards sit 20 units apart from x = 0, so tap(5, 5) lands on the first card and
            // tap(25, 5) on the second.
            cards[i].position.set(20 * i, 0);
            cards[i].resizeLarge();
            state.localSeat.hand.add(cards[i]);
        }
    }

    /**
     * With trump h: s9 leads for red; dJ is off suit and not trump, so red keeps the trick; sJ
     * beats s9 in the led suit for blue; hQ, the lowest trump, still wins for red; hK beats it for
     * blue. The sixth card fills the trick, whose total is 20 + 30 + 30 + 2 + 3 + 11 = 96.
     */
    @Test
    public void aTrickGoesToTheHighestTrumpElseTheHighestOfTheLedSuit() {
        Team red = new Team("RED TEAM");
        Team blue = new Team("BLUE TEAM");
        Hand trick = new Hand("h");
        trick.addCard(card("s", "9", 20), red);
        trick.addCard(card("d", "j", 30), blue);
        assertEquals("RED TEAM", trick.getOwnerName());
        trick.addCard(card("s", "j", 30), blue);
        assertEquals("BLUE TEAM", trick.getOwnerName());
        trick.addCard(card("h", "q", 2), red);
        assertEquals("RED TEAM", trick.getOwnerName());
        trick.addCard(card("h", "k", 3), blue);
        assertEquals("BLUE TEAM", trick.getOwnerName());
        assertFalse(trick.isFull());
        trick.addCard(card("s", "a", 11), red);
        assertTrue(trick.isFull());
        assertEquals(96, trick.total);
    }

    @Test
    public void aCardOffTheLedSuitIsRefusedWhileTheHandHoldsIt() {
        Card heart = card("h", "j", 30);
        Card spade = card("s", "q", 2);
        localTurn(heart, spade);
        // Seat 5 leads a spade, so the local hand, which holds one, must follow with it.
        state.currentTrick().addCard(card("s", "9", 20), state.seats[5]);
        // The heart is refused even though it is trump.
        tap(5, 5);
        assertTrue(state.localSeat.hand.contains(heart));
        tap(25, 5);
        assertFalse(state.localSeat.hand.contains(spade));
        assertEquals(2, state.currentTrick().cards.size());
        // Once the spade is played, the trick holds 2 cards and the turn passes to seat 1.
        assertEquals(1, state.playerIndex);
    }

    @Test
    public void theBidderMayNotLeadTrumpWhileHoldingAnotherSuit() {
        Card heart = card("h", "j", 30);
        Card spade = card("s", "q", 2);
        localTurn(heart, spade);
        // The local seat is now the bidder and leads into an empty trick.
        state.bidder = state.localSeat;
        tap(5, 5);
        assertTrue(state.localSeat.hand.contains(heart));
        tap(25, 5);
        // The spade was accepted and set the led suit.
        assertEquals("s", state.currentTrick().ledSuit);
    }

    @Test
    public void theHiddenTrumpCardWaitsUntilItIsRevealedOrTheLastCard() {
        Card hidden = card("h", "j", 30);
        Card other = card("d", "q", 2);
        localTurn(hidden, other);
        // The heart in hand becomes the hidden trump card, which cannot be played while
        // trumpRevealed is false.
        state.setTrumpCard(hidden);
        tap(5, 5);
        assertTrue(state.localSeat.hand.contains(hidden));
        state.trumpRevealed = true;
        tap(5, 5);
        assertFalse(state.localSeat.hand.contains(hidden));
    }

    @Test
    public void aTapWhileAFullTrickIsResolvedPlaysNothing() {
        Card spade = card("s", "q", 2);
        localTurn(spade);
        // Every seat adds a card, so the trick is full at 6 before the local tap.
        for (Team seat : state.seats) {
            state.currentTrick().addCard(card("d", "k", 3), seat);
        }
        tap(5, 5);
        assertTrue(state.localSeat.hand.contains(spade));
        assertEquals(6, state.currentTrick().cards.size());
    }

    @Test
    public void aBotWithoutTheLedSuitBeatsTheOpponentsCardOfItsGuessedTrump() {
        state.phase = MatchPhase.PLAYING;
        state.trumpSuit = "h";
        state.createTricks();
        state.nextTrick();
        // Seats 0 to 2 play s9, sQ and cA, so spades are led and seat 2 has put down a club ace.
        Card[] down = {card("s", "9", 20), card("s", "q", 2), card("c", "a", 11)};
        for (int i = 0; i < down.length; i++) {
            down[i].teamName = state.seats[i].teamName;
            state.currentTrick().addCard(down[i], state.seats[i]);
        }
        Team bot = state.seats[3];
        Card clubJack = card("c", "j", 30);
        bot.hand.clear();
        bot.hand.add(clubJack);
        // Seat 3 has no spade; its club jack, at 30, beats the ace, at 11, on the table.
        bot.hand.add(card("d", "10", 10));
        state.playerIndex = 3;
        // One bot update on seat 3's turn plays a card into the trick's fourth place.
        handler.bot.update(5);
        assertSame(clubJack, state.currentTrick().cards.get(3));
    }

    @Test
    public void thePaletteRefusesBidsOffTurnOrNotAboveTheHighBidButAlwaysTakesPass() {
        state.phase = MatchPhase.BIDDING;
        state.palette.highestBid = 200;
        // Refused because the palette is not visible, so the local bid stays 0.
        bid("210");
        assertEquals(0, state.localSeat.bid);
        state.palette.visible = true;
        // Refused because a bid must be above the high bid of 200.
        bid("200");
        assertEquals(0, state.localSeat.bid);
        // Taken: bidScore and the palette's high bid become 210, and the local seat becomes the
        // bidder.
        bid("210");
        assertEquals(210, state.bidScore);
        assertEquals(210, state.palette.highestBid);
        assertSame(state.localSeat, state.bidder);
        state.localSeat.bid = 0;
        state.palette.highestBid = 300;
        state.palette.visible = true;
        // (64, 30) falls on the pass swatch; with the high bid at 300 no number could be taken,
        // yet pass is, stored as 1, while bidScore keeps 210.
        tap(64, 30);
        assertEquals(1, state.localSeat.bid);
        assertEquals(210, state.bidScore);
    }

    @Test
    public void eachRoundMovesTheDealerAndPlayStartsAfterIt() {
        // A new state has seat 5 dealing, so play starts at seat 0, the seat after it, which also
        // bids first.
        assertEquals(5, state.dealIndex);
        assertEquals(0, state.playerIndex);
        assertSame(state.seats[0], state.biddingSeat());
        assertEquals("RED TEAM", state.seats[0].teamName);
        assertEquals("BLUE TEAM", state.seats[1].teamName);
        // reset moves the dealer on by one seat, wrapping 5 to 0, and play then starts at seat 1.
        state.reset();
        assertEquals(0, state.dealIndex);
        assertEquals(1, state.playerIndex);
        state.playerIndex = 5;
        // Turns wrap from seat 5 back to seat 0.
        state.advancePlayer();
        assertEquals(0, state.playerIndex);
        // reset gathers the deck on the new dealer's play position.
        for (Card card : state.deck.cards) {
            assertEquals(state.seats[0].playPosition, card.position);
        }
    }

    @Test
    public void theBiddersScoreDecidesTheRoundAndTheBidSetsTheCountMoved() {
        state.createTricks();
        state.nextTrick();
        for (int i = 0; i < 6; i++) {
            // The deck's first six cards all go to seat 0, a red seat, so red holds every point in
            // the trick.
            state.currentTrick().addCard(state.deck.cards[i], state.seats[0]);
        }
        int points = state.scoreOf("RED TEAM");
        state.biddingTeam = "RED TEAM";
        state.bidScore = points;
        // A score equal to the bid makes it; one point short does not.
        state.decideWinner();
        assertTrue(state.bidMade);
        state.bidScore = points + 1;
        state.decideWinner();
        assertFalse(state.bidMade);
        assertEquals(0, state.scoreOf("BLUE TEAM"));

        // The bid thresholds: below 200 moves 1, from 200 moves 2, and from 250 moves 3.
        assertEquals(1, Rng.pointsForBid(190));
        assertEquals(2, Rng.pointsForBid(200));
        assertEquals(2, Rng.pointsForBid(240));
        assertEquals(3, Rng.pointsForBid(250));

        state.phase = MatchPhase.SCORING;
        state.opposingTeam = "BLUE TEAM";
        // A 250 bid moves 3 points.
        state.bidScore = 250;
        state.resultPanel.won = false;
        // Where the result panel draws its continue button.
        state.resultPanel.button.bounds.set(55, 27, 18, 7);
        // The tap falls inside that button, which spans 55 to 73 across and 27 to 34 up; the bid
        // was lost, so red, the bidding team, drops from 12 to 9 and blue rises to 15.
        tap(64, 30);
        assertEquals(9, state.redTeamScore.count);
        assertEquals(15, state.blueTeamScore.count);
    }

    /**
     * Empty lists and null cards give null, and a null suit matches no card, so excluding it keeps
     * both cards. The picks go by value alone: the jack at 30 beats the queen at 2 whatever their
     * colours.
     */
    @Test
    public void cardPicksHandleEmptyAndNullInput() {
        ArrayList<Card> none = new ArrayList<>();
        assertNull(CardUtils.highestCard(none));
        assertNull(CardUtils.lowestCard(none));
        assertNull(CardUtils.higherCard(null, null));
        Card jack = card("s", "j", 30);
        Card queen = card("h", "q", 2);
        assertSame(jack, CardUtils.higherCard(null, jack));
        assertSame(jack, CardUtils.higherCard(queen, jack));
        ArrayList<Card> both = new ArrayList<>(Arrays.asList(jack, queen));
        assertTrue(CardUtils.filterSuit(null, both).isEmpty());
        assertEquals(both, CardUtils.excludeSuit(null, both));
        assertEquals(Arrays.asList(queen), CardUtils.excludeSuit("s", both));
        assertEquals(Arrays.asList(jack), CardUtils.withoutTwos(both));
        assertEquals(Arrays.asList(jack), CardUtils.trumpsHigherThan(card("d", "9", 20), both));
        assertSame(queen, CardUtils.lowestCard(both));
        assertSame(jack, CardUtils.highestCard(both));
    }
}
