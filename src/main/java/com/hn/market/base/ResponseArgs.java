package com.hn.market.base;

/** A channel answer for the game: the callback that it is for, and its result. */
public class ResponseArgs {

	private final String callBack;
	private final String args;

	/**
	 * callBack is the request's identifier. args is the method's result as text, or "" when the
	 * method returned null or failed.
	 */
	public ResponseArgs(String callBack, String args) {
		this.callBack = callBack;
		this.args = args;
	}

	public String getCallBack() {
		return callBack;
	}

	public String getArgs() {
		return args;
	}
}
