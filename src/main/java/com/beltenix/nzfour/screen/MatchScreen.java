package com.beltenix.nzfour.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.beltenix.nzfour.assets.Assets;
import com.beltenix.nzfour.assets.BotController;
import com.beltenix.nzfour.assets.GameBoardRenderer;
import com.beltenix.nzfour.assets.GameInputHandler;
import com.beltenix.nzfour.assets.MatchPhase;
import com.beltenix.nzfour.assets.TransitionGame;
import com.beltenix.nzfour.model.Card;
import com.beltenix.nzfour.model.CardMode;
import com.beltenix.nzfour.model.CardState;
import com.beltenix.nzfour.model.CardStateSwitch;
import com.beltenix.nzfour.model.Direction;
import com.beltenix.nzfour.model.Slot;
import com.beltenix.nzfour.model.Team;
import com.beltenix.nzfour.transition.ScreenTransition;
import com.beltenix.nzfour.util.AudioPlayer;
import com.beltenix.nzfour.util.Constants;
import com.beltenix.nzfour.util.MatchSession;
import com.beltenix.nzfour.util.Rng;

import java.util.ArrayList;

/**
 * Drives the deal, the bot bidding and the play phases each frame, then draws the board. Game
 * logic stays off until resume clears paused, but drawing always runs.
 */
public final class MatchScreen extends BaseScreen {
	private StretchViewport viewport = new StretchViewport(128, 80, new OrthographicCamera());
	private GameBoardRenderer renderer;
	private GameInputHandler controller;
	private boolean paused;

	public MatchScreen(TransitionGame game) {
		super(game);
	}

	@Override public void pause() {
		// Logic stays frozen from the pause until resume runs. Render still clears the
		// screen and draws.
		this.paused = true;
	}

