package com.facebook.share.c;

import android.app.Activity;
import android.content.Intent;

import com.facebook.f;
import com.facebook.h;
import com.facebook.share.b.g;

/** Stand-in for Facebook's share dialog: opens the share screen for a result, with the link to share. */
public class b_2 {

	public static final int REQUEST_CODE = 2002;
	private final Activity activity;

	public b_2(Activity activity) {
		this.activity = activity;
	}

	/** Whether the dialog can share content of this type: it shares links. */
	public static boolean a(Class<?> contentType) {
		return g.class.isAssignableFrom(contentType);
	}

	public void a(f callbackManager, h<com.facebook.share.a_2.a_3> callback) {
		callbackManager.register(REQUEST_CODE, callback, data -> new com.facebook.share.a_2.a_3());
	}

	public void a(g content) {
		activity.startActivityForResult(new Intent("com.facebook.share.SHARE", content.getLink()), REQUEST_CODE);
	}
}
