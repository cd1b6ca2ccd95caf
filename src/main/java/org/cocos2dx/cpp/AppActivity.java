/*
 * Starts the game: loads its native library, makes the one shared GameChannel and gives it this
 * activity and a main-thread handler, then forwards each activity result and each resume, pause
 * and destroy to that channel.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hn.market.export.ChannelExport;
import com.hn.market.export.GameChannel;

/** The game's activity: loads the game's native code and joins it to GameChannel. */
public class AppActivity extends Activity {

	/** The store's public key for billing; the billing stand-in checks no signature. */
	private static final String BILLING_KEY = "BILLING_PUBLIC_KEY";

	/**
	 * Runs on the main looper, so each message is handled on the UI thread whatever thread sent
	 * it.
	 */
	private final Handler uiMessageHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1000:
				GameChannel.gameChannel.buyItem((String) msg.obj);
				break;
			case 1001:
				GameChannel.gameChannel.notifyPayCB(msg.obj);
				break;
			case ChannelExport.RESPONSE_CHANNEL:
				GameChannel.gameChannel.notifyResponseChannel(msg.obj);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loaded before the channel starts: PlatformHelper's native methods cannot be called until
		// it is, and start can already hand owned purchases to the game.
		System.loadLibrary("cocos2dcpp");
		GameChannel.gameChannel = new GameChannel();
		GameChannel.gameChannel.start(this, uiMessageHandler, BILLING_KEY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GameChannel.gameChannel.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameChannel.gameChannel.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameChannel.gameChannel.onPause(this);
	}

	@Override
	protected void onDestroy() {
		GameChannel.gameChannel.onDestroy();
		super.onDestroy();
	}
}
