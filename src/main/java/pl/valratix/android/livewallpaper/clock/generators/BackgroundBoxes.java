/*
 * Builds one indexed triangle mesh of 36 vertices with per-vertex normals and draws it with OpenGL
 * ES 1.x as a 10 by 10 grid of square columns, each pushed back by a random depth, inside four
 * inward-facing walls. The constructor fills the random depth table and emits every face into
 * plain arrays, then copies them into direct buffers. The single index buffer holds two ranges,
 * the column range and the wall range, and the start and count fields record where each one lies.
 * Each glDraw call binds the vertex and normal buffers, and glDrawBackground then draws the column
 * range once per grid cell and the wall range once.
 */
package pl.valratix.android.livewallpaper.clock.generators;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The column is five quads and the walls are four quads, so the mesh holds 9 quads of 4 vertices
 * and 6 indices each.
 */
public class BackgroundBoxes {

	// Variabes
	private float[][]	bg		= new float[10][10];

	/**
	 * The column's range in the index buffer: start 0 and count 30, which is 5 faces times 6
	 * indices.
	 */
	private int			boxStart	= 0;
	private int			boxCount	= 0;

	/**
	 * The walls' range in the index buffer: start 30 and count 24, which is 4 faces times 6
	 * indices.
	 */
	private int			ramaStart	= 0;
	private int			ramaCount	= 0;
	
	/**
	 * Vertex n's position is at floats 3n to 3n+2 of the vertex buffer, and its normal is at the
	 * same offsets of the normal buffer.
	 */
	private FloatBuffer	wierzchlkiBuffer;
	private FloatBuffer	normalneBuffer;
	private ShortBuffer	trojkatyBuffer;

