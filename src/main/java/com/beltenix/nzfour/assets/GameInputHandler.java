package com.beltenix.nzfour.assets;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.beltenix.nzfour.model.Card;
import com.beltenix.nzfour.model.CardMode;
import com.beltenix.nzfour.model.CardState;
import com.beltenix.nzfour.model.ColourSwatch;
import com.beltenix.nzfour.model.Hand;
import com.beltenix.nzfour.model.Team;
import com.beltenix.nzfour.util.Rng;

/**
 * Handles touch input for a match: starting a round, placing cards,
 * bidding, scoring and starting a new match.
 */
public final class GameInputHandler extends InputAdapter {

    // ---------------------------------------------------------------
    // Game state
    // ---------------------------------------------------------------

    public float elapsed = 0f;

    /** Current match state including cards, players, and turn flow. */
    public GameState state = new GameState();

    // ---------------------------------------------------------------
    // Input and UI
    // ---------------------------------------------------------------

    /** Its camera converts touch coordinates into world space. */
    private StretchViewport viewport;

    public BotController bot;

    /** Reference to the game that runs this match. */
    public TransitionGame game;

    /** Creates a new input handler tied to the game and the viewport used for coordinate lookups. */
    public GameInputHandler(TransitionGame game, StretchViewport viewport) {
        this.viewport = viewport;
        this.bot = new BotController(state);
        this.game = game;
    }

