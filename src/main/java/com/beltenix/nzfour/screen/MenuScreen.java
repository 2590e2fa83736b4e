package com.beltenix.nzfour.screen;

import com.badlogic.gdx.o;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.j;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ay;
import com.beltenix.nzfour.assets.Assets;

/**
 * Main menu: a background, a centred play button, and facebook and rules buttons layered in an 800
 * by 480 Stack.
 */
public final class MenuScreen extends BaseScreen
{
    public MenuScreen(com.beltenix.nzfour.assets.BaseScreen game) {
        super(game);
    }

    private j stage;
    private Skin skin;

    public final void create() {

    }

    /**
     * Clears to opaque black each frame before the stage is updated and drawn.
     */
    public final void render(float gameTime) {
        com.badlogic.gdx.g.g.glClearColor(0, 0, 0, 1);
        // GL_COLOR_BUFFER_BIT
        com.badlogic.gdx.g.g.glClear(16384);

        // Stage update: pointer enter/exit tracking, then act
        j stage = this.stage;
        // For each pointer index, when stage.f[i] is false, any actor remembered in stage.e[i] is
        // sent an exit event; otherwise stage.e[i] is refreshed.
        int length = stage.e.length;
        for (int i = 0; i < length; i++) {
            b_2 overLast = stage.e[i];
            if (!stage.f[i]) {
                if (overLast != null) {
                    // Cleared before firing, so the exit is delivered only once.
                    stage.e[i] = null;
                    stage.a(stage.d.a(stage.g_2[i], stage.h[i]));
                    com.badlogic.gdx.scenes.scene2d.f event = (com.badlogic.gdx.scenes.scene2d.f) ay.b(com.badlogic.gdx.scenes.scene2d.f.class);
                    event.i = com.badlogic.gdx.scenes.scene2d.g.exit;
                    event.a = stage;
                    event.j = stage.d.d;
                    event.k = stage.d.e;
                    event.q = overLast;
                    event.l = i;
                    overLast.fire(event);
                    ay.a(event);
                }
            } else {
                stage.e[i] = stage.a(overLast, stage.g_2[i], stage.h[i], i);
            }
        }
        // For the three listed application types, the same update also runs on stage.k with
        // pointer -1.
        int type = com.badlogic.gdx.g.a.d();
        if (type == com.badlogic.gdx.b_2.b || type == com.badlogic.gdx.b_2.d || type == com.badlogic.gdx.b_2.e) {
            stage.k = stage.a(stage.k, stage.i, stage.j, -1);
        }
        stage.c.act(gameTime);

        this.stage.a();
    }

    public final void resize(int width, int height) {
        stage.b.a(width, height, false);
    }

    public final void show() {
        stage = new j(new com.badlogic.gdx.utils.c.b());
        com.badlogic.gdx.g.d.a(stage);

        // Assets
        skin = Assets.INSTANCE.skin;

        // Backgrounds

        // Table to hold the background
        Table backgroundTable = new Table();
        Image backgroundImage = new Image(skin, "background");
        backgroundTable.add(backgroundImage);

        // Table to hold the buttons
        Table buttonsTable = new Table();
        // Put the buttonsTable in the center of the screen
        buttonsTable.center();
        // Buttons
        Button play = new Button(skin, "play");
        buttonsTable.add(play);

        Table facebook = new Table();
        facebook.right();
        facebook.bottom();
        // Both corner tables pad 80 from the bottom; the right padding of 20 versus 80 keeps the
        // rules button to the left of the facebook one.
        facebook.padBottom(80f);
        facebook.padRight(20f);
        Button fbButton = new Button(skin, "facebook");
        // scaleBy changes only the drawn scale, not the layout size.
        fbButton.scaleBy(0.1f);
        facebook.add(fbButton);

        Table rules = new Table();
        rules.right();
        rules.bottom();
        rules.padBottom(80f);
        rules.padRight(80f);
        Button rulesButton = new Button(skin, "rulesbutton");
        rulesButton.scaleBy(0.1f);
        rules.add(rulesButton);

        // Listeners
        play.addListener(new PlayListener(this));
        fbButton.addListener(new FacebookListener(this));
        rulesButton.addListener(new RulesListener(this));

        stage.b();

        Stack stack = new Stack();
        stage.a(stack);
        stack.setSize(800f, 480f);

        // Add order is draw order: background first, and the play button last so it sits on top.
        stack.add(backgroundTable);
        stack.add(facebook);
        stack.add(rules);
        stack.add(buttonsTable);

    }

    /**
     * The skin comes from Assets.INSTANCE, so disposing it here affects every other user of that
     * shared skin.
     */
    public final void dispose() {
        stage.dispose();
        skin.dispose();
    }

    public final o getStage() {
        return stage;
    }


}
