package com.facebook;

/** Stand-in for Facebook's HTTP methods of a Graph request. */
public enum u {
	GET
}
