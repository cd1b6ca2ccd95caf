package com.facebook;

import android.content.Context;

/** Stand-in for the Facebook SDK's start: the stand-ins need no set-up. */
public class n {

	public static void a(Context context) {
	}
}
