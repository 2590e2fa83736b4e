/*
 * Each test starts a fresh GameScreen, then renders frames and feeds taps until a screen or phase
 * is reached, and checks what the player would see at that step. The helpers build on each other:
 * openMatch reaches the match, dealt finishes the deal, bidAndSetTrump gets to play and playRound
 * ends the round, so later tests reuse the earlier steps. GameInputHandler and GameState are
 * reached through the input processor that the match installs.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.audio.Music;
import com.beltenix.nzfour.GameScreen;
import com.beltenix.nzfour.GdxTestSupport;
import com.beltenix.nzfour.model.Card;
import com.beltenix.nzfour.model.CardMode;
import com.beltenix.nzfour.model.CardState;
import com.beltenix.nzfour.model.ColourSwatch;
import com.beltenix.nzfour.model.Team;
import com.beltenix.nzfour.screen.BaseScreen;
import com.beltenix.nzfour.screen.IntroScreen;
import com.beltenix.nzfour.screen.MatchScreen;
import com.beltenix.nzfour.screen.MenuScreen;
import com.beltenix.nzfour.screen.RulesScreen;
import com.beltenix.nzfour.util.Rng;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static com.beltenix.nzfour.GdxTestSupport.input;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The game's jobs, each driven from GameScreen as the desktop start runs it: screens render at 60
 * frames a second, and taps reach the screen's input processor in screen pixels (800 by 480).
 */
public class JobsTest {
    /**
     * Each openLink call appends appUrl and then webUrl, so the first call's pair sits at 0 and 1.
     */
    private final ArrayList<String> links = new ArrayList<>();
    private GameScreen game;
    private GameState state;
    private GameInputHandler match;

    @Before
    public void startGame() {
        GdxTestSupport.start();
        // The shared input keeps its flags from test to test, so both are cleared here.
        input.back = false;
        input.touched = false;
        game = new GameScreen((appUrl, webUrl) -> {
            links.add(appUrl);
            links.add(webUrl);
        });
        game.create();
    }

