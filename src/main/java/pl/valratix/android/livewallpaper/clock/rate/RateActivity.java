/*
 * Asks the user for a star rating and reports it to a server through PostRatingTask, keeping the
 * rating and a cancel count in RatePrefs. The OK button sends the rating, and any other clicked
 * view counts as a cancel. Ratings of 4 or 5 also raise a dialog that forwards to the store
 * listing. Lower ratings close the activity at once.
 */
package pl.valratix.android.livewallpaper.clock.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import org.apache.http.message.BasicNameValuePair;

import pl.valratix.android.livewallpaper.clock.R;
import pl.valratix.android.livewallpaper.clock.RatePrefs;

public class RateActivity extends Activity implements
		DialogInterface.OnClickListener, View.OnClickListener,
		RatingBar.OnRatingBarChangeListener {

	private RatingBar ratingBar;
	private Button okButton;
	private int rating = 0;


	private void postCancel() {

		int count = RatePrefs.getCancelCount();
		long first = RatePrefs.getFirstLaunch();

		// The stored count is incremented before it is sent, so the first cancel posts count 1.
		RatePrefs.setCancelCount(++count);

		BasicNameValuePair[] params = new BasicNameValuePair[3];

		params[0] = new BasicNameValuePair("action", "cancel");
		params[1] = new BasicNameValuePair("count", "" + count);
		params[2] = new BasicNameValuePair("firstlunch", "" + first);

		new PostRatingTask().execute(params);

	}


	private void postRating(int rating) {

		long first = RatePrefs.getFirstLaunch();

		// The rating is saved locally before the post task runs.
		RatePrefs.setRating(rating);

		BasicNameValuePair[] params = new BasicNameValuePair[3];

		params[0] = new BasicNameValuePair("action", "set");
		params[1] = new BasicNameValuePair("rate", "" + rating);
		params[2] = new BasicNameValuePair("firstlunch", "" + first);

		new PostRatingTask().execute(params);

	}


	/**
	 * The dialog's OK opens this package's store listing, then closes both the dialog and the
	 * activity. Without a store app there is no listing to open, and both still close.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {

		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://details?id=" + getPackageName()));
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
		}
		dialog.cancel();
		finish();
	}


	@Override
	public void onClick(View button) {

		if (button == okButton) {

			// Zero means no star has been chosen yet, so only a prompt toast appears and the
			// activity stays open.
			if (rating == 0) {

				Toast.makeText(this, R.string.rate_me, Toast.LENGTH_SHORT)
						.show();

			} else
				if (rating == 5 || rating == 4) {

					postRating(rating);

					// The activity is not finished here; the dialog's OK handler closes it.
					new AlertDialog.Builder(this)
							.setTitle(R.string.rate_me)
							.setMessage(R.string.fwd_google_play)
							.setPositiveButton(android.R.string.ok, this)
							.create().show();

				} else {

					postRating(rating);
					finish();
				}

		} else {

			postCancel();
			finish();

		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// RatePrefs is initialised first, since the click handlers read and write it through its
		// static methods.
		RatePrefs.init(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rate);

		ratingBar = findViewById(R.id.ratingBar);
		ratingBar.setOnRatingBarChangeListener(this);

		okButton = findViewById(R.id.btnOK);
		okButton.setOnClickListener(this);
	}


	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {

		// Truncates fractional ratings, so 3.5 becomes 3 and 0.5 becomes 0, which the OK handler
		// treats as no rating.
		this.rating = (int) rating;
	}
}
