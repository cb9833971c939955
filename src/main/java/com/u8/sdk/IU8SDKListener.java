/*
 * Receives SDK results. U8SDK forwards init, login, pay, logout and switch-account results to it.
 */
package com.u8.sdk;

public interface IU8SDKListener {

	void onInitResult(InitResult result);

	void onLoginResult(String result);

	void onPayResult(PayResult result);

	void onLogout();

	void onSwitchAccount();

	void onSwitchAccount(String userId);
}
