package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.hn.market.export.GameChannel;

import java.util.List;
import java.util.stream.Collectors;

import org.a.a.a.g;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does, logged out of Facebook, with an empty log: the game's stand-in logs what reaches it. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected ActivityController<AppActivity> app;
	protected AppActivity activity;
	protected GameChannel game;

	@Before
	public void startApp() {
		// setup runs create, start and resume as Android does, so GameChannel is started.
		app = Robolectric.buildActivity(AppActivity.class).setup();
		activity = app.get();
		game = GameChannel.gameChannel;
		game.callLogoutFb();
		// Drops the logs of the set-up so that tests assert only their own calls.
		ShadowLog.clear();
	}

	/** The messages logged under a tag; "game" gives the calls that reached the game. */
	protected static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	protected static void idle() {
		// Runs everything posted to the main looper: handler messages and Graph answers.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen opened last for a result answers. */
	protected void answer(int resultCode, Intent data) {
		ShadowActivity shadow = shadowOf(activity);
		// Takes the most recent started-for-result screen off the queue, so each answer needs its
		// own start.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, data);
		// Answers are often posted on, so they reach the game only after this.
		idle();
	}

	protected static String verifyToken(g p) {
		// The game is expected to receive the purchase's e() value for both time arguments.
		return "nativeVerifyToken(" + String.join(", ", p.b(), p.c(), p.d(), p.g(), p.e() + "", p.e() + "") + ")";
	}
}
