/*
 * Opens the Clock3DPreferences activity under Robolectric and checks four things: that its fields
 * load from the MY_PREFS file, that they save to it on stop, that stopping raises
 * AbstractRenderer's refresh count, and that the rate-me entry sends the user to the store
 * listing. Each test builds its own activity and reads the preferences file directly.
 */
package pl.valratix.android.livewallpaper.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Clock3DPreferencesTest {

	/**
	 * Opens the same private file the screen uses, so the tests see exactly what it stored.
	 */
	private SharedPreferences myPrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Clock3DPreferences.MY_PREFS,
				Context.MODE_PRIVATE);
	}

	@Test
	public void stopStoresTheSettingsAndFlagsTheRendererReload() {
		ActivityController<Clock3DPreferences> controller = Robolectric.buildActivity(Clock3DPreferences.class)
				.setup();
		Clock3DPreferences screen = controller.get();
		// Read before any change, so the last check can show that this one stop added exactly one
		// refresh.
		int refreshes = ReflectionHelpers.getStaticField(AbstractRenderer.class, "refreshCount");
		screen.face.setValue(Clock3DPreferences.FACE_CERAMIC);
		screen.dither.setChecked(false);
		screen.fog.setChecked(false);
		screen.code.setText("MAN");
		screen.color.forceSetValue(0xFF336699); // what the picker's OK does
		// The settings are expected in the file only after the activity has gone through pause and
		// stop.
		controller.pause().stop();

		assertEquals("ceramic", myPrefs().getString("face", null));
		assertFalse(myPrefs().getBoolean("dither", true));
		assertFalse(myPrefs().getBoolean("fog", true));
		assertEquals("MAN", myPrefs().getString("code", null));
		assertEquals(0xFF336699, myPrefs().getInt("color", 0));
		assertEquals(refreshes + 1, (int) ReflectionHelpers.getStaticField(AbstractRenderer.class, "refreshCount"));
	}

	@Test
	public void storedValuesAreShownWhenTheScreenOpens() {
		// Stored before the activity is built, so the load during setup finds them.
		myPrefs().edit().putString("face", "modern3").putBoolean("dither", false).putBoolean("fog", false)
				.putString("code", "ABC").putInt("color", 0xFF112233).commit();
		Clock3DPreferences screen = Robolectric.buildActivity(Clock3DPreferences.class).setup().get();

		assertEquals("modern3", screen.face.getValue());
		assertFalse(screen.dither.isChecked());
		assertFalse(screen.fog.isChecked());
		assertEquals("ABC", screen.code.getText());
		assertEquals(0xFF112233, (int) ReflectionHelpers.getField(screen.color, "value"));
	}

	@Test
	public void withNothingStoredTheFaceShownIsOld3() {
		// Nothing is stored here, since Robolectric gives each test a fresh application with empty
		// preferences.
		Clock3DPreferences screen = Robolectric.buildActivity(Clock3DPreferences.class).setup().get();
		assertEquals(Clock3DPreferences.FACE_OLD_3, screen.face.getValue());
	}

	@Test
	public void rateMeShowsItsToastAndOpensTheStoreListing() {
		Clock3DPreferences screen = Robolectric.buildActivity(Clock3DPreferences.class).setup().get();
		Preference rateMe = screen.findPreference("key_rate_me");
		// Calling the listener directly does what a tap would; returning true means the click was
		// handled.
		assertTrue(rateMe.getOnPreferenceClickListener().onPreferenceClick(rateMe));

		assertEquals("going to Google Play...", ShadowToast.getTextOfLatestToast());
		// The next activity the screen started must be the store: ACTION_VIEW on the market URI of
		// this package.
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=pl.valratix.android.livewallpaper.clock", store.getDataString());
	}
}
