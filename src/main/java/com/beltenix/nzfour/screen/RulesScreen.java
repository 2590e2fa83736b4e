/*
 * Shows the rules image on a black background and returns to the menu with a one-second transition
 * when the screen is touched or the back key is pressed, starting the menu music each time. show
 * captures the back key so that render can see it, and dispose hands it back before releasing the
 * stage.
 */
package com.beltenix.nzfour.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.beltenix.nzfour.assets.Assets;
import com.beltenix.nzfour.assets.TransitionGame;
import com.beltenix.nzfour.transition.ScreenTransition;
import com.beltenix.nzfour.util.AudioPlayer;

public final class RulesScreen extends BaseScreen {
	private Stage stage = new Stage(new StretchViewport(800, 480));
	boolean ready = true;

	public RulesScreen(TransitionGame game) {
		super(game);

		stage.clear();

		Stack stack = new Stack();
		stage.addActor(stack);
		stack.setSize(800, 480);

		Table base = new Table();
		base.add(new Image(Assets.INSTANCE.skin, "rules"));
		stack.add(base);
	}

	@Override public void pause() {
	}

	@Override public void render(float delta) {
		// justTouched is true only on the frame a touch begins, so one tap makes one request.
		if (Gdx.input.justTouched()) {
			ScreenTransition transition = ScreenTransition.create(1f);
			game.startTransition(new MenuScreen(game), transition);
			AudioPlayer.instance.play(Assets.INSTANCE.music.music);
		}

		// isKeyPressed stays true for every frame the key is held. Only this path pauses the game
		// before the transition.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			Gdx.app.log("Back key pressed", "");
			game.pause();
			ScreenTransition transition = ScreenTransition.create(1f);
			AudioPlayer.instance.play(Assets.INSTANCE.music.music);
			game.startTransition(new MenuScreen(game), transition);
		}

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.draw();
	}

	@Override public void resize(int width, int height) {
	}

	@Override public void show() {
		Gdx.input.setCatchBackKey(true);
	}

	@Override public void dispose() {
		// Back-key handling is restored before the stage and its actors are released.
		Gdx.input.setCatchBackKey(false);
		stage.dispose();
	}

	@Override public InputProcessor getInputProcessor() {
		return stage;
	}
}
