package com.beltenix.nzfour.assets;

import com.badlogic.gdx.math.Vector2;
import com.beltenix.nzfour.model.Banner;
import com.beltenix.nzfour.model.Card;
import com.beltenix.nzfour.model.CardMode;
import com.beltenix.nzfour.model.CardState;
import com.beltenix.nzfour.model.CellSize;
import com.beltenix.nzfour.model.EndPanel;
import com.beltenix.nzfour.model.Deck;
import com.beltenix.nzfour.model.Direction;
import com.beltenix.nzfour.model.Hand;
import com.beltenix.nzfour.model.Marker;
import com.beltenix.nzfour.model.Palette;
import com.beltenix.nzfour.model.PlayerRole;
import com.beltenix.nzfour.model.RoleOrdinalMap;
import com.beltenix.nzfour.model.Slot;
import com.beltenix.nzfour.model.Tag;
import com.beltenix.nzfour.model.Team;
import com.beltenix.nzfour.model.TeamPanel;
import com.beltenix.nzfour.model.Tile;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds the state of a match: seats, deck, tricks, bids and scores.
 */
public final class GameState {

    // ---------------------------------------------------------------
    // Constants
    // ---------------------------------------------------------------

    /** Number of seats arranged around the table. */
    int seatCount = 6;

    /** Number of tricks played each round. */
    public int trickCount = 4;

    // ---------------------------------------------------------------
    // Seat state
    // ---------------------------------------------------------------

    /** Player seats arranged around the circular layout. */
    public Team[] seats = new Team[seatCount];

    /** Seat of the last card dealt; each round starts it at the dealer. */
    public int dealIndex;

    /** Index of the seat currently acting in the bidding. */
    private int biddingIndex;

    /** Index of the seat whose turn it is to play a card. */
    int playerIndex;

    /** Dealer seat, advanced on every reset. */
    private int dealerIndex = 4;

    // ---------------------------------------------------------------
    // Deck and palette
    // ---------------------------------------------------------------

    /** The shared deck of cards used during the match. */
    public Deck deck = new Deck();

    /** Bid selector holding the bid swatches and the highest bid so far. */
    public Palette palette = new Palette();

    // ---------------------------------------------------------------
    // Match progression
    // ---------------------------------------------------------------

    /** Cards played so far this round. */
    public ArrayList<Card> playedCards = new ArrayList<>();

    /** Index of the current trick being played. */
    public int trickIndex;

    /** Tricks of the current round. */
    private Hand[] tricks = new Hand[trickCount];

    /** Number of bids taken in the current round. */
    private int bidCount;

    // ---------------------------------------------------------------
    // Match phase and flags
    // ---------------------------------------------------------------

    /** Current match phase (setup, bidding, scoring, etc.). */
    public int phase;

    /** True when the bidding team reached its bid. */
    public boolean bidMade;

    /** True once trump has been played on a trick led by another colour. */
    public boolean trumpPlayed;

    // ---------------------------------------------------------------
    // Trump and scoring members
    // ---------------------------------------------------------------

    /** Final bid value used for scoring. */
    public int bidScore = 0;

    /** Team that made the highest bid. */
    public String biddingTeam = "";

    /** The opposing team. */
    public String opposingTeam = "";

    public String note;

    /** Name of the team that won. */
    private String winnerName;

    /** Name of the losing team. */
    private String loserName;

    // ---------------------------------------------------------------
    // HUD and Widgets
    // ---------------------------------------------------------------

    public Tag tag = new Tag();

    /** Scoreboard panels for both teams. */
    public TeamPanel redTeamScore = new TeamPanel("RED TEAM");
    public TeamPanel blueTeamScore = new TeamPanel("BLUE TEAM");

    public Card sidePiece = new Card();

    /** End-of-match panel. */
    public EndPanel endPanel = new EndPanel();

    /** Round result panel. */
    public Slot resultPanel = new Slot();

    /** Button tapped to start the round. */
    public Banner dealButton = new Banner();

    public Marker prompt = new Marker();

    // ---------------------------------------------------------------
    // Interaction state
    // ---------------------------------------------------------------

    /** The hidden trump card, if any. */
    public Card trumpCard;

    /** Seat that made the highest bid. */
    public Team bidder;

    public boolean trumpRevealed;

    /** Position of the trump card when it was chosen. */
    public Vector2 trumpCardPosition;

    /** The local player's seat. */
    public Team localSeat;

    /** Trump colour chosen by the bidder. */
    public String trumpSuit;

    public Card dealtCard;

    public int dealtCount;

    // ---------------------------------------------------------------
    // Board and render references
    // ---------------------------------------------------------------

    public Tile gameBoard = new Tile();

    /**
     * Calling reset here means a new state is fully dealt, and its seats are placed, before it is
     * first used.
     */
    public GameState() {
        reset();
    }

    // ---------------------------------------------------------------
    // Card handling and placement
    // ---------------------------------------------------------------

