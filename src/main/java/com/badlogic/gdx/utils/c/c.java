package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/** Manages the {@link Camera}, the world size and the screen area that the world is drawn into. */
public abstract class c {
	
	/**
	 * The camera that a(boolean) sizes and updates.
	 */
	public Camera a;
	
	// world width and height
	public float b, c;
	// screen area: x, y, width, height
	public int d, e, f, g_2;
	
	/** Updates the screen area and applies the viewport.
	 * @param centerCamera Sets the camera position to the center of the world. */
	public void a (int screenWidth, int screenHeight, boolean centerCamera) {
		// The base version ignores the screen size and only reapplies the current screen area.
		a(centerCamera);
	}

	/** Calculates a scissor rectangle for the given area using this viewport's camera and screen area. */
	public final void a (Matrix4 transform, Rectangle area, Rectangle scissor) {
		ScissorStack.calculateScissors(a, d, e, f, g_2, transform, area, scissor);
	}

    /** Sets the GL viewport and the camera's viewport size, then updates the camera. */
    public final void a(boolean centerCamera) {
		Gdx.gl.glViewport(this.d, this.e, this.f, this.g_2);
		a.viewportWidth = this.b;
		a.viewportHeight = this.c;
		// The camera is centred on the world. An 800x480 world puts it at (400, 240).
		if (centerCamera)
			a.position.set(b / 2, c / 2, 0);
		a.update();
	}

	public final Vector3 h = new Vector3();
}
