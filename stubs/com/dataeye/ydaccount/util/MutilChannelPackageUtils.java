// Stand-in for the YouDian sign-in SDK's channel lookup: the YD_CHANNEL meta-data of the application, or null.
package com.dataeye.ydaccount.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MutilChannelPackageUtils {
	public static String getChannelFromMeta(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData == null ? null : info.metaData.getString("YD_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
