// Stand-in for the YouDian billing SDK: every payment is answered unpaid.
package com.youdian.pay;

import android.app.Activity;

public class YdPay {
	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAIL = -1;
	private static YdPay instance;

	public static YdPay getInstance() {
		if (instance == null) {
			instance = new YdPay();
		}
		return instance;
	}

	public void init(Activity activity, String appId, String openKey) {
	}

	public void setPayTitle(String title) {
	}

	public void pay(Activity activity, String orderId, String productName, String uid, String productNo, int price,
			String extension, OnYdPayListener listener) {
		listener.onPayResult(PAY_FAIL, "unpaid: order " + orderId + ", uid " + uid + ", product " + productNo
				+ ", price " + price);
	}
}
