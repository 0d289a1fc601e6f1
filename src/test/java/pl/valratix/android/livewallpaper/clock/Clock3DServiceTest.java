/*
 * Runs the wallpaper's engine and ClockRenderer under Robolectric, with StubGL recording GL calls
 * and texture centre colours. It drives them by hand: frames, swipes, visibility changes, destroy,
 * settings refreshes and surface recreation. Each test starts from a fresh engine and renderer
 * built through WallpaperStart, then reads the recorded calls or private fields of the renderer
 * and its view.
 */
package pl.valratix.android.livewallpaper.clock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import gl.StubGL;

import java.util.Calendar;
import java.util.List;

import javax.microedition.khronos.opengles.GL11;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { StubGL.Uploads.class, Clock3DServiceTest.PausingGLView.class })
public class Clock3DServiceTest {

	/** Robolectric's GLSurfaceView ignores pause and resume; this one remembers them. */
	@Implements(GLSurfaceView.class)
	public static class PausingGLView extends ShadowGLSurfaceView {
		boolean paused;

		@Implementation
		protected void onPause() {
			paused = true;
		}

		@Implementation
		protected void onResume() {
			paused = false;
		}
	}

	private final StubGL gl = new StubGL();
	private Clock3DService.GLEnginee engine;
	private ClockRenderer renderer;

	@Before
	public void startWallpaper() {
		engine = WallpaperStart.startEngine();
		renderer = WallpaperStart.startRenderer(engine, gl);
	}

	private static SharedPreferences.Editor editMyPrefs() {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences(Clock3DPreferences.MY_PREFS, Context.MODE_PRIVATE).edit();
	}

	// Argument 1 of glRotatef is the angle; fromEnd 1 is the frame's last rotation, so 3, 2 and 1
	// pick the hour, minute and second hands.
	private float rotation(int fromEnd) {
		List<Object[]> turns = gl.calls("glRotatef");
		return (Float) turns.get(turns.size() - fromEnd)[1];
	}

	@Test
	public void frameDrawsTheSceneWithTheHandsAtTheTimeOfDay() {
		gl.calls.clear();
		Calendar now = Calendar.getInstance();
		renderer.onDrawFrame(gl.gl);

		// 100 boxes of 10 triangles and a frame of 8; case 2 x 216, 7 gears and the dial 2 each,
		// hands 14 + 14 + 3.
		assertEquals(1008 + 432 + 16 + 31, gl.triangles());
		// At 3:15:30 the hour hand sits at 3 × 30 + 15 × 0.5 = 97.5 degrees. Each tolerance covers
		// the time between reading now and drawing: 0.5 degree is one minute of the hour hand, 0.2
		// is two seconds of the minute hand, and 2 is a third of a second of the second hand.
		assertEquals(now.get(Calendar.HOUR) * 30 + now.get(Calendar.MINUTE) * 0.5f, rotation(3), 0.5f);
		assertEquals(now.get(Calendar.MINUTE) * 6 + now.get(Calendar.SECOND) * 0.1f, rotation(2), 0.2f);
		assertEquals(now.get(Calendar.SECOND) * 6 + now.get(Calendar.MILLISECOND) * 0.006f, rotation(1), 2f);
	}