    /**
     * Draws a card for every trick of every seat, shows it face up and
     * places it at the anchor of the seat after the dealer.
     */
    private void initCards() {
        // With the default counts this draws 4 × 6 = 24 cards from the deck.
        for (int handIndex = 0; handIndex < trickCount; handIndex++) {
            for (int seatIndex = 0; seatIndex < seatCount; seatIndex++) {
                Card card = deck.nextCard();
                // The face texture is looked up by the card's key.
                card.faceTexture = Assets.INSTANCE.cardImages.get(card.cardKey).region;
                card.visibility = CardMode.SHOWN;
                card.resizeSmall();
                card.rotation = 0f;
                card.state = CardState.UNPLACED;

                // Cards gather at the seat after dealerIndex, the next dealer.
                Team dealerSeat = seats[(dealerIndex + 1) % seatCount];
                // Position and anchor both start at that point.
                card.position.set(dealerSeat.playPosition);
                card.anchor.set(dealerSeat.playPosition);
            }
        }
    }

    // ---------------------------------------------------------------
    // Team score accessors
    // ---------------------------------------------------------------

    /** Sums the points of the decided tricks won by the given team. */
    public final int scoreOf(String teamName) {
        int score = 0;
        // The loop stops at the first null trick, so before createTricks every team scores 0.
        for (int trickIndex = 0; trickIndex < trickCount && tricks[trickIndex] != null; trickIndex++) {
            // Only tricks with a winner count, so a trick still in play adds nothing.
            if (tricks[trickIndex].isFull() && tricks[trickIndex].getOwnerName().equals(teamName)) {
                score += tricks[trickIndex].total;
            }
        }
        return score;
    }

    /** Resets the state to its starting configuration for a new round. */
    public final void reset() {
        // Seat coordinates are indexed by seat number 0 to 5. They must keep seatCount entries.
        int[][] positions = {{59, 0}, {0, 30}, {0, 70}, {59, 70}, {118, 70}, {118, 30}};
        // alt starts true, so seats 0, 2 and 4 are red and seats 1, 3 and 5 are blue.
        boolean alt = true;

        for (int col = 0; col < seatCount; col++) {
            String colorName = alt ? "RED TEAM" : "BLUE TEAM";
            seats[col] = new Team(colorName);
            seats[col].position.set(positions[col][0], positions[col][1]);
            // origin is set to the seat's centre: position plus half its size.
            seats[col].origin.set(
                    seats[col].position.x + seats[col].size.x / 2f,
                    seats[col].position.y + seats[col].size.y / 2f
            );

            Team team = seats[col];
            // These per-seat tables are indexed by col and must stay the same length as seatCount.
            int[] handSides = {CellSize.LARGE, CellSize.MEDIUM, CellSize.MEDIUM, CellSize.SMALL, CellSize.SMALL, CellSize.SMALL};
            int[] handDirections = {Direction.DESCENDING, Direction.ASCENDING, Direction.ASCENDING, Direction.DESCENDING, Direction.ASCENDING, Direction.ASCENDING};

            team.handSide = handSides[col];
            team.handDirection = handDirections[col];

            // Place handPosition relative to the seat
            switch (RoleOrdinalMap.ordinals[team.handSide - 1]) {
                case 1:
                    team.handPosition.set(team.position.x + team.bounds.width + 2f, team.position.y + 2f);
                    break;
                case 2:
                    team.handPosition.set(team.position.x - 7f, team.position.y + 2f);
                    break;
                case 3:
                    team.handPosition.set(team.position.x + 6f, team.position.y + 11f);
                    break;
                case 4:
                    team.handPosition.set(team.position.x, team.position.y - team.bounds.width - 1f);
                    break;
            }

            // Anchor positions for the seat's cards
            // These are the anchors where the seat's cards are placed, one entry per seat.
            int[][] playPositions = {{59, 25}, {37, 30}, {37, 49}, {59, 52}, {83, 49}, {83, 30}};
            team.playPosition.set(playPositions[col][0], playPositions[col][1]);

            // Reset per-round state
            seats[col].bid = 0;
            seats[col].dealer = false;
            seats[col].choseTrump = false;
            seats[col].setWonBid(false);

            // Alternate team colors
            alt = !alt;
        }

        // Shuffle the card deck with 10000 random swaps
        // Random is created unseeded on every reset, so each deal differs.
        Random rng = new Random();
        // Each of the 10000 swaps picks two indices independently. When i equals j, the swap
        // leaves the deck as it was.
        for (int iter = 1; iter <= 10000; iter++) {
            int i = rng.nextInt(deck.size);
            int j = rng.nextInt(deck.size);
            Card tmp = deck.cards[i];
            deck.cards[i] = deck.cards[j];
            deck.cards[j] = tmp;
        }

        // This runs after the shuffle but before dealerIndex advances. Cards therefore gather at
        // the seat that becomes the new dealer.
        initCards();

        // Clearing the highest bid lets any numeric bid above 0 be accepted again.
        palette.highestBid = 0;

        // Round flow initialization
        localSeat = seats[0];
        localSeat.role = PlayerRole.ATTACKER;

        // The dealer advances one seat per reset. Starting from 4, the first reset gives dealer 5,
        // dealIndex 5 and playerIndex 0.
        dealerIndex = (dealerIndex + 1) % seatCount;
        dealIndex = dealerIndex;
        seats[dealerIndex].dealer = true;

        // Both placing and bidding begin at the seat after the dealer.
        playerIndex = (dealerIndex + 1) % seatCount;
        biddingIndex = playerIndex;
        // bidCount returns to 0 so biddingOver can again count up to seatCount bids.
        bidCount = 0;

        trumpRevealed = false;
        trumpPlayed = false;

        phase = MatchPhase.SETUP;

        dealtCard = null;
        dealtCount = 0;

        bidScore = 0;

        redTeamScore.reset();
        blueTeamScore.reset();

        sidePiece.position.set(19f, 40f);
        sidePiece.resizeMedium();
        sidePiece.visibility = CardMode.HIDDEN;

        bidMade = false;
        // The tricks and trickIndex are not touched here. They keep their values until createTricks
        // runs.
        playedCards.clear();
        endPanel.shown = false;
    }

