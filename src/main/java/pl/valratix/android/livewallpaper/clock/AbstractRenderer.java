/*
 * Base GL renderer for the clock wallpaper. It reads the user's settings from the shared
 * preferences file and sets up GL state, lights, fog and five textures. On each frame it clears
 * the screen, places the camera and hands off to the subclass's draw. onSurfaceCreated is both the
 * GL callback and the reload path: onDrawFrame calls it again when the static refresh count,
 * raised from the settings screen, differs from the count this instance last saw. Subclasses
 * supply the Context used to load preferences and drawables, and read back the texture names, face
 * setting and background color through the public getters.
 */
package pl.valratix.android.livewallpaper.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.GLUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public abstract class AbstractRenderer implements GLSurfaceView.Renderer
{
	// texture
	private int[] tekstury = new int[5];
	private int conf = 0;
	/**
	 * This is static, so doRefresh() flags every renderer at once by counting it up; each renderer
	 * reloads once when it differs from the count it last saw. Volatile, as the settings screen
	 * writes it and the GL threads read it.
	 */
	private static volatile int refreshCount = 0;
	/**
	 * Starts equal to the current count, so a new renderer does not reload right after its own
	 * first onSurfaceCreated.
	 */
	private int refreshed = refreshCount;
	/**
	 * Background color channels in 0..1, taken from the stored color; they are reused for the
	 * clear color, the fog color and setBGColor.
	 */
	private float red = 0.0f;
	private float green = 0.0f;
	private float blue = 0.0f;
	private boolean dither = true;
	private String code = null;
	private boolean fog = true;
	private String face = null;

	
	@Override
	public void onDrawFrame(GL10 gl)
	{
		// Reloading here, on the GL thread and before the clear, keeps all GL calls on the thread
		// that owns the context, and this frame already uses the new clear color. onSurfaceCreated
		// never reads its config argument, so passing null is fine.
		if (refreshed != refreshCount)
		{
			refreshed = refreshCount;
			onSurfaceCreated(gl, null);
		}
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		// The camera sits 5 units along +z, looks at the origin and has +y up. With the near plane
		// at 3 and the far plane at 8 from onSurfaceChanged, only world z from 2 down to -3 is
		// drawn.
		GLU.gluLookAt(gl, 0, 0, 5, 0, 0, 0, 0, 1, 0);
		
		this.draw(gl);
}

	protected abstract void draw(GL10 gl);

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h){
		gl.glViewport(0, 0, w, h);
	        
		// The aspect ratio widens the frustum sideways, and s2 shrinks both axes in landscape,
		// which zooms in. Example: 1080x1920 portrait gives s 0.5625 and s2 1.0, so x spans
		// ±0.5625 and y spans ±1. 1920x1080 landscape gives s of about 1.778 and s2 0.6, so x
		// spans about ±1.067 and y spans ±0.6.
		float s = (float) w/h;
        float s2 = 0.6f;
        if (h>w) s2 = 1.0f;

        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glFrustumf(-s*s2, s*s2, -1f*s2, 1f*s2, 3.0f, 8.0f);
    };

    
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// get preferences
		SharedPreferences prefs = this.getContext().getSharedPreferences(
				Clock3DPreferences.MY_PREFS, Context.MODE_PRIVATE);
		// The default matches the one used by the settings screen. Alpha is ignored; each channel
		// is masked, shifted and scaled to 0..1, so for example 0xFF336699 gives red 0.2, green
		// 0.4 and blue 0.6.
		int color = prefs.getInt("color", -5592406);
		red = ((color&0xff0000)>>16)/255.0f;
		green = ((color&0x00ff00)>>8)/255.0f;
		blue = (color&0x0000ff)/255.0f;
		dither = prefs.getBoolean("dither", true);
		code = prefs.getString("code", null);
		fog = prefs.getBoolean("fog", true);
		// When no face is stored, this falls back to FACE_OLD_3, which selects zegar03_512 below.
		face = prefs.getString("face", Clock3DPreferences.FACE_OLD_3);
		
		// Enable face culling.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		// Counter-clockwise triangles count as front faces, so models must wind their fronts that
		// way or back-face culling removes them.
		gl.glFrontFace(GL10.GL_CCW);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glCullFace(GL10.GL_BACK);

		// dithering
		if (dither)
		{
			gl.glEnable(GL10.GL_DITHER);
		}
		else
		{
			// Dither is turned off explicitly because a reload runs on the same context, where an
			// earlier call may have left it on.
			gl.glDisable(GL10.GL_DITHER);
		}
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		// Set the background color from preferences ( rgba ).
		gl.glClearColor(red, green, blue, 1.0f);
        
		// Enable Smooth Shading.
		gl.glShadeModel(GL10.GL_SMOOTH);
		// Depth buffer setup.
		gl.glEnable(GL10.GL_DEPTH_TEST);
		// Enables transparency
		gl.glEnable(GL10.GL_BLEND);
	    // This is standard alpha blending: the source alpha weights the incoming color against
	    // what is already in the color buffer.
	    gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
	    // Enable lightning
	    gl.glEnable(GL10.GL_LIGHTING);
	    // Enable light 0
	    gl.glEnable(GL11.GL_LIGHT0);
	        
        float[] light0Ambient = new float[] {
      	      0.0f, 0.0f, 0.0f, 1.0f
      	    };

      	    float[] light0Diffuse = new float[] {
      	      1.0f, 1.0f, 1.0f, 1.0f
      	    };

      	    
      	    float[] light0Position = new float[] {
      	      4.0f, 4.0f, 5.0f, 1.0f
      	    };

      	  float[] light1Ambient = new float[] {
          	      0.0f, 0.0f, 0.0f, 1.0f
        	    };

        	    float[] light1Diffuse = new float[] {
        	      0.0f, 0.0f, 0.0f, 1.0f
        	    };

        	    float[] light1Specular = new float[] {
          	      1.0f, 1.0f, 1.0f, 1.0f
          	    };

        	    float[] light1Position = new float[] {
        	      0.0f, 0.0f, 5.0f, 1.0f
        	    };

        	    float[] light1SpotDirection = new float[] {
        	      0.0f, 0.0f, -1.0f, 1.0f
        	    };

      	    float[] matSpecular = new float[] {
      	      1.0f, 1.0f, 1.0f, 1.0f
      	    };
      
      	    // With conf 0, light 0 is a white diffuse positional light (w is 1) at (4, 4, 5), up
      	    // and to the right near the camera, with no ambient part.
      	    if(conf == 0)
      		{
      		    gl.glLightfv(GL11.GL_LIGHT0, GL11.GL_AMBIENT, light0Ambient, 0);
                gl.glLightfv(GL11.GL_LIGHT0, GL11.GL_DIFFUSE, light0Diffuse, 0);
                gl.glLightfv(GL11.GL_LIGHT0, GL11.GL_POSITION, light0Position, 0);
      		}
      	    else
      	    {
      		    gl.glLightfv(GL11.GL_LIGHT0, GL11.GL_AMBIENT, light1Ambient, 0);
                gl.glLightfv(GL11.GL_LIGHT0, GL11.GL_DIFFUSE, light1Diffuse, 0);
                gl.glLightfv(GL11.GL_LIGHT0, GL11.GL_SPECULAR, light1Specular, 0);
                gl.glLightfv(GL11.GL_LIGHT0, GL11.GL_SPOT_DIRECTION, light1SpotDirection, 0);
                gl.glLightf(GL11.GL_LIGHT0, GL11.GL_SPOT_CUTOFF, 30.0f);

                gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL11.GL_SPECULAR, matSpecular, 0);
                gl.glMaterialf(GL10.GL_FRONT_AND_BACK, GL11.GL_SHININESS, 64.0f);

                gl.glLightfv(GL11.GL_LIGHT0, GL11.GL_POSITION, light1Position, 0);
      	    }
      	    
      	    
        // material color follows glColor
        gl.glEnable(GL11.GL_COLOR_MATERIAL);
	        
	        
        // An unknown face value keeps this zegar01_512 default, and the code "MAN" overrides
        // whichever face was chosen.
        int tekstura = R.drawable.zegar01_512;
 		
 		if(face.equals(Clock3DPreferences.FACE_MODERN))
 		{
 			tekstura = R.drawable.zegar04_512;
 		}
 		else if(face.equals(Clock3DPreferences.FACE_MODERN_2))
 		{
 			tekstura = R.drawable.zegar06_512;
 		}
 		else if(face.equals(Clock3DPreferences.FACE_MODERN_3))
 		{
 			tekstura = R.drawable.zegar07_512;
 		}
 		else if(face.equals(Clock3DPreferences.FACE_OLD))
 		{
 			tekstura = R.drawable.zegar01_512;
 		}
 		else if(face.equals(Clock3DPreferences.FACE_OLD_2))
 		{
 			tekstura = R.drawable.zegar02_512;
 		}
 		else if(face.equals(Clock3DPreferences.FACE_OLD_3))
 		{
 			tekstura = R.drawable.zegar03_512;
 		}
 		else if(face.equals(Clock3DPreferences.FACE_CERAMIC))
 		{
 			tekstura = R.drawable.zegar05_512;
 		}
 		if(code != null && code.equals("MAN"))
 		{
 			tekstura = R.drawable.zegar08_512;
 		}
        
        // Slots are fixed: 0 is the clock face and 1 to 4 are the gear textures that ClockRenderer
        // reads by index. Every call deletes the names of the last call (none the first time, as
        // GL ignores 0) and writes fresh names into this same array.
        gl.glDeleteTextures(tekstury.length, tekstury, 0);
        gl.glGenTextures(tekstury.length, tekstury, 0);

        // zegar
        gl.glBindTexture(GL10.GL_TEXTURE_2D, tekstury[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        // The face is uploaded at 512x512 and each gear at 256x256, whatever the source size, with
        // linear filters and no mipmaps. texImage2D copies the pixels into GL, so both bitmaps can
        // be recycled right after.
        Bitmap obraz = BitmapFactory.decodeResource(getContext().getResources(), tekstura);
        Bitmap obraz256 = Bitmap.createScaledBitmap(obraz, 512, 512, true);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, obraz256, 0);
        obraz.recycle();
        obraz256.recycle();

        //zebatka 1
        gl.glBindTexture(GL10.GL_TEXTURE_2D, tekstury[1]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        obraz = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.zebatka01);
        obraz256 = Bitmap.createScaledBitmap(obraz, 256, 256, true);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, obraz256, 0);
        obraz.recycle();
        obraz256.recycle();

        //zebatka 2
        gl.glBindTexture(GL10.GL_TEXTURE_2D, tekstury[2]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        obraz = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.zebatka02);
        obraz256 = Bitmap.createScaledBitmap(obraz, 256, 256, true);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, obraz256, 0);
        obraz.recycle();
        obraz256.recycle();

        //zebatka 3
        gl.glBindTexture(GL10.GL_TEXTURE_2D, tekstury[3]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        obraz = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.zebatka03);
        obraz256 = Bitmap.createScaledBitmap(obraz, 256, 256, true);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, obraz256, 0);
        obraz.recycle();
        obraz256.recycle();

        //zebatka 4
        gl.glBindTexture(GL10.GL_TEXTURE_2D, tekstury[4]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        obraz = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.zebatka04);
        obraz256 = Bitmap.createScaledBitmap(obraz, 256, 256, true);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, obraz256, 0);
        obraz.recycle();
        obraz256.recycle();
	
        // Linear fog goes from none at eye distance 4 to full at 7, which with the camera at z 5
        // is world z 1 to -2. It fades into the background color, so the far parts of the scene
        // blend into the clear color.
        if (fog)
        {
            /* ************************************** */
            /* obsluga mgly kolorem jednolitym */
            /* ************************************** */
            // mgla
            gl.glFogf(GL10.GL_FOG_MODE, GL10.GL_LINEAR);
            gl.glFogfv(GL11.GL_FOG_COLOR, new float[] { red, green, blue, 1.0f }, 0);
            gl.glFogf(GL11.GL_FOG_DENSITY, 0.5f);
            gl.glHint(GL11.GL_FOG_HINT, GL11.GL_DONT_CARE);
            gl.glFogf(GL11.GL_FOG_START, 4.0f);
            gl.glFogf(GL11.GL_FOG_END, 7.0f);        
            gl.glEnable(GL11.GL_FOG); //Enable fog        
            /* ************************************** */
        }
        else
        {
        	// Fog is disabled explicitly because a reload may find it still enabled on this
        	// context from an earlier call.
        	gl.glDisable(GL11.GL_FOG);
        }
	}

	
	protected abstract Context getContext();
	
	public String getFace()
	{
		return face;
	}
	
	public void setBGColor(GL10 gl)
	{
		// This sets the current vertex color. With GL_COLOR_MATERIAL on, geometry drawn next takes
		// the background color as its material color.
		gl.glColor4f(red, green, blue, 1.0f);
	}

	public int[] getTekstury()
	{
		// Returns the live array, not a copy. A reload writes new names into it, so callers should
		// read it each frame instead of keeping the values.
		return tekstury;
	}

	public static void doRefresh()
	{
		// Called after settings are saved. Every renderer sees the changed count on its next frame
		// and reloads.
		refreshCount++;
	}
}
