package com.facebook;

import org.json.JSONObject;

/** Stand-in for a Graph answer: its JSON object, or null when the request failed. */
public class t {

	private final JSONObject object;

	t(JSONObject object) {
		this.object = object;
	}

	public JSONObject b() {
		return object;
	}
}
