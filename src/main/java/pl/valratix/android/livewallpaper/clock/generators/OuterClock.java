/*
 * Builds, once in the constructor, a single mesh holding a textured square dial, a 36-segment ring
 * housing and hour, minute and second hands. It packs that mesh into direct native-order buffers
 * of positions, normals, triangle indices and dial texture coordinates. Each part is recorded as a
 * start offset and a count into the shared index buffer, and every draw helper moves that buffer's
 * position to its own part before calling glDrawElements. glDraw binds the position and normal
 * arrays and eases the calendar time towards the real time. It then draws the housing, seven
 * spinning gear quads, the dial and the three hands in that order, with each hand rotated by the
 * eased time. Gear texture ids come from the four setters and stay 0 until those are called.
 */
package pl.valratix.android.livewallpaper.clock.generators;

import android.util.FloatMath;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.GregorianCalendar;

import javax.microedition.khronos.opengles.GL10;

/**
 * Geometry does not change after construction; per frame only lastTimeStamp changes, so one
 * instance keeps one eased clock.
 */
public class OuterClock implements Clock3Dinterface {
	
	/**
	 * Each Start/Count pair is an offset and a length, in index entries, into trojkatyBuffer; for
	 * example the dial is entries 0 to 5, and the housing follows with 36 segments of 18 entries,
	 * 648 in all.
	 */
	private int obudowaStart = 0;
	private int obudowaCount = 0;
	private int tarczaStart = 0;
	private int tarczaCount = 0;
	private int godzinowaStart = 0;
	private int godzinowaCount = 0;
	private int minutowaStart = 0;
	private int minutowaCount = 0;
	private int sekundowaStart = 0;
	private int sekundowaCount = 0;
	
	/**
	 * Texture ids for the gear quads, 0 until set through the setters; only glDrawZebatki binds
	 * them.
	 */
	private int texturaZebatka1 = 0;
	private int texturaZebatka2 = 0;
	private int texturaZebatka3 = 0;
	private int texturaZebatka4 = 0;
	
	/**
	 * Filled by the constructor: positions and normals hold 3 floats per vertex in matching order,
	 * the index buffer holds unsigned shorts, and the texture buffer covers only the first 4
	 * vertices, which are the dial's.
	 */
	private FloatBuffer wierzchlkiBuffer;
	private FloatBuffer normalneBuffer;
	private ShortBuffer trojkatyBuffer;
	private FloatBuffer teksturaBuffer;
	
	/**
	 * Time last shown, in epoch milliseconds; 0 means no frame has been drawn yet, so glDraw takes
	 * the real time as is on its first call.
	 */
	private long lastTimeStamp = 0;
	