    /**
     * Sets the trump card chosen by the bidder and keeps a copy of its position.
     */
    public final void setTrumpCard(Card card) {
        // card must be non-null.
        this.trumpCard = card;
        // A copy is kept so later moves of the card leave the recorded position unchanged.
        this.trumpCardPosition = new Vector2(card.position);
    }

    /** Creates the tricks of a round for the trump colour. */
    public final void createTricks() {
        // Every trick is built with the current trump colour, so trumpSuit must be set first.
        for (int trickIndex = 0; trickIndex < trickCount; trickIndex++) {
            tricks[trickIndex] = new Hand(trumpSuit);
        }
        // -1 makes currentTrick return null until the first nextTrick moves to trick 0.
        this.trickIndex = -1;
    }

    // ---------------------------------------------------------------
    // Trick progression and card placement
    // ---------------------------------------------------------------

    /** Advances to the next trick unless all tricks are done. */
    public final void nextTrick() {
        // trickIndex stops at trickCount (4) and goes no further. From then on currentTrick returns
        // null.
        if (!tricksFinished()) {
            trickIndex++;
        }
    }

    /** Returns true when the trick index has passed the last trick. */
    public final boolean tricksFinished() {
        return trickIndex >= trickCount;
    }

    /**
     * Returns the current trick being played, or null when no trick is active.
     */
    public final Hand currentTrick() {
        if (trickIndex < 0 || trickIndex > trickCount - 1) {
            return null;
        }
        return tricks[trickIndex];
    }

    /** Advances the playerIndex rotation by one seat. */
    public final void advancePlayer() {
        // The turn wraps from seat 5 back to seat 0.
        playerIndex = (playerIndex + 1) % seatCount;
    }

    // ---------------------------------------------------------------
    // Turn flow
    // ---------------------------------------------------------------

    /** Returns true once the tracked move count equals the table size. */
    public final boolean biddingOver() {
        // The comparison is exact: this is true only while bidCount is exactly seatCount (6).
        return bidCount == seatCount;
    }

    /** Advances to the next player's move and rotates biddingIndex. */
    public final void advanceBidder() {
        bidCount++;
        // The active seat wraps around the table in the same way as playerIndex.
        biddingIndex = (biddingIndex + 1) % seatCount;
    }

    /** Returns the Team currently taking an action. */
    public final Team biddingSeat() {
        return seats[biddingIndex];
    }

    // ---------------------------------------------------------------
    // Card placement checks
    // ---------------------------------------------------------------

    /** Returns true when every card in the deck has come to rest. */
    public final boolean allCardsResting() {
        // This returns false at the first card that is not RESTING. An empty deck yields true.
        for (Card card : deck.cards) {
            if (card.state != CardState.RESTING) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------
    // Score and trump accessors
    // ---------------------------------------------------------------

    /** Returns the team panel for whichever team currently holds the bid. */
    public final TeamPanel biddingTeamScore() {
        // Any value other than "BLUE TEAM" selects the red panel.
        return biddingTeam.equals("BLUE TEAM") ? blueTeamScore : redTeamScore;
    }

    /** Returns the team panel for the opposing team. */
    public final TeamPanel opposingTeamScore() {
        return opposingTeam.equals("BLUE TEAM") ? blueTeamScore : redTeamScore;
    }

    // ---------------------------------------------------------------
    // Win condition
    // ---------------------------------------------------------------

    /**
     * Decides winner and loser by whether the bidding team's score
     * reached its bid.
     */
    public final void decideWinner() {
        // Any bidding team other than red is treated as blue.
        if (biddingTeam.equals("RED TEAM")) {
            // A score equal to the bid counts as making it. The loser is always the other team.
            if (scoreOf("RED TEAM") >= bidScore) {
                bidMade = true;
                winnerName = "RED TEAM";
                loserName = "BLUE TEAM";
            } else {
                bidMade = false;
                winnerName = "BLUE TEAM";
                loserName = "RED TEAM";
            }
        } else {
            if (scoreOf("BLUE TEAM") >= bidScore) {
                bidMade = true;
                winnerName = "BLUE TEAM";
                loserName = "RED TEAM";
            } else {
                bidMade = false;
                winnerName = "RED TEAM";
                loserName = "BLUE TEAM";
            }
        }
    }
}
