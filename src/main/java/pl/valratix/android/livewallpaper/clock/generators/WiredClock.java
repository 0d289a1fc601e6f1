/*
 * Builds the mesh of a 3D analog clock face once, in the constructor, and draws it each frame with
 * OpenGL ES 1.x fixed-function calls. The constructor writes every part into one shared vertex
 * array, one parallel normal array and one index array: a textured square dial, twelve markers
 * bent back along a quarter arc, and flat hour, minute and second hands. For each part it records
 * where that part's indices start and how many there are. glDraw binds the vertex and normal
 * arrays once and then calls the per-part draw methods. Each of those moves the shared index
 * buffer's position to its part's start before calling glDrawElements. The hand methods rotate
 * their part about the centre by an angle taken from the GregorianCalendar they receive, inside a
 * matrix push/pop.
 */
package pl.valratix.android.livewallpaper.clock.generators;

import android.util.FloatMath;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.GregorianCalendar;

import javax.microedition.khronos.opengles.GL10;

/**
 * The geometry is fixed once construction ends and nothing rebuilds the buffers. Per frame, only
 * the index buffer's position, the GL matrix stack and the current color change.
 */
public class WiredClock implements Clock3Dinterface
{
	/**
	 * Three floats per vertex in both buffers, in the same vertex order, so vertex k's position
	 * and normal both start at float 3k.
	 */
	private FloatBuffer wierzchlkiBuffer, normalneBuffer;
	/**
	 * Holds every part's triangles back to back. Its position is shared state: each draw method
	 * sets it to its own start, so the methods can be called in any order.
	 */
	private ShortBuffer trojkatyBuffer;
	/**
	 * Holds only eight floats, which are UVs for vertices 0 to 3, the dial corners.
	 */
	private FloatBuffer teksturaBuffer; // bufor dla danych tekstury

	// Index definitions
	private int triangleIndex = 0;
	/**
	 * Each Start is an offset into the index buffer in short elements, not bytes. Each Count is a
	 * number of indices, always a multiple of 3 because everything is drawn as GL_TRIANGLES.
	 */
	private int obudowaStart = 0, obudowaCount = 0; 
	private int tarczaStart = 0, tarczaCount = 0;
	private int godzinowaStart = 0, godzinowaCount = 0;
	private int minutowaStart = 0, minutowaCount = 0;
	private int sekundowaStart = 0, sekundowaCount = 0;

