package com.beltenix.nzfour.assets;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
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
	
    /**
     * The current screen is the one shown normally. The next screen is non-null only while a
     * transition is running.
     */
    private BaseScreen currentStage;
    private BaseScreen nextStage;

    /**
     * Both buffers and the batch are made once, sized to the screen at the first transition, and
     * later resizes do not rebuild them.
     */
    private boolean assetsReady;
    private FrameBuffer fboCurrent;
    private FrameBuffer fboNext;
    private SpriteBatch batch;

    private float transitionTime;
    private ScreenTransition transition;

    @Override
     public void create() { }

    @Override
    public final void resize(int width, int height) {
        if (currentStage != null) {
            currentStage.resize(width, height);
        }
        if (nextStage != null) {
            nextStage.resize(width, height);
        }
    }

    /**
     * The next screen is shown, resized and rendered once with delta 0 before any transition
     * frame. create() then runs on the outgoing screen before the incoming one.
     */
    public final void startTransition(BaseScreen nextStage, ScreenTransition transition) {
        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();

        if (!assetsReady) {
            fboCurrent = new FrameBuffer(Pixmap.Format.RGB888, width, height, false);
            fboNext = new FrameBuffer(Pixmap.Format.RGB888, width, height, false);
            batch = new SpriteBatch();
            assetsReady = true;
        }

        this.nextStage = nextStage;
        this.nextStage.show();
        this.nextStage.resize(width, height);
        this.nextStage.render(0);

        if (currentStage != null) {
            currentStage.create();
        }

        this.nextStage.create();
        Gdx.input.setInputProcessor(null);

        // The timer restarts at 0. A null transition makes the next render switch screens at once.
        this.transition = transition;
        this.transitionTime = 0;
    }

    @Override
    public final void render() {
        // Delta is capped at 1/60 s, so a long frame advances the transition by at most about 16.7
        // ms.
        float deltaTime = Math.min(Gdx.graphics.getDeltaTime(), 1 / 60f);
        if (nextStage == null) {
            if (currentStage != null) {
                currentStage.render(deltaTime);
            }
        }
        else {
            float transitionDuration = 0;
            if (transition != null) {
                transitionDuration = transition.getDuration();
            }

            // Clamped so that progress never passes the duration.
            transitionTime = Math.min(transitionTime + deltaTime, transitionDuration);

            // The old screen is disposed before the new one becomes current. A zero duration
            // switches on the first frame, which also avoids dividing by zero below.
            if (transition == null || transitionTime >= transitionDuration) {
                if (currentStage != null) {
                    currentStage.dispose();
                }

                nextStage.showInterstitial();

                Gdx.input.setInputProcessor(nextStage.getStage());

                currentStage = nextStage;
                nextStage = null;
                transition = null;
            }
            else {
                // get first buffer
                fboCurrent.begin();
                if (currentStage != null) {
                    currentStage.render(deltaTime);
                }
                FrameBuffer.unbind();

                // get second buffer
                fboNext.begin();
                nextStage.render(deltaTime);
                FrameBuffer.unbind();

                // Progress runs from 0 to 1. For example, 0.5 s into a 1 s transition gives 0.5.
                float alpha = transitionTime / transitionDuration;
                transition.render(batch, (Texture) fboCurrent.getColorBufferTexture(), (Texture) fboNext.getColorBufferTexture(), alpha);
            }
        }
    }

    /**
     * Pause and resume reach only the current screen. A screen that is still transitioning in is
     * not told.
     */
    @Override
    public final void pause() {
        if (currentStage != null) {
            currentStage.create();
        }
    }

    @Override
    public final void resume() {
        if (currentStage != null) {
            currentStage.showInterstitial();
        }
    }

    @Override
    public final void dispose() {
        if (currentStage != null) {
            currentStage.dispose();
        }

        if (nextStage != null) {
            nextStage.dispose();
        }

        if (assetsReady) {
            fboCurrent.dispose();
            currentStage = null;
            fboNext.dispose();
            nextStage = null;
            batch.dispose();
            assetsReady = false;
        }
    }
}
