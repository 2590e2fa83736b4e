/*
 * Builds the main menu in show(): a stage with an 800 by 480 virtual size, a background image, a
 * centred play button, and facebook and rules buttons near the bottom right, all layered in one
 * Stack. PlayListener, FacebookListener and RulesListener each get this screen so they can reach
 * its game. render clears the screen to black, then advances and draws the stage. show() must run
 * before render, resize, dispose or getInputProcessor, because stage is only created there.
 */
package com.beltenix.nzfour.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.beltenix.nzfour.assets.Assets;
import com.beltenix.nzfour.assets.TransitionGame;

public final class MenuScreen extends BaseScreen
{
    public MenuScreen(TransitionGame game) {
        super(game);
    }

    private Stage stage;
    private Skin skin;

    public final void pause() {

    }

    public final void render(float gameTime) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(gameTime);

        this.stage.draw();
    }

    public final void resize(int width, int height) {
        // Passing false leaves the camera where it is instead of re-centring it.
        stage.getViewport().update(width, height, false);
    }

    public final void show() {
        // StretchViewport scales the 800 by 480 virtual area to any window, so the layout sizes
        // below stay fixed while the picture may stretch.
        stage = new Stage(new StretchViewport(800, 480));
        // The stage takes input directly, and getInputProcessor returns the same stage.
        Gdx.input.setInputProcessor(stage);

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
        // Both corner tables anchor bottom-right with 80 bottom padding; the rules button sits 80
        // in from the right edge, to the left of the facebook button at 20.
        facebook.padBottom(80f);
        facebook.padRight(20f);
        Button fbButton = new Button(skin, "facebook");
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

        stage.clear();

        Stack stack = new Stack();
        stage.addActor(stack);
        stack.setSize(800f, 480f);

        stack.add(backgroundTable);
        stack.add(facebook);
        stack.add(rules);
        // Stack draws its children in the order they were added, so the background is drawn first
        // and the play button last, on top.
        stack.add(buttonsTable);

    }

    public final void dispose() {
        stage.dispose();
        skin.dispose();
    }

    public final InputProcessor getInputProcessor() {
        return stage;
    }


}
