/*
 * A listener that ignores every result; ModuleTest subclasses it and overrides only onPayResult,
 * onLogout or onSwitchAccount to record what U8SDK forwards.
 */
package com.u8.sdk;

public class DefaultU8SDKListener implements IU8SDKListener {

	@Override
	public void onInitResult(InitResult result) {
	}

	@Override
	public void onLoginResult(String result) {
	}

	@Override
	public void onPayResult(PayResult result) {
	}

	@Override
	public void onLogout() {
	}

	@Override
	public void onSwitchAccount() {
	}

	@Override
	public void onSwitchAccount(String userId) {
	}
}
