// Stand-in for the YouDian sign-in SDK: login answers with the account a run or a test set, or cancels.
package com.dataeye.ydaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dataeye.ydaccount.listener.YDAccountCallback;

public class YDAccount {
	public static YDAccountModel account;

	public static void login(Activity activity, String appId, String appKey, YDAccountCallback callback, int type) {
		if (account == null) {
			callback.onCancel();
		} else {
			callback.onSuccess(type, account);
		}
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
