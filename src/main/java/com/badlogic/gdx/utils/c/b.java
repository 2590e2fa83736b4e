package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.Scaling;

/** A viewport that scales the game using {@link Scaling#stretch}. */
public final class b extends a {
	
	public b() {
		super(Scaling.stretch);
	}

	/**
	 * With a camera passed in, the world is 128 by 80 instead of 800 by 480.
	 */
	public b(Camera camera) {
		super(Scaling.stretch, 128f, 80f, camera);
	}
}
