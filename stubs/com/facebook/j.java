package com.facebook;

/** Stand-in for Facebook's error. */
public class j extends RuntimeException {

	public j(String message) {
		super(message);
	}
}
