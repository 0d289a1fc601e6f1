package pl.valratix.android.livewallpaper.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps the rating screen's cancel count, rating and first launch time in the app's
 * SharedPreferences. init() must run before the other members.
 */
public class RatePrefs {

	private static SharedPreferences prefs;

	/** The first launch is stored on the first call and never again. */
	public static void init(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
		if (!prefs.contains("firstlaunch"))
			prefs.edit().putLong("firstlaunch", System.currentTimeMillis()).commit();
	}

	public static long getFirstLaunch() {
		return prefs.getLong("firstlaunch", 0);
	}

	public static int getCancelCount() {
		return prefs.getInt("cancelcount", 0);
	}

	public static void setCancelCount(int count) {
		prefs.edit().putInt("cancelcount", count).commit();
	}

	public static void setRating(int rating) {
		prefs.edit().putInt("rating", rating).commit();
	}
}
