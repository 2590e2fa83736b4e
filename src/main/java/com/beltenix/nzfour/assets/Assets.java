/*
 * Loads the game's play atlas, background music and sound effects through a libGDX AssetManager,
 * waiting until they are ready. It then wraps atlas regions, fonts, the skin and audio into the
 * public fields and lookup tables that screens read. There is one shared instance, and its fields
 * stay null until load has run, so load must be called before any of them is read. The instance
 * also receives loading errors, and dispose releases the manager and the separately built skin.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;
import com.beltenix.nzfour.model.Card;
import com.beltenix.nzfour.model.Deck;
import com.beltenix.nzfour.util.Constants;

import java.util.Hashtable;

public class Assets implements AssetErrorListener, Disposable {
	public static final String TAG = Assets.class.getName();
	/**
	 * Set by load(); dispose() relies on it to release everything the manager loaded.
	 */
	private AssetManager loader;
	
	// Singleton
	public static final Assets INSTANCE = new Assets();
	private Assets () {}
	
	/*
	 * Asset Managers/Holders
	 */
	public FontSet fonts;
	public Skin skin;
	public MusicHolder music;
	public SoundHolder sounds;
	
	/*
	 * Graphic assets
	 */
	public PlayerBar bluePlayer;
	public PlayerBar redPlayer;
	public TableImage table;
	public BiddingTableImage biddingTable;
	public LabelImage selectMessage;
	public LabelImage dropMessage;
	public MessageImage messageImage;
	public CoinImage coinImage;
	public BarImage redBar;
	public BarImage blueBar;
	public BetImage betImage;
	public DealImage dealImage;
	public WonImage wonImage;
	public LostImage lostImage;
	public ButtonRegion dealButton;
	public ButtonRegion continueButton;
	/**
	 * Both tables are keyed by strings, so a later put with an existing key replaces the earlier
	 * image.
	 */
	public Hashtable<String, CardImage> cardImages = new Hashtable<>();
	public Hashtable<String, ButtonImage> buttonImages = new Hashtable<>();
	
		/**
		 * Load all assets
		 */
	 
		public final void load(AssetManager loader) {
		this.loader = loader;
		
		// Registered before anything is queued so that failures during finishLoading are reported
		// through error().
		loader.setErrorListener(this);

		loader.load("images/ninezerofour-play.pack", TextureAtlas.class);
		loader.load("music/bgm.mp3", Music.class);
		loader.load("sounds/cardshuffle.wav", Sound.class);
		loader.load("sounds/carddeal.wav", Sound.class);
		loader.load("sounds/carddrop.wav", Sound.class);
		loader.load("sounds/cardflip.wav", Sound.class);
		loader.load("sounds/roundcomplete.wav", Sound.class);
		loader.load("sounds/cardreveal.wav", Sound.class);
		loader.load("sounds/ouch.wav", Sound.class);
		loader.load("sounds/smallwin.wav", Sound.class);
		loader.load("sounds/click.wav", Sound.class);
		// Blocks until every queued file is loaded; the get() calls below need the assets to be
		// present.
		loader.finishLoading();
		
		TextureAtlas pack = loader.get("images/ninezerofour-play.pack");
		// Built directly rather than through the manager, which is why dispose() frees it
		// separately.
		skin = new Skin(Gdx.files.internal("images/ninezerofour-home.json"), new TextureAtlas("images/ninezerofour-home.pack"));
		
		// Deck cards are stored under their bare key, while the atlas region carries a "card_"
		// prefix: key K looks up region "card_K".
		for (Card card : new Deck().cards) {
			CardImage cardImage = new CardImage(this, pack, "card_" + card.cardKey);
			cardImages.put(card.cardKey, cardImage);
		}

		// Add cards that are not part of the deck
		CardImage card = new CardImage(this, pack, "card_plain");
		// These two are stored under the full region name, unlike the deck and extra cards.
		cardImages.put("card_plain", card);
		card = new CardImage(this, pack, "card_transparent");
		cardImages.put("card_transparent", card);
		for (String cardKey : Constants.EXTRA_CARD_KEYS) {
			card = new CardImage(this, pack, "card_" + cardKey);
			cardImages.put(cardKey, card);
		}
		
				
		buildButtons(pack);
		
		bluePlayer = new PlayerBar(this, pack, "blue");
		redPlayer = new PlayerBar(this, pack, "red");
		fonts = new FontSet(this);
		
		// Applies to every page texture of the play atlas, so all regions taken from it share this
		// filtering, including those already wrapped above.
		for (Texture texture : pack.getTextures()) {
            texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }
		table = new TableImage(this, pack);
		biddingTable = new BiddingTableImage(this, pack);
		messageImage = new MessageImage(this, pack);
		coinImage = new CoinImage(this, pack);
		redBar = new BarImage(this, pack, "red");
		blueBar = new BarImage(this, pack, "blue");
		betImage = new BetImage(this, pack);
		dealImage = new DealImage(this, pack);
		dealButton = new ButtonRegion(this, pack, "dealbutton");
		continueButton = new ButtonRegion(this, pack, "continuebutton");
		selectMessage = new LabelImage(this, pack, "selectmessage");
		dropMessage = new LabelImage(this, pack, "dropmessage");
		wonImage = new WonImage(this, pack);
		lostImage = new LostImage(this, pack);

		// Audio is fetched from the manager by the same paths queued above.
		music = new MusicHolder(this, loader); 
		sounds = new SoundHolder(this, loader);
	}

	@Override
	public void dispose() {
		// Disposing the manager frees every asset it loaded, including the play atlas, music and
		// sounds.
		loader.dispose();
		skin.dispose();
	}

	@Override
	public final void error(AssetDescriptor asset, Throwable error) {
		// Logs the failing file name together with its cause.
		Gdx.app.error(TAG, "Couldnt load asset: " + asset.fileName, error);
	}

		/**
		 * Each button type maps to region "<type>_button", and "transparent" is added under its
		 * own name.
		 */
		private void buildButtons(TextureAtlas pack) {
		for (String buttonType : Constants.BUTTON_TYPES) {
			ButtonImage button = new ButtonImage(this, pack, buttonType);
			buttonImages.put(buttonType, button);
		}
		// Add the transparent button
		ButtonImage button = new ButtonImage(this, pack, "transparent");
		buttonImages.put("transparent", button);
}
	
}
