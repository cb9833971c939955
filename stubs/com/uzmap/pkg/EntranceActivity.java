// Stand-in for the APICloud engine's entrance activity, which hosts the app's pages.
package com.uzmap.pkg;

import android.app.Activity;

public class EntranceActivity extends Activity {
}
