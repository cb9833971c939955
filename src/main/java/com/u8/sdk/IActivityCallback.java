/*
 * Activity lifecycle events. U8SDK forwards onCreate, onStart, onResume, onPause, onStop and
 * onDestroy to a registered implementation.
 */
package com.u8.sdk;

import android.content.Intent;

public interface IActivityCallback {

	void onCreate();

	void onStart();

	void onRestart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onNewIntent(Intent newIntent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onBackPressed();
}
