/*
 * Every test class calls start first, and it builds the fake environment only once, so Gdx's
 * fields, the shared input and the loaded Assets are common to all tests in a run. Tests steer
 * input by setting TestInput's fields rather than by sending events.
 */
package com.beltenix.nzfour;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.beltenix.nzfour.assets.Assets;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Runs the game's classes in libGDX's headless backend: an 800 by 480 screen at 60 frames a
 * second, a GL that reports shaders compiled and frame buffers complete, music that remembers
 * whether it plays, and an input whose touches and back key the test sets.
 */
public final class GdxTestSupport {
    public static final TestInput input = new TestInput();
    /**
     * Makes start return at once on later calls, instead of building a second backend over the
     * first.
     */
    private static boolean started;

    public static final class TestInput extends MockInput {
        public InputProcessor processor;
        public boolean touched;
        public boolean back;

        /**
         * Keeping the processor lets tests call touchDown and touchUp on it directly.
         */
        @Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
        @Override public InputProcessor getInputProcessor() { return processor; }
        /**
         * Stays true until the test clears it, so the touch is seen on every frame rendered while
         * it is set.
         */
        @Override public boolean justTouched() { return touched; }
        @Override public boolean isKeyPressed(int key) { return back && key == Input.Keys.BACK; }
    }

    public static final class TestMusic extends MockMusic {
        public boolean playing;

        @Override public void play() { playing = true; }
        @Override public void stop() { playing = false; }
        @Override public boolean isPlaying() { return playing; }
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        // Sets up Gdx.app and the rest of the headless backend; the assignments below come after
        // it so they replace that backend's own GL, graphics, audio and input.
        new HeadlessApplication(new ApplicationAdapter() { });
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> type = method.getReturnType();
            // Writes the answer into the caller's buffer: 1 for compile and link status, so
            // shaders build, and 0 for any other parameter.
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int pname = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
            }
            // Framebuffer checks report complete and glGetError reports no error; every other int
            // call returns 1, so generated names are never 0.
            if (type == int.class) {
                return name.equals("glCheckFramebufferStatus") ? GL20.GL_FRAMEBUFFER_COMPLETE : name.equals("glGetError") ? 0 : 1;
            }
            // Void and object calls get null, boolean calls get false and float calls get 0.
            return type == boolean.class ? false : type == float.class ? 0f : type == String.class ? "" : null;
        });
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return 800; }
            @Override public int getHeight() { return 480; }
            // Each render therefore moves the game on by one sixtieth of a second: 60 frames make
            // one simulated second.
            @Override public float getDeltaTime() { return 1 / 60f; }
        };
        Gdx.audio = new MockAudio() {
            @Override public Music newMusic(FileHandle file) { return new TestMusic(); }
        };
        Gdx.input = input;
        // Loaded last, once the GL, graphics and audio above are in place, since loading textures
        // and music goes through them.
        Assets.INSTANCE.load(new AssetManager());
    }

    private GdxTestSupport() {
    }
}
