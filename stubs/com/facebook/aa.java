package com.facebook;

/** Stand-in for Facebook's profile tracker: nothing is tracked here, so stopping ends nothing. */
public abstract class aa {

	public void a() {
	}
}
