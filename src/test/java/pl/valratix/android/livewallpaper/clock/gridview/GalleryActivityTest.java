/*
 * Opens GalleryActivity under Robolectric with a mode extra and waits for the background image
 * load to put an adapter on the grid. It then checks the title, column count, item count and the
 * first image's colour. Two more tests hand the activity an empty result and a failed one, then
 * read the toast.
 */
package pl.valratix.android.livewallpaper.clock.gridview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.GridView;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pl.valratix.android.livewallpaper.clock.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

	/** Lets the background load finish and its result reach the main thread. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 250 rounds of 20 ms, about five seconds; on timeout it just returns and the
		// later asserts fail instead.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			// Idling the main looper runs whatever the background load has posted to it.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private GalleryActivity open(int mode) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
				.putExtra("GALLERY_MODE", mode);
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
		GridView grid = gallery.findViewById(R.id.GridView1);
		waitFor(() -> grid.getAdapter() != null);
		return gallery;
	}

	private static void assertShows(GalleryActivity gallery, String title, int columns, int firstColour) {
		GridView grid = gallery.findViewById(R.id.GridView1);
		assertEquals(title, gallery.getTitle().toString());
		assertEquals(columns, grid.getNumColumns());
		assertEquals(3, grid.getAdapter().getCount());
		// The centre pixel of the first bitmap tells which image came first.
		assertEquals(firstColour, ((Bitmap) grid.getAdapter().getItem(0)).getPixel(32, 32));
	}

	@Test
	public void facesShowInTwoColumnsOnAPortraitScreen() throws InterruptedException {
		assertShows(open(1), "Clock faces", 2, 0xFFC03030);
	}

	@Test
	@Config(qualifiers = "land")
	public void wallsShowInThreeColumnsOnALandscapeScreen() throws InterruptedException {
		// The land qualifier gives a landscape configuration, where three columns are expected.
		assertShows(open(2), "Walls", 3, 0xFFE0D0B0);
	}

	@Test
	public void noImagesGiveTheNoResultsToast() throws InterruptedException {
		GalleryActivity gallery = open(1);
		// The activity serves as both context and listener; a search text that no name contains
		// leaves an empty item list.
		new LoadImagesTask(gallery, gallery, 1, "no such image").execute();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("No images found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLoadErrorGivesAToastWithItsMessage() throws InterruptedException {
		// onResult is called directly with an error result, so no background work is involved and
		// the toast is there at once.
		open(2).onResult(new SearchResult(null, new IOException("assets unreadable")));
		assertEquals("assets unreadable", ShadowToast.getTextOfLatestToast());
	}
}
