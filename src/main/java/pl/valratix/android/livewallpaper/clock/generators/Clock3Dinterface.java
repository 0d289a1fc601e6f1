package pl.valratix.android.livewallpaper.clock.generators;

import java.util.GregorianCalendar;

import javax.microedition.khronos.opengles.GL10;

/**
 * Contract for a 3D clock renderer: four gear textures are set by their GL texture names, then
 * glDraw renders one frame.
 */
public interface Clock3Dinterface {

	public abstract void setZebatka1Texture(int id);

	public abstract void setZebatka2Texture(int id);

	public abstract void setZebatka3Texture(int id);

	public abstract void setZebatka4Texture(int id);

	public abstract void glDraw(GL10 gl, int tarczaTexture, String wyglad, GregorianCalendar gk);

}
