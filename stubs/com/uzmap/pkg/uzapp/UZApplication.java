// Stand-in for the APICloud engine's application class.
package com.uzmap.pkg.uzapp;

import android.app.Application;

public class UZApplication extends Application {
	private static UZApplication instance;

	public static UZApplication instance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
