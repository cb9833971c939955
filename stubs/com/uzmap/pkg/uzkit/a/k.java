// Stand-in for the APICloud engine's holder of the checked incremental packages.
package com.uzmap.pkg.uzkit.a;

import java.util.ArrayList;
import java.util.List;

public class k {
	public final List<e> a = new ArrayList<e>();

	public void e() {
		a.clear();
	}

	public void a(List<e> list) {
		if (list != null) {
			a.addAll(list);
		}
	}

	public int d() {
		return a.size();
	}
}