	private void swipe(float fromX, float toX) {
		// A down at fromX and an up at toX 50 ms later, both at height 900, make one horizontal
		// swipe.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 900, 0));
		engine.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 900, 0));
		// Twenty frames let the turn settle before angleY is read; clearing the calls keeps them
		// out of the next test step.
		for (int frame = 0; frame < 20; frame++)
			renderer.onDrawFrame(gl.gl);
		gl.calls.clear();
	}

	private float angleY() {
		return ReflectionHelpers.getField(renderer, "angleY");
	}

	@Test
	public void swipeTurnsToTheNextStopAndStopsAt39() {
		// Each right-to-left swipe lowers angleY by 13: -13, -26, -39; a fourth swipe leaves it at
		// -39.
		for (int stop = -13; stop >= -39; stop -= 13) {
			swipe(800, 200);
			assertEquals(stop, angleY(), 0f);
		}
		swipe(800, 200);
		assertEquals(-39, angleY(), 0f);

		// Left-to-right swipes raise it by 13, so -39 becomes -26; six more would reach 52 but
		// stop at 39.
		swipe(200, 800);
		assertEquals(-26, angleY(), 0f);
		for (int i = 0; i < 6; i++)
			swipe(200, 800);
		assertEquals(39, angleY(), 0f);
	}

	@Test
	public void visibilityPausesAndResumesTheGLView() {
		PausingGLView view = Shadow.extract(ReflectionHelpers.getField(engine, "mGLSurfaceView"));
		engine.onVisibilityChanged(false);
		assertTrue(view.paused);
		engine.onVisibilityChanged(true);
		assertFalse(view.paused);
	}

	@Test
	public void destroyStopsTheGLThread() {
		// The GL thread is taken from the engine's own view before destroy, so its exit flag can
		// be checked afterwards.
		Object thread = ReflectionHelpers.getField(ReflectionHelpers.getField(engine, "mGLSurfaceView"), "mGLThread");
		engine.onDestroy();
		assertTrue((Boolean) ReflectionHelpers.getField(thread, "mShouldExit"));
	}

	@Test
	public void doRefreshMakesTheNextFrameRereadTheSettings() {
		// Started with its own StubGL, so its calls stay apart from the main renderer's.
		ClockRenderer preview = WallpaperStart.startRenderer(WallpaperStart.startEngine(), new StubGL());
		// A copy, so later changes to the renderer's array can't alter what the deleted names are
		// compared with.
		int[] textures = renderer.getTekstury().clone();
		editMyPrefs().putInt("color", 0xFF336699).commit();
		AbstractRenderer.doRefresh();
		gl.calls.clear();
		renderer.onDrawFrame(gl.gl);

		// 0xFF336699 gives 0x33, 0x66 and 0x99 over 255, which is 0.2, 0.4 and 0.6, with alpha 1.
		assertArrayEquals(new Object[] { "glClearColor", 0.2f, 0.4f, 0.6f, 1f }, gl.calls("glClearColor").get(0));
		// glDeleteTextures is recorded as name, count, names array, so index 2 holds the names
		// that were deleted.
		assertArrayEquals(textures, (int[]) gl.calls("glDeleteTextures").get(0)[2]);
		// A second running renderer, such as the picker's preview, reloads too.
		StubGL previewGL = new StubGL();
		preview.onDrawFrame(previewGL.gl);
		assertEquals(1, previewGL.calls("glClearColor").size());
		// glFogfv is recorded as name, parameter, values; the fog colour follows the same stored
		// colour.
		Object[] fog = gl.calls("glFogfv").get(0);
		assertEquals(GL11.GL_FOG_COLOR, fog[1]);
		assertArrayEquals(new float[] { 0.2f, 0.4f, 0.6f, 1f }, (float[]) fog[2], 0f);

		// Without a new flag the next frame keeps what it has; with fog off the refresh turns it off.
		gl.calls.clear();
		renderer.onDrawFrame(gl.gl);
		// No glClearColor here shows that nothing reloads without a new doRefresh.
		assertTrue(gl.calls("glClearColor").isEmpty());
		editMyPrefs().putBoolean("fog", false).commit();
		AbstractRenderer.doRefresh();
		gl.calls.clear();
		renderer.onDrawFrame(gl.gl);
		assertTrue(gl.calls("glFogfv").isEmpty());
		assertArrayEquals(new Object[] { "glDisable", GL11.GL_FOG }, gl.calls("glDisable").get(0));
	}

	private int dialColour(String face, String code) {
		// Stores face and code, then recreates the surface so the textures upload again; the test
		// takes the first recorded centre colour as the dial's.
		editMyPrefs().putString("face", face).putString("code", code).commit();
		StubGL.Uploads.centres.clear();
		renderer.onSurfaceCreated(gl.gl, null);
		return StubGL.Uploads.centres.get(0);
	}

	@Test
	public void faceAndCodePickTheDialTexture() {
		// A null value removes the key, so this is the case where nothing is stored.
		assertEquals(0xFFD0C020, dialColour(null, null)); // old3, zegar03
		assertEquals(0xFF3050C0, dialColour(Clock3DPreferences.FACE_MODERN_2, null)); // zegar06
		assertEquals(0xFFC03030, dialColour("unknown", "")); // zegar01
		assertEquals(0xFFC03090, dialColour(Clock3DPreferences.FACE_MODERN_2, "MAN")); // zegar08
	}
}
