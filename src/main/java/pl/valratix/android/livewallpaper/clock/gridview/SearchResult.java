package pl.valratix.android.livewallpaper.clock.gridview;

import java.util.List;

/**
 * The asset paths of a gallery's images, or the error that listing them raised.
 */
public class SearchResult {

	private final List<String> items;
	private final Throwable error;

	public SearchResult(List<String> items, Throwable error) {
		this.items = items;
		this.error = error;
	}

	public List<String> getItems() {
		return items;
	}

	public Throwable getError() {
		return error;
	}
}
