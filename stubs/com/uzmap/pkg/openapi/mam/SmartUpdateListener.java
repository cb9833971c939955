// Stand-in for the APICloud engine's public listener of a smart update.
package com.uzmap.pkg.openapi.mam;

import com.uzmap.pkg.openapi.IncPackage;

import java.util.List;

public interface SmartUpdateListener {
	void onStatusChange(int flag, int extra, int total, double speed);

	void onStart(List<IncPackage> packages);

	void onFinish(boolean success, String message);
}
