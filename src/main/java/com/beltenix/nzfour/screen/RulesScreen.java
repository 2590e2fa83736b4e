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
 * Shows one rules image on an 800 x 480 stack. Either exit check returns to the menu with a
 * one-second transition and the theme music.
 */
public final class RulesScreen extends BaseScreen {
	private j stage = new j(new b());
	boolean ready = true;

	public RulesScreen(NzFourGame game) {
		super(game);

		stage.b();

		Stack stack = new Stack();
		stage.a(stack);
		stack.setSize(800, 480);

		Table base = new Table();
		base.add(new Image(Assets.INSTANCE.skin, "rules"));
		stack.add(base);
	}

	@Override public void create() {
	}

	@Override public void render(float delta) {
		if (g.d.c()) {
			ScreenTransition transition = ScreenTransition.create(1f);
			game.startTransition(new MenuScreen(game), transition);
			AudioPlayer.instance.play(Assets.INSTANCE.music.theme);
		}

		if (g.d.b(4)) {
			g.a.c("Back key pressed", "");
			game.pause();
			ScreenTransition transition = ScreenTransition.create(1f);
			AudioPlayer.instance.play(Assets.INSTANCE.music.theme);
			game.startTransition(new MenuScreen(game), transition);
		}

		g.g.glClearColor(0, 0, 0, 1);
		g.g.glClear(16384); // colour buffer bit

		stage.a();
	}

	@Override public void resize(int width, int height) {
	}

	@Override public void show() {
		// Paired with the call in dispose, which passes false.
		g.d.b(true);
	}

	@Override public void dispose() {
		g.d.b(false);
		// The stage is created in the field initialiser, so it is released here.
		stage.dispose();
	}

	@Override public o getStage() {
		return stage;
	}
}
