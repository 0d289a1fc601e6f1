package pl.valratix.android.livewallpaper.clock.gridview;

/**
 * Receives what a background load hands back, and whether it is still working.
 */
public interface ResultListener {

	void onResult(Object result);

	void onBusyChanged(boolean busy);
}
