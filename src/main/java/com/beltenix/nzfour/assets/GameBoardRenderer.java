package com.beltenix.nzfour.assets;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.beltenix.nzfour.model.Banner;
import com.beltenix.nzfour.model.Card;
import com.beltenix.nzfour.model.ColourSwatch;
import com.beltenix.nzfour.model.EndPanel;
import com.beltenix.nzfour.model.Marker;
import com.beltenix.nzfour.model.Palette;
import com.beltenix.nzfour.model.PlayerRole;
import com.beltenix.nzfour.model.Slot;
import com.beltenix.nzfour.model.Tag;
import com.beltenix.nzfour.model.Team;
import com.beltenix.nzfour.model.Tile;
import com.beltenix.nzfour.util.Rng;

/**
 * Draws one frame of the board from the game state. It owns the SpriteBatch it creates and
 * releases only that batch in dispose.
 */
public final class GameBoardRenderer implements Disposable {
    private GameInputHandler handler;
    private StretchViewport viewport;
    private GameState state;
    private SpriteBatch batch;
    
    /**
     * The state reference is taken once here, so this renderer keeps drawing that object even if
     * handler.state is later replaced.
     */
    public GameBoardRenderer(final GameInputHandler handler, final StretchViewport viewport) {
        this.handler = handler;
        this.viewport = viewport;
        this.state = handler.state;
        viewport.apply(true);
        this.batch = new SpriteBatch();
    }
    
