package com.facebook.share.c;

import android.app.Activity;
import android.content.Intent;

import com.facebook.f;
import com.facebook.h;
import com.facebook.share.b.c;

import java.util.List;

/**
 * Stand-in for Facebook's game request dialog: opens the request screen for a result; its success gives the extras
 * "request" (the request's id) and "to" (the ids that it went to).
 */
public class a_2 {

	public static final int REQUEST_CODE = 2003;
	private final Activity activity;

	public a_2(Activity activity) {
		this.activity = activity;
	}

	/** A request that was sent: its id, and the users that it went to. */
	public static class a_3 {

		private final String request;
		private final List<String> to;

		a_3(String request, List<String> to) {
			this.request = request;
			this.to = to;
		}

		public String a() {
			return request;
		}

		public List<String> b() {
			return to;
		}
	}

	public void a(f callbackManager, h<a_3> callback) {
		callbackManager.register(REQUEST_CODE, callback,
				data -> new a_3(data.getStringExtra("request"), data.getStringArrayListExtra("to")));
	}

	public void a(c content) {
		activity.startActivityForResult(new Intent("com.facebook.share.GAME_REQUEST")
				.putExtra("message", content.getMessage()).putExtra("to", content.getTo()), REQUEST_CODE);
	}
}
