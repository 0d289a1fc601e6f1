/*
 * Joins the pairs it is given into one form body, sends it as a POST and checks only the status
 * code. The caller of execute gets nothing back, whatever the outcome.
 */
package pl.valratix.android.livewallpaper.clock.rate;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.message.BasicNameValuePair;

/**
 * Posts its pairs, form-encoded, to the rating server in the background. A failed post is only
 * logged.
 */
public class PostRatingTask extends AsyncTask<BasicNameValuePair, Void, Void> {

	/** The rating server; the stand-in under stubs/ listens on this port. */
	public static final String SERVER_URL = "http://localhost:8765/rate";

	@Override
	protected Void doInBackground(BasicNameValuePair... params) {

		try {
			StringBuilder body = new StringBuilder();
			for (BasicNameValuePair param : params) {
				// The ampersand goes before every pair but the first, so the pairs action/set and
				// rate/3 give "action=set&rate=3".
				if (body.length() > 0)
					body.append('&');
				body.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}

			HttpURLConnection connection = (HttpURLConnection) new URL(SERVER_URL).openConnection();
			connection.setRequestMethod("POST");
			// Without setDoOutput, getOutputStream would throw instead of opening the request
			// body.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Reading the status makes the request complete; any code but 200 is logged, not
			// thrown.
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK)
				Log.e("PostRatingTask", "rating server answered " + status);
			connection.disconnect();

		} catch (IOException e) {
			Log.e("PostRatingTask", "rating post failed", e);
		}
		return null;
	}
}
