package com.facebook;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for Facebook's access token: the token, the user (as JSON) that it was given for, and its permissions. */
public class a_2 {

	private static a_2 current;
	private final String token;
	private final String user;
	private final Set<String> permissions;

	public a_2(String token, String user, Collection<String> permissions) {
		this.token = token;
		this.user = user;
		this.permissions = new HashSet<>(permissions);
	}

	/** The current token; null when logged out. */
	public static a_2 a() {
		return current;
	}

	public static void a(a_2 token) {
		current = token;
	}

	public String d() {
		return token;
	}

	/** Whether the token has expired: the login screen gives no expiry. */
	public boolean o() {
		return false;
	}

	public Set<String> g() {
		return permissions;
	}

	public String getUser() {
		return user;
	}
}
