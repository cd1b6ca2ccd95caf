package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.a_2;
import com.facebook.f;
import com.facebook.g;
import com.facebook.h;
import com.facebook.j;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for Facebook's login manager: opens the login screen for a result; its success gives the extras
 * "access_token" and "user" (the user as JSON), which become the current token with the permissions asked for.
 */
public class m {

	public static final int REQUEST_CODE = 2001;
	private static final m instance = new m();
	private ArrayList<String> permissions = new ArrayList<>();

	public static m a() {
		return instance;
	}

	public void a(f callbackManager, h<o> callback) {
		callbackManager.register(REQUEST_CODE, callback, new f.Reader<o>() {
			@Override
			public o read(Intent data) {
				a_2 token = new a_2(data.getStringExtra("access_token"), data.getStringExtra("user"), permissions);
				a_2.a(token);
				return new o(token);
			}

			@Override
			public j error(String message) {
				return new g(message);
			}
		});
	}

	public void a(Activity activity, Collection<String> permissions) {
		this.permissions = new ArrayList<>(permissions);
		activity.startActivityForResult(new Intent("com.facebook.login.LOGIN")
				.putStringArrayListExtra("permissions", this.permissions), REQUEST_CODE);
	}

	/** Logs out: there is no current token. */
	public void b() {
		a_2.a(null);
	}
}
