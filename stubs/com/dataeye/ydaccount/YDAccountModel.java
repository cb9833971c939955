// Stand-in for the YouDian sign-in SDK's signed-in account.
package com.dataeye.ydaccount;

public class YDAccountModel {
	public String uid;
	public String accountName;
}