    /**
     * Handles taps for the current phase. Touch coordinates are converted
     * into world space before hit testing.
     */
    @Override
    public final boolean touchDown(int x, int y, int pointer, int button) {
        Vector2 worldPoint = Rng.toWorld(x, y, viewport.getCamera());

        // One case deliberately falls through: SETUP into PLAYING.
        switch (state.phase) {

            case MatchPhase.SETUP:
                // Start the round when the start button is tapped
                if (state.dealButton.bounds.contains(worldPoint.x, worldPoint.y)) {
                    // Turn every card face down
                    for (Card card : state.deck.cards) {
                        // The deal showed the cards face up. Starting the round hides them again.
                        card.visibility = CardMode.HIDDEN;
                    }

                    Assets.INSTANCE.sounds.click.play();
                    // There is no break, so the same tap is then tested by the placing check
                    // below.
                    state.phase = MatchPhase.DEALING;
                }
                // Falls through to the placing check

            case MatchPhase.PLAYING:
                // Place the tapped card when it is the player's turn in a trick that is not yet full
                if (state.currentTrick() != null && !state.currentTrick().isFull() && state.seats[state.playerIndex].equals(state.localSeat)) {
                    for (Card card : state.localSeat.hand) {
                        if (!card.containsPoint(worldPoint)) continue;

                        // Determine if player is off‑suit restricted (must follow suit)
                        boolean illegalPlay = false;
                        // A card off the led colour is refused while the hand still holds a card
                        // of the led colour. The trump card is left out of that search.
                        if (state.currentTrick().cards.size() > 0
                                && !card.colour.equals(state.currentTrick().ledSuit)) {
                            for (Card other : state.localSeat.hand) {
                                if (other.equals(state.trumpCard)) continue;
                                if (other.colour.equals(state.currentTrick().ledSuit)) {
                                    illegalPlay = true;
                                    break;
                                }
                            }
                        }

                        // The bidder may not lead trump while holding cards of another colour
                        if (state.currentTrick().cards.size() == 0
                                && card.colour.equals(state.trumpSuit)
                                && state.bidder.equals(state.localSeat)) {
                            boolean nonTrumpExist = false;
                            for (Card other : state.localSeat.hand) {
                                if (!other.colour.equals(state.trumpSuit)) {
                                    nonTrumpExist = true;
                                    break;
                                }
                            }
                            if (nonTrumpExist) illegalPlay = true;
                        }

                        // The trump card may not be played yet while other cards remain
                        boolean trumpCardHeldBack = false;
                        // The trump card cannot be played until trumpRevealed is set, unless it is
                        // the last card in the hand.
                        if (!state.trumpRevealed
                                && card.equals(state.trumpCard)
                                && state.localSeat.hand.size() > 1) {
                            trumpCardHeldBack = true;
                        }

                        // Illegal move: nothing is placed
                        if (trumpCardHeldBack || illegalPlay) break;

                        // Finalise placement
                        card.target.set(state.localSeat.playPosition);
                        card.rotation = 0f;
                        card.visibility = CardMode.SHOWN;
                        card.state = CardState.PLACED;

                        // Play hit sound if playing trump off suit, else generic drop sound
                        if (state.trumpRevealed
                                && state.currentTrick().cards.size() > 0
                                && !state.currentTrick().ledSuit.equals(state.trumpSuit)
                                && card.colour.equals(state.trumpSuit)) {
                            Assets.INSTANCE.sounds.cardReveal.play();
                        } else {
                            Assets.INSTANCE.sounds.cardDrop.play();
                        }

                        card.resizeMedium();

                        // Process the placement (trump check, trick update)
                        Team seat = state.localSeat;
                        Hand currentTrick = state.currentTrick();
                        if (seat.hand.size() != 0 && card != null && currentTrick != null) {
                            // Check for trump played off the led suit
                            if (currentTrick.ledSuit != null
                                    && !state.trumpPlayed
                                    && !currentTrick.ledSuit.equals(card.colour)
                                    && card.colour.equals(state.trumpSuit)) {
                                state.trumpPlayed = true;
                            }
                            // The card is added to the trick before it leaves the hand.
                            currentTrick.addCard(card, seat);
                            state.playedCards.add(card);
                            seat.hand.remove(card);
                        }

                        // Advance to the next player's turn
                        state.advancePlayer();
                        // Breaking right after removing from the hand prevents the for-each loop
                        // from running over a modified list. That would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
                break;

            case MatchPhase.BIDDING:
                // This branch covers the local seat before it has bid, on its turn (palette shown).
                if (state.localSeat.bid == 0 && state.palette.visible) {
                    // Player has not bid yet this round
                    for (ColourSwatch swatch : state.palette.swatches) {
                        if (!swatch.bounds.contains(worldPoint)) continue;
                        // A numeric bid must be strictly higher than the current highest bid,
                        // while "pass" is always allowed. Any other non-numeric name would make
                        // parseInt throw NumberFormatException.
                        if (!swatch.bidName.equals("pass")
                                && Integer.parseInt(swatch.bidName) <= state.palette.highestBid)
                            continue;

                        Assets.INSTANCE.sounds.click.play();

                        int bidValue;
                        if (swatch.bidName.equals("pass")) {
                            // A pass is stored as 1, so bid becomes non-zero and the seat
                            // counts as having bid. bidScore and the bidding team stay unchanged.
                            bidValue = 1;   // pass bid
                        } else {
                            bidValue = Integer.valueOf(swatch.bidName);
                            state.bidScore = bidValue;

                            // The bidder's team leads, the other team becomes the deputy
                            String otherTeam = state.localSeat.teamName.equals("RED TEAM")
                                    ? "BLUE TEAM" : "RED TEAM";

                            state.biddingTeam = state.localSeat.teamName;
                            state.opposingTeam = otherTeam;
                            state.palette.updateHighest(bidValue);
                            state.bidder = state.localSeat;
                        }

                        state.localSeat.bid = bidValue;
                        state.advanceBidder();
                        state.palette.visible = false;
                    }
                } else {
                    // Once every seat has bid, a tapped card sets the trump colour
                    for (Card card : state.localSeat.hand) {
                        // Trump can only be chosen once bidCount equals the table size.
                        if (card.containsPoint(worldPoint) && state.biddingOver()) {
                            state.trumpSuit = card.colour;

                            // The chosen card becomes trumpCard, which feeds the placement
                            // rules above.
                            state.setTrumpCard(card);

                            state.localSeat.choseTrump = true;
                            break;
                        }
                    }
                }
                break;

            case MatchPhase.SCORING:
                // Check if player taps the result panel's continue button
                if (state.resultPanel.button.bounds.contains(worldPoint.x, worldPoint.y)) {
                    state.resultPanel.shown = false;

                    // The same amount is added to one team and taken from the other, so the change
                    // to the two counts sums to zero.
                    int penalty = Rng.pointsForBid(state.bidScore);

                    // Apply score adjustments based on the result
                    if (state.resultPanel.won) {
                        state.biddingTeamScore().addCount(penalty);
                        state.opposingTeamScore().addCount(-penalty);
                    } else {
                        state.opposingTeamScore().addCount(penalty);
                        state.biddingTeamScore().addCount(-penalty);
                    }

                    // A team reaching 24 ends the match
                    if (state.redTeamScore.count >= 24 || state.blueTeamScore.count >= 24) {
                        state.phase = MatchPhase.FINISHED;
                        state.endPanel.shown = true;
                        // redWon records whether red reached 24.
                        state.endPanel.redWon = state.redTeamScore.count >= 24;
                    } else {
                        // Another round
                        state.reset();
                        // Reset visibility for next round
                        for (Card card : state.deck.cards) {
                            card.visibility = CardMode.HIDDEN;
                        }
                        state.phase = MatchPhase.DEALING;
                    }

                    Assets.INSTANCE.sounds.click.play();
                }
                break;

            case MatchPhase.FINISHED:
                // Tapping the end panel's button starts a new match
                if (state.endPanel.button.bounds.contains(worldPoint.x, worldPoint.y)) {
                    state.endPanel.shown = false;
                    state.endPanel.redWon = false;
                    // Both counts return to 12 for a new match before the state is reset.
                    state.redTeamScore.count = 12;
                    state.blueTeamScore.count = 12;
                    state.reset();
                    state.phase = MatchPhase.SETUP;
                    Assets.INSTANCE.sounds.click.play();
                }
                break;
        }
        // Every tap is consumed, whether or not it hit anything.
        return true;
    }

    /** Consumes the event. */
    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return true;
    }
}
