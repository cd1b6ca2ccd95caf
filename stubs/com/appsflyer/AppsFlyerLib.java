package com.appsflyer;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for AppsFlyer's tracking library: logs what it would report (tag "AppsFlyer"). */
public class AppsFlyerLib {

	private static final String TAG = "AppsFlyer";
	private static String devKey;

	public static void b(String key) {
		devKey = key;
	}

	public static void a(Context context) {
		Log.i(TAG, "startTracking " + devKey);
	}

	public static void a(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void b(Activity activity) {
		Log.i(TAG, "onPause");
	}
}
