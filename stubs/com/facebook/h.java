package com.facebook;

/** Stand-in for Facebook's callback: success, cancel and error. */
public interface h<T> {

	void a(T result);

	void a();

	void a(j error);
}
