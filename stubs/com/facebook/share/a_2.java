package com.facebook.share;

/** Stand-in for Facebook's sharer. */
public interface a_2 {

	/** The result of a share that was done. */
	class a_3 {
	}
}