	/**
	 * tarczaZ sets the z of the housing's front face; the dial quad stays at z -0.01 whatever is
	 * passed. The arrays fit exactly 477 vertices and 747 indices: 4 dial, 432 housing (36
	 * segments of 12), 17 each for hour and minute hands and 7 for the second hand, with 6, 648,
	 * 42, 42 and 9 indices, so any added geometry needs these sizes raised.
	 */
	public OuterClock(float tarczaZ){
		float[] wierzcholki = new float[477*3];
		short[] trojkaty = new short[249*3];
		float[] normalne = new float[477*3];
		float[] tekstura = new float[8];
		float pi  = 3.1415927f;
		// The housing ring runs from inner radius r 0.95 to outer radius R 1.05 and is h 0.1 deep,
		// from tarczaZ back to tarczaZ - h.
		float R = 1.0f + 0.05f;
		float r = 1.0f - 0.05f;
		float h = 0.1f;
		// Write cursors into the position, normal, index and texture arrays; il_wz and il_nl
		// advance together, so il_wz also gives the normal count used later.
		int il_wz = 0;
		int il_nl = 0;
		int il_tr = 0;
		int il_te = 0;
		
		// Dial: a 2 by 2 square at z -0.01 with corners (-1,-1), (-1,1), (1,1), (1,-1) and texture
		// coordinates (0,1), (0,0), (1,0), (1,1), all with normal (0,0,1).
		tarczaStart = il_tr;
		wierzcholki[il_wz++] = -1.0f;
		normalne[il_nl++] = 0;
		tekstura[il_te++] = 0;
		wierzcholki[il_wz++] = -1.0f;
		normalne[il_nl++] = 0;
		tekstura[il_te++] = 1;
		wierzcholki[il_wz++] = -0.01f;
		normalne[il_nl++] = 1;
		// wep counts vertices emitted so far, so wep - 1 is the index of the newest one; it starts
		// at 1 because one vertex is already written, and every later vertex adds one before
		// triangles refer back to it by offset.
		short wep = 1;
		wierzcholki[il_wz++] = -1.0f;
		normalne[il_nl++] = 0;
		tekstura[il_te++] = 0;
		wierzcholki[il_wz++] = 1.0f;
		normalne[il_nl++] = 0;
		tekstura[il_te++] = 0;
		wierzcholki[il_wz++] = -0.01f;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = 1.0f;
		normalne[il_nl++] = 0;
		tekstura[il_te++] = 1;
		wierzcholki[il_wz++] = 1.0f;
		normalne[il_nl++] = 0;
		tekstura[il_te++] = 0;
		wierzcholki[il_wz++] = -0.01f;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = 1.0f;
		normalne[il_nl++] = 0;
		tekstura[il_te++] = 1;
		wierzcholki[il_wz++] = -1.0f;
		normalne[il_nl++] = 0;
		tekstura[il_te++] = 1;
		wierzcholki[il_wz++] = -0.01f;
		normalne[il_nl++] = 1;
		wep++;		
		// Two triangles, 1,0,3 and 3,2,1, cover the square.
		trojkaty[il_tr++] = (short)(wep - 3);
		trojkaty[il_tr++] = (short)(wep - 4);
		trojkaty[il_tr++] = (short)(wep - 1);
		trojkaty[il_tr++] = (short)(wep - 1);
		trojkaty[il_tr++] = (short)(wep - 2);
		trojkaty[il_tr++] = (short)(wep - 3);
		tarczaCount = il_tr - tarczaStart;
		
		obudowaStart = il_tr;
		// Housing: 36 steps of 10 degrees, with the angle measured from +y towards +x since x uses
		// sin and y uses cos. Each step writes three quads of 4 fresh vertices (none shared
		// between quads, so each keeps its own normal): front face on the ring, inner wall at
		// radius r and outer wall at radius R.
		float kat=10.0f;
		for(int i=0; i<36; i++){ //36 - detal obudowy
			float x0 = R*FloatMath.sin((i*kat)*pi/180.0f);
			float y0 = R*FloatMath.cos((i*kat)*pi/180.0f);
			float z0 = tarczaZ;
			float x1 = R*FloatMath.sin((i*kat+kat)*pi/180.0f);
			float y1 = R*FloatMath.cos((i*kat+kat)*pi/180.0f);
			float z1 = tarczaZ;
			float x2 = r*FloatMath.sin((i*kat+kat)*pi/180.0f);
			float y2 = r*FloatMath.cos((i*kat+kat)*pi/180.0f);
			float z2 = tarczaZ;
			float x3 = r*FloatMath.sin((i*kat)*pi/180.0f);
			float y3 = r*FloatMath.cos((i*kat)*pi/180.0f);
			float z3 = tarczaZ;
			// zd is the back plane of the ring, h behind the front.
			float zd = tarczaZ - h;
			float x4 = R*FloatMath.sin((i*kat)*pi/180.0f);
			float y4 = R*FloatMath.cos((i*kat)*pi/180.0f);
			float z4 = zd;
			float x5 = R*FloatMath.sin((i*kat+kat)*pi/180.0f);
			float y5 = R*FloatMath.cos((i*kat+kat)*pi/180.0f);
			float z5 = zd;
			float x6 = r*FloatMath.sin((i*kat+kat)*pi/180.0f);
			float y6 = r*FloatMath.cos((i*kat+kat)*pi/180.0f);
			float z6 = zd;
			float x7 = r*FloatMath.sin((i*kat)*pi/180.0f);
			float y7 = r*FloatMath.cos((i*kat)*pi/180.0f);
			float z7 = zd;
			
			//przod
			wierzcholki[il_wz++] = x0;
			// Front quad vertices go outer, inner, inner, outer around the segment, all with
			// normal (0,0,1).
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y0;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = z0;
			normalne[il_nl++] = 1;
			wep++;
			wierzcholki[il_wz++] = x3;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y3;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = z3;
			normalne[il_nl++] = 1;
			wep++;
			wierzcholki[il_wz++] = x2;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y2;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = z2;
			normalne[il_nl++] = 1;
			wep++;
			wierzcholki[il_wz++] = x1;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y1;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = z1;
			normalne[il_nl++] = 1;
			wep++;
			// Each quad becomes triangles (0,1,2) and (2,3,0) of its 4 vertices, counting wep-4 as
			// 0; the same pattern follows each quad below.
			trojkaty[il_tr++] = (short)(wep - 4);
			trojkaty[il_tr++] = (short)(wep - 3);
			trojkaty[il_tr++] = (short)(wep - 2);
			trojkaty[il_tr++] = (short)(wep - 2);
			trojkaty[il_tr++] = (short)(wep - 1);
			trojkaty[il_tr++] = (short)(wep - 4);
			//wierzch
			wierzcholki[il_wz++] = x3;
			// Inner wall at radius r, spanning the front plane to zd; its normal is written as
			// (0,-1,0) in every segment.
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y3;
			normalne[il_nl++] = -1;
			wierzcholki[il_wz++] = z3;
			normalne[il_nl++] = 0;
			wep++;
			wierzcholki[il_wz++] = x7;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y7;
			normalne[il_nl++] = -1;
			wierzcholki[il_wz++] = z7;
			normalne[il_nl++] = 0;
			wep++;
			wierzcholki[il_wz++] = x6;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y6;
			normalne[il_nl++] = -1;
			wierzcholki[il_wz++] = z6;
			normalne[il_nl++] = 0;
			wep++;
			wierzcholki[il_wz++] = x2;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y2;
			normalne[il_nl++] = -1;
			wierzcholki[il_wz++] = z2;
			normalne[il_nl++] = 0;
			wep++;
			trojkaty[il_tr++] = (short)(wep - 4);
			trojkaty[il_tr++] = (short)(wep - 3);
			trojkaty[il_tr++] = (short)(wep - 2);
			trojkaty[il_tr++] = (short)(wep - 2);
			trojkaty[il_tr++] = (short)(wep - 1);
			trojkaty[il_tr++] = (short)(wep - 4);
			//spod
			wierzcholki[il_wz++] = x0;
			// Outer wall at radius R; its normal is written as (0,1,0) in every segment.
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y0;
			normalne[il_nl++] = 1;
			wierzcholki[il_wz++] = z0;
			normalne[il_nl++] = 0;
			wep++;
			wierzcholki[il_wz++] = x1;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y1;
			normalne[il_nl++] = 1;
			wierzcholki[il_wz++] = z1;
			normalne[il_nl++] = 0;
			wep++;
			wierzcholki[il_wz++] = x5;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y5;
			normalne[il_nl++] = 1;
			wierzcholki[il_wz++] = z5;
			normalne[il_nl++] = 0;
			wep++;
			wierzcholki[il_wz++] = x4;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y4;
			normalne[il_nl++] = 1;
			wierzcholki[il_wz++] = z4;
			normalne[il_nl++] = 0;
			wep++;
			trojkaty[il_tr++] = (short)(wep - 4);
			trojkaty[il_tr++] = (short)(wep - 3);
			trojkaty[il_tr++] = (short)(wep - 2);
			trojkaty[il_tr++] = (short)(wep - 2);
			trojkaty[il_tr++] = (short)(wep - 1);
			trojkaty[il_tr++] = (short)(wep - 4);
		}
		// 36 * 18 = 648 indices, so the hour hand starts at index 654.
		obudowaCount = il_tr - obudowaStart;
		
		
		// Hour hand, all at z 0: a centre vertex plus 11 points on a circle of radius 0.12 at 30,
		// 60, ..., 330 degrees; the 0 degree point is left out so the shaft can join the circle
		// there.
		godzinowaStart = il_tr;
		kat=30.0f;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 1;
		wep++;
		for(int i=1; i<12; i++){
			float x0 = 0.12f*FloatMath.sin((i*kat)*pi/180.0f);
			float y0 = 0.12f*FloatMath.cos((i*kat)*pi/180.0f);
			wierzcholki[il_wz++] = x0;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y0;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = 0.0f;
			normalne[il_nl++] = 1;
			wep++;
		}
		// x00 is the x of the last circle point (330 degrees, about -0.06), and x01, 30 floats or
		// 10 vertices earlier, is the x of the first (30 degrees, about 0.06); they give the shaft
		// edges, and z01 is used as the 0.1 widening of the arrowhead on each side.
		float x00 = wierzcholki[il_wz-3];
		float x01 = wierzcholki[il_wz-33];
		float z01 = 0.1f;
		// Five more vertices: shaft top left (x00,0.4), head left (x00-0.1,0.4), tip (0,0.6), head
		// right (x01+0.1,0.4) and shaft top right (x01,0.4).
		wierzcholki[il_wz++] = x00;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.40f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = x00-z01;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.40f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.60f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = x01+z01;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.40f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = x01;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.40f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 1;
		wep++;
		// wep-17 is the centre and wep-16 to wep-6 are the circle points from 30 to 330 degrees.
		// Ten fan triangles join neighbours, (centre, 30, 330) closes the top, two triangles form
		// the shaft from the 30 and 330 points up to y 0.4, and the last is the arrowhead: 14
		// triangles, 42 indices.
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 15);
		trojkaty[il_tr++] = (short)(wep - 16);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 14);
		trojkaty[il_tr++] = (short)(wep - 15);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 13);
		trojkaty[il_tr++] = (short)(wep - 14);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 12);
		trojkaty[il_tr++] = (short)(wep - 13);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 11);
		trojkaty[il_tr++] = (short)(wep - 12);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 10);
		trojkaty[il_tr++] = (short)(wep - 11);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 9);
		trojkaty[il_tr++] = (short)(wep - 10);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 8);
		trojkaty[il_tr++] = (short)(wep - 9);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 7);
		trojkaty[il_tr++] = (short)(wep - 8);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 6);
		trojkaty[il_tr++] = (short)(wep - 7);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 16);
		trojkaty[il_tr++] = (short)(wep - 6);
		trojkaty[il_tr++] = (short)(wep - 6);
		trojkaty[il_tr++] = (short)(wep - 16);
		trojkaty[il_tr++] = (short)(wep - 1);
		trojkaty[il_tr++] = (short)(wep - 1);
		trojkaty[il_tr++] = (short)(wep - 5);
		trojkaty[il_tr++] = (short)(wep - 6);
		trojkaty[il_tr++] = (short)(wep - 2);
		trojkaty[il_tr++] = (short)(wep - 3);
		trojkaty[il_tr++] = (short)(wep - 4);
		godzinowaCount = il_tr - godzinowaStart;
			
		// The minute hand repeats the hour hand's 17-vertex layout and index pattern with radius
		// 0.10, shaft up to y 0.6, tip at 0.8, head 0.1 wider each side and z 0.01 throughout; the
		// fixed offsets hold only while the vertex order matches.
		minutowaStart = il_tr;
		kat=30.0f;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 1;
		wep++;
		for(int i=1; i<12; i++){
			float x0 = 0.10f*FloatMath.sin((i*kat)*pi/180.0f);
			float y0 = 0.10f*FloatMath.cos((i*kat)*pi/180.0f);
			wierzcholki[il_wz++] = x0;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = y0;
			normalne[il_nl++] = 0;
			wierzcholki[il_wz++] = 0.01f;
			normalne[il_nl++] = 1;
			wep++;
		}
		// Same lookups as for the hour hand, now about -0.05 and 0.05; z01 is the z of these
		// vertices here, not a width.
		x00 = wierzcholki[il_wz-3];
		x01 = wierzcholki[il_wz-33];
		z01 = 0.01f;
		wierzcholki[il_wz++] = x00;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.6f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = z01;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = x00-0.1f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.6f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = z01;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.8f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = z01;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = 0.1f+x01;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.6f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = z01;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = x01;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.6f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = z01;
		normalne[il_nl++] = 1;
		wep++;
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 15);
		trojkaty[il_tr++] = (short)(wep - 16);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 14);
		trojkaty[il_tr++] = (short)(wep - 15);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 13);
		trojkaty[il_tr++] = (short)(wep - 14);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 12);
		trojkaty[il_tr++] = (short)(wep - 13);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 11);
		trojkaty[il_tr++] = (short)(wep - 12);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 10);
		trojkaty[il_tr++] = (short)(wep - 11);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 9);
		trojkaty[il_tr++] = (short)(wep - 10);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 8);
		trojkaty[il_tr++] = (short)(wep - 9);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 7);
		trojkaty[il_tr++] = (short)(wep - 8);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 6);
		trojkaty[il_tr++] = (short)(wep - 7);
		trojkaty[il_tr++] = (short)(wep - 17);
		trojkaty[il_tr++] = (short)(wep - 16);
		trojkaty[il_tr++] = (short)(wep - 6);
		trojkaty[il_tr++] = (short)(wep - 6);
		trojkaty[il_tr++] = (short)(wep - 16);
		trojkaty[il_tr++] = (short)(wep - 1);
		trojkaty[il_tr++] = (short)(wep - 1);
		trojkaty[il_tr++] = (short)(wep - 5);
		trojkaty[il_tr++] = (short)(wep - 6);
		trojkaty[il_tr++] = (short)(wep - 2);
		trojkaty[il_tr++] = (short)(wep - 3);
		trojkaty[il_tr++] = (short)(wep - 4);
		minutowaCount = il_tr - minutowaStart;
		
		// Second hand at z 0.02: a bar 0.02 wide from y -0.3 to 0.7 and a separate triangular head
		// from x -0.05 to 0.05 with its tip at y 0.8.
		sekundowaStart = il_tr;	
		wierzcholki[il_wz++] = -0.01f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = -0.3f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.02f;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = -0.01f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.7f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.02f;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = -0.05f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.7f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.02f;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = 0.0f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.8f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.02f;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = 0.05f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.7f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.02f;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = 0.01f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.7f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.02f;
		normalne[il_nl++] = 1;
		wep++;
		wierzcholki[il_wz++] = 0.01f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = -0.3f;
		normalne[il_nl++] = 0;
		wierzcholki[il_wz++] = 0.02f;
		normalne[il_nl++] = 1;
		wep++;
		// With v0 to v6 as wep-7 to wep-1, triangles v1,v0,v6 and v6,v5,v1 form the bar and
		// v4,v3,v2 the head: 9 indices.
		trojkaty[il_tr++] = (short)(wep - 6);
		trojkaty[il_tr++] = (short)(wep - 7);
		trojkaty[il_tr++] = (short)(wep - 1);
		trojkaty[il_tr++] = (short)(wep - 1);
		trojkaty[il_tr++] = (short)(wep - 2);
		trojkaty[il_tr++] = (short)(wep - 6);
		trojkaty[il_tr++] = (short)(wep - 3);
		trojkaty[il_tr++] = (short)(wep - 4);
		trojkaty[il_tr++] = (short)(wep - 5);
		sekundowaCount = il_tr - sekundowaStart;
		
		// 4 bytes per float in native byte order, because GL reads this memory directly;
		// position(0) after filling makes the pointer calls start at the first value.
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(il_wz * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		wierzchlkiBuffer = byteBuf.asFloatBuffer();
		for(int idx=0; idx<il_wz; idx++){
			wierzchlkiBuffer.put(wierzcholki[idx]);
		}
		wierzchlkiBuffer.position(0);
		
		// Sized by il_wz, since one normal value was written per coordinate.
		byteBuf = ByteBuffer.allocateDirect(il_wz * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		normalneBuffer = byteBuf.asFloatBuffer();
		for(int idx=0; idx<il_wz; idx++){
			normalneBuffer.put(normalne[idx]);
		}
		normalneBuffer.position(0);
	
		// 2 bytes per short index, 747 entries here.
		byteBuf = ByteBuffer.allocateDirect(il_tr * 2);
		byteBuf.order(ByteOrder.nativeOrder());
		trojkatyBuffer = byteBuf.asShortBuffer();
		for(int idx=0; idx<il_tr; idx++){
			trojkatyBuffer.put(trojkaty[idx]);
		}
		trojkatyBuffer.position(0);
		
		// Only 4 texture coordinates exist, so only vertices 0 to 3, the dial's, may be drawn
		// while the texture coordinate array is enabled.
		byteBuf = ByteBuffer.allocateDirect(tekstura.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		teksturaBuffer = byteBuf.asFloatBuffer();
		teksturaBuffer.put(tekstura);
		teksturaBuffer.position(0);
	}
	
	/**
	 * Draws the housing in a colour picked by the wyglad string; any value not listed keeps the
	 * black set first. equals is called on wyglad, so it must not be null.
	 */
	private void glDrawObudowa(GL10 gl, String wyglad){
		gl.glColor4f(0.0f, 0.0f, 0.0f, 1.0f); //klasyk
		if(wyglad.equals("modern")){
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		} else if (wyglad.equals("old2")){
			gl.glColor4f(0.41960785f, 0.33333334f, 0.2901961f, 1.0f);
		} else if (wyglad.equals("modern2")){
			gl.glColor4f(0.76862746f, 0.6509804f, 0.3882353f, 1.0f);
		} else if (wyglad.equals("modern3")){
			gl.glColor4f(0.32156864f, 0.34901962f, 0.2901961f, 1.0f);
		} else if (wyglad.equals("old")){
			gl.glColor4f(0.64705884f, 0.57254905f, 0.38431373f, 1.0f);
		} else if (wyglad.equals("old3")){
			gl.glColor4f(0.16078432f, 0.16078432f, 0.16078432f, 1.0f);
		} else if (wyglad.equals("ceramic")){
			gl.glColor4f(0.7411765f, 0.69803923f, 0.64705884f, 1.0f);
		}		
		// position returns the index buffer moved to the housing's first index, which is where
		// glDrawElements starts reading.
		gl.glDrawElements(GL10.GL_TRIANGLES, obudowaCount, GL10.GL_UNSIGNED_SHORT, trojkatyBuffer.position(obudowaStart));
		//bok
		gl.glPushMatrix();
		// A second copy of the ring drawn 0.3 further back; push and pop keep this shift out of
		// later draws.
		gl.glTranslatef(0.0f, 0.0f, -0.3f);
		gl.glDrawElements(GL10.GL_TRIANGLES, obudowaCount, GL10.GL_UNSIGNED_SHORT, trojkatyBuffer.position(obudowaStart));
		gl.glPopMatrix();
	}
	
	/**
	 * Draws the dial square with the given texture id in white, so the current colour does not
	 * tint it. The texture coordinate array is on only for this draw, so later untextured parts do
	 * not read it.
	 */
	private void glDrawTarcza(GL10 gl, int tarczaTexture){
		gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				gl.glBindTexture(GL10.GL_TEXTURE_2D, tarczaTexture);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, teksturaBuffer.position(0));
				gl.glDrawElements(GL10.GL_TRIANGLES, tarczaCount, GL10.GL_UNSIGNED_SHORT, trojkatyBuffer.position(tarczaStart));
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}
	
	/**
	 * Seven gears, each the dial quad scaled by s in x and y, moved to its own spot at its own
	 * depth from z -0.14 to -0.08, and spun about z by time.
	 */
	private void glDrawZebatki(GL10 gl, GregorianCalendar gk){
		// mili runs from 0 to 59999 within each minute. Rates of 0.006 degrees per ms times 20,
		// 20*(1-s) or 1 give 20, 10, 4, 14 and 1 turns per 60000 ms, e.g. 0.006*20*60000 = 7200 =
		// 20 turns, so each angle is at a whole turn, within float rounding, when the second wraps
		// to 0.
		float mili = (gk.get(GregorianCalendar.SECOND)*1000) + gk.get(GregorianCalendar.MILLISECOND);
		float speed = 0.006f;
		gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				// One texture coordinate pointer serves every gear, since each draws the same 4
				// dial vertices.
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, teksturaBuffer.position(0));
				//1
				gl.glBindTexture(GL10.GL_TEXTURE_2D, texturaZebatka1);
				gl.glPushMatrix();
					gl.glTranslatef(0.4f, -0.7f, -0.14f);
					float s=0.3f;
					gl.glScalef(s, s, 1.0f);
					gl.glRotatef(mili * speed * 20.0f, 0.0f, 0.0f, 1.0f);
					gl.glDrawElements(GL10.GL_TRIANGLES, tarczaCount, GL10.GL_UNSIGNED_SHORT, trojkatyBuffer.position(tarczaStart));
				gl.glPopMatrix();
				//2
				gl.glBindTexture(GL10.GL_TEXTURE_2D, texturaZebatka2);
				gl.glPushMatrix();
					gl.glTranslatef(-0.5f, -0.4f, -0.13f);
					s=0.5f;
					gl.glScalef(s, s, 1.0f);
					gl.glRotatef(mili * speed * (1.0f - s) * 20.0f, 0.0f, 0.0f, 1.0f);
					gl.glDrawElements(GL10.GL_TRIANGLES, tarczaCount, GL10.GL_UNSIGNED_SHORT, trojkatyBuffer.position(tarczaStart));
				gl.glPopMatrix();
				//3
				gl.glBindTexture(GL10.GL_TEXTURE_2D, texturaZebatka3);
				gl.glPushMatrix();
					gl.glTranslatef(-0.2f, 0.5f, -0.12f);
					s=0.8f;
					gl.glScalef(s, s, 1.0f);
					// An axis of (0,0,-1) turns the opposite way to (0,0,1) for the same angle, so
					// gears can spin in opposite directions.
					gl.glRotatef(mili * speed * (1.0f - s) * 20.0f, 0.0f, 0.0f, -1.0f);
					gl.glDrawElements(GL10.GL_TRIANGLES, tarczaCount, GL10.GL_UNSIGNED_SHORT, trojkatyBuffer.position(tarczaStart));
				gl.glPopMatrix();
				//4
				gl.glBindTexture(GL10.GL_TEXTURE_2D, texturaZebatka4);
				gl.glPushMatrix();
					gl.glTranslatef(0.0f, -0.6f, -0.11f);
					s=0.3f;
					gl.glScalef(s, s, 1.0f);
					gl.glRotatef(mili * speed * (1.0f - s) * 20.0f, 0.0f, 0.0f, -1.0f);
					gl.glDrawElements(GL10.GL_TRIANGLES, tarczaCount, GL10.GL_UNSIGNED_SHORT, trojkatyBuffer.position(tarczaStart));
				gl.glPopMatrix();
				//5
				gl.glBindTexture(GL10.GL_TEXTURE_2D, texturaZebatka1);
				gl.glPushMatrix();
					gl.glTranslatef(0.36f, -0.05f, -0.1f);
					s=0.4f;
					gl.glScalef(s, s, 1.0f);
					gl.glRotatef(mili * speed * 20.0f, 0.0f, 0.0f, -1.0f);
					gl.glDrawElements(GL10.GL_TRIANGLES, tarczaCount, GL10.GL_UNSIGNED_SHORT, trojkatyBuffer.position(tarczaStart));
				gl.glPopMatrix();
				//6
				gl.glBindTexture(GL10.GL_TEXTURE_2D, texturaZebatka4);
				gl.glPushMatrix();
					gl.glTranslatef(0.5f, 0.6f, -0.09f);
					s=0.5f;
					gl.glScalef(s, s, 1.0f);
					gl.glRotatef(mili * speed * (1.0f - s) * 20.0f, 0.0f, 0.0f, 1.0f);
					gl.glDrawElements(GL10.GL_TRIANGLES, tarczaCount, GL10.GL_UNSIGNED_SHORT, trojkatyBuffer.position(tarczaStart));
				gl.glPopMatrix();
				//7
				gl.glBindTexture(GL10.GL_TEXTURE_2D, texturaZebatka2);
				gl.glPushMatrix();
					gl.glTranslatef(0.0f, 0.0f, -0.08f);
					s=0.3f;
					gl.glScalef(s, s, 1.0f);
					// This centre gear turns at mili * 0.006 degrees about -z, the same angle as
					// the second hand, so it keeps pace with it.
					gl.glRotatef(mili * speed, 0.0f, 0.0f, -1.0f);
					gl.glDrawElements(GL10.GL_TRIANGLES, tarczaCount, GL10.GL_UNSIGNED_SHORT, trojkatyBuffer.position(tarczaStart));
				gl.glPopMatrix();
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}
	
	/**
	 * Colour by wyglad; any value not listed, modern included, keeps the reddish default set
	 * first.
	 */
	private void glDrawGodzinowa(GL10 gl, String wyglad, GregorianCalendar gk){
		gl.glColor4f(0.6f, 0.3f, 0.3f, 0.7f); //modern
		if(wyglad.equals("old")){
			gl.glColor4f(0.64705884f, 0.57254905f, 0.38431373f, 0.7f);
		} else if (wyglad.equals("old2") || wyglad.equals("old3") || wyglad.equals("modern2")){
			gl.glColor4f(0.0f, 0.0f, 0.0f, 0.7f);
		} else if (wyglad.equals("ceramic")){
			gl.glColor4f(0.0f, 0.0f, 0.5f, 0.8f);
		}
		gl.glPushMatrix();
			// Lifted 0.02 along z so the hand lies in front of the dial at z -0.01.
			gl.glTranslatef(0.0f, 0.0f, +0.02f);
			// HOUR is 0 to 11: 30 degrees per hour plus 0.5 per minute, e.g. 3:30 gives 90 + 15 =
			// 105. About -z a positive angle turns clockwise seen from +z, and at 0 degrees the
			// hand points along +y.
			gl.glRotatef((gk.get(GregorianCalendar.HOUR) * 30.0f) + (gk.get(GregorianCalendar.MINUTE) * 0.5f), 0.0f, 0.0f, -1.0f);
			gl.glDrawElements(GL10.GL_TRIANGLES, godzinowaCount, GL10.GL_UNSIGNED_SHORT, trojkatyBuffer.position(godzinowaStart));
		gl.glPopMatrix();
	}
	
	private void glDrawMinutowa(GL10 gl, String wyglad, GregorianCalendar gk){
		gl.glPushMatrix();
		// Lifted 0.04, so with its own z of 0.01 the hand sits at 0.05, in front of the hour hand
		// at 0.02.
		gl.glTranslatef(0.0f, 0.0f, +0.04f);
			gl.glColor4f(0.6f, 0.3f, 0.3f, 0.7f); //modern
			if(wyglad.equals("old")){
				gl.glColor4f(0.64705884f, 0.57254905f, 0.38431373f, 0.7f);
			} else if (wyglad.equals("old2") || wyglad.equals("old3") || wyglad.equals("modern2")){
				gl.glColor4f(0.0f, 0.0f, 0.0f, 0.7f);
			} else if (wyglad.equals("ceramic")){
				gl.glColor4f(0.0f, 0.0f, 0.5f, 0.8f);
			}
			// 6 degrees per minute plus 0.1 per second, e.g. 15:30 gives 90 + 3 = 93, so the hand
			// steps 0.1 degree each second.
			gl.glRotatef((gk.get(GregorianCalendar.MINUTE) * 6.0f) + (gk.get(GregorianCalendar.SECOND) * 0.1f), 0.0f, 0.0f, -1.0f);
			gl.glDrawElements(GL10.GL_TRIANGLES, minutowaCount, GL10.GL_UNSIGNED_SHORT, trojkatyBuffer.position(minutowaStart));
		gl.glPopMatrix();
	}
	
	private void glDrawSekundowa(GL10 gl, String wyglad, GregorianCalendar gk){
		gl.glPushMatrix();
		// Lifted 0.06, which puts the hand at 0.08, in front of both other hands.
		gl.glTranslatef(0.0f, 0.0f, +0.06f);
			gl.glColor4f(1.0f, 0.0f, 0.0f, 0.8f); //normal
			if(wyglad.equals("old")){
				gl.glColor4f(1.0f, 0.3f, 0.3f, 0.8f);
			} else if (wyglad.equals("old2") || wyglad.equals("old3") || wyglad.equals("modern2")){
				gl.glColor4f(1.0f, 0.0f, 0.0f, 0.9f);
			} else if (wyglad.equals("ceramic")){
				gl.glColor4f(0.8f, 0.8f, 1.0f, 0.9f);
			}
			// 6 degrees per second plus 0.006 per ms gives a smooth sweep, e.g. 59 s 999 ms gives
			// 354 + 5.994 = 359.994.
			gl.glRotatef((gk.get(GregorianCalendar.SECOND) * 6.0f) + (gk.get(GregorianCalendar.MILLISECOND) * 0.006f), 0.0f, 0.0f, -1.0f);
			gl.glDrawElements(GL10.GL_TRIANGLES, sekundowaCount, GL10.GL_UNSIGNED_SHORT, trojkatyBuffer.position(sekundowaStart));
		gl.glPopMatrix();
	}
	
	/**
	 * Draws one frame, rebinding the position and normal pointers each call. gk is set to the
	 * eased time, so the caller's calendar no longer holds the real time after this call.
	 */
	@Override
	public void glDraw(GL10 gl, int tarczaTexture, String wyglad, GregorianCalendar gk) {
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, wierzchlkiBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalneBuffer);
		long akt = gk.getTimeInMillis();
		// the displayed time eases towards the real time
		if (lastTimeStamp != 0) {
			// Each frame closes 1/50 of the gap, truncated toward zero: a 10000 ms gap moves 200
			// ms. Gaps under 50 ms move nothing, so with frames t ms apart the shown time settles
			// about 50*t ms behind, around 1 s at 20 ms frames. A backward jump is eased the same
			// way.
			long diff = (akt - lastTimeStamp);
			diff /= 50;
			lastTimeStamp += diff;
			gk.setTimeInMillis(lastTimeStamp);
		} else {
			// First frame: start from the real time with no easing.
			lastTimeStamp = akt;
		}
		// Housing, gears, dial, then hands from back to front; the hands read gk after the easing
		// above.
		glDrawObudowa(gl, wyglad);
		glDrawZebatki(gl, gk);
		glDrawTarcza(gl, tarczaTexture);
		glDrawGodzinowa(gl, wyglad, gk);
		glDrawMinutowa(gl, wyglad, gk);
		glDrawSekundowa(gl, wyglad, gk);
	}

	/**
	 * Texture for gears 1 and 5.
	 */
	@Override
	public void setZebatka1Texture(int id) {
		this.texturaZebatka1 = id;
	}
	
	/**
	 * Texture for gears 2 and 7.
	 */
	@Override
	public void setZebatka2Texture(int id) {
		this.texturaZebatka2 = id;
	}
	
	/**
	 * Texture for gear 3 only.
	 */
	@Override
	public void setZebatka3Texture(int id) {
		this.texturaZebatka3 = id;
	}

	/**
	 * Texture for gears 4 and 6.
	 */
	@Override
	public void setZebatka4Texture(int id) {
		this.texturaZebatka4 = id;
	}
}
