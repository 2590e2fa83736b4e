/*
 * A single shared instance; the click sound comes from Assets.INSTANCE, which must be loaded
 * before any button is pressed.
 */
package com.beltenix.nzfour.util;

import com.beltenix.nzfour.assets.Assets;

/**
 * The click that a menu button gives when it is pressed.
 */
public final class UiFeedback {
    public static final UiFeedback INSTANCE = new UiFeedback();

    private UiFeedback() {
    }

    public final void onButtonPressed() {
        Assets.INSTANCE.sounds.click.play();
    }
}
