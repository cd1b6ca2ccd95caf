package org.a.a.a;

/** Stand-in for the billing helper's result: the store's response code (0 is success) and a message. */
public class e {

	private final int response;
	private final String message;

	public e(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean b() {
		return response == 0;
	}

	public boolean c() {
		return !b();
	}

	@Override
	public String toString() {
		return message + " (response " + response + ")";
	}
}
