package org.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the store's in-app billing helper. The store is not here, and this stand-in answers unpaid: a purchase
 * opens the store's screen and fails when that screen answers, unless a test has recorded a payment for the SKU with
 * {@link #recordTestPayment}. A recorded payment is an owned purchase until it is consumed.
 */
public class d {

	/** Setup finished. */
	public interface d_2 {
		void a(org.a.a.a.e result);
	}

	/** Inventory query finished. */
	public interface e {
		void a(org.a.a.a.e result, f inventory);
	}

	/** Purchase finished. */
	public interface c {
		void a(org.a.a.a.e result, g purchase);
	}

	/** Consume finished. */
	public interface a_2 {
		void a(g purchase, org.a.a.a.e result);
	}

	private static final String TAG = "IabHelper";
	/** The store's owned purchases of this user, by SKU. */
	private static final Map<String, g> owned = new LinkedHashMap<>();
	private static int orders = 0;

	private boolean debug = false;
	private int purchaseRequestCode;
	private String purchaseSku;
	private c purchaseListener;

	/**
	 * The context and public key are ignored, so no purchase signature is checked here, unlike the
	 * store's helper, which verifies each purchase with that key.
	 */
	public d(Context context, String publicKey) {
	}

	/** For tests only: records that the user has paid for sku, as the store does after a payment. */
	public static g recordTestPayment(String packageName, String sku, String payload) {
		g purchase = new g("order-" + ++orders, packageName, sku, System.currentTimeMillis(), payload,
				UUID.randomUUID().toString());
		owned.put(sku, purchase);
		return purchase;
	}

	public void a(boolean debug) {
		this.debug = debug;
	}

	public void a(d_2 listener) {
		log("Setup.");
		listener.a(new org.a.a.a.e(0, "Setup successful."));
	}

	public void a(e listener) {
		listener.a(new org.a.a.a.e(0, "Inventory refresh successful."), new f(owned.values()));
	}

	public void a(Activity activity, String sku, int requestCode, c listener, String payload) {
		log("Opening the store's purchase screen for " + sku);
		purchaseRequestCode = requestCode;
		purchaseSku = sku;
		purchaseListener = listener;
		activity.startActivityForResult(new Intent("org.a.a.a.PURCHASE").putExtra("sku", sku)
				.putExtra("payload", payload), requestCode);
	}

	/** Takes the store screen's answer to a purchase; false for any other result. */
	public boolean a(int requestCode, int resultCode, Intent data) {
		if (purchaseListener == null || requestCode != purchaseRequestCode)
			return false;
		c listener = purchaseListener;
		purchaseListener = null;
		g purchase = resultCode == Activity.RESULT_OK ? owned.get(purchaseSku) : null;
		if (purchase == null)
			listener.a(new org.a.a.a.e(6, "No payment for " + purchaseSku), null);
		else
			listener.a(new org.a.a.a.e(0, "Success"), purchase);
		return true;
	}

	public void a(g purchase, a_2 listener) {
		boolean consumed = owned.remove(purchase.d(), purchase);
		listener.a(purchase, consumed ? new org.a.a.a.e(0, "Consumed " + purchase.d())
				: new org.a.a.a.e(8, "Not owned: " + purchase.d()));
	}

	/** Disposes of the helper: a purchase still open is dropped. */
	public void a() {
		log("Disposing.");
		purchaseListener = null;
	}

	private void log(String message) {
		if (debug)
			Log.d(TAG, message);
	}
}
