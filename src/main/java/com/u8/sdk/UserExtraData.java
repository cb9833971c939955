/*
 * Carries a server name, which U8User.submitExtraData passes to YouDianSDK.submitUserInfor.
 */
package com.u8.sdk;

public class UserExtraData {

	private String serverName;

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