	/**
	 * Function's constructor
	 */
	public WiredClock(float depth)
	{
		// tablice tymczasowe
		float wierzcholki[] = new float[3735];
		// The sizes are exact totals, with no spare room. There are 4 dial + 1200 marker + 17 hour
		// + 17 minute + 7 second = 1245 vertices, times 3 floats = 3735. There are 6 + 1800 + 42 +
		// 42 + 9 = 1899 indices. Any change to the geometry must update these numbers, or an
		// ArrayIndexOutOfBoundsException follows.
		short trojkaty[] = new short[1899];
		float normalne[] = new float[3735];
		// All angles below are in degrees and are converted with pi / 180 before
		// FloatMath.sin/cos.
		float pi = 3.1415927f;
		// parametry dla funkcji
		float rad = 1f;
		// rad is the outer radius of every marker. r is the inner radius for markers 0, 3, 6 and
		// 9, and r2 is the inner radius for the rest, so those four markers are 0.2 long instead
		// of 0.1.
		float r = 0.8f;
		float r2 = 0.9f;
		// Half the angular width of a marker in degrees, so marker i spans i*30 - 1.5 to i*30 +
		// 1.5.
		float utoczenie = 1.5f;
		// 360 / 12: the angle between neighbouring markers, and later between neighbouring hub rim
		// points.
		float katKolka = 30.0f;
		// Counts floats written so far. It is incremented before each write, so wTab - 1 is the
		// slot just filled, and at the end it equals 3 × vertex count.
		int wTab = 0;
		// Shifts the markers along z. Their front caps sit at z = depth and they curve back from
		// there.
		float wysokosc = depth;
		triangleIndex = 0;
		// Counts vertices written so far, so (wierzcholek - k) is the index of the k-th most
		// recently written vertex. Every triangle below is built with this relative form.
		short wierzcholek;
		
		// KONSTRUOWANIE TARCZY
		{
			// The dial is a square from (-1,-1) to (1,1) at z = -0.01, with normal +z. Its corners
			// must stay vertices 0 to 3 in this order, because teksturaBuffer supplies UVs to
			// exactly those four vertices.
			tarczaStart = triangleIndex;
			wTab++;
			wierzcholki[wTab - 1] = -1.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = -1.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = -0.01f;
			normalne[wTab - 1] = 1.0f;
			// Set rather than incremented, because the first vertex has just been written. From
			// here on, each vertex is followed by ++.
			wierzcholek = 1;
			wTab++;
			wierzcholki[wTab - 1] = -1.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 1.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = -0.01f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;
			wTab++;
			wierzcholki[wTab - 1] = 1.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 1.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = -0.01f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;
			wTab++;
			wierzcholki[wTab - 1] = 1.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = -1.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = -0.01f;
			normalne[wTab - 1] = 1;
			wierzcholek++;

			// With wierzcholek = 4 this gives the triangles (1,0,3) and (3,2,1), which cover the
			// square.
			trojkaty[triangleIndex++] = (short) (wierzcholek - 3); // drugi
			trojkaty[triangleIndex++] = (short) (wierzcholek - 4); // pierwszy
			trojkaty[triangleIndex++] = (short) (wierzcholek - 1); // czwarty
			trojkaty[triangleIndex++] = (short) (wierzcholek - 1); // czwarty
			trojkaty[triangleIndex++] = (short) (wierzcholek - 2); // trzeci
			trojkaty[triangleIndex++] = (short) (wierzcholek - 3); // drugi
			tarczaCount = triangleIndex - tarczaStart;
		}

		// KONSTRUOWANIE OBUDOWY KOLEK
		{
			// Each of the 12 markers is swept through 6 arc segments. Every segment is a box with
			// four side faces, and only the first segment adds a front cap. That gives 12 × (6 + 6
			// × 24) = 1800 indices.
			obudowaStart = triangleIndex;
			// 15° per segment over 6 segments gives a polar angle of 0 to 90°. At n + 1 = 6, cos
			// is 0, so the back edge of the last segment collapses onto the z axis at z = depth -
			// radius.
			float katSegmentu = katKolka / 2f;
			float radius1;
			for (int n = 0; n < 6; n++)
			{
				for (int i = 0; i < 12; i++)
				{
					radius1 = r2;
					// Markers 0, 3, 6 and 9 sit at +y, +x, -y and -x, because i*30° is measured
					// from +y toward +x.
					if (i == 0 || i == 3 || i == 6 || i == 9)
					{
						radius1 = r;
					}

					// These are the eight corners of segment n of marker i. The names without a
					// digit and with 1 are outer radius at n; 2 and 3 are inner radius at n; 4 and
					// 5 are outer at n + 1; 6 and 7 are inner at n + 1. Corners x, x3, x4 and x7
					// lie at -1.5° and the others at +1.5°. Example: i = 3, n = 0 gives θ = 88.5°,
					// so x ≈ 0.9997, y ≈ 0.026, z = depth.
					float x = rad * FloatMath.cos(n * katSegmentu * pi / 180)
							* FloatMath.sin((i * katKolka - utoczenie) * pi / 180);
					float y = rad * FloatMath.cos(n * katSegmentu * pi / 180)
							* FloatMath.cos((i * katKolka - utoczenie) * pi / 180);
					float z = rad * FloatMath.sin(-n * katSegmentu * pi / 180) + wysokosc;

					float x1 = rad * FloatMath.cos(n * katSegmentu * pi / 180)
							* FloatMath.sin((i * katKolka + utoczenie) * pi / 180);
					float y1 = rad * FloatMath.cos(n * katSegmentu * pi / 180)
							* FloatMath.cos((i * katKolka + utoczenie) * pi / 180);
					float z1 = rad * FloatMath.sin(-n * katSegmentu * pi / 180) + wysokosc;

					float x2 = radius1 * FloatMath.cos(n * katSegmentu * pi / 180)
							* FloatMath.sin((i * katKolka + utoczenie) * pi / 180);
					float y2 = radius1 * FloatMath.cos(n * katSegmentu * pi / 180)
							* FloatMath.cos((i * katKolka + utoczenie) * pi / 180);
					float z2 = radius1 * FloatMath.sin(-n * katSegmentu * pi / 180) + wysokosc;

					float x3 = radius1 * FloatMath.cos(n * katSegmentu * pi / 180)
							* FloatMath.sin((i * katKolka - utoczenie) * pi / 180);
					float y3 = radius1 * FloatMath.cos(n * katSegmentu * pi / 180)
							* FloatMath.cos((i * katKolka - utoczenie) * pi / 180);
					float z3 = radius1 * FloatMath.sin(-n * katSegmentu * pi / 180) + wysokosc;

					float x4 = rad * FloatMath.cos((n + 1) * katSegmentu * pi / 180)
							* FloatMath.sin((i * katKolka - utoczenie) * pi / 180);
					float y4 = rad * FloatMath.cos((n + 1) * katSegmentu * pi / 180)
							* FloatMath.cos((i * katKolka - utoczenie) * pi / 180);
					float z4 = rad * FloatMath.sin((-n - 1) * katSegmentu * pi / 180) + wysokosc;

					float x5 = rad * FloatMath.cos((n + 1) * katSegmentu * pi / 180)
							* FloatMath.sin((i * katKolka + utoczenie) * pi / 180);
					float y5 = rad * FloatMath.cos((n + 1) * katSegmentu * pi / 180)
							* FloatMath.cos((i * katKolka + utoczenie) * pi / 180);
					float z5 = rad * FloatMath.sin((-n - 1) * katSegmentu * pi / 180) + wysokosc;

					float x6 = radius1 * FloatMath.cos((n + 1) * katSegmentu * pi / 180)
							* FloatMath.sin((i * katKolka + utoczenie) * pi / 180);
					float y6 = radius1 * FloatMath.cos((n + 1) * katSegmentu * pi / 180)
							* FloatMath.cos((i * katKolka + utoczenie) * pi / 180);
					float z6 = radius1 * FloatMath.sin((-n - 1) * katSegmentu * pi / 180) + wysokosc;

					float x7 = radius1 * FloatMath.cos((n + 1) * katSegmentu * pi / 180)
							* FloatMath.sin((i * katKolka - utoczenie) * pi / 180);
					float y7 = radius1 * FloatMath.cos((n + 1) * katSegmentu * pi / 180)
							* FloatMath.cos((i * katKolka - utoczenie) * pi / 180);
					float z7 = radius1 * FloatMath.sin((-n - 1) * katSegmentu * pi / 180) + wysokosc;

					// rysuj mi near-side
					if (n == 0)
					{
						// The front cap is emitted only for the first segment. It is the quad
						// outer-left, inner-left, inner-right, outer-right at z = depth, with
						// normal +z on all four vertices.
						wTab++;
						wierzcholki[wTab - 1] = x;
						normalne[wTab - 1] = 0.0f;
						wTab++;
						wierzcholki[wTab - 1] = y;
						normalne[wTab - 1] = 0.0f;
						wTab++;
						wierzcholki[wTab - 1] = z;
						normalne[wTab - 1] = 1.0f;
						wierzcholek++;

						wTab++;
						wierzcholki[wTab - 1] = x3;
						normalne[wTab - 1] = 0.0f;
						wTab++;
						wierzcholki[wTab - 1] = y3;
						normalne[wTab - 1] = 0.0f;
						wTab++;
						wierzcholki[wTab - 1] = z3;
						normalne[wTab - 1] = 1.0f;
						wierzcholek++;

						wTab++;
						wierzcholki[wTab - 1] = x2;
						normalne[wTab - 1] = 0.0f;
						wTab++;
						wierzcholki[wTab - 1] = y2;
						normalne[wTab - 1] = 0.0f;
						wTab++;
						wierzcholki[wTab - 1] = z2;
						normalne[wTab - 1] = 1.0f;
						wierzcholek++;

						wTab++;
						wierzcholki[wTab - 1] = x1;
						normalne[wTab - 1] = 0.0f;
						wTab++;
						wierzcholki[wTab - 1] = y1;
						normalne[wTab - 1] = 0.0f;
						wTab++;
						wierzcholki[wTab - 1] = z1;
						normalne[wTab - 1] = 1.0f;
						wierzcholek++;

						// Split as (0,1,2) and (2,3,0), counting from the first of the four
						// vertices just written. All quads below use this pattern unless their
						// order differs.
						trojkaty[triangleIndex++] = (short) (wierzcholek - 4);
						trojkaty[triangleIndex++] = (short) (wierzcholek - 3);
						trojkaty[triangleIndex++] = (short) (wierzcholek - 2); 
						trojkaty[triangleIndex++] = (short) (wierzcholek - 2); 
						trojkaty[triangleIndex++] = (short) (wierzcholek - 1); 
						trojkaty[triangleIndex++] = (short) (wierzcholek - 4); 
					}
					// KONEC NEAR SIDE

					wTab++;
					// This face is on the +1.5° edge (corners 1, 2, 6 and 5). Its vertices are
					// written again instead of reused from the cap so they can carry their own
					// normal, which is (1,0,0) here for every marker.
					wierzcholki[wTab - 1] = x1;
					normalne[wTab - 1] = 1.0f;
					wTab++;
					wierzcholki[wTab - 1] = y1;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = z1;
					normalne[wTab - 1] = 0.0f;
					wierzcholek++;
					
					wTab++;
					wierzcholki[wTab - 1] = x2;
					normalne[wTab - 1] = 1.0f;
					wTab++;
					wierzcholki[wTab - 1] = y2;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = z2;
					normalne[wTab - 1] = 0.0f;
					wierzcholek ++;
					
					wTab++;
					wierzcholki[wTab - 1] = x6;
					normalne[wTab - 1] = 1.0f;
					wTab++;
					wierzcholki[wTab - 1] = y6;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = z6;
					normalne[wTab - 1] = 0.0f;
					wierzcholek ++;
					
					wTab++;
					wierzcholki[wTab - 1] = x5;
					normalne[wTab - 1] = 1.0f;
					wTab++;
					wierzcholki[wTab - 1] = y5;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = z5;
					normalne[wTab - 1] = 0.0f;
					wierzcholek ++;

					// The winding is the same as the cap's: (0,1,2) and (2,3,0).
					trojkaty[triangleIndex++] = (short) (wierzcholek - 4);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 3);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 2); 
					trojkaty[triangleIndex++] = (short) (wierzcholek - 2); 
					trojkaty[triangleIndex++] = (short) (wierzcholek - 1); 
					trojkaty[triangleIndex++] = (short) (wierzcholek - 4);

					// KONSTRUKCJA BOCZNYCH KOLEK
					wTab++;
					// This face is on the -1.5° edge (corners 4, 0, 3 and 7), with normal
					// (-1,0,0).
					wierzcholki[wTab - 1] = x4;
					normalne[wTab - 1] = -1.0f;
					wTab++;
					wierzcholki[wTab - 1] = y4;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = z4;
					normalne[wTab - 1] = 0.0f;
					wierzcholek++;

					wTab++;
					wierzcholki[wTab - 1] = x;
					normalne[wTab - 1] = -1.0f;
					wTab++;
					wierzcholki[wTab - 1] = y;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = z;
					normalne[wTab - 1] = 0.0f;
					wierzcholek++;

					wTab++;
					wierzcholki[wTab - 1] = x3;
					normalne[wTab - 1] = -1.0f;
					wTab++;
					wierzcholki[wTab - 1] = y3;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = z3;
					normalne[wTab - 1] = 0.0f;
					wierzcholek++;

					wTab++;
					wierzcholki[wTab - 1] = x7;
					normalne[wTab - 1] = -1.0f;
					wTab++;
					wierzcholki[wTab - 1] = y7;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = z7;
					normalne[wTab - 1] = 0.0f;
					wierzcholek++;

					// The order is reversed to (0,3,2) and (2,1,0), which flips the winding
					// relative to the other faces.
					trojkaty[triangleIndex++] = (short) (wierzcholek - 4);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 1);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 2);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 2);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 3);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 4);

					// KONSTRUKCJA ZEWNTRZNYCH KOLEK
					wTab++;
					// This face is on the inner-radius side (corners 3, 7, 6 and 2), with normal
					// (0,-1,0).
					wierzcholki[wTab - 1] = x3;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = y3;
					normalne[wTab - 1] = -1.0f;
					wTab++;
					wierzcholki[wTab - 1] = z3;
					normalne[wTab - 1] = 0.0f;
					wierzcholek++;

					wTab++;
					wierzcholki[wTab - 1] = x7;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = y7;
					normalne[wTab - 1] = -1.0f;
					wTab++;
					wierzcholki[wTab - 1] = z7;
					normalne[wTab - 1] = 0.0f;
					wierzcholek++;

					wTab++;
					wierzcholki[wTab - 1] = x6;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = y6;
					normalne[wTab - 1] = -1.0f;
					wTab++;
					wierzcholki[wTab - 1] = z6;
					normalne[wTab - 1] = 0.0f;
					wierzcholek++;

					wTab++;
					wierzcholki[wTab - 1] = x2;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = y2;
					normalne[wTab - 1] = -1.0f;
					wTab++;
					wierzcholki[wTab - 1] = z2;
					normalne[wTab - 1] = 0.0f;
					wierzcholek++;

					trojkaty[triangleIndex++] = (short) (wierzcholek - 4);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 3);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 2);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 2);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 1);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 4);

					// KONSTRUKCJA PRZEDNICH KOLEK
					wTab++;
					// This face is on the outer-radius side (corners 0, 1, 5 and 4), with normal
					// (0,1,0).
					wierzcholki[wTab - 1] = x;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = y;
					normalne[wTab - 1] = 1.0f;
					wTab++;
					wierzcholki[wTab - 1] = z;
					normalne[wTab - 1] = 0.0f;
					wierzcholek++;

					wTab++;
					wierzcholki[wTab - 1] = x1;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = y1;
					normalne[wTab - 1] = 1.0f;
					wTab++;
					wierzcholki[wTab - 1] = z1;
					normalne[wTab - 1] = 0.0f;
					wierzcholek++;

					wTab++;
					wierzcholki[wTab - 1] = x5;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = y5;
					normalne[wTab - 1] = 1.0f;
					wTab++;
					wierzcholki[wTab - 1] = z5;
					normalne[wTab - 1] = 0.0f;
					wierzcholek++;

					wTab++;
					wierzcholki[wTab - 1] = x4;
					normalne[wTab - 1] = 0.0f;
					wTab++;
					wierzcholki[wTab - 1] = y4;
					normalne[wTab - 1] = 1.0f;
					wTab++;
					wierzcholki[wTab - 1] = z4;
					normalne[wTab - 1] = 0.0f;
					wierzcholek++;

					trojkaty[triangleIndex++] = (short) (wierzcholek - 4);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 3);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 2);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 2);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 1);
					trojkaty[triangleIndex++] = (short) (wierzcholek - 4);

				}
			}
			obudowaCount = triangleIndex - obudowaStart;
		}
		// KONIEC KONSTRUKCJI OBUDOWY

		// ZEBATKA 1 godzinowa
		float wysokosc2 = 0.01f;
		{
			// The hour hand is flat at z = 0. It has a hub of 1 centre plus 11 rim points at
			// radius 0.12, then a shaft and an arrowhead pointing to +y: 17 vertices in all.
			godzinowaStart = triangleIndex;
			// NEAR SIDE
			float katSegmentu = katKolka;
			// This is the hub centre. After the section it is index wierzcholek - 17, the common
			// apex of the fan.
			wTab++;
			wierzcholki[wTab - 1] = 0.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f + 0.00f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;
			// Starting at i = 1 leaves out the rim point at 0° (straight up), which leaves a gap
			// where the shaft joins the hub.
			for (int i = 1; i < 12; i++)
			{
				float x = 0.12f * FloatMath.sin(i * katSegmentu * pi / 180);
				float y = 0.12f * FloatMath.cos(i * katSegmentu * pi / 180);

				wTab++;
				wierzcholki[wTab - 1] = x;
				normalne[wTab - 1] = 0.0f;
				wTab++;
				wierzcholki[wTab - 1] = y;
				normalne[wTab - 1] = 0.0f;
				wTab++;
				wierzcholki[wTab - 1] = 0.0f;
				normalne[wTab - 1] = 1.0f;
				wierzcholek++;
			}

			// x ostatniego i pierwszego punktu okregu
			float x1 = wierzcholki[wTab - 1 - 2];
			// wTab - 1 is the z of the last rim point, so -2 is its x (i = 11, 0.12·sin 330° =
			// -0.06). -32 steps back ten more vertices to the x of i = 1 (+0.06). The shaft
			// therefore spans exactly the width of the rim gap.
			float x1o = wierzcholki[wTab - 1 - 32];
			// These five points are: shaft top left (-0.06, 0.4), arrow base left (-0.16, 0.4),
			// tip (0, 0.6), arrow base right (0.16, 0.4) and shaft top right (0.06, 0.4).
			wTab++;
			wierzcholki[wTab - 1] = x1;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.4f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;
			wTab++;
			wierzcholki[wTab - 1] = x1 - 0.1f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.4f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;

			wTab++;
			wierzcholki[wTab - 1] = 0.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.6f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;
			wTab++;
			wierzcholki[wTab - 1] = 0.1f + x1o;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.4f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;

			wTab++;
			wierzcholki[wTab - 1] = x1o;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.4f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;

			// In relative indices, -17 is the centre, -16 to -6 are rim points i = 1 to 11, and -5
			// to -1 are the five points above. This line starts ten fan triangles (centre, i + 1,
			// i), which run counter-clockwise seen from +z.
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 15);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 16);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 14);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 15);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 13);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 14);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 12);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 13);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 11);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 12);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 10);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 11);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 9);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 10);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 8);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 9);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 7);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 8);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 6);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 7);
			// This fan triangle (centre, i = 1, i = 11) spans the top gap, so the hub has no
			// notch.
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 16);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 6);
			// Two triangles join rim points 11 and 1 to the shaft top at y = 0.4, forming the
			// shaft.
			trojkaty[triangleIndex++] = (short) (wierzcholek - 6);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 16);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 1);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 1);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 5);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 6);
			// The arrowhead (0.16, 0.4), (0, 0.6), (-0.16, 0.4) runs counter-clockwise seen from
			// +z.
			trojkaty[triangleIndex++] = (short) (wierzcholek - 2);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 3);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 4);

			// 14 triangles, so 42 indices.
			godzinowaCount = triangleIndex - godzinowaStart;
		}

		// ZEBATKA2 minutowa
		{
			// The layout and index pattern are the same as the hour hand's. The minute hand has a
			// rim radius of 0.1, shaft top at 0.6 and tip at 0.8. Its rim and shaft are at z =
			// 0.01 while the centre stays at z = 0, so the hub is a shallow cone.
			minutowaStart = triangleIndex;
			float katSegmentu = katKolka;

			wTab++;
			wierzcholki[wTab - 1] = 0.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;
			for (int i = 1; i < 12; i++)
			{
				float x = 0.1f * FloatMath.sin(i * katSegmentu * pi / 180);
				float y = 0.1f * FloatMath.cos(i * katSegmentu * pi / 180);

				wTab++;
				wierzcholki[wTab - 1] = x;
				normalne[wTab - 1] = 0.0f;
				wTab++;
				wierzcholki[wTab - 1] = y;
				normalne[wTab - 1] = 0.0f;
				wTab++;
				wierzcholki[wTab - 1] = 0.0f + wysokosc2;
				normalne[wTab - 1] = 1.0f;
				wierzcholek++;
			}

			// x ostatniego i pierwszego punktu okregu
			float x1 = wierzcholki[wTab - 1 - 2];
			// These are the same offsets as in the hour hand. With radius 0.1 they give x1 = -0.05
			// and x1o = 0.05, so the arrow base spans -0.15 to 0.15.
			float x1o = wierzcholki[wTab - 1 - 32];
			wTab++;
			wierzcholki[wTab - 1] = x1;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.6f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f + wysokosc2;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;
			wTab++;
			wierzcholki[wTab - 1] = x1 - 0.1f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.6f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f + wysokosc2;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;

			wTab++;
			wierzcholki[wTab - 1] = 0.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.8f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f + wysokosc2;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;
			wTab++;
			wierzcholki[wTab - 1] = 0.1f + x1o;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.6f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f + wysokosc2;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;

			wTab++;
			wierzcholki[wTab - 1] = x1o;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.6f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f + wysokosc2;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;

			// The indices are identical to the hour hand's because both sections write 17 vertices
			// in the same order.
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 15);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 16);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 14);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 15);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 13);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 14);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 12);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 13);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 11);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 12);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 10);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 11);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 9);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 10);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 8);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 9);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 7);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 8);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 6);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 7);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 17);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 16);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 6);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 6);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 16);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 1);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 1);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 5);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 6);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 2);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 3);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 4);
			minutowaCount = triangleIndex - minutowaStart;
		}

		// ZEBATKA3 sekundowa
		{
			// The second hand has seven vertices at z = 0.02. A bar of half-width 0.01 runs from y
			// = -0.3 (below the pivot) to 0.7, with an arrowhead of half-width 0.05 up to y = 0.8.
			sekundowaStart = triangleIndex;

			wTab++;
			wierzcholki[wTab - 1] = 0.0f - 0.01f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = -0.3f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f + 0.02f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;

			wTab++;
			wierzcholki[wTab - 1] = 0.0f - 0.01f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.7f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f + 0.02f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;

			wTab++;
			wierzcholki[wTab - 1] = 0.0f - 0.05f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.7f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f + 0.02f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;

			wTab++;
			wierzcholki[wTab - 1] = 0.0f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.8f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f + 0.02f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;

			wTab++;
			wierzcholki[wTab - 1] = 0.0f + 0.05f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.7f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f + 0.02f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;

			wTab++;
			wierzcholki[wTab - 1] = 0.0f + 0.01f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.7f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f + 0.02f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;

			wTab++;
			wierzcholki[wTab - 1] = 0.0f + 0.01f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = -0.3f;
			normalne[wTab - 1] = 0.0f;
			wTab++;
			wierzcholki[wTab - 1] = 0.0f + 0.02f;
			normalne[wTab - 1] = 1.0f;
			wierzcholek++;

			// In relative indices, -7 and -1 are the bar bottom, and -6 and -2 are the bar top.
			// These two triangles form the bar.
			trojkaty[triangleIndex++] = (short) (wierzcholek - 6);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 7);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 1);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 1);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 2);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 6);

			// The arrowhead (0.05, 0.7), (0, 0.8), (-0.05, 0.7) uses the three middle vertices.
			trojkaty[triangleIndex++] = (short) (wierzcholek - 3);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 4);
			trojkaty[triangleIndex++] = (short) (wierzcholek - 5);
			// 3 triangles, so 9 indices.
			sekundowaCount = triangleIndex - sekundowaStart;
		}

		// przypisanie danych do buforow
		{
			// wierzcholki
			ByteBuffer vbb = ByteBuffer.allocateDirect(wTab * 4);
			// GL10 pointer calls read the raw bytes of these buffers, so they are direct and in
			// the platform's native byte order.
			vbb.order(ByteOrder.nativeOrder());
			wierzchlkiBuffer = vbb.asFloatBuffer();
			// Copies only the wTab floats actually written, which here equals the full array.
			for (int a = 0; a < wTab; a++)
			{
				wierzchlkiBuffer.put(wierzcholki[a]);
			}
			((Buffer) wierzchlkiBuffer).position(0);

			// normalne
			ByteBuffer nbb = ByteBuffer.allocateDirect(wTab * 4);
			nbb.order(ByteOrder.nativeOrder());
			// The normals are copied in the same order as the vertices, keeping float 3k of both
			// buffers for the same vertex.
			normalneBuffer = nbb.asFloatBuffer();
			for (int a = 0; a < wTab; a++)
			{
				normalneBuffer.put(normalne[a]);
			}
			((Buffer) normalneBuffer).position(0);

			// trojkaty
			ByteBuffer vt = ByteBuffer.allocateDirect(triangleIndex * 2);
			// Two bytes per index, matching GL_UNSIGNED_SHORT in the draw calls. The largest index
			// is 1244, which fits.
			vt.order(ByteOrder.nativeOrder());
			trojkatyBuffer = vt.asShortBuffer();
			for (int a = 0; a < triangleIndex; a++)
			{
				trojkatyBuffer.put(trojkaty[a]);
			}
			((Buffer) trojkatyBuffer).position(0);

		}
		
		// tablica dla tekstury
		float texturaCords[] = { 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f };

		// bufor dla tekstury
		ByteBuffer tbb = ByteBuffer.allocateDirect(texturaCords.length * 4);
		tbb.order(ByteOrder.nativeOrder());

		// UVs pair with the dial corners in order: (-1,-1)→(0,1), (-1,1)→(0,0), (1,1)→(1,0),
		// (1,-1)→(1,1). So the texture's t = 0 row lands on the dial's top edge, at y = 1.
		teksturaBuffer = tbb.asFloatBuffer();
		teksturaBuffer.put(texturaCords);
		((Buffer) teksturaBuffer).position(0);
	}

	/**
	 * Rysuj obudowe kolek
	 * 
	 * @param gl
	 */
	public void glDrawObudowa(GL10 gl)
	{
		// position(start) returns the same buffer, and glDrawElements reads indices from that
		// position onward. This is how one index buffer serves every part.
		gl.glColor4f(0.7f, 0.7f, 0.7f, 1.0f);
		gl.glDrawElements(GL10.GL_TRIANGLES, obudowaCount, GL10.GL_UNSIGNED_SHORT,
							((Buffer) trojkatyBuffer).position(obudowaStart));
	}

	/**
	 * Rysuj samą tarczę
	 * 
	 * @param gl
	 */
	public void glDrawTarcza(GL10 gl, int texture)
	{
		// White current color, so the texture is drawn untinted under the default modulate texture
		// environment.
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		// The UV array has only four entries, which is enough because the dial's six indices
		// reference only vertices 0 to 3.
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, teksturaBuffer);

		gl.glDrawElements(GL10.GL_TRIANGLES, tarczaCount, GL10.GL_UNSIGNED_SHORT,
							((Buffer) trojkatyBuffer).position(tarczaStart));

		// glDisable GL_TEXTURE_COORD_ARRAY is important!!
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// The texture coordinate array must be turned off before the later parts. Their indices go
		// up to 1244, and with the array still enabled GL would read UVs far past the eight floats
		// in teksturaBuffer.
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	/**
	 * 
	 * @param gl
	 * @param theme
	 * @param gk
	 */
	public void glDrawGodzinowa(GL10 gl, String theme, GregorianCalendar gk)
	{
		// The default color is replaced by theme-specific values for "old",
		// "old2"/"old3"/"modern2" and "ceramic". theme must not be null, since equals is called on
		// it.
		gl.glColor4f(0.6f, 0.3f, 0.3f, 0.7f);
		if (theme.equals("old"))
		{
			gl.glColor4f(1f, 1f, 1f, 0.7f);
		}
		else if (theme.equals("old2") || theme.equals("old3") || theme.equals("modern2"))
		{
			gl.glColor4f(0f, 0f, 0f, 0.7f);
		}
		else if (theme.equals("ceramic"))
		{
			gl.glColor4f(0f, 0f, 0.5f, 0.8f);
		}

		// Push/pop confines the translate and rotate to this hand. The 0.02 z offset sets it in
		// front of the dial at -0.01.
		gl.glPushMatrix();
		gl.glTranslatef(0.0f, 0.0f, 0.02f);
		// The rotation is about -z, so positive angles turn clockwise seen from +z, and angle 0
		// points the hand to +y, matching marker 0. Example: 3:30 gives 3·30 + 30·0.5 = 105°.
		gl.glRotatef((gk.get(GregorianCalendar.HOUR) * 30) + (gk.get(GregorianCalendar.MINUTE)) * 0.5f, 0.0f,
						0.0f, -1.0f);
		gl.glDrawElements(GL10.GL_TRIANGLES, godzinowaCount, GL10.GL_UNSIGNED_SHORT, ((Buffer) trojkatyBuffer)
				.position(godzinowaStart));
		gl.glPopMatrix();

	}

	/**
	 * 
	 * @param gl
	 * @param theme
	 * @param gk
	 */
	public void glDrawMinutowa(GL10 gl, String theme, GregorianCalendar gk)
	{

		// zebatka 2 - minutowa
		{

			// Lifted to 0.04, above the hour hand, so overlapping hands keep a fixed front-to-back
			// order.
			gl.glPushMatrix();
			gl.glTranslatef(0.0f, 0.0f, 0.04f);
			gl.glColor4f(0.6f, 0.3f, 0.3f, 0.7f);

			if (theme.equals("old"))
			{
				gl.glColor4f(1f, 1f, 1f, 0.7f);
			}
			else if (theme.equals("old2") || theme.equals("old3") || theme.equals("modern2"))
			{
				gl.glColor4f(0f, 0f, 0f, 0.7f);
			}
			else if (theme.equals("ceramic"))
			{
				gl.glColor4f(0f, 0f, 0.5f, 0.8f);
			}

			// 6° per minute plus 0.1° per second. Example: 15 min 30 s gives 90 + 3 = 93°.
			gl.glRotatef((gk.get(GregorianCalendar.MINUTE) * 6) + (gk.get(GregorianCalendar.SECOND)) * 0.1f, 0.0f,
							0.0f, -1.0f);

			gl.glDrawElements(GL10.GL_TRIANGLES, minutowaCount, GL10.GL_UNSIGNED_SHORT, ((Buffer) trojkatyBuffer)
					.position(minutowaStart));
			gl.glPopMatrix();
		}
	}

	/**
	 * 
	 * @param gl
	 * @param theme
	 * @param gk
	 */
	public void glDrawSekundowa(GL10 gl, String theme, GregorianCalendar gk)
	{
		// zebatka 3 - sekundowa
		gl.glPushMatrix();
		// Lifted to 0.06, the frontmost of the three hands.
		gl.glTranslatef(0.0f, 0.0f, 0.06f);
		gl.glColor4f(1.0f, 0.0f, 0.0f, 0.8f);
		if (theme.equals("old"))
		{
			gl.glColor4f(1f, 0.3f, 0.3f, 0.8f);
		}
		else if (theme.equals("old2") || theme.equals("old3") || theme.equals("modern2"))
		{
			gl.glColor4f(1f, 0f, 0f, 0.9f);
		}
		else if (theme.equals("ceramic"))
		{
			gl.glColor4f(0.8f, 0.8f, 1f, 0.9f);
		}
		// 6° per second plus 0.006° per millisecond, so the hand sweeps smoothly. Example: 30 s
		// 500 ms gives 180 + 3 = 183°.
		gl.glRotatef((gk.get(GregorianCalendar.SECOND) * 6) + (gk.get(GregorianCalendar.MILLISECOND)) * 0.006f,
						0.0f, 0.0f, -1.0f);

		gl.glDrawElements(GL10.GL_TRIANGLES, sekundowaCount, GL10.GL_UNSIGNED_SHORT, ((Buffer) trojkatyBuffer)
				.position(sekundowaStart));
		gl.glPopMatrix();
	}

	/* (non-Javadoc)
	 * @see pl.valratix.android.livewallpaper.clock.generators.Clock3Dinterface#setZebatka1Texture(int)
	 */
	@Override
	public void setZebatka1Texture(int texturaZebatka1)
	{
	}

	/* (non-Javadoc)
	 * @see pl.valratix.android.livewallpaper.clock.generators.Clock3Dinterface#setZebatka2Texture(int)
	 */
	@Override
	public void setZebatka2Texture(int texturaZebatka2)
	{
	}

	/* (non-Javadoc)
	 * @see pl.valratix.android.livewallpaper.clock.generators.Clock3Dinterface#setZebatka3Texture(int)
	 */
	@Override
	public void setZebatka3Texture(int texturaZebatka3)
	{
	}

	/* (non-Javadoc)
	 * @see pl.valratix.android.livewallpaper.clock.generators.Clock3Dinterface#setZebatka4Texture(int)
	 */
	@Override
	public void setZebatka4Texture(int texturaZebatka4)
	{
	}

	/* (non-Javadoc)
	 * @see pl.valratix.android.livewallpaper.clock.generators.Clock3Dinterface#glDraw(javax.microedition.khronos.opengles.GL10, int, java.lang.String, java.util.GregorianCalendar)
	 */
	@Override
	public void glDraw(GL10 gl, int tarczaTexture, String clockTheme, GregorianCalendar gk)
	{
		// The vertex and normal pointers are set once here because every part indexes the same two
		// buffers. The per-part methods only change the index buffer position, color, texture
		// state and matrix.
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, wierzchlkiBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalneBuffer);

		// The housing and dial are drawn first, then the hands in rising z order, hour, minute and
		// second, all reading the same calendar instance.
		this.glDrawObudowa(gl);
		this.glDrawTarcza(gl, tarczaTexture);
		this.glDrawGodzinowa(gl, clockTheme, gk);
		this.glDrawMinutowa(gl, clockTheme, gk);
		this.glDrawSekundowa(gl, clockTheme, gk);
	}
}
