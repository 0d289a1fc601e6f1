/*
 * Settings screen for the wallpaper. On create it binds the face, dither, fog, code and color
 * widgets and fills them from the Clock3D_prefs file. Each time it stops, it writes their values
 * back to that file and raises the renderer refresh count. The renderer reads the same file and
 * keys, so key names and defaults here must match those in AbstractRenderer.
 */
package pl.valratix.android.livewallpaper.clock;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

import yuku.ambilwarna.widget.AmbilWarnaPreference;

public class Clock3DPreferences extends PreferenceActivity implements
         Preference.OnPreferenceClickListener {
      /**
       * This file name is shared with AbstractRenderer. The FACE_ values are the strings stored
       * under the "face" key and compared there.
       */
      public static final String MY_PREFS = "Clock3D_prefs";
      public static final String FACE_MODERN = "modern";
      public static final String FACE_MODERN_2 = "modern2";
      public static final String FACE_MODERN_3 = "modern3";
      public static final String FACE_OLD = "old";
      public static final String FACE_OLD_2 = "old2";
      public static final String FACE_OLD_3 = "old3";
      public static final String FACE_CERAMIC = "ceramic";
      /** Called when the activity is first created. */
      @Override
      protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           addPreferencesFromResource(R.xml.prefs);
           preferences = getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
           
           findPreference("key_rate_me").setOnPreferenceClickListener(this);
           
           face = (ListPreference) findPreference("face");
           dither = (CheckBoxPreference) findPreference("dither");
           fog = (CheckBoxPreference) findPreference("fog");
           code = (EditTextPreference) findPreference("code");
           color = (AmbilWarnaPreference) findPreference("color");
           
           getPreferences();
      }
      
      private SharedPreferences preferences;
      ListPreference face;
      CheckBoxPreference dither;
      CheckBoxPreference fog;
      EditTextPreference code;
      AmbilWarnaPreference color;
      
      private void getPreferences()
      {
    	  // Without a stored face, the sixth entry value of the face list in the prefs XML is
    	  // used, so that list needs at least six entries.
    	  face.setValue(this.preferences.getString("face", face.getEntryValues()[5].toString()));
          dither.setChecked(this.preferences.getBoolean("dither", true));
          fog.setChecked(this.preferences.getBoolean("fog", true));
          code.setText(this.preferences.getString("code", ""));
          color.forceSetValue(this.preferences.getInt("color", -5592406));
      }
      
      private void setPrefereces()
      {
    	  SharedPreferences.Editor editor = preferences.edit();
    	  editor.putString("face", face.getValue());
    	  editor.putBoolean("dither", dither.isChecked());
    	  editor.putBoolean("fog", fog.isChecked());
    	  editor.putString("code", code.getText());
    	  // The color is read back from the store the widget itself writes to, under its own key,
    	  // rather than from a getter on the widget.
    	  editor.putInt("color", color.getSharedPreferences().getInt(color.getKey(), -5592406));
    	  // commit writes synchronously, so the file holds the new values before doRefresh makes
    	  // the renderers read it again.
    	  editor.commit();
    	  
    	  AbstractRenderer.doRefresh();
      }
      
	@Override
	protected void onStop() {
		// Saving on every stop means changes take effect once the user leaves the screen,
		// whichever way they leave.
		this.setPrefereces();
		super.onStop();
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		if(preference.getKey().equals("key_rate_me"))
		{	
			Toast.makeText(this, "going to Google Play...", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(Intent.ACTION_VIEW, 
					Uri.parse("market://details?id=pl.valratix.android.livewallpaper.clock"));
			// If no app can open the market link, the exception is dropped after the toast has
			// already shown. Returning true marks the click as handled.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}
			return true;
		}
		
		return false;
	}
}
