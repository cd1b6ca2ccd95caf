package com.hn.market.export;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.hn.market.base.ResponseArgs;

/** Runs the game's channel requests on GameChannel and hands their answers back to the game. */
public class ChannelExport {

	/** Message code of an answer for the game; its obj is a ResponseArgs. */
	public static final int RESPONSE_CHANNEL = 1002;
	private static final String TAG = ChannelExport.class.getName();
	private static ChannelExport instance;
	private Handler uiMessageHandler = null;

	public static ChannelExport getInstance() {
		if (instance == null)
			instance = new ChannelExport();
		return instance;
	}

	/**
	 * Only the handler is kept; without it, requestChannel still runs methods but sends no
	 * answers.
	 */
	public void start(Activity activity, Handler uiMessageHandler) {
		this.uiMessageHandler = uiMessageHandler;
	}

	/** Runs GameChannel's public method functionName, with params as its one String argument if it takes one. */
	public String requestChannel(String functionName, String channelName,
			String identifier, String params) {
		String result = "";
		try {
			Object ret;
			// The no-argument overload is tried first, so a method that has both forms never
			// receives params. For example, isFacebookLoggedIn with params "" takes the
			// no-argument path.
			try {
				ret = GameChannel.class.getMethod(functionName).invoke(GameChannel.gameChannel);
			} catch (NoSuchMethodException e) {
				// getMethod sees public methods only. When neither form exists, the exception is
				// caught below and the result stays "".
				ret = GameChannel.class.getMethod(functionName, String.class)
						.invoke(GameChannel.gameChannel, params);
			}
			if (ret != null)
				result = ret.toString();
		} catch (Exception e) {
			// Any failure, whether a missing method, a null gameChannel or an exception thrown
			// inside the method, leaves result as "" and still answers the game.
			Log.e(TAG, "requestChannel " + functionName + " failed: " + e);
		}
		// The game is answered only for a non-empty identifier once start has handed over a
		// handler. The answer is posted, so it arrives after this call returns, not within it.
		if (identifier != null && identifier.length() > 0 && uiMessageHandler != null) {
			Message mess = new Message();
			mess.what = RESPONSE_CHANNEL;
			mess.obj = new ResponseArgs(identifier, result);
			uiMessageHandler.sendMessage(mess);
		}
		return result;
	}

	public void onPause(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onDestroy() {
		// After this, requests still run and return their result, but no answer is posted to the
		// game.
		uiMessageHandler = null;
	}
}