	// Constructor
	public BackgroundBoxes() {

		boxStart = 0;
		boxCount = 0;
		ramaStart = 0;
		ramaCount = 0;

		// Counts the vertices emitted so far. After a face's fourth vertex, w1-4 to w1-1 are that
		// face's four vertex indices.
		short w1 = 0;

		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				// Math.round of random()*4 gives a whole number from 0 to 4, so each offset is 0,
				// 0.3, 0.6, 0.9 or 1.2. The first index is the grid column (x) and the second is
				// the grid row (y).
				bg[j][i] = Math.round(Math.random() * 4) * 0.30f;
			}
		}

		// *** *** *** *** *** *** *** ** BOX *** *** *** *** *** *** *** * *** *** ***
		// *** *** *** *** *** *** *** *** *** *** *** *** *** *** *** *** *** *** *** * *** *** ***

		float[] wierzcholki = new float[108];
		// 9 quads times 4 vertices times 3 floats gives 108, and 9 times 6 indices gives 54.
		// Adding a face requires enlarging all three arrays.
		short[] trojkaty = new short[54];
		float[] normalne = new float[108];

		// i - vertex/normal index, j - triangle index
		int i = 0;
		int j = 0;

		boxStart = j;

		// ***1- front
		wierzcholki[i] = -0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.0f;
		normalne[i++] = 1.0f;
		w1++;

		wierzcholki[i] = -0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.0f;
		normalne[i++] = 1.0f;
		w1++;

		wierzcholki[i] = 0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.0f;
		normalne[i++] = 1.0f;
		w1++;

		wierzcholki[i] = 0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.0f;
		normalne[i++] = 1.0f;
		w1++;

		// Each quad becomes two triangles that share the edge w1-1 to w1-3. For the front face w1
		// is 4, so the indices are 1,0,3 and 3,2,1. These run counterclockwise when seen from +z,
		// the side the face's normal points to.
		trojkaty[j++] = (short) (w1 - 3);
		trojkaty[j++] = (short) (w1 - 4);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 2);
		trojkaty[j++] = (short) (w1 - 3);

		// *** *** ***2- down
		wierzcholki[i] = -0.1f;
		// The side faces run from z = 0 back to z = -3, so the column is 0.2 square and 3 deep.
		// This face lies at y = -0.1 and its normal is -y.
		normalne[i++] = 0.0f;
		wierzcholki[i] = -0.1f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = 0.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -0.1f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = 0.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -0.1f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = -3.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = -0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -0.1f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = -3.0f;
		normalne[i++] = 0.0f;

		w1++;

		trojkaty[j++] = (short) (w1 - 3);
		trojkaty[j++] = (short) (w1 - 4);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 2);
		trojkaty[j++] = (short) (w1 - 3);

		// *** *** ***3- up
		wierzcholki[i] = -0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.1f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = 0.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.1f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = 0.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.1f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = -3.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = -0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.1f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = -3.0f;
		normalne[i++] = 0.0f;
		w1++;

		// The vertex order here runs the other way around the quad, so the index order also
		// differs. Triangles 9,10,11 and 11,8,9 then run counterclockwise when seen from +y,
		// matching the normal.
		trojkaty[j++] = (short) (w1 - 3);
		trojkaty[j++] = (short) (w1 - 2);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 4);
		trojkaty[j++] = (short) (w1 - 3);

		// *** *** ***4- left
		wierzcholki[i] = -0.1f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = 0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = -0.1f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = -0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = -0.1f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = -0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -3.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = -0.1f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = 0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -3.0f;
		normalne[i++] = 0.0f;
		w1++;

		trojkaty[j++] = (short) (w1 - 3);
		trojkaty[j++] = (short) (w1 - 4);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 2);
		trojkaty[j++] = (short) (w1 - 3);

		// *** *** ***5- right
		wierzcholki[i] = 0.1f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = 0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 0.1f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = -0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 0.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 0.1f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = -0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -3.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 0.1f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = 0.1f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -3.0f;
		normalne[i++] = 0.0f;
		w1++;

		trojkaty[j++] = (short) (w1 - 3);
		trojkaty[j++] = (short) (w1 - 2);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 4);
		trojkaty[j++] = (short) (w1 - 3);

		// Evaluates to 30.
		boxCount = j - boxStart;

		// *** *** *** *** *** *** *** ** RAMA *** *** *** *** *** *** *** * *** *** ***
		// *** *** *** *** *** *** *** *** *** *** *** *** *** *** *** *** *** *** *** * *** *** ***

		ramaStart = j;

		// *** *** ***1- up
		wierzcholki[i] = 2.f;
		// The four walls lie at x = 2, x = -2, y = -2 and y = 2, span z from 1 to -5, and have
		// normals pointing toward the centre.
		normalne[i++] = -1.0f;
		wierzcholki[i] = 2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 1.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 2.f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = -2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 1.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 2.f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = -2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -5.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 2.f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = 2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -5.0f;
		normalne[i++] = 0.0f;
		w1++;

		trojkaty[j++] = (short) (w1 - 3);
		trojkaty[j++] = (short) (w1 - 4);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 2);
		trojkaty[j++] = (short) (w1 - 3);

		// *** *** ***2 bot
		wierzcholki[i] = -2.f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = 2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 1.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = -2.f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = -2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 1.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = -2.f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = -2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -5.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = -2.f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = 2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -5.0f;
		normalne[i++] = 0.0f;
		w1++;

		trojkaty[j++] = (short) (w1 - 3);
		trojkaty[j++] = (short) (w1 - 2);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 4);
		trojkaty[j++] = (short) (w1 - 3);

		// *** *** ***3- right
		wierzcholki[i] = -2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -2.f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = 1.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -2.f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = 1.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -2.f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = -5.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = -2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = -2.f;
		normalne[i++] = 1.0f;
		wierzcholki[i] = -5.0f;
		normalne[i++] = 0.0f;
		w1++;

		trojkaty[j++] = (short) (w1 - 3);
		trojkaty[j++] = (short) (w1 - 2);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 4);
		trojkaty[j++] = (short) (w1 - 3);

		// *** *** ***4- left
		wierzcholki[i] = -2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 2.f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = 1.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 2.f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = 1.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = 2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 2.f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = -5.0f;
		normalne[i++] = 0.0f;
		w1++;

		wierzcholki[i] = -2.f;
		normalne[i++] = 0.0f;
		wierzcholki[i] = 2.f;
		normalne[i++] = -1.0f;
		wierzcholki[i] = -5.0f;
		normalne[i++] = 0.0f;
		w1++;

		trojkaty[j++] = (short) (w1 - 3);
		trojkaty[j++] = (short) (w1 - 4);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 1);
		trojkaty[j++] = (short) (w1 - 2);
		trojkaty[j++] = (short) (w1 - 3);

		// Evaluates to 24.
		ramaCount = j - ramaStart;

		// *** *** *** DATA IN

		ByteBuffer pom = ByteBuffer.allocateDirect(wierzcholki.length * 4);
		// GL reads these buffers as raw memory, so they are direct buffers in the platform's byte
		// order.
		pom.order(ByteOrder.nativeOrder());
		wierzchlkiBuffer = pom.asFloatBuffer();
		for (i = 0; i < wierzcholki.length; i++)
			wierzchlkiBuffer.put(wierzcholki[i]);
		// The puts moved the position to the end. GL reads from the current position, so it must
		// be reset to 0.
		wierzchlkiBuffer.position(0);

		pom = ByteBuffer.allocateDirect(normalne.length * 4);
		pom.order(ByteOrder.nativeOrder());
		normalneBuffer = pom.asFloatBuffer();
		for (i = 0; i < normalne.length; i++)
			normalneBuffer.put(normalne[i]);
		normalneBuffer.position(0);

		pom = ByteBuffer.allocateDirect(trojkaty.length * 2);
		pom.order(ByteOrder.nativeOrder());
		trojkatyBuffer = pom.asShortBuffer();
		for (i = 0; i < trojkaty.length; i++)
			trojkatyBuffer.put(trojkaty[i]);
		trojkatyBuffer.position(0);

	}

	// Method - Rysuj
	private void glDrawBackground(GL10 gl) {
		// The push and pop keep the grid's scale and translations from reaching the walls or the
		// caller.
		gl.glPushMatrix();
		gl.glScalef(2.f, 2.f, 1.f);
		gl.glTranslatef(0.0f, 0.0f, -2.f);
		// Column j is centred at x = 2*(-0.9 + 0.2*j), from -1.8 to 1.8, and is 0.4 wide after
		// scaling, so the ten columns tile -2 to 2 and fill the space between the walls. Each
		// column's front face sits at z = -2 plus its random offset.
		gl.glTranslatef(-.9f, -.9f, 0.f);
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				gl.glPushMatrix();
				// The per-cell push keeps each cell's offset from adding to the next cell's.
				gl.glTranslatef(0.2f * j, 0.2f * i, bg[j][i]);

				// Setting the position makes GL start reading indices at boxStart, and each draw
				// reads boxCount of them.
				gl.glDrawElements(GL10.GL_TRIANGLES, boxCount, GL10.GL_UNSIGNED_SHORT,
						trojkatyBuffer.position(boxStart));

				gl.glPopMatrix();
			}
		}
		gl.glPopMatrix();

		// The walls are drawn after the pop, so they use the modelview the caller set. This draw
		// leaves the index buffer at ramaStart, so each frame sets the position again before
		// drawing columns.
		gl.glDrawElements(GL10.GL_TRIANGLES, ramaCount, GL10.GL_UNSIGNED_SHORT,
				trojkatyBuffer.position(ramaStart));
	}

	// Method - Rysuj
	public void glDraw(GL10 gl) {

		// Enable the normals
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

		// Point to our vertex and normalbuffer's
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, wierzchlkiBuffer);
		// Stride 0 means the floats are tightly packed. Only the normal array is enabled here;
		// GL_VERTEX_ARRAY must already be enabled by the caller, and the normal array stays
		// enabled after return.
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalneBuffer);

		// Both pointers must be set before this call, because each glDrawElements call reads
		// through them.
		glDrawBackground(gl);

	}

}
