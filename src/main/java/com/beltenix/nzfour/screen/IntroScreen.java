package com.beltenix.nzfour.screen;

import com.badlogic.gdx.g;
import com.badlogic.gdx.o;
import com.badlogic.gdx.scenes.scene2d.j;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.c.b;
import com.beltenix.nzfour.assets.Assets;
import com.beltenix.nzfour.assets.NzFourGame;
import com.beltenix.nzfour.transition.ScreenTransition;
import com.beltenix.nzfour.util.AudioPlayer;

/**
 * Splash image that hands over to the menu once a little over one second has passed.
 */
public final class IntroScreen extends BaseScreen {
	private j stage = new j(new b());
	float elapsed;
	boolean running = true;

	public IntroScreen(NzFourGame game) {
		super(game);

		stage.b();

		Stack stack = new Stack();
		stage.a(stack);
		stack.setSize(800, 480);

		Table base = new Table();
		base.add(new Image(Assets.INSTANCE.skin, "firstseed"));
		stack.add(base);
		elapsed = 0;
	}

	@Override public void create() {
	}

	@Override public void render(float delta) {
		g.a.c(String.format("%f", elapsed), "");
		// running lets the transition start only once. After that, elapsed stops growing while the
		// stage keeps drawing.
		if (running) {
			if (elapsed > 1f) {
				ScreenTransition transition = ScreenTransition.create(1f);
				game.startTransition(new MenuScreen(game), transition);
				AudioPlayer.instance.play(Assets.INSTANCE.music.theme);
				running = false;
			} else {
				// Time is added only in frames that do not start the transition.
				elapsed += delta;
			}
		}

		g.g.glClearColor(0, 0, 0, 1);
		g.g.glClear(16384); // colour buffer bit

		stage.a();
	}

	@Override public void resize(int width, int height) {
	}

	@Override public void show() {
	}

	@Override public void dispose() {
		stage.dispose();
	}

	@Override public o getStage() {
		return stage;
	}
}
