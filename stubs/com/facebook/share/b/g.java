package com.facebook.share.b;

import android.net.Uri;

/** Stand-in for Facebook's link content: the link to share. */
public class g {

	private final Uri link;

	private g(Uri link) {
		this.link = link;
	}

	public Uri getLink() {
		return link;
	}

	public static class a_2 {

		private Uri link;

		public a_2 a(Uri link) {
			this.link = link;
			return this;
		}

		public g a() {
			return new g(link);
		}
	}
}
