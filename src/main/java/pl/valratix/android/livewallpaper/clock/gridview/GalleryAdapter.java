/*
 * Backs a grid with bitmaps decoded once, in the constructor, from the asset paths a SearchResult
 * lists. The grid then asks for counts, items and cell views by position, and each cell shows the
 * bitmap at that same index.
 */
package pl.valratix.android.livewallpaper.clock.gridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows each image of a SearchResult as one square cell of columnWidth. The images are decoded
 * from the assets up front, so a broken one fails here.
 */
public class GalleryAdapter extends BaseAdapter {

	private final Context context;
	private final int columnWidth;
	private final List<Bitmap> images = new ArrayList<Bitmap>();

	public GalleryAdapter(Context context, int columnWidth, SearchResult result) throws IOException {
		this.context = context;
		this.columnWidth = columnWidth;
		// getItems() must not be null here, so a result that carries only an error can't build an
		// adapter. All decoding runs on the thread that calls the constructor.
		for (String path : result.getItems()) {
			InputStream in = context.getAssets().open(path);
			Bitmap image = BitmapFactory.decodeStream(in);
			in.close();
			// decodeStream returns null for data it can't read, so this turns that case into the
			// same IOException that a missing asset gives.
			if (image == null)
				throw new IOException("cannot decode " + path);
			images.add(image);
		}
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is an ImageView; any other view is replaced by a
		// new one.
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView
				: new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Setting both sides to columnWidth makes each cell square; CENTER_CROP fills it and cuts
		// off whatever overflows.
		imageView.setLayoutParams(new GridView.LayoutParams(columnWidth, columnWidth));
		imageView.setImageBitmap(images.get(position));
		return imageView;
	}
}
