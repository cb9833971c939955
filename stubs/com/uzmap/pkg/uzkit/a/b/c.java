// Stand-in for the APICloud engine's smart update listener.
package com.uzmap.pkg.uzkit.a.b;

import com.uzmap.pkg.uzkit.a.e;
import com.uzmap.pkg.uzkit.a.j;

import java.util.List;

public interface c {
	void onSmartUpdateStatusChange(int flag, int extra, int total, double speed);

	void onSmartUpdateStart(List<e> packages);

	void onSmartUpdateFinish(boolean success, e latestVersion);

	void onSmartUpdateConfirm(j notifier);
}
