/*
 * A lazily created singleton that forwards each pay request unchanged to the YouDianSDK singleton.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.PayParams;
import com.u8.sdk.YouDianSDK;

public class U8Pay {

	private static U8Pay instance;

	private U8Pay() {

	}

	public static U8Pay getInstance() {
		if (instance == null) {
			instance = new U8Pay();
		}
		return instance;
	}

	public void pay(PayParams payParams) {
		YouDianSDK.getInstance().pay(payParams);
	}
}
