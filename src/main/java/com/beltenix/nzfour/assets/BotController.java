/*
 * Plays every seat except localSeat, one action per wait, working on a GameState that the rest of
 * the game shares. update adds frame time to elapsed and picks a new thinkDelay once per action.
 * When elapsed passes thinkDelay it does one of three things: opens a hand when currentTrick is
 * null, moves a full hand one step through the timer-driven collection sequence, or picks a card
 * from a decision tree and plays it. The collection sequence covers the reveal, scoring, handing
 * the lead to the winner and nextTrick. The readyToDecide flag and TimerState carry progress from
 * one call to the next, and trumpPlayed, trumpRevealed, playedCards and playerIndex are shared
 * with the rest of the game.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.Gdx;
import com.beltenix.nzfour.model.Card;
import com.beltenix.nzfour.model.CardMode;
import com.beltenix.nzfour.model.CardState;
import com.beltenix.nzfour.model.Hand;
import com.beltenix.nzfour.model.Team;
import com.beltenix.nzfour.util.CardUtils;
import com.beltenix.nzfour.util.Rng;
import com.beltenix.nzfour.util.TimerPhase;
import com.beltenix.nzfour.util.TimerState;
import java.util.ArrayList;

/**
 * Runs the automated players of a match. Each action is paced by thinkDelay, completed hands are
 * resolved with a timer, and a card is chosen and played for every seat other than localSeat.
 */
public final class BotController {
    /**
     * The constructor stores this reference as given, so every read and write below goes to the
     * same GameState that the rest of the game uses.
     */
    public GameState state;
    /**
     * Paces the collection of a full hand. An action moves it from IDLE to RUNNING, a later action
     * marks it FINISHED once 3000 ms of wall-clock time have passed, and the action after that
     * scores the hand and sets the timer back to IDLE.
     */
    public TimerState timer = new TimerState();
    /**
     * True means the next update chooses a fresh thinkDelay before testing elapsed. It is cleared
     * at once so the wait is chosen one time per action rather than every frame, and it is set
     * again after each action or when the turn is passed to the local seat.
     */
    boolean readyToDecide = true;
    public float bidElapsed;
    /**
     * Counts up in the same unit as delta. It is reset to zero each time an action runs, so every
     * wait is measured from the previous action.
     */
    float elapsed;
    /**
     * elapsed must go strictly past this value before an action runs. It is 1.0 in every case
     * except when the bot cannot follow the led suit, where it is drawn from a range above 1.0.
     */
    public float thinkDelay;

    /**
     * Only the state reference is taken. elapsed starts at zero, so the first action comes no
     * sooner than the initial thinkDelay of 1.0.
     */
    public BotController(GameState state) {
        this.state = state;
        this.bidElapsed = 0.0f;
        this.elapsed = 0.0f;
        this.thinkDelay = 1.0f;
    }

