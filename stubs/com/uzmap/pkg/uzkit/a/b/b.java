// Stand-in for the APICloud engine's smart update run: applies the checked packages and moves the settings' package number.
package com.uzmap.pkg.uzkit.a.b;

import com.uzmap.pkg.uzkit.a.a_2;
import com.uzmap.pkg.uzkit.a.e;
import com.uzmap.pkg.uzkit.a.j;
import com.uzmap.pkg.uzkit.a.k;

import java.util.ArrayList;
import java.util.List;

public abstract class b {
	private final a_2 settings;
	private k packages;

	public b(a_2 settings) {
		this.settings = settings;
	}

	public abstract void a(int flag, int extra, int total, double speed);

	public abstract void a(j notifier);

	public abstract void a(List<e> packages);

	public abstract void a(boolean success, e latestVersion);

	public void a(k packages) {
		this.packages = packages;
	}

	public void a() {
		a(confirmed -> {
			if (!confirmed) {
				a(false, null);
				return;
			}
			List<e> list = new ArrayList<e>(packages.a);
			a(list);
			e newest = list.get(0);
			for (int n = 0; n < list.size(); n++) {
				e p = list.get(n);
				a(n + 1, p.a, list.size(), 0);
				if (p.a > newest.a) {
					newest = p;
				}
			}
			settings.a(newest.a);
			a(true, newest);
		});
	}
}
