// Stand-in for the YouDian sign-in SDK's login callback.
package com.dataeye.ydaccount.listener;

import com.dataeye.ydaccount.YDAccountModel;

public interface YDAccountCallback {
	void onSuccess(int operatorType, YDAccountModel ydAccountUser);

	void onCancel();

	void onError(int operatorType, int errorCode, String errorMsg);
}
