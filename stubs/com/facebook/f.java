package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Stand-in for Facebook's callback manager. Each screen that the stand-ins open for a result registers its request
 * code here, and the answer is routed by that code: RESULT_CANCELED is a cancel, an "error" extra an error, and any
 * other answer a success that the screen reads from the extras.
 */
public class f {

	public static class a_2 {

		public static f a() {
			return new f();
		}
	}

	/** Reads a screen's successful answer. */
	public interface Reader<T> {

		T read(Intent data);

		default j error(String message) {
			return new j(message);
		}
	}

	private final Map<Integer, BiConsumer<Integer, Intent>> routes = new HashMap<>();

	public <T> void register(int requestCode, h<T> callback, Reader<T> reader) {
		routes.put(requestCode, (resultCode, data) -> {
			String error = data == null ? null : data.getStringExtra("error");
			if (resultCode == Activity.RESULT_CANCELED)
				callback.a();
			else if (error != null)
				callback.a(reader.error(error));
			else
				callback.a(reader.read(data));
		});
	}

	/** Routes an activity result; false when no screen of the stand-ins asked for it. */
	public boolean a(int requestCode, int resultCode, Intent data) {
		BiConsumer<Integer, Intent> route = routes.get(requestCode);
		if (route == null)
			return false;
		route.accept(resultCode, data);
		return true;
	}
}
