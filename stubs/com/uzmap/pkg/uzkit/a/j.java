// Stand-in for the APICloud engine's notifier that confirms or refuses an update.
package com.uzmap.pkg.uzkit.a;

public interface j {
	void a(boolean confirmed);
}
