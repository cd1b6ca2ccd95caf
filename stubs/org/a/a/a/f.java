package org.a.a.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the billing helper's inventory: the purchases owned when it was queried, by SKU. */
public class f {

	private final Map<String, g> purchases = new LinkedHashMap<>();

	f(Collection<g> owned) {
		for (g p : owned)
			purchases.put(p.d(), p);
	}

	public List<g> a() {
		return new ArrayList<>(purchases.values());
	}

	public void b(String sku) {
		purchases.remove(sku);
	}
}
