/*
 * Concrete renderer that draws the 3D clock. Each frame it sets the calendar to the current time,
 * rotates the scene and draws the background boxes, then tilts further and draws the clock model
 * with the current texture names and face. On top of a small endless wobble on all three axes, the
 * yaw turns in stops chosen by setMove from swipes and is animated 1 degree per frame in draw.
 */
package pl.valratix.android.livewallpaper.clock;

import android.content.Context;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.microedition.khronos.opengles.GL10;

import pl.valratix.android.livewallpaper.clock.generators.BackgroundBoxes;
import pl.valratix.android.livewallpaper.clock.generators.Clock3Dinterface;
import pl.valratix.android.livewallpaper.clock.generators.OuterClock;

public class ClockRenderer extends AbstractRenderer
{
	private GregorianCalendar gk = new GregorianCalendar();
	private boolean kierunekX = false;
	private boolean kierunekY = false;
	private boolean kierunekZ = false;
	private float angleY = 0.0f;
	private float addY = 0.0f;
	private float speed = 0.0f;
	private float angleLimit = 0.0f;
	private float angleX = -30.0f;
	private float angleZ = 0.0f;
	private float microSpeed = 0.1f;
	private Clock3Dinterface clockObject3D = null;
	private BackgroundBoxes backgroundBoxes = new BackgroundBoxes();

	private Context context;

	public ClockRenderer(Context context)
	{
		this.context = context;
		this.generateClock();
	}

	private void generateClock()
	{
		this.clockObject3D = new OuterClock(0.05f);
	}

	protected synchronized void draw(GL10 gl)
	{
		gk.setTime(new Date());
		
		// Only the yaw reaches the background boxes; the X and Z tilts below apply to the clock
		// alone. The rotations use last frame's angles, because the updates come after them.
		gl.glRotatef(angleY + addY, 0.0f, 1.0f, 0.0f);	
		this.setBGColor(gl);
		
		this.backgroundBoxes.glDraw(gl);
				
        gl.glRotatef(angleX, 1.0f, 0.0f, 0.0f);
        gl.glRotatef(angleZ, 0.0f, 0.0f, 1.0f);

        // animacja obrotu
        if (speed > 0.0f)
        {
        	// Moves angleY one speed step toward angleLimit and clamps it onto the limit once
        	// reached or passed. Stops are multiples of 13 and steps are whole degrees starting
        	// from 0, so angleY lands exactly on a stop, as setMove's equality checks need.
        	// Example: at 0, a leftward swipe sets speed -1 and limit -13, which is reached after
        	// 13 frames.
        	angleY = (angleY<(angleLimit)?(angleY+speed):(angleLimit));
        }
        else if (speed < 0.0f)
        {
        	angleY = (angleY>(angleLimit)?(angleY+speed):(angleLimit));
        } 
        
        // Each axis wobbles by flipping direction once it passes its bounds. angleX starts at -30
        // and moves 0.1 per frame between about -40 and -20. addY moves 0.05 per frame within
        // about ±10, and angleZ about 0.033 per frame within about ±10.
        kierunekX = (angleX<(-40.0f)?(!kierunekX):(angleX>(-20.0f)?(!kierunekX):(kierunekX)));
        angleX += (kierunekX?(-this.microSpeed):(this.microSpeed));
        
        kierunekY = (addY<(-10.0f)?(!kierunekY):(addY>(10.0f)?(!kierunekY):(kierunekY)));
        addY += (kierunekY?(-this.microSpeed / 2.0f):(this.microSpeed / 2.0f));
        
        kierunekZ = (angleZ<(-10.0f)?(!kierunekZ):(angleZ>(10.0f)?(!kierunekZ):(kierunekZ)));
        angleZ += (kierunekZ?(-this.microSpeed / 3.0f):(this.microSpeed / 3.0f));

        // Texture names are passed every frame because a settings reload replaces them in the
        // renderer's array.
        this.clockObject3D.setZebatka1Texture(this.getTekstury()[1]);
        this.clockObject3D.setZebatka2Texture(this.getTekstury()[2]);
        this.clockObject3D.setZebatka3Texture(this.getTekstury()[3]);
        this.clockObject3D.setZebatka4Texture(this.getTekstury()[4]);
        this.clockObject3D.glDraw(gl, this.getTekstury()[0], this.getFace(), gk);
	}

	@Override
	protected Context getContext()
	{
		return this.context;
	}

	/**
	 * Stops run from -39 to 39 in 13° steps. A new target is chosen only when angleY sits exactly
	 * on a stop; at an end stop or mid-turn, angleLimit stays as it was. t is not used. A swipe
	 * calls this on the UI thread, so it is synchronized with draw on the GL thread.
	 */
	public synchronized void setMove(float x, float y, long t)
	{
		// x minus - to right side
		// x plus - to left side
		if(x>0.0f)
        {
        	this.speed = -1.0f;
            if(this.angleY==+39)
            {
            	this.angleLimit=+26;
            }
            else if(this.angleY==+26)
            {
            	this.angleLimit=+13;
            }
            else if(this.angleY==+13)
            {
            	this.angleLimit=+0;
            }
            else if(this.angleY==0)
            {
            	this.angleLimit=-13;
            }
            else if(this.angleY==-13)
            {
            	this.angleLimit=-26;
            }
            else if(this.angleY==-26)
            {
            	this.angleLimit=-39;
            }            
        }
        else if(x<0.0f)
        {
        	this.speed = 1.0f;
            if(this.angleY==-39)
            {
            	this.angleLimit=-26;
            }
            else if(this.angleY==-26)
            {
            	this.angleLimit=-13;
            }
            else if(this.angleY==-13)
            {
            	this.angleLimit=+0;
            }
            else if(this.angleY==0)
            {
            	this.angleLimit=13;
            }
            else if(this.angleY==13)
            {
            	this.angleLimit=26;
            }
            else if(this.angleY==26)
            {
            	this.angleLimit=39;
            } 
        }
        else
        {
        	this.speed = 0.0f;
        }
	}
}
