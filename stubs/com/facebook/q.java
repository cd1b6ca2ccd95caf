package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Facebook's Graph request. Facebook's server is not here: the answer comes from the user that the token
 * was given for, /me with the fields asked for and /me/invitable_friends with that user's invitable friends, on the
 * main thread as the SDK's asynchronous answers do. Any other request fails.
 */
public class q {

	public interface c {
		void a(JSONObject user, t response);
	}

	public interface b_2 {
		void a(t response);
	}

	private final a_2 token;
	private final String path;
	private Bundle parameters;
	private final b_2 callback;

	public q(a_2 token, String path, Bundle parameters, u method, b_2 callback) {
		this.token = token;
		this.path = path;
		this.parameters = parameters == null ? new Bundle() : parameters;
		this.callback = callback;
	}

	/** A request for the logged-in user. */
	public static q a(a_2 token, c callback) {
		return new q(token, "/me", null, u.GET, response -> callback.a(response.b(), response));
	}

	public void a(Bundle parameters) {
		this.parameters = parameters;
	}

	public void j() {
		new Handler(Looper.getMainLooper()).post(() -> callback.a(new t(answer())));
	}

	private JSONObject answer() {
		try {
			JSONObject user = new JSONObject(token.getUser());
			if (path.equals("/me/invitable_friends"))
				return new JSONObject().put("data",
						user.has("invitable_friends") ? user.getJSONArray("invitable_friends") : new JSONArray());
			if (path.equals("/me")) {
				JSONObject me = new JSONObject();
				for (String field : parameters.getString("fields", "id,name").split(","))
					if (user.has(field))
						me.put(field, user.get(field));
				return me;
			}
		} catch (JSONException e) {
		}
		return null;
	}
}
