// Stand-in for the APICloud engine's public callback of an update check.
package com.uzmap.pkg.openapi.mam;

public interface UpdateCallback {
	void onResult(Results results);
}