    /**
     * Adds delta to elapsed and acts once it exceeds thinkDelay. An action is one of: starting a
     * hand when none exists, taking one step in resolving a complete hand, or playing one card for
     * the seat at playerIndex.
     */
    public final void update(float delta) {
        // Time is added even while a wait is being chosen, so frames spent before the choice still
        // count toward it.
        this.elapsed += delta;
        // The order of these checks matters. The null test on currentTrick comes before the isFull
        // and cards tests below, so those calls are never made on a missing hand.
        if (this.readyToDecide) {
            this.readyToDecide = false;
            // This may be the local seat. A wait is still chosen then, but the action branch below
            // only hands the turn back.
            Team currentPlayer = this.state.seats[this.state.playerIndex];
            // A player holding a single card has no choice to make, so it gets the short fixed
            // wait.
            if (this.state.seats[this.state.playerIndex].hand.size() == 1) {
                this.thinkDelay = 1.0f;
                Gdx.app.log("Wait", "1");
            } else if (this.state.currentTrick() == null) {
                this.thinkDelay = 1.0f;
                Gdx.app.log("Wait", "2");
            } else if (this.state.currentTrick().isFull()) {
                this.thinkDelay = 1.0f;
                Gdx.app.log("Wait", "3");
            } else if (this.state.currentTrick().cards.size() == 0) {
                this.thinkDelay = 1.0f;
                Gdx.app.log("Wait", "4");
            } else if (this.state.currentTrick().cards.size() <= 0 || !currentPlayer.holdsColour(this.state.currentTrick().ledSuit)) {
                Gdx.app.log("Wait", "6");
                this.thinkDelay = 1.0f + (Rng.random.nextFloat() * 2.0F);
            } else {
                this.thinkDelay = 1.0f;
                Gdx.app.log("Wait", "5");
            }
        }
        // The test is strictly greater than. With frames of 0.016 and a thinkDelay of 1.0, 62
        // frames reach 0.992 and do not act, and the 63rd frame reaches 1.008 and does.
        if (this.elapsed > this.thinkDelay) {
            // Reset before acting, so any overshoot past thinkDelay is dropped rather than carried
            // into the next wait.
            this.elapsed = 0.0f;
            // Read once. This reference still points to the finished hand after nextTrick runs
            // further down.
            Hand currentHand = this.state.currentTrick();
            if (currentHand == null) {
                // With no hand in play, this action only asks the state for the next one. No card
                // is played until a later action.
                this.state.nextTrick();
            } else if (currentHand.isFull() && !this.state.tricksFinished()) {
                this.thinkDelay = 1.0f;
                // bestCard holds state.trumpCard here, not the winning card of the hand; the
                // winning card is read from currentHand.best below.
                Card bestCard = this.state.trumpCard;
                if (this.timer.phase == TimerPhase.IDLE) {
                    this.timer.duration = 3000L;
                    // nanoTime is divided by 1,000,000 to get milliseconds. For example, a reading
                    // of 5,000,000,000 ns gives a startTime of 5000, and the timer finishes once
                    // the clock reaches 8000.
                    this.timer.startTime = System.nanoTime() / 1000000L;
                    this.timer.phase = TimerPhase.RUNNING;
                    // The winning card is shrunk to 15 by 19, aimed at the winner's handPosition
                    // and moved by one unit on each axis. The scoring step later retargets it
                    // along with the rest of the hand.
                    Card winningCard = currentHand.best;
                    winningCard.size.set(15.0F, 19.0F);
                    winningCard.target.set(currentHand.bestOwner.handPosition);
                    winningCard.position.sub(1.0F, 1.0F);
                    // The hit path runs only while trumpPlayed is true and trumpRevealed is false,
                    // and the scoring pass below sets trumpRevealed to true. Setting knowsTrump on every
                    // team is what the decision tree reads as the trump suit being known.
                    if (!this.state.trumpPlayed || this.state.trumpRevealed) {
                        Assets.INSTANCE.sounds.roundComplete.play();
                    } else {
                        // This assigns the trumpCardPosition object itself to target, so the
                        // card's target follows any later change made to that object.
                        bestCard.target = this.state.trumpCardPosition;
                        bestCard.visibility = CardMode.SHOWN;
                        Assets.INSTANCE.sounds.cardReveal.play();
                        // Every seat is included, the local one too, so all bots switch from
                        // guessing the trump suit to reading it.
                        for (Team place : this.state.seats) {
                            place.knowsTrump = true;
                        }
                    }
                } else if (this.timer.phase == TimerPhase.RUNNING) {
                    // Elapsed milliseconds since startTime are compared with duration, and a
                    // difference of exactly 3000 already counts as done.
                    if (System.nanoTime() / 1000000L - this.timer.startTime >= this.timer.duration) {
                        this.timer.phase = TimerPhase.FINISHED;
                    }
                } else {
                    // The outer else is reached for any phase that is neither IDLE nor RUNNING,
                    // and scoring below runs for all of them. The FINISHED test guards only the
                    // flip and return of the trump card.
                    if (this.timer.phase == TimerPhase.FINISHED) {
                        // The trump card is flipped and revealed only when the local seat
                        // choseTrump; otherwise it is marked RETURNED.
                        if (this.state.trumpPlayed && !this.state.trumpRevealed) {
                            // This reads the local seat's choseTrump, not the flag of the seat
                            // that won the hand.
                            if (this.state.localSeat.choseTrump) {
                                bestCard.flip();
                                bestCard.state = CardState.REVEALED;
                            } else {
                                bestCard.state = CardState.RETURNED;
                            }
                        }
                        this.timer.phase = TimerPhase.IDLE;
                    }
                    // Reset to IDLE with a zero duration, so the next full hand starts the timer
                    // again from the IDLE branch.
                    this.timer.phase = TimerPhase.IDLE;
                    this.timer.duration = 0L;
                    // Points go to the team whose name getOwnerName returns; any other name adds
                    // nothing to either score.
                    if (currentHand.getOwnerName().equals("BLUE TEAM")) {
                        // The whole total of the hand goes to one score, and nothing is split
                        // between the teams.
                        this.state.blueTeamScore.addPoints(currentHand.total);
                    } else if (currentHand.getOwnerName().equals("RED TEAM")) {
                        this.state.redTeamScore.addPoints(currentHand.total);
                    }
                    // Every card of the hand, the winning card included, is retargeted to the
                    // winner's position. This replaces the handPosition target set on the winning
                    // card when the timer started.
                    for (Card card : currentHand.cards) {
                        card.target.set(currentHand.bestOwner.position);
                        card.state = CardState.COLLECTED;
                    }
                    // Runs together with the hit above, once the timer is over. Setting trumpRevealed
                    // here stops both from repeating. The side piece takes the trumpSuit colour
                    // and the matching face texture from cardImages.
                    if (this.state.trumpPlayed && !this.state.trumpRevealed) {
                        this.state.trumpRevealed = true;
                        // The chained assignment writes trumpSuit into sidePiece.colour and into
                        // the local colour, which is then the key used to look up the face image.
                        Card sidePiece = this.state.sidePiece;
                        String colour = sidePiece.colour = this.state.trumpSuit;
                        sidePiece.faceTexture = Assets.INSTANCE.cardImages.get(colour).region;
                        this.state.sidePiece.visibility = CardMode.SHOWN;
                    }
                    // The owner of the winning card leads the next hand
                    // Done before nextTrick so the next hand begins with the winner at
                    // playerIndex.
                    Hand finishedHand = this.state.currentTrick();
                    if (finishedHand != null) {
                        // bestOwner is the Team that the winning card was recorded against when it
                        // was added to the hand.
                        Team winner = finishedHand.bestOwner;
                        // If no seat among the first seatCount matches the winner, playerIndex
                        // keeps its value.
                        for (int i = 0; i < this.state.seatCount; i++) {
                            // A linear search using Team.equals. For example, a winner equal to
                            // seats[2] sets playerIndex to 2, and the search stops at the first
                            // match.
                            if (winner.equals(this.state.seats[i])) {
                                this.state.playerIndex = i;
                                break;
                            }
                        }
                    }
                    // Opens the next hand after scoring and the lead change, so it begins with an
                    // empty table and the winner to play.
                    this.state.nextTrick();
                }
            } else if (this.state.seats[this.state.playerIndex].equals(this.state.localSeat) || this.state.tricksFinished()) {
                this.readyToDecide = true;
                // The return skips the final flag reset, so readyToDecide is set here instead.
                return;
            } else {
                // Read again after the timer branches, using the same playerIndex as the wait
                // choice made at the start of this cycle.
                Team currentPlayer = this.state.seats[this.state.playerIndex];

                Hand currentRound = this.state.currentTrick();
                Card cardTosend;
                // An empty hand yields no card. Nothing is played and playerIndex does not move.
                if (currentPlayer.hand.size() == 0) {
                    cardTosend = null;
                } else {
                    if (currentRound == null) {
                        cardTosend = null;
                    } else if (currentPlayer.hand.size() == 0) {
                        cardTosend = null;
                    } else if (currentPlayer.hand.size() == 1) {
                        Gdx.app.log("I have only one card. I am dropping it", "");
                        cardTosend = currentPlayer.hand.get(0);
                    } else {
                        // Records whether the trump card was taken out, so both exit paths below
                        // can return it to the hand.
                        boolean flippedCardRemoved = false;
                        // While the player choseTrump and trumpRevealed is false, the trump card
                        // is taken out of the hand so no branch below can pick it. Both paths that
                        // take it out add it back before the chosen card is removed from the hand.
                        if (currentPlayer.choseTrump && !this.state.trumpRevealed) {
                            // The card is removed by equality with state.trumpCard. Until it is
                            // added back, all of the filtered lists below are built without it.
                            currentPlayer.hand.remove(this.state.trumpCard);
                            flippedCardRemoved = true;
                            Gdx.app.log("Flipped card removed from hand temporarily", "");
                        }
                        // For example, a hand of two cards, one of them the hidden trump card, is
                        // left with one card after the removal, and that card is played.
                        if (flippedCardRemoved && currentPlayer.hand.size() == 1) {
                            Gdx.app.log("I have only one non-flipped card. I am dropping it", "");
                            cardTosend = currentPlayer.hand.get(0);
                            currentPlayer.hand.add(this.state.trumpCard);
                        } else {
                            // Suit led in this round, null while no card is on the table
                            String openSuit = null;
                            boolean itemFoundInCard = false;
                            // ledSuit decides between the follow branch and the lead branch
                            // further down.
                            if (currentRound.ledSuit != null) {
                                itemFoundInCard = true;
                                openSuit = currentRound.ledSuit;
                            }
                            // A trumpSuit card played off a different lead sets trumpPlayed.
                            String trumpSuit = this.state.trumpSuit;
                            // Decision tree
                            ArrayList<Card> trumpSuitCards = CardUtils.filterSuit(trumpSuit, currentPlayer.hand);
                            ArrayList<Card> otherSuitCards = CardUtils.excludeSuit(trumpSuit, currentPlayer.hand);
                            ArrayList<Card> openSuitCards = CardUtils.filterSuit(openSuit, currentPlayer.hand);
                            // The cards that are neither the trump suit nor the open suit. The
                            // open-suit filter is applied to the result of the trump-suit filter.
                            ArrayList<Card> neitherSuitCards = CardUtils.excludeSuit(openSuit, CardUtils.excludeSuit(trumpSuit, currentPlayer.hand));
                            // The non-2 cards of the hand, of the non-trump cards, and of the
                            // cards outside both trump and open suit.
                            ArrayList<Card> nonTwoCards = CardUtils.withoutTwos(currentPlayer.hand);
                            ArrayList<Card> nonTwoOtherSuitCards = CardUtils.excludeSuit(trumpSuit, nonTwoCards);
                            ArrayList<Card> nonTwoNeitherSuitCards = CardUtils.withoutTwos(CardUtils.excludeSuit(openSuit, CardUtils.excludeSuit(trumpSuit, currentPlayer.hand)));
                            // Each flag is simply whether the matching list is non-empty. They are
                            // computed once here and read by many branches below.
                            boolean roundSuitAvailable = false;
                            boolean trumpSuitCardsAvailable = false;
                            boolean otherSuitCardsAvailable = false;
                            boolean nonTwoCardsAvailable = false;
                            boolean nonTwoNeitherSuitCardsAvailable = false;
                            if (openSuitCards.size() > 0) {
                                roundSuitAvailable = true;
                            }
                            if (trumpSuitCards.size() > 0) {
                                trumpSuitCardsAvailable = true;
                            }
                            if (otherSuitCards.size() > 0) {
                                otherSuitCardsAvailable = true;
                            }
                            if (nonTwoCards.size() > 0) {
                                nonTwoCardsAvailable = true;
                            }
                            if (nonTwoNeitherSuitCards.size() > 0) {
                                nonTwoNeitherSuitCardsAvailable = true;
                            }

                            // Table cards are matched by their teamName against the player's, so
                            // topOpenSuitCardIsOurs is true when the highest open-suit card down
                            // carries this player's team name. highestCard is called only on a
                            // non-empty list.
                            ArrayList<Card> openSuitOfTopCards = CardUtils.filterSuit(openSuit, currentRound.cards);
                            String topCardTeam = openSuitOfTopCards.size() > 0 ? CardUtils.highestCard(openSuitOfTopCards).teamName : "";
                            // This is read only in the branch where the player has no open-suit
                            // card and does not know the trump suit.
                            boolean topOpenSuitCardIsOurs = currentPlayer.teamName.equals(topCardTeam);
                            // With a lead on the table the bot must follow suit when it can. The
                            // lead branch at the end handles an empty table.
                            if (itemFoundInCard) {
                                Gdx.app.log("Already few cards are available on Table", "");
                                if (roundSuitAvailable) {
                                    Gdx.app.log("I have open suit cards", "");
                                    // With only one open-suit card, following suit forces this
                                    // card.
                                    if (openSuitCards.size() == 1) {
                                        Gdx.app.log("I have only one open suit card and I have dropped it", "");
                                        cardTosend = openSuitCards.get(0);
                                    } else {
                                        Gdx.app.log("I have many open suit cards", "");

                                        // knowsTrump is set for every seat when a trump hit is
                                        // revealed during collection.
                                        if (currentPlayer.knowsTrump) {
                                            Gdx.app.log("I know trumpSuit", "");
                                            boolean trumpCardDropped = false;
                                            // Looks for a table card whose colour equals
                                            // currentRound.trumpSuit, and only when the lead is of
                                            // another colour.
                                            if (!openSuit.equals(currentRound.trumpSuit)) {
                                                for (Card foundCard : currentRound.cards) {
                                                    if (foundCard.colour.equals(currentRound.trumpSuit)) {
                                                        trumpCardDropped = true;
                                                        break;
                                                    }
                                                }
                                            }

                                            // Both outcomes choose the same way: the highest
                                            // open-suit card when getOwnerName names this
                                            // player's team, the lowest otherwise.
                                            // trumpCardDropped changes only the message.
                                            if (trumpCardDropped) {
                                                Gdx.app.log("I understand that there is a hit in Table", "");
                                                // The owner name is compared with the player's team
                                                // name, the same way the hand is credited at
                                                // scoring.
                                                if (currentRound.getOwnerName().equals(currentPlayer.teamName)) {
                                                    Gdx.app.log("Hit Favours my team and  I have decided to drop a high rank card from my open suit cards", "");
                                                    cardTosend = CardUtils.highestCard(openSuitCards);
                                                } else {
                                                    Gdx.app.log("Hit Favours opponent team and I have decided to drop a low rank card from my open suit cards", "");
                                                    cardTosend = CardUtils.lowestCard(openSuitCards);
                                                }
                                            } else {
                                                Gdx.app.log("I understand that there is no hit in Table", "");
                                                if (currentRound.getOwnerName().equals(currentPlayer.teamName)) {
                                                    Gdx.app.log("Round Favours my team and  I have decided to drop a high rank card from my open suit cards", "");
                                                    cardTosend = CardUtils.highestCard(openSuitCards);
                                                } else {
                                                    Gdx.app.log("Round Favours opponent team and I have decided to drop a low rank card from my open suit cards", "");
                                                    cardTosend = CardUtils.lowestCard(openSuitCards);
                                                }
                                            }
                                        } else {
                                            // Without a known trump the suit is guessed from the
                                            // hand and playedCards. Every branch here still
                                            // plays the highest open-suit card.
                                            Gdx.app.log("I don't know Trump Suit", "");
                                            // The guess is made from the hand without the hidden
                                            // trump card and from every card played so far.
                                            String guessTrumpSuite = currentPlayer.guessTrumpSuit(currentPlayer.hand, this.state.playedCards);
                                            ArrayList<Card> opponentGuessedCards = currentRound.cardsOf(guessTrumpSuite, currentPlayer.opposingTeam());
                                            Card myTrumpCardHighRank = CardUtils.highestCard(CardUtils.filterSuit(guessTrumpSuite, currentPlayer.hand));
                                            Card highTrumpCard = CardUtils.highestCard(CardUtils.filterSuit(guessTrumpSuite, currentRound.cards));

                                            Card opponentHighCard = CardUtils.highestCard(opponentGuessedCards);
                                            Card maxCard = CardUtils.higherCard(myTrumpCardHighRank, highTrumpCard);
                                            boolean canTop = false;
                                            // canTop is true only when both cards exist and
                                            // higherCard returns the player's own card.
                                            if (maxCard != null && myTrumpCardHighRank != null) {
                                                canTop = maxCard.equals(myTrumpCardHighRank);
                                            }
                                            Gdx.app.log("I have guessed Trump Suit as ", guessTrumpSuite);
                                            // The size test short-circuits, so highTrumpCard is
                                            // compared only when opponents have some guessed-suit
                                            // cards on the table.
                                            if (opponentGuessedCards.size() > 0 && highTrumpCard.equals(opponentHighCard)) {
                                                Gdx.app.log("Opponent team has dropped my guessed trump suit and they are top ", "");
                                                if (guessTrumpSuite.equals(openSuit) && canTop) {
                                                    Gdx.app.log("open suit=trump suit and I can top ", "");
                                                    Gdx.app.log("I have decided to drop a high rank card from my open suit cards ", String.valueOf(openSuitCards.size()));
                                                    cardTosend = CardUtils.highestCard(openSuitCards);
                                                } else {
                                                    Gdx.app.log("I have decided to drop a high rank card from my open suit cards ", String.valueOf(openSuitCards.size()));
                                                    cardTosend = CardUtils.highestCard(openSuitCards);
                                                }
                                            } else {
                                                Gdx.app.log("I have decided to drop a high rank card from my open suit cards ", String.valueOf(openSuitCards.size()));
                                                cardTosend = CardUtils.highestCard(openSuitCards);
                                            }
                                        }
                                    }
                                } else {
                                    Gdx.app.log("I dont have open suit cards", "");
                                    // Whether the card currently winning the hand belongs to this
                                    // player's team. That decides between saving cards and trying
                                    // to beat it.
                                    boolean topCardByMyTeam = currentRound.best.teamName.equals(currentPlayer.teamName);
                                    if (currentPlayer.knowsTrump) { //Trump suit known
                                        Gdx.app.log("I know trump suit", "");
                                        if (topCardByMyTeam) {
                                            Gdx.app.log("Top Card by my team", "");
                                            if (trumpSuitCardsAvailable) {
                                                Gdx.app.log("I have trump suit cards", "");
                                                // The bot has cards of another colour, so it
                                                // discards one of those and keeps its trump cards
                                                // while its team is already winning.
                                                if (otherSuitCardsAvailable) {
                                                    Gdx.app.log("I have non-trump suit cards and trump suit cards and I will not waste my trump cards", "");
                                                    // A random non-2 card from outside both the trump
                                                    // and open suits is preferred. Otherwise any
                                                    // non-trump card is chosen at random.
                                                    if (nonTwoNeitherSuitCardsAvailable) {
                                                        Gdx.app.log("I have non-2 non-trump non-open suit cards and I have decided to drop one", "");
                                                        cardTosend = CardUtils.randomCard(nonTwoNeitherSuitCards);
                                                    } else {
                                                        Gdx.app.log("I have decided to drop a random card from non-trump suit cards", "");
                                                        cardTosend = CardUtils.randomCard(otherSuitCards);
                                                    }
                                                } else {                //Only trump cards are available, drop a low one to save the high trump cards for hitting
                                                    Gdx.app.log("I have decided to drop a low rank trump suit card", "");
                                                    cardTosend = CardUtils.lowestCard(trumpSuitCards);
                                                }
                                            } else {
                                                //There are no trump suit cards
                                                Gdx.app.log("I don't have trump suit cards", "");
                                                // With no trump cards, the highest non-2 card is
                                                // thrown away while the team is winning anyway.
                                                if (nonTwoCardsAvailable) {
                                                    Gdx.app.log("I have non-2 cards and I have decided to drop a non-2 high rank card", "");
                                                    cardTosend = CardUtils.highestCard(nonTwoCards);
                                                } else {
                                                    Gdx.app.log("I have only 2-type cards and I have decided to drop a random 2-type card", "");
                                                    // Every remaining card is a 2, so any card in the
                                                    // hand will do.
                                                    cardTosend = CardUtils.randomCard(currentPlayer.hand);
                                                }
                                            }
                                        } else {
                                            Gdx.app.log("Top Card by opponent team", "");  //Try to hit opponent team
                                            if (trumpSuitCardsAvailable) {
                                                Gdx.app.log("I have trump suit cards", "");
                                                // The player's best trump card is compared with the
                                                // card currently winning the hand to see whether
                                                // playing it would take the lead.
                                                Card myTrumpCardHighRank = CardUtils.highestCard(trumpSuitCards);
                                                Card topCard = currentRound.best;
                                                // Decides which of the two cards wins, given the trump suit and the open suit
                                                if (myTrumpCardHighRank != null) {
                                                    // With no winning card recorded on the table, the
                                                    // player's card counts as the top card.
                                                    if (topCard == null) {
                                                        topCard = myTrumpCardHighRank;
                                                    } else if (myTrumpCardHighRank.equals(topCard)) {
                                                        topCard = myTrumpCardHighRank;
                                                    } else if (myTrumpCardHighRank == null && topCard == null) {
                                                        topCard = null;
                                                    } else if (myTrumpCardHighRank.colour.equals(topCard.colour)) {
                                                        topCard = myTrumpCardHighRank.value > topCard.value ? myTrumpCardHighRank
                                                                : myTrumpCardHighRank.value == topCard.value ? myTrumpCardHighRank.shape.equals("a") ? myTrumpCardHighRank : topCard : topCard;
                                                    } else if (myTrumpCardHighRank.colour.equals(trumpSuit)) {
                                                        topCard = myTrumpCardHighRank;
                                                    } else if (!topCard.colour.equals(trumpSuit)) {
                                                        if (myTrumpCardHighRank.colour.equals(openSuit)) {
                                                            topCard = myTrumpCardHighRank;
                                                        } else if (!topCard.colour.equals(openSuit) && myTrumpCardHighRank.value > topCard.value) {
                                                            topCard = myTrumpCardHighRank;
                                                        }
                                                    }
                                                }
                                                // If the comparison left the player's card on top, a
                                                // hit is possible. Otherwise the bot discards rather
                                                // than waste a trump card.
                                                if (topCard.equals(myTrumpCardHighRank)) {
                                                    Gdx.app.log("I can make a hit on top of opponent's top card  ", "");
                                                    Card openTopCard = currentRound.best;
                                                    // A trump top card can only be beaten by rank, so
                                                    // pickTopTrump is given the table's best card and
                                                    // this player's trump cards.
                                                    if (openTopCard.colour.equals(trumpSuit)) {
                                                        Gdx.app.log(" I have decided to drop a immediate high hitting card higher than opponent", "");
                                                        cardTosend = Team.pickTopTrump(openTopCard, trumpSuitCards);
                                                    } else {
                                                        Gdx.app.log("I have trump cards and I have decided to drop a low rank trump card", "");
                                                        cardTosend = CardUtils.lowestCard(trumpSuitCards);
                                                    }
                                                } else {
                                                    Gdx.app.log("I cannot make a hit on top of opponent's hit", "");
                                                    // The fallback order is: the lowest non-2 card
                                                    // outside both suits, then the lowest non-trump
                                                    // card, then a random non-2 card, then any card at
                                                    // all.
                                                    if (nonTwoNeitherSuitCardsAvailable) {
                                                        Gdx.app.log("I have non-2 cards and I have decided to drop a non-2 non-trump low rank card", "");
                                                        cardTosend = CardUtils.lowestCard(nonTwoNeitherSuitCards);
                                                    } else if (otherSuitCardsAvailable) {
                                                        Gdx.app.log("I have non-trump cards and I have decided to drop a non-trump low rank card", "");
                                                        cardTosend = CardUtils.lowestCard(otherSuitCards);
                                                    } else if (nonTwoCardsAvailable) {
                                                        Gdx.app.log("I have non-2 cards and I have decided to drop a random non-2 card", "");
                                                        cardTosend = CardUtils.randomCard(nonTwoCards);
                                                    } else {
                                                        Gdx.app.log("I decided to drop a random card", "");
                                                        cardTosend = CardUtils.randomCard(currentPlayer.hand);
                                                    }
                                                }
                                            } else {
                                                Gdx.app.log("I don't have trump suit cards", "");
                                                // With no trump cards and an opponent in front, the
                                                // bot cannot win, so it discards a random non-2
                                                // card.
                                                if (nonTwoCardsAvailable) {
                                                    Gdx.app.log("I have non-2 cards and I have decided to drop a random non-2 card", "");
                                                    cardTosend = CardUtils.randomCard(nonTwoCards);
                                                } else {
                                                    Gdx.app.log("I decided to drop a random card", "");
                                                    cardTosend = CardUtils.randomCard(currentPlayer.hand);
                                                }
                                            }
                                        }
                                    } else {     //Trump not decided yet
                                        Gdx.app.log("I don't know trump Suit", "");
                                        // When the trump suit is unknown, a guessed suit takes its
                                        // place in this whole branch.
                                        String guessTrumpSuite = currentPlayer.guessTrumpSuit(currentPlayer.hand, this.state.playedCards);
                                        ArrayList<Card> guessedTrumpSuitCards = CardUtils.filterSuit(guessTrumpSuite, currentPlayer.hand);
                                        ArrayList<Card> notGuessedTrumpSuitCards = CardUtils.excludeSuit(guessTrumpSuite, currentPlayer.hand);
                                        // These are the opponents' cards of the guessed suit that
                                        // are already on the table.
                                        ArrayList<Card> guessedTrumpSuitCardsAfterOpenTrump = currentRound.cardsOf(guessTrumpSuite, currentPlayer.opposingTeam()); //Opponent
                                        boolean notGuessedTrumpSuitCardsAvailable = notGuessedTrumpSuitCards.size() > 0;
                                        boolean guessedTrumpSuitCardsAvailable = guessedTrumpSuitCards.size() > 0;
                                        boolean trumpSuitGuessed = guessTrumpSuite.length() > 0;
                                        boolean guessedTrumpCardDropedbyOpponent = guessedTrumpSuitCardsAfterOpenTrump.size() > 0;
                                        Card myTrumpCardHighRank = CardUtils.highestCard(guessedTrumpSuitCards);  //player
                                        Card highTrumpCard = CardUtils.highestCard(guessedTrumpSuitCardsAfterOpenTrump);  //opponent
                                        boolean guessedTrumpCardAvailable = false;
                                        // True only when both cards exist and higherCard ranks the
                                        // player's guessed-suit card above the opponents' best
                                        // one.
                                        if (myTrumpCardHighRank != null && highTrumpCard != null) {
                                            guessedTrumpCardAvailable = CardUtils.higherCard(myTrumpCardHighRank, highTrumpCard).equals(myTrumpCardHighRank);
                                        }
                                        if (topOpenSuitCardIsOurs) {
                                            Gdx.app.log("Open suit top hit by my team", "");
                                            if (trumpSuitGuessed) {
                                                Gdx.app.log("I have guessed trump suit and my guess is ", guessTrumpSuite);
                                                // Opponents have played the guessed suit on this
                                                // hand, so the bot tries to beat them in that suit
                                                // if it can.
                                                if (guessedTrumpCardDropedbyOpponent) {
                                                    Gdx.app.log("Opponents have dropped my guessed trump suit cards", "");
                                                    if (guessedTrumpCardAvailable) {
                                                        Gdx.app.log("I can hit on top of opponents my guessed trump suit card", "");
                                                        Gdx.app.log("I have decided to drop immediate high rank card than opponents guessed trump suit card", "");
                                                        // pickTopTrump is given the opponents' highest
                                                        // guessed-suit card and this player's cards of that
                                                        // suit.
                                                        cardTosend = Team.pickTopTrump(highTrumpCard, guessedTrumpSuitCards);
                                                    } else {
                                                        Gdx.app.log("I cannot hit on top of opponents my guessed trump suit card", "");
                                                        // The fallback order is: the lowest card outside the
                                                        // guessed suit, then a random non-2 card, then any
                                                        // card.
                                                        if (notGuessedTrumpSuitCardsAvailable) {
                                                            Gdx.app.log("So, I have decided to drop a low rank non-guessedTrumpSuit card", "");
                                                            cardTosend = CardUtils.lowestCard(notGuessedTrumpSuitCards);
                                                        } else if (nonTwoCardsAvailable) {
                                                            Gdx.app.log("I have non-2 cards and I have decided to drop a random non-2 card", "");
                                                            cardTosend = CardUtils.randomCard(nonTwoCards);
                                                        } else {
                                                            Gdx.app.log("I have decided to drop a random card", "");
                                                            cardTosend = CardUtils.randomCard(currentPlayer.hand);
                                                        }
                                                    }
                                                } else {
                                                    Gdx.app.log("Opponents have not dropped my guessed trump suit cards", "");
                                                    // No opponent has played the guessed suit yet, so a
                                                    // random non-2 card is played first and guessed-suit
                                                    // cards are kept.
                                                    if (nonTwoCardsAvailable) {
                                                        Gdx.app.log("I have non-2 cards and I have decided to drop a non-2 card", "");
                                                        cardTosend = CardUtils.randomCard(nonTwoCards);
                                                    } else if (notGuessedTrumpSuitCardsAvailable) {
                                                        Gdx.app.log("So, I have decided to drop a random non-guessedTrumpSuit card", "");
                                                        cardTosend = CardUtils.randomCard(notGuessedTrumpSuitCards);
                                                    } else {
                                                        Gdx.app.log("I have decided to drop a random card", "");
                                                        cardTosend = CardUtils.randomCard(currentPlayer.hand);
                                                    }
                                                }
                                            } else {
                                                Gdx.app.log(" I could not guess trump suit and I have decided to drop a random card", "");
                                                cardTosend = CardUtils.randomCard(currentPlayer.hand);
                                            }
                                        } else {
                                            Gdx.app.log("Open suit top card by opponent team", "");
                                            if (trumpSuitGuessed) {
                                                Gdx.app.log("I have guessed trump suit and my guess is ", guessTrumpSuite);
                                                // guessedTrumpSuitTop holds this player's team's
                                                // guessed-suit cards on the table, so highTrumpCard
                                                // is the team's best and opponentHighCard the
                                                // opponents'.
                                                guessedTrumpSuitCardsAfterOpenTrump = currentRound.cardsOf(guessTrumpSuite, currentPlayer.opposingTeam());
                                                ArrayList<Card> guessedTrumpSuitTop = currentRound.cardsOf(guessTrumpSuite, currentPlayer.teamName);
                                                // highCard is this player's best guessed-suit card
                                                // in hand, which is compared against
                                                // opponentHighCard to form maxCard.
                                                Card highCard = CardUtils.highestCard(guessedTrumpSuitCards);
                                                Card opponentHighCard = CardUtils.highestCard(guessedTrumpSuitCardsAfterOpenTrump);
                                                highTrumpCard = CardUtils.highestCard(guessedTrumpSuitTop);
                                                Card maxCard = CardUtils.higherCard(highCard, opponentHighCard);
                                                boolean opponentDroppedGuessed = guessedTrumpSuitCardsAfterOpenTrump.size() > 0;
                                                boolean guessedTopAvailable = guessedTrumpSuitTop.size() > 0;
                                                boolean opponentGuessedHigh = false;
                                                // The size flags short-circuit, so higherCard is
                                                // called only when both teams have guessed-suit
                                                // cards on the table. It is true when the teammates'
                                                // best beats the opponents' best.
                                                if (guessedTopAvailable && opponentDroppedGuessed && CardUtils.higherCard(highTrumpCard, opponentHighCard).equals(highTrumpCard)) {
                                                    opponentGuessedHigh = true;
                                                }

                                                if (guessedTrumpSuitCardsAvailable) {
                                                    Gdx.app.log("I have guessed Trump Suit cards", "");
                                                    // Nobody has played the guessed suit, so the lowest
                                                    // guessed-suit card is spent.
                                                    if (!opponentDroppedGuessed && !guessedTopAvailable) {
                                                        Gdx.app.log("Opponents didn't drop any my guessed trump suit cards and I have decided to drop low rank guessed trump card", "");
                                                        cardTosend = CardUtils.lowestCard(guessedTrumpSuitCards);
                                                    } else if (opponentDroppedGuessed) {
                                                        Gdx.app.log("Opponents have dropped my guessed trump suit cards", "");
                                                        // A teammate already tops the opponents in the
                                                        // guessed suit, so the bot discards outside that
                                                        // suit instead of adding to it.
                                                        if (guessedTopAvailable && opponentGuessedHigh) {
                                                            Gdx.app.log("Already my team member has dropped a top card of my guessed trump suit", "");
                                                            if (notGuessedTrumpSuitCardsAvailable) {
                                                                Gdx.app.log("I have decided to drop a random non-guessed trump suitcard", "");
                                                                cardTosend = CardUtils.randomCard(notGuessedTrumpSuitCards);
                                                            } else if (nonTwoCardsAvailable) {
                                                                Gdx.app.log("I have decided to drop a non-2 card", "");
                                                                cardTosend = CardUtils.randomCard(nonTwoCards);
                                                            } else {
                                                                Gdx.app.log("I have decided to drop a random card", "");
                                                                cardTosend = CardUtils.randomCard(currentPlayer.hand);
                                                            }
                                                        } else if (maxCard.equals(highCard)) {
                                                            Gdx.app.log("I can make a hit on top of opponent's guessed Trump Suit hit and I have decided to drop a immediate high guessed Trump suit hitting card higher than opponent ", "");
                                                            cardTosend = Team.pickTopTrump(opponentHighCard, guessedTrumpSuitCards);
                                                        } else {
                                                            Gdx.app.log("I cannot make a hit on top of guessed trump opponent's hit", "");
                                                            if (notGuessedTrumpSuitCardsAvailable) {
                                                                Gdx.app.log("I have non-guessed trump suit cards and I have decided to drop a random non-guessed trump suitcard", "");
                                                                cardTosend = CardUtils.randomCard(notGuessedTrumpSuitCards);
                                                            } else if (nonTwoCardsAvailable) {
                                                                Gdx.app.log("I have non-2 cards and I have decided to drop a non-2 card", "");
                                                                cardTosend = CardUtils.randomCard(nonTwoCards);
                                                            } else {
                                                                Gdx.app.log("I have decided to drop a random card", "");
                                                                cardTosend = CardUtils.randomCard(currentPlayer.hand);
                                                            }
                                                        }
                                                    } else {
                                                        Gdx.app.log("I have decided to drop a random card", "");
                                                        cardTosend = CardUtils.randomCard(currentPlayer.hand);
                                                    }
                                                } else if (opponentDroppedGuessed) {
                                                    Gdx.app.log("I have decided to drop a low rank card", "");
                                                    cardTosend = CardUtils.lowestCard(currentPlayer.hand);
                                                } else {
                                                    Gdx.app.log("I have decided to drop a random card", "");
                                                    cardTosend = CardUtils.randomCard(currentPlayer.hand);
                                                }
                                            } else if (nonTwoCardsAvailable) {
                                                Gdx.app.log("I have decided to drop a random non-2 card", "");
                                                cardTosend = CardUtils.randomCard(nonTwoCards);
                                            } else {
                                                Gdx.app.log("I have decided to drop a random card", "");
                                                cardTosend = CardUtils.randomCard(currentPlayer.hand);
                                            }
                                        }
                                    }
                                }
                            } else { //No card on the table yet
                                Gdx.app.log("I going to drop first card of the round", "");
                                // A player who won the bid leads the highest non-trump card, or the
                                // highest trump when it holds only trump. The override below sits
                                // only in the other branch, so it does not touch this
                                // choice.
                                if (currentPlayer.wonBid) {
                                    Gdx.app.log("I have only decided bet and I know trump suit)", "");
                                    // The bid winner leads its highest card outside the trump
                                    // suit.
                                    if (otherSuitCardsAvailable) {
                                        Gdx.app.log("I have decided to drop a non-trump suit card", "");
                                        cardTosend = CardUtils.highestCard(otherSuitCards);
                                    } else {
                                        Gdx.app.log("I have decided to drop a trump suit cards", "");
                                        // Reached when every candidate card is of the trump suit.
                                        cardTosend = CardUtils.highestCard(trumpSuitCards);
                                    }
                                } else {
                                    // Both picks in this branch are replaced by the line below;
                                    // only the wonBid branch above keeps its own pick.
                                    if (currentPlayer.knowsTrump) {
                                        Gdx.app.log("I know trump suit", "");
                                        if (otherSuitCardsAvailable) {
                                            Gdx.app.log("I have decided to drop a non trump suit high rank card)", "");
                                            cardTosend = CardUtils.highestCard(otherSuitCards);
                                        } else {
                                            Gdx.app.log("I have decided to drop high rank card from my hand", "");
                                            cardTosend = CardUtils.highestCard(currentPlayer.hand);
                                        }
                                    } else {
                                        //Trump suit not known yet
                                        Gdx.app.log("I don't know trump suit", "");
                                        Gdx.app.log("I have decided to drop high rank card from my hand", "");
                                        cardTosend = CardUtils.highestCard(currentPlayer.hand);
                                    }
                                    // The highest card of the whole hand is played in every case
                                    cardTosend = CardUtils.highestCard(currentPlayer.hand);
                                }
                            }
                            // The trump card is still put back below even when no card was
                            // picked.
                            if (cardTosend == null) {
                                // The log shows whether a card was chosen and, if so, its cardKey.
                                Gdx.app.log("Null Decision", "");
                            } else {
                                Gdx.app.log(cardTosend.cardKey, "");
                            }
                            // The trump card must be back in the hand before the play step removes
                            // the chosen card, so the hand is complete again when this turn ends.
                            if (flippedCardRemoved) {
                                currentPlayer.hand.add(this.state.trumpCard);
                                Gdx.app.log("Temp removed card added back", "");
                            }
                        }
                    }
                }

                // Both are needed: the card is recorded on the table, added to playedCards and
                // taken out of the hand only when a card was picked and a hand is open.
                if (cardTosend != null && currentRound != null) {
                    if (currentRound.ledSuit != null) {
                        // With a lead down, the first trumpSuit-coloured card that differs from
                        // ledSuit sets trumpPlayed. A lead card never sets it, because this
                        // check is skipped while ledSuit is null.
                        if (!this.state.trumpPlayed && !currentRound.ledSuit.equals(cardTosend.colour) && cardTosend.colour.equals(this.state.trumpSuit)) {
                            this.state.trumpPlayed = true;
                        }
                    }
                    // The card is recorded against currentPlayer, which is the seat later read as
                    // bestOwner when the hand is scored.
                    currentRound.addCard(cardTosend, currentPlayer);
                    // playedCards receives every played card, and guessTrumpSuit reads it.
                    this.state.playedCards.add(cardTosend);
                    // The card is removed after it is recorded, so it is in exactly one place: on
                    // the table, not in the hand.
                    currentPlayer.hand.remove(cardTosend);
                }
                // A null pick skips playing and advancePlayer, so the same player is asked again after
                // the next wait.
                if (cardTosend != null) {
                    // playPosition is read from the seat at playerIndex before advancePlayer moves
                    // playerIndex on.
                    cardTosend.target.set(this.state.seats[this.state.playerIndex].playPosition);
                    // The played card is straightened, and its state marks it as lying on the
                    // table.
                    cardTosend.rotation = 0.0f;
                    cardTosend.state = CardState.PLACED;
                    // The hit sound plays only after trumpRevealed, for a trumpSuit card played onto
                    // a different lead colour; every other card gets the drop sound.
                    if (this.state.trumpRevealed && !this.state.currentTrick().ledSuit.equals(this.state.trumpSuit) && cardTosend.colour.equals(this.state.trumpSuit)) {
                        Assets.INSTANCE.sounds.cardReveal.play();
                    } else {
                        Assets.INSTANCE.sounds.cardDrop.play();
                    }
                    // The card is turned face up and set to the medium size used for the table
                    // before the turn moves on.
                    cardTosend.visibility = CardMode.SHOWN;
                    cardTosend.resizeMedium();
                    // advancePlayer is called only after a real play, so the same seat keeps the
                    // turn whenever the pick was null.
                    this.state.advancePlayer();
                }

            }
            // Set after every action except the local-seat return above, so the next call picks a
            // new wait before the following action.
            this.readyToDecide = true;
        }
    }
}
