/*
 * A lazily created singleton that forwards login, exit and extra-data submission to the YouDianSDK
 * singleton.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.UserExtraData;
import com.u8.sdk.YouDianSDK;

import java.util.Arrays;

public class U8User {

	private static U8User instance;

	private U8User() {

	}

	public static U8User getInstance() {
		if (instance == null) {
			instance = new U8User();
		}
		return instance;
	}

	/**
	 * Exact, case-sensitive match against the three forwarded names. For example, "login" gives
	 * true, while "Login" or "logout" give false.
	 */
	public boolean isSupport(String method) {
		return Arrays.asList("login", "exit", "submitExtraData").contains(method);
	}

	public void login() {
		YouDianSDK.getInstance().login();
	}

	public void exit() {
		YouDianSDK.getInstance().exit();
	}

	public void submitExtraData(UserExtraData extraData) {
		YouDianSDK.getInstance().submitUserInfor(extraData);
	}
}
