/*
 * Runs RateActivity under Robolectric against RatingServer on port 8765, the port in
 * PostRatingTask's URL. Each post the server decodes becomes one line in a queue the tests read.
 * Tests tap OK with a chosen number of stars, or tap cancel, then check the posted line, the
 * stored preferences, the toast or dialog, and whether the screen finishes.
 */
package pl.valratix.android.livewallpaper.clock.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pl.valratix.android.livewallpaper.clock.R;
import pl.valratix.android.livewallpaper.clock.RatePrefs;
import rating.RatingServer;

@RunWith(RobolectricTestRunner.class)
public class RateActivityTest {

	/**
	 * Filled from the server's thread and read from the test's; a blocking queue lets nextPost
	 * wait for a line.
	 */
	private final BlockingQueue<String> posts = new LinkedBlockingQueue<String>();
	private HttpServer server;

	@Before
	public void startServer() throws IOException {
		server = RatingServer.start(8765, posts::add);
	}

	@After
	public void stopServer() {
		// Stopping with no delay frees the port for the next test's server.
		server.stop(0);
	}

	private String nextPost() throws InterruptedException {
		// Waits at most ten seconds and gives null if no post arrived.
		return posts.poll(10, TimeUnit.SECONDS);
	}

	private RateActivity rate(int stars) {
		RateActivity screen = Robolectric.buildActivity(RateActivity.class).setup().get();
		((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(stars);
		screen.findViewById(R.id.btnOK).performClick();
		return screen;
	}

	@Test
	public void noStarGivesTheToastAndTheScreenStays() throws InterruptedException {
		RateActivity screen = rate(0);
		assertEquals("Rate me", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		// A short poll that comes back empty shows no post went out for a zero rating.
		assertNull(posts.poll(300, TimeUnit.MILLISECONDS));
	}

	@Test
	public void threeStarsAreStoredPostedAndClose() throws InterruptedException {
		RateActivity screen = rate(3);
		// getFirstLaunch reads the same default preferences the activity stored, so the posted
		// first launch must match it.
		assertEquals("action=set rate=3 firstlaunch=" + RatePrefs.getFirstLaunch(), nextPost());
		assertEquals(3, PreferenceManager.getDefaultSharedPreferences(screen).getInt("rating", 0));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void fiveStarsPostThenTheDialogOkOpensTheStoreAndCloses() throws InterruptedException {
		RateActivity screen = rate(5);
		assertEquals("action=set rate=5 firstlaunch=" + RatePrefs.getFirstLaunch(), nextPost());
		// With five stars the screen stays open for the dialog.
		assertFalse(screen.isFinishing());

		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the click's work on the main thread before the store intent and the finish
		// are checked.
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals("market://details?id=pl.valratix.android.livewallpaper.clock", store.getDataString());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void withNoStoreAppTheDialogOkStillCloses() throws InterruptedException {
		// With checkActivities on, starting an activity that nothing resolves throws, as it would
		// with no store app installed.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		RateActivity screen = rate(4);
		// Waits for the post to arrive before the dialog is used; the line itself isn't checked.
		nextPost();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void cancelCountsUpAndPostsTheStoredFirstLaunch() throws InterruptedException {
		String first = null;
		for (int count = 1; count <= 2; count++) {
			RateActivity screen = Robolectric.buildActivity(RateActivity.class).setup().get();
			if (first == null)
				first = "" + PreferenceManager.getDefaultSharedPreferences(screen).getLong("firstlaunch", -1);
			// The pause makes the current time move on, so the second post matches only if the
			// stored time is kept.
			Thread.sleep(5);
			((ViewGroup) screen.findViewById(R.id.btnOK).getParent()).getChildAt(0).performClick();
			// The count goes 1, then 2, across two separate screens, so it must be kept in
			// preferences between them.
			assertEquals("action=cancel count=" + count + " firstlaunch=" + first, nextPost());
			assertTrue(screen.isFinishing());
		}
	}
}
