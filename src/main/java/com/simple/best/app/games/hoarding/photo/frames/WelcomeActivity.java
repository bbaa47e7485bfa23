/*
 * Splash screen that records the app name and device description in AppUtils, then opens the main
 * screen after about one second. When a network is available, it also starts AppListParser and a
 * ViewTrackingTask labelled with the app name and version.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public class WelcomeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.activity_welcome);

			// get app version
			String versionName = getPackageManager().getPackageInfo(
					getPackageName(), 0).versionName;
			// The result is the app name followed by the version name in parentheses.
			AppUtils.appName = getResources().getString(R.string.app_name)
					+ " (" + versionName + ")";
			AppUtils.deviceName = Build.BRAND + ", "
					+ Build.DEVICE + ", " + Build.MODEL;

			// The Handler binds to the main thread's looper, so OpenMainRunnable runs there about
			// 999 ms later. If reading the version throws, this line is never reached and the
			// delayed open is never posted.
			new Handler().postDelayed(new OpenMainRunnable(this), 999L);

			// Both background jobs are skipped entirely when no network is reported, while the
			// delayed open still runs.
			if (AppUtils.isNetworkAvailable(WelcomeActivity.this)) {
				new AppListParser().start(WelcomeActivity.this);

				new ViewTrackingTask().execute((getResources().getString(
						R.string.app_name) + " (" + versionName + ")"));
			}
		} catch (Exception e) {

		}
	}
}
