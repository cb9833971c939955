// Stand-in for the YouDian billing SDK's payment callback.
package com.youdian.pay;

public interface OnYdPayListener {
	void onPayResult(int statusCode, String message);
}
