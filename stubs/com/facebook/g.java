package com.facebook;

/** Stand-in for Facebook's login (authorization) error. */
public class g extends j {

	public g(String message) {
		super(message);
	}
}