    /**
     * Draw order is paint order. The board, cards, team icons, bid palette and tags, scores,
     * prompts, result panel and end panel are drawn in turn, so each later item sits on top.
     * Everything goes through one begin/end pair.
     */
    public final void render() {
        this.batch.setProjectionMatrix(viewport.getCamera().combined);
        this.batch.begin();
        
        final Tile tile = this.state.gameBoard;
        this.batch.draw(tile.texture.getTexture(), tile.position.x, tile.position.y, tile.origin.x, tile.origin.y, tile.size.x, tile.size.y, tile.scale.x, tile.scale.y, tile.rotation, tile.texture.getRegionX(), tile.texture.getRegionY(), tile.texture.getRegionWidth(), tile.texture.getRegionHeight(), false, false);
        for (final Card card : this.state.deck.cards) {
            card.drawFace(batch);
            // Covering applies only while a trick is in play and the local player is the one to
            // act. It only affects cards in that player's hand; other cards keep just their face
            // or back.
            if (state.phase == MatchPhase.PLAYING && state.currentTrick() != null && !state.currentTrick().isFull() && state.seats[state.playerIndex].equals(state.localSeat) && state.localSeat.hand.contains(card)) {
                leadCheck: {
                    // A card off the lead colour is covered while the hand still holds the lead
                    // colour, so only legal follows stay visible.
                    if (state.localSeat.holdsColour(this.state.currentTrick().ledSuit) && !card.colour.equals(state.currentTrick().ledSuit)) {
                        // A player who chose trump and holds exactly one trump card, before it is
                        // revealed, skips the lead rule when trump is led. The
                        // empty-trick rule below then decides.
                        if (state.localSeat.choseTrump && !state.trumpRevealed) {
                            int counter = 0;
                            for (final Card aCard : state.localSeat.hand) {
                                if (aCard.colour.equals(state.trumpSuit)) {
                                    ++counter;
                                }
                            }
                            if (counter == 1 && state.trumpSuit.equals(state.currentTrick().ledSuit)) {
                                break leadCheck;
                            }
                        }
                        // The trump card stays uncovered until trump is revealed. Both continues
                        // also skip the empty-trick rule.
                        if (card.equals(state.trumpCard) && !state.trumpRevealed) {
                            continue;
                        }
                        card.drawCover(batch);
                        continue;
                    }
                }
                // On an empty trick, trump cards are covered while any other colour remains in
                // hand, except the trump card before it is revealed. For example, two trump
                // cards and one other card give counter 1, so both trump cards are covered.
                if (state.localSeat.choseTrump && state.currentTrick().cards.size() == 0 && state.seats[state.playerIndex].equals(state.localSeat)) {
                    int counter = 0;
                    for (final Card aCard : state.localSeat.hand) {
                        if (!aCard.colour.equals(state.trumpSuit)) {
                            ++counter;
                        }
                    }
                    if (counter > 0 && card.colour.equals(state.trumpSuit) && (!card.equals(state.trumpCard) || state.trumpRevealed)) {
                        card.drawCover(batch);
                    }
                }
            }
        }
        for (final Team team : state.seats) {
            // Only defenders get their icon drawn. The pass and deal markers below draw for every
            // role; the deal marker sits 6 units right, which leaves a 1-unit gap after the 5-wide
            // pass marker.
            if (team.role == PlayerRole.DEFENDER) {
                batch.draw(team.icon, team.position.x, team.position.y, team.origin.x, team.origin.y, team.size.x, team.size.y, team.scale.x, team.scale.y, team.rotation);
            }
            if (team.wonBid) {
                batch.draw(Assets.INSTANCE.betImage.region, team.position.x, team.position.y, 5.0f, 5.0f);
            }
            if (team.dealer) {
                batch.draw(Assets.INSTANCE.dealImage.region, team.position.x + 6.0f, team.position.y, 5.0f, 5.0f);
            }
        }
        // The palette is shown only to the player whose bidding turn it is, and only when visible
        // is set.
        if (state.phase == MatchPhase.BIDDING) {
            final Team biddingSeat = state.biddingSeat();
            if (biddingSeat != null) {
                if (biddingSeat.equals(state.localSeat)) {
                    final Palette palette = state.palette;
                    if (palette.visible) {
                        batch.draw(palette.background, palette.position.x, palette.position.y, palette.bounds.width, palette.bounds.height);
                        for (final ColourSwatch swatch : palette.swatches) {
                            batch.draw(swatch.texture, swatch.position.x, swatch.position.y, swatch.size.x, swatch.size.y);
                            // Every numeric bid at or below the highest bid so far gets the
                            // transparent overlay, while "pass" never does. Any other swatch name
                            // that is not an integer makes parseInt throw NumberFormatException.
                            if (!swatch.bidName.equals("pass") && Integer.parseInt(swatch.bidName) <= palette.highestBid) {
                                batch.draw(swatch.transparentTexture, swatch.position.x, swatch.position.y, swatch.size.x, swatch.size.y);
                            }
                        }
                    }
                }
                for (final Team seat : state.seats) {
                    // A count above 1 shows the number in a tag, exactly 1 shows "Pass", and 0 or
                    // less shows nothing. The text uses the same layout as Tag.drawTag.
                    if (seat.bid > 1) {
                        final Tag tag = state.tag;
                        final Vector2 handPosition = seat.handPosition;
                        batch.draw(Assets.INSTANCE.messageImage.region, handPosition.x, handPosition.y, tag.origin.x, tag.origin.y, tag.size.x, tag.size.y, tag.scale.x, tag.scale.y, tag.rotation);
                        Assets.INSTANCE.fonts.fontSmall.draw(batch, String.valueOf(seat.bid), handPosition.x + tag.size.x / 4.0f, handPosition.y + tag.size.y / 2.0f);
                    }
                    else if (seat.bid == 1) {
                        state.tag.drawTag(batch, "Pass", seat.handPosition);
                    }
                }
            }
        }
        if (state.phase == MatchPhase.PLAYING) {
            // "Thinking" appears only after more than one second of bot.elapsed, and only while
            // someone other than the local player is to act in an unfinished trick.
            if (this.handler.bot.elapsed > 1.0f && state.currentTrick() != null && !state.currentTrick().isFull() && !state.seats[state.playerIndex].equals(state.localSeat)) {
                state.tag.drawTag(batch, "Thinking", state.seats[state.playerIndex].handPosition);
            }
        }
        state.redTeamScore.draw(batch);
        state.blueTeamScore.draw(batch);
        // Deal and bid/play prompts appear only once all cards are resting.
        if (this.state.allCardsResting()) {
            if (state.phase == MatchPhase.SETUP) {
                final Banner banner = state.dealButton;
                this.batch.draw(Assets.INSTANCE.dealButton.region, banner.position.x, banner.position.y, banner.size.x, banner.size.y);
            }
            if (state.phase == MatchPhase.BIDDING && state.biddingOver() && state.bidder != null && state.bidder.equals(state.localSeat) && !state.localSeat.choseTrump) {
                final Marker prompt = state.prompt;
                // prompt is shared by both messages, so size must be set before position, which
                // centres on (64, 40). A 40x5 size gives position (44, 37.5).
                prompt.size.set(40.0f, 5.0f);
                prompt.position.set(64.0f - prompt.size.x / 2.0f, 40.0f - prompt.size.y / 2.0f);
                batch.draw(Assets.INSTANCE.selectMessage.region, prompt.position.x, prompt.position.y, prompt.origin.x, prompt.origin.y, prompt.size.x, prompt.size.y, prompt.scale.x, prompt.scale.y, prompt.rotation);
            }
            if (state.phase == MatchPhase.PLAYING && state.currentTrick() != null && !state.currentTrick().isFull() && state.seats[state.playerIndex].equals(state.localSeat)) {
                final Marker prompt = state.prompt;
                // A 15x8 size centres at position (56.5, 36).
                prompt.size.set(15.0f, 8.0f);
                prompt.position.set(64.0f - prompt.size.x / 2.0f, 40.0f - prompt.size.y / 2.0f);
                batch.draw(Assets.INSTANCE.dropMessage.region, prompt.position.x, prompt.position.y, prompt.origin.x, prompt.origin.y, prompt.size.x, prompt.size.y, prompt.scale.x, prompt.scale.y, prompt.rotation);
            }
        }
        final Slot resultPanel = state.resultPanel;
        if (resultPanel.shown) {
            batch.draw(resultPanel.background, resultPanel.position.x, resultPanel.position.y, resultPanel.bounds.width, resultPanel.bounds.height);
            batch.draw(resultPanel.icon, resultPanel.position.x + resultPanel.bounds.width / 2.0f - 20.0f, resultPanel.position.y + 30.0f, 10.0f, 10.0f);
            Assets.INSTANCE.fonts.fontMedium.draw(batch, resultPanel.won ? "WON" : "LOST", resultPanel.position.x + resultPanel.bounds.width / 2.0f - 5.0f, resultPanel.position.y + 35.0f + 2.0f);
            // Shows score against bid. Score 7 and bid 5 give "7 / 5 (+ 2)"; equal values give
            // no suffix.
            final int difference = resultPanel.score - resultPanel.bid;
            String differenceText = "";
            if (difference > 0) {
                differenceText = String.format("(+ %d)", difference);
            }
            else if (difference < 0) {
                differenceText = String.format("(- %d)", -difference);
            }
            Assets.INSTANCE.fonts.fontMedium.draw(batch, String.format("%d / %d %s", resultPanel.score, resultPanel.bid, differenceText), resultPanel.position.x + 12.0f, resultPanel.position.y + 25.0f);
            // Points come from bid alone; won only chooses the sign.
            final int points = Rng.pointsForBid(resultPanel.bid);
            final String countText = (resultPanel.won ? " +" : " -") + points;
            batch.draw(resultPanel.coin, resultPanel.position.x + resultPanel.bounds.width / 2.0f - 7.0f, resultPanel.position.y + 10.0f, 7.0f, 7.0f);
            Assets.INSTANCE.fonts.fontMedium.draw(batch, countText, resultPanel.position.x + resultPanel.bounds.width / 2.0f + 1.0f, resultPanel.position.y + 10.0f + 6.0f);
            // drawButton shifts left by half its own width, so passing the panel's horizontal
            // centre centres the button.
            resultPanel.button.drawButton(batch, new Vector2(resultPanel.position.x + resultPanel.bounds.width / 2.0f, resultPanel.position.y + 2.0f));
        }
        state.sidePiece.drawFace(this.batch);
        final EndPanel endPanel = this.state.endPanel;
        if (endPanel.shown) {
            batch.draw(endPanel.texture, endPanel.position.x, endPanel.position.y, endPanel.bounds.width, endPanel.bounds.height);
            // The won image is drawn taller (height/3 + 10) than the lost image (height/4), so
            // each branch uses its own vertical offset.
            if (endPanel.redWon) {
                final float wonX = endPanel.position.x + endPanel.bounds.width / 2.0f - 18.0f;
                final float wonY = endPanel.position.y + endPanel.bounds.height / 2.0f - 11.0f;
                final float wonWidth = endPanel.bounds.width / 4.0f;
                final float wonHeight = endPanel.bounds.height / 3.0f + 10.0f;
                batch.draw(Assets.INSTANCE.wonImage.region, wonX, wonY, wonWidth, wonHeight);
            }
            else {
                final float lostX = endPanel.position.x + endPanel.bounds.width / 2.0f - 18.0f;
                final float lostY = endPanel.position.y + endPanel.bounds.height / 2.0f - 6.0f;
                final float lostWidth = endPanel.bounds.width / 4.0f;
                final float lostHeight = endPanel.bounds.height / 4.0f;
                batch.draw(Assets.INSTANCE.lostImage.region, lostX, lostY, lostWidth, lostHeight);
            }
            endPanel.button.drawButton(batch, new Vector2(endPanel.position.x + endPanel.bounds.width / 2.0f, endPanel.position.y + 10.0f));
        }
        this.batch.end();
    }

    @Override
    public final void dispose() {
        this.batch.dispose();
    }
}
