/*
 * Shared base for the game's screens, holding the TransitionGame that subclasses use to move
 * between screens; subclasses supply lifecycle and input handling.
 */
package com.beltenix.nzfour.screen;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.beltenix.nzfour.assets.Assets;
import com.beltenix.nzfour.assets.TransitionGame;

public abstract class BaseScreen
{
    protected TransitionGame game;

    public BaseScreen(TransitionGame game)
    {
        this.game = game;
    }

    public abstract void pause();

    public abstract void render(float gameTime);

    public abstract void resize(int width, int height);

    public abstract void show();

    public abstract void dispose();

    public abstract InputProcessor getInputProcessor();

    public void resume() {
        // Resuming reloads every asset through a fresh AssetManager.
        Assets.INSTANCE.load(new AssetManager());
    }
}
