package pl.valratix.android.livewallpaper.clock;

import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import gl.StubGL;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the wallpaper the way the host does, then does the GL thread's part with the GL
 * stand-in and prints what each frame drew. A start, not a test: mvn test -Dtest=WallpaperStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StubGL.Uploads.class)
public class WallpaperStart {

	/** Creates the service and its engine and hands the engine a phone-sized portrait surface. */
	public static Clock3DService.GLEnginee startEngine() {
		Clock3DService service = Robolectric.setupService(Clock3DService.class);
		Clock3DService.GLEnginee engine = (Clock3DService.GLEnginee) service.onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 1080, 1920);
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** The GL thread's part: the renderer the engine handed to its view gets the surface. */
	public static ClockRenderer startRenderer(Clock3DService.GLEnginee engine, StubGL gl) {
		GLSurfaceView view = ReflectionHelpers.getField(engine, "mGLSurfaceView");
		ClockRenderer renderer = ReflectionHelpers.getField(view, "mRenderer");
		renderer.onSurfaceCreated(gl.gl, null);
		renderer.onSurfaceChanged(gl.gl, 1080, 1920);
		return renderer;
	}

	@Test
	public void start() {
		StubGL gl = new StubGL();
		ClockRenderer renderer = startRenderer(startEngine(), gl);
		System.out.println("clear colour " + Arrays.toString(gl.calls("glClearColor").get(0)));
		for (int frame = 1; frame <= 3; frame++) {
			gl.calls.clear();
			String time = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date());
			renderer.onDrawFrame(gl.gl);
			List<String> turns = new ArrayList<String>();
			for (Object[] call : gl.calls("glRotatef"))
				turns.add(String.format("%.2f\u00b0 about (%s,%s,%s)", call[1], call[2], call[3], call[4]));
			System.out.println("frame " + frame + " at " + time + ": " + gl.triangles()
					+ " triangles; rotations (the last three are the hour, minute and second hands): " + turns);
		}
	}
}
