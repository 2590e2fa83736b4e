package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;

/** A viewport that fits the world size into the screen with a {@link Scaling} and centers the result on the screen. */
public class a extends c {
    private Scaling i;

	/** Uses a world size of 800x480 and a new camera. */
    public a(final Scaling scaling) {
        this(scaling, 800f, 480f, new OrthographicCamera());
    }
	
    public a(final Scaling scaling, final float worldWidth, final float worldHeight, final Camera camera) {
		this.i = scaling;
		this.b = worldWidth;
		this.c = worldHeight;
		this.a = camera;
	}

	@Override
	public final void a(int screenWidth, int screenHeight, boolean centerCamera) {
        // Halving uses integer division. A 1001-wide screen with a 1000-wide viewport gives an x
        // offset of 0, leaving the spare pixel on the right.
        Vector2 scaled = i.apply(b, c, screenWidth, screenHeight);
		int viewportWidth = Math.round(scaled.x);
		int viewportHeight = Math.round(scaled.y);

		// Center.
		d = (screenWidth - viewportWidth) / 2;
		e = (screenHeight - viewportHeight) / 2;
		f = viewportWidth;
		g_2 = viewportHeight;

		a(centerCamera);
	}
}
