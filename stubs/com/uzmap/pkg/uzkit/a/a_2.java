// Stand-in for the APICloud engine's app settings; the AM server comes from the system property am.server.
package com.uzmap.pkg.uzkit.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.uzmap.pkg.uzapp.UZApplication;

public class a_2 {
	private static a_2 instance;
	public final String l_2 = "android";
	public String f;
	public int i;
	private int incNo;

	private a_2() {
		Context app = UZApplication.instance();
		try {
			PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
			f = info.versionName;
			i = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			l.a(e.toString());
		}
	}

	public static a_2 a() {
		if (instance == null) {
			instance = new a_2();
		}
		return instance;
	}

	public String d() {
		return System.getProperty("am.server");
	}

	public String f() {
		return UZApplication.instance().getPackageName();
	}

	public int c() {
		return incNo;
	}

	public void a(int incNo) {
		this.incNo = incNo;
	}

	public boolean k() {
		return i > 0;
	}

	public boolean i() {
		return Boolean.getBoolean("am.smartUpdateOff");
	}
}
