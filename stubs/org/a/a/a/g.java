/*
 * Holds six purchase values fixed by the package-private constructor; each getter returns one
 * unchanged.
 */
package org.a.a.a;

/** Stand-in for the billing helper's purchase: what the store gives for one payment. */
public class g {

	private final String orderId;
	private final String packageName;
	private final String sku;
	private final long purchaseTime;
	private final String payload;
	private final String token;

	g(String orderId, String packageName, String sku, long purchaseTime, String payload, String token) {
		this.orderId = orderId;
		this.packageName = packageName;
		this.sku = sku;
		this.purchaseTime = purchaseTime;
		this.payload = payload;
		this.token = token;
	}

	public String b() {
		return orderId;
	}

	public String c() {
		return packageName;
	}

	public String d() {
		return sku;
	}

	public long e() {
		return purchaseTime;
	}

	public String f() {
		return payload;
	}

	public String g() {
		return token;
	}
}
