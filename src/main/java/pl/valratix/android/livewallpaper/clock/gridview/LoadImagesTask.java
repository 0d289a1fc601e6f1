package pl.valratix.android.livewallpaper.clock.gridview;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists in the background the images of one gallery from the app's assets: mode 2 the walls, any
 * other mode the faces. A search text keeps only the images whose names hold it; null keeps all.
 */
public class LoadImagesTask extends AsyncTask<Void, Void, SearchResult> {

	private final Context context;
	private final ResultListener listener;
	private final String folder;
	private final String search;

	public LoadImagesTask(Context context, ResultListener listener, int mode, String search) {
		this.context = context;
		this.listener = listener;
		this.folder = mode == 2 ? "walls" : "faces";
		this.search = search;
	}

	@Override
	protected void onPreExecute() {
		listener.onBusyChanged(true);
	}

	@Override
	protected SearchResult doInBackground(Void... params) {
		try {
			List<String> items = new ArrayList<String>();
			for (String name : context.getAssets().list(folder)) {
				if (search == null || name.contains(search))
					items.add(folder + "/" + name);
			}
			return new SearchResult(items, null);
		} catch (IOException e) {
			return new SearchResult(null, e);
		}
	}

	@Override
	protected void onPostExecute(SearchResult result) {
		listener.onBusyChanged(false);
		listener.onResult(result);
	}
}