    /**
     * Reads TransitionGame's private currentScreen, so GameScreen must extend TransitionGame and
     * the field must keep its name; a reflection failure becomes a failed test.
     */
    private BaseScreen current() {
        try {
            Field field = TransitionGame.class.getDeclaredField("currentScreen");
            field.setAccessible(true);
            return (BaseScreen) field.get(game);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Checks before each render, so it returns 0 when the condition already holds and otherwise
     * the number of frames rendered; after 20000 frames, about 333 simulated seconds, it fails.
     */
    private int renderUntil(BooleanSupplier done) {
        for (int frame = 0; frame < 20000; frame++) {
            if (done.getAsBoolean()) {
                return frame;
            }
            game.render();
        }
        throw new AssertionError("never reached");
    }

    private void until(Class<? extends BaseScreen> screen) {
        renderUntil(() -> screen.isInstance(current()));
    }

    /** The back key is down for one frame, as a press is. */
    private void pressBack() {
        input.back = true;
        game.render();
        // Cleared after one frame so the following frames do not see the key held.
        input.back = false;
    }

    /**
     * Coordinates are screen pixels, y down, handed straight to the processor without a camera.
     */
    private void click(int x, int y) {
        input.processor.touchDown(x, y, 0, 0);
        input.processor.touchUp(x, y, 0, 0);
    }

    private void tap(float worldX, float worldY) {
        // x uses 800 / 128 = 6.25 pixels per world unit and y is flipped from the 480 pixel
        // height, so tap(64, 48) sends (400, 180). Only touchDown is sent, so the match must act
        // on the press.
        match.touchDown(Math.round(worldX * 6.25f), Math.round(480 - worldY * 6.25f), 0, 0);
    }

    private void tap(Card card) {
        // Aims at the card's centre, worked out from its position and size.
        tap(card.position.x + card.size.x / 2, card.position.y + card.size.y / 2);
    }

    private void bid(String name) {
        for (ColourSwatch swatch : state.palette.swatches) {
            // Bid names are unique in Constants.bids, so at most one swatch is tapped.
            if (swatch.bidName.equals(name)) {
                tap(swatch.position.x + swatch.size.x / 2, swatch.position.y + swatch.size.y / 2);
            }
        }
    }

    /** Opens the match from the menu's play button; the match's input processor is its handler. */
    private void openMatch() {
        until(MenuScreen.class);
        // (400, 240) is the middle of the 800 by 480 screen, where the play button is.
        click(400, 240);
        until(MatchScreen.class);
        // The cast fails unless the match installs a GameInputHandler as its processor.
        match = (GameInputHandler) input.processor;
        state = match.state;
    }

    private void dealt() {
        openMatch();
        // The shuffle ends with every card resting; the tap at (64, 48) then starts the deal, and
        // bidding begins once the deal is done.
        renderUntil(state::allCardsResting);
        tap(64, 48);
        renderUntil(() -> state.phase == MatchPhase.BIDDING);
    }

    /** Bids on the palette at the local seat's turn, then waits for trump to be set. */
    private void bidAndSetTrump(String bid) {
        dealt();
        renderUntil(() -> state.palette.visible);
        bid(bid);
        renderUntil(state::biddingOver);
        // The test picks trump only when the local seat won the bid, by tapping its first card; a
        // bot bidder picks on its own.
        if (state.bidder == state.localSeat) {
            tap(state.localSeat.hand.get(0));
        }
        renderUntil(() -> state.phase == MatchPhase.PLAYING);
    }

    /**
     * Plays the round out, tapping the local seat's cards in turn until one is taken. The trick
     * timer counts wall-clock milliseconds: each frame moves its start back by one frame's time.
     */
    private void playRound() {
        renderUntil(() -> {
            if (state.phase != MatchPhase.PLAYING) {
                return true;
            }
            match.bot.timer.startTime -= 17;
            // Taps only on the local seat's turn and while the trick can still take a card, so no
            // tap lands while a full trick is being resolved.
            if (state.seats[state.playerIndex] == state.localSeat && state.currentTrick() != null && !state.currentTrick().isFull()) {
                // Loops over a copy because an accepted tap removes the card from the hand; a
                // refused card stays, and the next one is tried.
                for (Card card : new ArrayList<>(state.localSeat.hand)) {
                    tap(card);
                    if (!state.localSeat.hand.contains(card)) {
                        break;
                    }
                }
            }
            return false;
        });
    }

    @Test
    public void startShowsIntroThenFadesToMenuWithTheme() {
        until(IntroScreen.class);
        Music theme = Assets.INSTANCE.music.music;
        // The intro is silent; the theme starts with the menu, more than 60 frames (one simulated
        // second) later.
        assertFalse(theme.isPlaying());
        int frames = renderUntil(() -> current() instanceof MenuScreen);
        assertTrue(frames > 60);
        assertTrue(theme.isPlaying());
    }

    @Test
    public void rulesButtonOpensRulesAndATouchReturns() {
        until(MenuScreen.class);
        // (692, 380) is the rules button in screen pixels; a single frame with a touch then closes
        // the rules.
        click(692, 380);
        until(RulesScreen.class);
        input.touched = true;
        game.render();
        input.touched = false;
        until(MenuScreen.class);
    }

    @Test
    public void facebookButtonOpensThePage() {
        until(MenuScreen.class);
        // (752, 380) is the page button; it calls the opener once, with the app link and then the
        // web link.
        click(752, 380);
        assertEquals("fb://page/EXAMPLE_PAGE_ID", links.get(0));
        assertEquals("https://facebook.com/examplegames", links.get(1));
    }

    @Test
    public void playShufflesToTheDealerThenDealsFourCardsToEachSeat() {
        openMatch();
        assertEquals(MatchPhase.SETUP, state.phase);
        renderUntil(state::allCardsResting);
        // After the shuffle the whole deck rests on the dealer's play position.
        for (Card card : state.deck.cards) {
            assertEquals(state.seats[state.dealIndex].playPosition, card.position);
        }
        tap(64, 48);
        assertEquals(MatchPhase.DEALING, state.phase);
        renderUntil(() -> {
            int moving = 0;
            for (Card card : state.deck.cards) {
                moving += card.state == CardState.DEALING ? 1 : 0;
            }
            // Cards go out one at a time: never more than one card is in DEALING at once.
            assertTrue(moving <= 1);
            return state.phase == MatchPhase.BIDDING;
        });
        for (Team team : state.seats) {
            // 24 cards over 6 seats gives 4 each, face up only in the local hand.
            assertEquals(4, team.hand.size());
            for (Card card : team.hand) {
                assertEquals(team == state.localSeat ? CardMode.SHOWN : CardMode.HIDDEN, card.visibility);
            }
        }
    }

    @Test
    public void botsBidAfterAPauseAndThePaletteTakesTheLocalBid() {
        dealt();
        renderUntil(() -> state.palette.visible);
        // The local seat bids first, so 150, the lowest bid, is taken at once.
        bid("150");
        assertEquals(150, state.bidScore);
        assertEquals(150, state.localSeat.bid);
        // The next seat's bot waits at least 60 frames, one simulated second, before it bids.
        assertTrue(renderUntil(() -> state.seats[1].bid != 0) >= 60);
        renderUntil(state::biddingOver);
        for (Team team : state.seats) {
            // A pass is stored as 1; any real bid lies between 150 and 300.
            assertTrue(team.bid == 1 || team.bid >= 150 && team.bid <= 300);
        }
        assertEquals(state.bidder.bid, state.bidScore);
    }

    @Test
    public void theLocalBidderTapsTheTrumpCard() {
        // 300 is the highest bid, so no bot can outbid it and the local seat becomes the bidder.
        bidAndSetTrump("300");
        assertSame(state.localSeat, state.bidder);
        Card trump = state.trumpCard;
        assertEquals(trump.colour, state.trumpSuit);
        assertEquals(CardState.TRUMP, trump.state);
        // The trump card stays face down after it is chosen.
        assertEquals(CardMode.HIDDEN, trump.visibility);
    }

    @Test
    public void aBotBidderLaysItsLowestCardOfItsSuit() {
        // Passing leaves the bid, and so the choice of trump, to a bot.
        bidAndSetTrump("pass");
        assertNotSame(state.localSeat, state.bidder);
        Card trump = state.trumpCard;
        assertEquals(state.trumpSuit, trump.colour);
        for (Card card : state.bidder.hand) {
            // The trump card has left the hand, and no card of its colour still in the hand is
            // lower, so the bot laid its lowest card of that suit.
            assertFalse(card.colour.equals(trump.colour) && card.value < trump.value);
        }
        assertEquals(CardMode.HIDDEN, trump.visibility);
    }

    @Test
    public void fourTricksOfSixCardsGiveAllPointsToTheTeamPanels() {
        bidAndSetTrump("300");
        playRound();
        assertEquals(MatchPhase.SCORING, state.phase);
        // Every card is won in some trick, so the two teams share the deck's 304 points.
        assertEquals(304, state.scoreOf("RED TEAM") + state.scoreOf("BLUE TEAM"));
        for (Team team : state.seats) {
            assertTrue(team.hand.isEmpty());
        }
    }

    @Test
    public void theResultPanelsContinueMovesTheCountsAndDealsTheNextRound() {
        bidAndSetTrump("300");
        playRound();
        assertTrue(state.resultPanel.shown);
        // The tap at (64, 40) does not end scoring; the continue tap at (64, 30) then moves the
        // counts and starts the next deal.
        tap(64, 40);
        assertEquals(MatchPhase.SCORING, state.phase);
        int moved = Rng.pointsForBid(300);
        // Counts start at 12 each and add up to 24; a 300 bid moves 3, so a made bid gives red 15
        // and blue 9, and a lost one gives red 9 and blue 15.
        int red = state.bidMade ? 12 + moved : 12 - moved;
        tap(64, 30);
        assertEquals(red, state.redTeamScore.count);
        assertEquals(24 - red, state.blueTeamScore.count);
        assertEquals(MatchPhase.DEALING, state.phase);
        renderUntil(() -> state.phase == MatchPhase.BIDDING);
        assertEquals(4, state.localSeat.hand.size());
    }

    @Test
    public void aCountOfTwentyFourEndsTheMatchAndItsButtonStartsANewOne() {
        bidAndSetTrump("300");
        playRound();
        // Both counts sit one below 24, so the 3 points moved take one team past 24 and end the
        // match.
        state.redTeamScore.count = 23;
        state.blueTeamScore.count = 23;
        tap(64, 30);
        assertEquals(MatchPhase.FINISHED, state.phase);
        assertTrue(state.endPanel.shown);
        assertEquals(state.redTeamScore.count >= 24, state.endPanel.redWon);
        // One frame is rendered before the end panel's button is tapped at (64, 13).
        game.render();
        tap(64, 13);
        // A new match resets both counts to 12 and goes back to SETUP with the end panel hidden.
        assertEquals(12, state.redTeamScore.count);
        assertEquals(12, state.blueTeamScore.count);
        assertEquals(MatchPhase.SETUP, state.phase);
        assertFalse(state.endPanel.shown);
    }

    @Test
    public void backReturnsToTheMenuFromTheMatchAndTheRules() {
        openMatch();
        // Back leaves the match for the menu; the same key also closes the rules.
        pressBack();
        until(MenuScreen.class);
        click(692, 380);
        until(RulesScreen.class);
        pressBack();
        until(MenuScreen.class);
    }
}
