package com.facebook.share.b;

/** Stand-in for Facebook's game request content: the message, and whom it goes to (ids, comma-separated). */
public class c {

	private final String message;
	private final String to;

	private c(String message, String to) {
		this.message = message;
		this.to = to;
	}

	public String getMessage() {
		return message;
	}

	public String getTo() {
		return to;
	}

	public static class b_2 {

		private String message;
		private String to;

		public b_2 a(String message) {
			this.message = message;
			return this;
		}

		public b_2 b(String to) {
			this.to = to;
			return this;
		}

		public c a() {
			return new c(message, to);
		}
	}
}
