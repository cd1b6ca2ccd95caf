/*
 * Checks what the activity hands on: owned purchases at start, a pay answer, channel requests and
 * lifecycle calls.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.hn.market.export.GameChannel;

import java.util.List;

import org.a.a.a.d;
import org.a.a.a.g;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class AppActivityTest extends GameTest {

	@Test
	public void startSetsUpBillingAndHandsOwnedPurchasesToTheGame() {
		// Recorded before this activity is built, so its setup already finds the payment owned.
		g paid = d.recordTestPayment(activity.getPackageName(), "gold", "abc");
		Robolectric.buildActivity(AppActivity.class).setup();
		assertEquals(List.of(verifyToken(paid)), logs("game"));
		assertTrue(logs("IabHelper").contains("Setup."));
	}

	@Test
	public void payResultReachesTheGame() {
		activity.startActivityForResult(new Intent("pay"), 1001);
		answer(Activity.RESULT_OK, new Intent().putExtra("status", 1).putExtra("identifier", "order7"));
		assertEquals(List.of("payCB(order7, true, {\"status\":1})"), logs("game"));
	}

	@Test
	public void channelRequestRunsTheMethodAndAnswersTheGame() {
		// isFacebookLoggedIn takes no argument and answers false; callInitAppFlyer is found only
		// with its String argument; noSuchFunction fails both lookups and yields the empty string.
		assertEquals("false", GameChannel.requestChannel("isFacebookLoggedIn", "fb", "cb1", ""));
		assertEquals("", GameChannel.requestChannel("callInitAppFlyer", "appsflyer", "", "KEY"));
		assertEquals("", GameChannel.requestChannel("noSuchFunction", "fb", "", "x"));
		// Only cb1 has an identifier, so one answer is queued for the main looper and reaches the
		// game after idle.
		idle();
		assertEquals(List.of("responseChannel(cb1, false)"), logs("game"));
		assertEquals(List.of("startTracking KEY"), logs("AppsFlyer"));
	}

	@Test
	public void lifecycleReachesTrackingAndDestroyDisposesBilling() {
		ShadowLog.clear();
		// Starts from resumed; stop adds no tracking call and destroy disposes billing.
		app.pause().resume().pause().stop().destroy();
		assertEquals(List.of("onPause", "onResume", "onPause"), logs("AppsFlyer"));
		assertEquals(List.of("deactivateApp", "activateApp", "deactivateApp"), logs("AppEvents"));
		assertEquals(List.of("Disposing."), logs("IabHelper"));
	}
}
