/*
 * Checks paying against a billing helper that pays only SKUs a test recorded, each owned until
 * consumed.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hn.market.export.GameChannel;

import java.util.List;

import org.a.a.a.d;
import org.a.a.a.g;
import org.junit.Test;

public class BillingTest extends GameTest {

	@Test
	public void unpaidPurchaseReachesNothingAndCanBeBoughtAgain() {
		GameChannel.pay("gold");
		idle();
		// RESULT_OK with no recorded payment is a failed purchase, and nothing reaches the game.
		answer(Activity.RESULT_OK, new Intent());
		assertTrue(logs("game").isEmpty());
		// The failed purchase leaves pay usable, so a second one opens the store screen for gold.
		GameChannel.pay("gold");
		idle();
		assertEquals("gold", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("sku"));
	}

	@Test
	public void paidPurchaseIsConsumedAndVerifiedByTheGame() {
		g paid = d.recordTestPayment(activity.getPackageName(), "gold", "abc");
		GameChannel.pay("gold");
		idle();
		answer(Activity.RESULT_OK, new Intent());
		game.syncPurchases();
		idle();
		// Exactly one verifyToken: the paid purchase reaches the game once across the purchase
		// answer and the sync.
		assertEquals(List.of(verifyToken(paid)), logs("game"));
	}

	@Test
	public void syncConsumesOwnedPurchases() {
		g paid = d.recordTestPayment(activity.getPackageName(), "gem", "abc");
		game.syncPurchases();
		idle();
		assertEquals(List.of(verifyToken(paid)), logs("game"));
	}
}
