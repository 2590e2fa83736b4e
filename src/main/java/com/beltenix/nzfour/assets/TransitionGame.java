/*
 * Drives the active screen through the application lifecycle and swaps screens. During a swap it
 * renders both screens off-screen each frame and blends them with a transition until its duration
 * has passed. startTransition prepares the incoming screen and pauses both screens. Frames from
 * render() then advance the blend, and when it finishes they dispose the old screen, resume the
 * new one and hand it the input. resize, pause, resume and dispose forward to whichever screens
 * are set.
 */
package com.beltenix.nzfour.assets;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.beltenix.nzfour.screen.BaseScreen;
import com.beltenix.nzfour.transition.ScreenTransition;

/* 
This application listener holds the current screen. Screens 
can be switched with a transition (fade etc based on the concrete implementation of screen transition),
both screens are rendered into frame buffers while the transition runs.
 */

public class TransitionGame implements ApplicationListener {
	
    private BaseScreen currentScreen;
    private BaseScreen nextScreen;

    /**
     * Guards the one-time creation of the two frame buffers and the batch, done at the first
     * transition.
     */
    private boolean initialized;
    private FrameBuffer fboCurrent;
    private FrameBuffer fboNext;
    private SpriteBatch batch;

    private float transitionTime;
    private ScreenTransition transition;

    @Override
     public void create() { }

    @Override
    public final void resize(int width, int height) {
        if (currentScreen != null) {
            currentScreen.resize(width, height);
        }
        if (nextScreen != null) {
            nextScreen.resize(width, height);
        }
    }

    /**
     * The next screen is shown, resized and rendered once with delta 0 before any transition
     * frame. pause() then runs on the outgoing screen before the incoming one.
     */
    public final void startTransition(BaseScreen nextScreen, ScreenTransition transition) {
        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();

        if (!initialized) {
            // Both buffers take the window size at the moment of the first transition.
            fboCurrent = new FrameBuffer(Pixmap.Format.RGB888, width, height, false);
            fboNext = new FrameBuffer(Pixmap.Format.RGB888, width, height, false);
            batch = new SpriteBatch();
            initialized = true;
        }

        this.nextScreen = nextScreen;
        this.nextScreen.show();
        this.nextScreen.resize(width, height);
        // Rendering once with zero elapsed time fills the incoming screen before the first blended
        // frame.
        this.nextScreen.render(0);

        if (currentScreen != null) {
            currentScreen.pause();
        }

        // Both screens stay paused and input is detached until the swap, which resumes the new
        // screen and attaches its input processor.
        this.nextScreen.pause();
        Gdx.input.setInputProcessor(null);

        this.transition = transition;
        this.transitionTime = 0;
    }

    @Override
    public final void render() {
        // Delta is capped at 1/60 s, so a 0.1 s stall advances screens and the transition by only
        // about 0.0167 s.
        float deltaTime = Math.min(Gdx.graphics.getDeltaTime(), 1 / 60f);
        if (nextScreen == null) {
            if (currentScreen != null) {
                currentScreen.render(deltaTime);
            }
        }
        else {
            // With no transition the duration stays 0, so the swap happens on the very next frame.
            float transitionDuration = 0;
            if (transition != null) {
                transitionDuration = transition.getDuration();
            }

            // Capping at the duration makes the swap test pass exactly at the end: at a duration
            // of 1, 0.99 plus 0.0167 becomes 1.
            transitionTime = Math.min(transitionTime + deltaTime, transitionDuration);

            if (transition == null || transitionTime >= transitionDuration) {
                if (currentScreen != null) {
                    // The outgoing screen is disposed before the incoming one becomes current.
                    currentScreen.dispose();
                }

                nextScreen.resume();

                Gdx.input.setInputProcessor(nextScreen.getInputProcessor());

                currentScreen = nextScreen;
                nextScreen = null;
                transition = null;
            }
            else {
                // get first buffer
                fboCurrent.begin();
                if (currentScreen != null) {
                    currentScreen.render(deltaTime);
                }
                FrameBuffer.unbind();

                // get second buffer
                fboNext.begin();
                nextScreen.render(deltaTime);
                FrameBuffer.unbind();

                // In this branch transitionTime is below the duration, so alpha runs from 0 up to,
                // but never reaching, 1.
                float alpha = transitionTime / transitionDuration;
                transition.render(batch, fboCurrent.getColorBufferTexture(), fboNext.getColorBufferTexture(), alpha);
            }
        }
    }

    @Override
    public final void pause() {
        if (currentScreen != null) {
            currentScreen.pause();
        }
    }

    @Override
    public final void resume() {
        if (currentScreen != null) {
            currentScreen.resume();
        }
    }

    @Override
    public final void dispose() {
        if (currentScreen != null) {
            currentScreen.dispose();
        }

        if (nextScreen != null) {
            nextScreen.dispose();
        }

        // Buffers and batch exist only after a transition has run, so they are freed only when the
        // flag is set.
        if (initialized) {
            fboCurrent.dispose();
            currentScreen = null;
            fboNext.dispose();
            nextScreen = null;
            batch.dispose();
            initialized = false;
        }
    }
}