	@Override public void render(float delta) {
		if (!paused) {
			// When this fires, the match pauses and a 0.75 s transition to the menu starts with
			// the theme music. The rest of this frame's logic still runs.
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				Gdx.app.log("Back key pressed", "");
				controller.game.pause();
				ScreenTransition transition = ScreenTransition.create(0.75f);
				AudioPlayer.instance.play(Assets.INSTANCE.music.music);
				controller.game.startTransition(new MenuScreen(controller.game), transition);
			}

			// Each card takes one animation step per frame, chosen by its state. state must
			// be at least 1 and within the switch table, since it is shifted down by one to index
			// it. States without a case are left untouched.
			for (Card card : controller.state.deck.cards) {

				// Case numbers are the entries of the state switch table
				switch (CardStateSwitch.cases[card.state - 1]) {
					case 5: {
						// Moves toward target. Once the two match, the card is snapped
						// exactly onto it and lies on the table.
						card.position.interpolate(card.target, card.speed * delta, Interpolation.circleOut);
						if (card.position.epsilonEquals(card.target, 0.1f)) {
							card.position.set(card.target);
							card.state = CardState.RESTING;
							card.visibility = CardMode.HIDDEN;
						}
						break;
					}

					case 7: {
						// Drawn large while travelling. On arrival, rotation comes back from
						// dealRotation, which holds the angle saved at deal time, and the card returns
						// to small size.
						card.resizeLarge();
						card.position.interpolate(card.target, card.speed * delta, Interpolation.circleOut);
						if (card.position.epsilonEquals(card.target, 0.1f)) {
							card.position.set(card.target);
							card.visibility = CardMode.HIDDEN;
							card.rotation = card.dealRotation;
							card.resizeSmall();
							card.state = CardState.RESTING;
						}
						break;
					}

					case 3: {
						// Same approach as the plain states, but with speed + 2, so these cards
						// move faster.
						card.position.interpolate(card.target, (card.speed+2) * delta, Interpolation.circleOut);
						if (card.position.epsilonEquals(card.target, 0.1f)) {
							card.position.set(card.target);
							card.state = CardState.RESTING;
						}
						break;
					}

					case 6: {
						card.position.interpolate(card.target, card.speed * delta, Interpolation.circleOut);
						if (card.position.epsilonEquals(card.target, 0.1f)) {
							card.position.set(card.target);
							card.state = CardState.RESTING;
						}
						break;
					}

					case 4: {
						card.position.interpolate(card.target, (card.speed+2) * delta, Interpolation.circleOut);
						if (card.position.epsilonEquals(card.target, 0.1f)) {
							card.position.set(card.target);
							card.state = CardState.RESTING;
						}
						break;
					}

					case 2: {
						// Bounces between anchor and random points within 128 x 80. Each arrival
						// at anchor picks a new point and counts one bounce. After the fourth
						// bounce, bounces exceeds 3 and the card settles at anchor.
						card.position.interpolate(card.target, card.speed * delta, Interpolation.circleOut);
						if (card.position.epsilonEquals(card.anchor, 0.1f)) {
							int x = Rng.random.nextInt(128);
							int y = Rng.random.nextInt(80);
							card.target.set(x, y);
							card.bounces++;
						} else if (card.position.epsilonEquals(card.target, 0.1f)) {
							card.target.set(card.anchor);
						}
						if (card.bounces > 3) {
							card.state = CardState.RESTING;
							card.position.set(card.anchor);
						}
						break;
					}

					default:
						break;
				}
			}

			if (controller.state.phase == MatchPhase.DEALING) {
				// Deal the cards one at a time
				BotController bot = controller.bot;
				// 24 cards are dealt in all. A new card only leaves once the previous one is
				// RESTING, so one card travels at a time.
				if (bot.state.dealtCount < 24) {
					if (bot.state.dealtCard == null || bot.state.dealtCard.state == CardState.RESTING) {
						Card card = bot.state.deck.nextCard();
						bot.state.dealtCard = card;
						card.state = CardState.DEALING;
						Assets.INSTANCE.sounds.cardDeal.play();
						// Increment before use, wrapping over the six seats: after seat 5 the next
						// card goes to seat 0.
						bot.state.dealIndex++;
						bot.state.dealIndex %= 6;
						Team team = bot.state.seats[bot.state.dealIndex];
						team.hand.add(card);
						card.target.set(team.handPosition);
						card.teamName = team.teamName;
					
						// Ascending seats stack cards vertically, 5 px apart and turned 90
						// degrees; e.g. the third card sits 10 px below handPosition.y. Other seats
						// shift each new card 5 px further left.
						if (team.handDirection == Direction.ASCENDING) {
							card.target.set(team.handPosition.x, team.handPosition.y - team.hand.size() * 5 + 5);
							card.rotation = 90f;
						} else {
							card.target.set(team.handPosition.x - team.hand.size() * 5, team.handPosition.y - 1);
						}
					
						// Saves the deal angle so the state 7 return can restore it.
						card.dealRotation = card.rotation;					
						// The local seat's cards are drawn large and spread by 20 px per card
						// from 60 px left of handPosition.
						if (team.equals(bot.state.localSeat)) {
							card.resizeLarge();
							card.target.set(team.handPosition.x-60, team.handPosition.y - 10);
							card.target.add(team.hand.size() * 20, 0);
							card.visibility = CardMode.SHOWN;
						}
						bot.state.dealtCount++;
					}
				}

				// This check must follow the deal step. In the frame a card lands, the next one is
				// already DEALING, so the phase only changes once all 24 are dealt and the last
				// has rested.
				boolean allResting = true;
				for (Card card : controller.state.deck.cards) {
					if (card.state != CardState.RESTING) {
						allResting = false;
						break;
					}
				}

				if (allResting) {
					controller.state.phase = MatchPhase.BIDDING;
				}
			} else if (controller.state.phase == MatchPhase.BIDDING) {
				if (controller.state.biddingOver()) { // Bidding over
					// Waits one second after the round ends before play starts. elapsed is reset
					// at each hand-over.
					controller.elapsed += delta;
					
					if (!controller.state.localSeat.equals(controller.state.bidder) && controller.elapsed > 1f) {
						// Pick the lowest-ranked card of the chosen suit
						Card best = null;
						for (Card card : controller.state.bidder.hand) {
							if (card.colour.equals(controller.state.trumpSuit) && (best == null || card.value < best.value)) {
								best = card;
							}
						}
						// best ends as the lowest-ranked card whose colour equals trumpSuit, the
						// winning bid's suit.
						controller.state.setTrumpCard(best);
						controller.state.phase = MatchPhase.PLAYING;
						controller.state.bidder.setWonBid(true);
						controller.state.createTricks();

						Card card = controller.state.trumpCard;
						card.target.set(20, 40);
						card.resizeSmall();
						card.state = CardState.TRUMP;
						Assets.INSTANCE.sounds.cardFlip.play();
						card.rotation = 0;
						card.refresh();
						card.visibility = CardMode.HIDDEN;

						// The bidding team takes bidScore as its bid, and the other team's score
						// is reset.
						if (controller.state.bidder.teamName.equals("BLUE TEAM")) {
							controller.state.blueTeamScore.bid = controller.state.bidScore;
							controller.state.redTeamScore.reset();
						} else {
							controller.state.redTeamScore.bid = controller.state.bidScore;
							controller.state.blueTeamScore.reset();
						}
						controller.elapsed = 0f;
						controller.state.biddingTeam = controller.state.bidder.teamName;
						controller.state.bidder.choseTrump = true;
					} else if (controller.state.localSeat.choseTrump && controller.elapsed > 1f) {
						// Play starts with the local trump card
						controller.state.bidder.setWonBid(true);
						controller.state.createTricks();

						controller.state.phase = MatchPhase.PLAYING;
						// Unlike the branch above, this reuses the trump card already chosen instead
						// of picking one.
						Card card = controller.state.trumpCard;
						card.target.set(20, 40);
						card.state = CardState.TRUMP;
						Assets.INSTANCE.sounds.cardFlip.play();
						card.resizeSmall();
						card.rotation = 0;
						card.refresh();
						card.visibility = CardMode.HIDDEN;

						if (controller.state.bidder.teamName.equals("BLUE TEAM")) {
							controller.state.blueTeamScore.bid = controller.state.bidScore;
							controller.state.redTeamScore.reset();
						} else {
							controller.state.redTeamScore.bid = controller.state.bidScore;
							controller.state.blueTeamScore.reset();
						}
						controller.elapsed = 0f;
						controller.state.biddingTeam = controller.state.bidder.teamName;
						controller.state.bidder.choseTrump = true;
					}
				} else {
					// Next bid
					BotController bot = controller.bot;
					// Bots bid after a random pause of 1 to 2 seconds, re-rolled after each bid.
					bot.bidElapsed += delta;
					if (bot.bidElapsed > bot.thinkDelay) {
						bot.bidElapsed = 0;
						bot.thinkDelay = 1f + Rng.random.nextFloat();
						final Team team = bot.state.biddingSeat();
						if (team.equals(bot.state.localSeat)) {
							// For the local seat, the palette is switched on only while that seat
							// has not bid (bid still 0).
							if (!bot.state.palette.visible && bot.state.localSeat.bid == 0) {
								bot.state.palette.visible = true;
							}
						} else {
							final ArrayList<Card> s = new ArrayList<>();
							final ArrayList<Card> h = new ArrayList<>();
							final ArrayList<Card> c = new ArrayList<>();
							final ArrayList<Card> d = new ArrayList<>();
							final ArrayList<Card> t = new ArrayList<>();
							// Cards are grouped by suit letter, and other letters are ignored. t
							// starts empty, so higherHand chooses among the four groups.
							for (Card card : team.hand) {
								String suit = card.colour;
								if (suit.equals("s")) {
									s.add(card);
								} else if (suit.equals("c")) {
									c.add(card);
								} else if (suit.equals("d")) {
									d.add(card);
								} else if (suit.equals("h")) {
									h.add(card);
								}
							}
							final ArrayList<Card> bestSuitCards = Team.higherHand(Team.higherHand(Team.higherHand(Team.higherHand(t, s), h), c), d);
							int total = Team.totalValue(bestSuitCards);
							String bidText;
							// The tiers index bidValues 0-3, 3-6, 7-10 and 11-14. The array needs
							// at least 15 entries, each an integer string.
							if (total < 15) {
								bidText = Constants.bidValues[Rng.random.nextInt(4)];
							} else if (total == 15 && bestSuitCards.size() == 2 || bestSuitCards.size() == 3 && total >= 9) {
								bidText = Constants.bidValues[Rng.random.nextInt(4)+3];
							} else if (total >= 15 && bestSuitCards.size() >= 3) {
								bidText = Constants.bidValues[Rng.random.nextInt(4)+7];
							} else if (total >= 18 || total >= 15 && bestSuitCards.size() == 4) {
								bidText = Constants.bidValues[Rng.random.nextInt(4)+11];
							} else {
								bidText = "";
							}
							// bestSuitCards must hold a card, because its first card's suit becomes the bid's
							// suit.
							bidText = bestSuitCards.get(0).colour + "," + bidText;
							team.bid = Integer.valueOf(bidText.split(",")[1]);
							// A bid not above the current high bid is stored as 1 and changes
							// nothing else.
							if (team.bid <= bot.state.bidScore) {
								team.bid = 1;
							} else {
								String bidSuit = bidText.split(",")[0];
								int v = Integer.parseInt(bidText.split(",")[1]);
								if (v > bot.state.bidScore) {
									bot.state.bidScore = v;
									bot.state.trumpSuit = bidSuit;
									bot.state.bidder = team;
									bot.state.biddingTeam = bot.state.bidder.teamName;
									bot.state.opposingTeam = bot.state.biddingTeam.equals("RED TEAM") ? "BLUE TEAM" : "RED TEAM";
								}
							}
							bot.state.advanceBidder();
							// The computed bid is shown even when it did not raise the high bid.
							bot.state.palette.updateHighest(Integer.valueOf(bidText.split(",")[1]));
						}
					}
				}
			} else if (controller.state.phase == MatchPhase.PLAYING) {
				controller.bot.update(delta);
				// Runs once, since setting SCORING stops this branch on later frames.
				if (controller.state.tricksFinished() && controller.state.allCardsResting()) {
					controller.state.trickIndex = controller.state.trickCount;
					controller.state.decideWinner();
					Slot resultPanel = controller.state.resultPanel;
					resultPanel.won = controller.state.bidMade;
					resultPanel.icon = controller.state.biddingTeam.equals("BLUE TEAM") ? Assets.INSTANCE.bluePlayer.region : Assets.INSTANCE.redPlayer.region;
					resultPanel.bid = controller.state.bidScore;
					resultPanel.score = controller.state.scoreOf(controller.state.biddingTeam);
					resultPanel.shown = true;
					// The win sound plays for RED with bidMade set or for BLUE without it. Any other
					// case plays the lose sound.
					if (controller.state.biddingTeam.equals("RED TEAM") && controller.state.bidMade || controller.state.biddingTeam.equals("BLUE TEAM") && !controller.state.bidMade) {
						Assets.INSTANCE.sounds.smallWin.play();
					} else {
						Assets.INSTANCE.sounds.ouch.play();
					}
					controller.state.phase = MatchPhase.SCORING;
				}
			}
		}
		Gdx.gl.glClearColor(100/255f, 149/255f, 237/255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Drawn every frame, including while logic is paused.
		this.renderer.render();
	}

	@Override public void resize(int width, int height) {
	}

	@Override public void show() {
		MatchSession.instance.begin();
		this.controller = new GameInputHandler(game, viewport);
		// show must run before the first render, which uses the controller and renderer built
		// here.
		this.renderer = new GameBoardRenderer(controller, viewport);
		Gdx.input.setCatchBackKey(true);
	}

	@Override public void dispose() {
		this.renderer.dispose();
		// Undoes the call made in show.
		Gdx.input.setCatchBackKey(false);
	}

	@Override public InputProcessor getInputProcessor() {
		return this.controller;
	}

	@Override public void resume() {
		super.resume();
		this.paused = false;
	}
}
