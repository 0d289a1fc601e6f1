/*
 * Builds a WiredClock and draws it once through Clock3Dinterface at a fixed time with StubGL, then
 * checks the triangle count and the hand angles.
 */
package pl.valratix.android.livewallpaper.clock.generators;

import static org.junit.Assert.assertEquals;

import gl.StubGL;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WiredClockTest {

	@Test
	public void buildsAndDrawsThroughClock3Dinterface() {
		StubGL gl = new StubGL();
		Clock3Dinterface clock = new WiredClock(0.05f);
		clock.glDraw(gl.gl, 1, "old3", new GregorianCalendar(2026, 0, 1, 3, 15, 30));

		// dial 2, case ribs 600, hands 14 + 14 + 3 triangles
		assertEquals(633, gl.triangles());
		List<Object[]> turns = gl.calls("glRotatef");
		// At 3:15:30 the hands turn 3 × 30 + 15 × 0.5 = 97.5, 15 × 6 + 30 × 0.1 = 93 and 30 × 6 =
		// 180 degrees, in that order.
		assertEquals(97.5f, (Float) turns.get(0)[1], 0f);
		assertEquals(93f, (Float) turns.get(1)[1], 0.001f);
		assertEquals(180f, (Float) turns.get(2)[1], 0f);
	}
}
