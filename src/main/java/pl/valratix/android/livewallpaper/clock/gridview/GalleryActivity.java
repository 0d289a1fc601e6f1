/*
 * Shows a grid of images loaded in the background. onCreate picks a title from the GALLERY_MODE
 * extra, starts a LoadImagesTask with this activity as its listener, and sizes the grid columns to
 * fit the screen. The task hands its outcome to onResult, which passes it to showResults.
 * showResults then closes the gallery, reports a problem, or fills the grid through a
 * GalleryAdapter.
 */
package pl.valratix.android.livewallpaper.clock.gridview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.Toast;

import pl.valratix.android.livewallpaper.clock.R;

public class GalleryActivity extends Activity implements ResultListener {

	private GridView gridView;

	/**
	 * Starts at 64 but is replaced in onCreate by the computed width, which showResults passes to
	 * the adapter.
	 */
	private int columnWidth = 64;


	@Override
	public void onResult(Object result) {

		showResults((SearchResult) result);

	}


	@Override
	public void onBusyChanged(boolean busy) {

	}


	public void showResults(SearchResult result) {

		// A null result closes the gallery, while an error or an empty item list only shows a
		// toast and leaves the grid as it is.
		if (result == null) {
			finish();

		} else
			if (result.getError() != null) {

				Toast.makeText(this, result.getError().getMessage(),
						Toast.LENGTH_LONG).show();

			} else
				if (result.getItems() == null || result.getItems().size() == 0) {

					Toast.makeText(this, R.string.no_results,
							Toast.LENGTH_LONG).show();

				} else
					try {

						GalleryAdapter gAdpater = new GalleryAdapter(this,
								columnWidth, result);
						gridView.setAdapter(gAdpater);

					} catch (Exception e) {

						Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG)
								.show();
					}

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);

		// Mode 2 gets the wall title; 1 (the default when the extra is absent) and any other value
		// get the face title.
		int mode = getIntent().getIntExtra("GALLERY_MODE", 1);
		if (mode == 2)
			setTitle(R.string.wall);
		else
			setTitle(R.string.face);

		new LoadImagesTask(this, this, mode, null).execute();

		// get screen dimentions
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		Point size = new Point();
		display.getSize(size);

		int screenWidth = size.x;

		// set numer of columns depending on portrait / landscape orientation
		int NUM_OF_COLUMNS;
		if (screenWidth <= size.y)
			NUM_OF_COLUMNS = 2;
		else
			NUM_OF_COLUMNS = 3;

		float gridPadding = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 8, getResources()
						.getDisplayMetrics());

		// Calculated single Item Layout Width for each grid element ....
		columnWidth = (int) ((screenWidth - ((NUM_OF_COLUMNS + 1) * gridPadding)) / NUM_OF_COLUMNS);

		gridView = findViewById(R.id.GridView1);
		gridView.setNumColumns(NUM_OF_COLUMNS);
		gridView.setColumnWidth(columnWidth);
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setPadding((int) gridPadding, (int) gridPadding, (int) gridPadding, (int) gridPadding);
		gridView.setHorizontalSpacing((int) gridPadding);
		gridView.setVerticalSpacing((int) gridPadding);

	}
}
