// Stand-in for the APICloud engine's logger.
package com.uzmap.pkg.uzkit.a;

import android.util.Log;

public class l {
	public static void a(String message) {
		Log.d("uzkit", message);
	}
}
