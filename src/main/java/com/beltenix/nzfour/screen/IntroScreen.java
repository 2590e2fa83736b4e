/*
 * Shows one full-screen image on a black background and counts frame time. Once more than one
 * second has passed, it starts a one-second transition to the menu screen and plays the music. The
 * running flag makes that hand-off happen on one frame only, while drawing continues every frame.
 */
package com.beltenix.nzfour.screen;

import com.badlogic.gdx.Gdx;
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

public final class IntroScreen extends BaseScreen {
	private Stage stage = new Stage(new StretchViewport(800, 480));
	float elapsed;
	boolean running = true;

	public IntroScreen(TransitionGame game) {
		super(game);

		stage.clear();

		Stack stack = new Stack();
		stage.addActor(stack);
		// The stack spans the whole 800 x 480 virtual area, so the table inside it centres the
		// image on screen.
		stack.setSize(800, 480);

		Table base = new Table();
		base.add(new Image(Assets.INSTANCE.skin, "firstseed"));
		stack.add(base);
		elapsed = 0;
	}

	@Override public void pause() {
	}

	@Override public void render(float delta) {
		Gdx.app.log(String.format("%f", elapsed), "");
		if (running) {
			// elapsed grows only in the else branch, so the frame after it passes one second
			// starts the transition.
			if (elapsed > 1f) {
				ScreenTransition transition = ScreenTransition.create(1f);
				game.startTransition(new MenuScreen(game), transition);
				AudioPlayer.instance.play(Assets.INSTANCE.music.music);
				// Clearing running stops later frames from requesting another transition or
				// replaying the music.
				running = false;
			} else {
				elapsed += delta;
			}
		}

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.draw();
	}

	@Override public void resize(int width, int height) {
	}

	@Override public void show() {
	}

	@Override public void dispose() {
		stage.dispose();
	}

	@Override public InputProcessor getInputProcessor() {
		return stage;
	}
}
