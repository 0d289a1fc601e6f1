/*
 * Stand-in for the device's OpenGL ES 1.x, which Robolectric does not have. It draws nothing and
 * computes no picture: it records the GL10 calls it gets, answers glGenTextures with fresh names,
 * and (as a Robolectric shadow of GLUtils) keeps the centre colour of each uploaded texture.
 */
package gl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class StubGL {

	/** One entry a call: the method's name, then its arguments (int arrays as they were passed). */
	public final List<Object[]> calls = new ArrayList<Object[]>();
	private int nextTexture = 1;

	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				Object[] call = new Object[args == null ? 1 : args.length + 1];
				call[0] = method.getName();
				for (int i = 0; args != null && i < args.length; i++)
					call[i + 1] = args[i] instanceof int[] ? ((int[]) args[i]).clone() : args[i];
				calls.add(call);
				if (method.getName().equals("glGenTextures")) {
					int[] names = (int[]) args[1];
					for (int i = 0; i < (Integer) args[0]; i++)
						names[(Integer) args[2] + i] = nextTexture++;
				}
				return null;
			});

	/** The calls of the given name, in order. */
	public List<Object[]> calls(String name) {
		List<Object[]> found = new ArrayList<Object[]>();
		for (Object[] call : calls)
			if (call[0].equals(name))
				found.add(call);
		return found;
	}

	/** Triangles drawn by the recorded glDrawElements calls. */
	public int triangles() {
		int count = 0;
		for (Object[] call : calls("glDrawElements"))
			count += (Integer) call[2] / 3;
		return count;
	}

	/** Takes the upload of textures to the device: keeps each one's centre colour. */
	@Implements(GLUtils.class)
	public static class Uploads {

		public static final List<Integer> centres = new ArrayList<Integer>();

		@Implementation
		protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
			centres.add(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
		}
	}
}
