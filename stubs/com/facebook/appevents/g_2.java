package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

/** Stand-in for Facebook's app events: records each event and purchase by logging it (tag "AppEvents"). */
public class g_2 {

	private static final String TAG = "AppEvents";

	/** The app has come to the front. */
	public static void a(Application application) {
		Log.i(TAG, "activateApp");
	}

	/** The app has gone to the back. */
	public static void a(Context context) {
		Log.i(TAG, "deactivateApp");
	}

	public static g_2 b(Application application) {
		return new g_2();
	}

	public void a(BigDecimal amount, Currency currency, Bundle parameters) {
		Log.i(TAG, "purchase " + amount + " " + currency.getCurrencyCode() + " " + parameters);
	}

	public void a(String event, double value, Bundle parameters) {
		Log.i(TAG, event + " " + value + " " + parameters);
	}

	public void a(String event, Bundle parameters) {
		Log.i(TAG, event + " " + parameters);
	}

	public void a(String event, double value) {
		Log.i(TAG, event + " " + value);
	}
}
