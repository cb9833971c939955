/*
 * A process-wide singleton. init stores the activity and its application and starts YouDianSDK.
 * Afterwards the class forwards SDK results to one IU8SDKListener and activity lifecycle events to
 * one IActivityCallback. Setting a listener or callback replaces the previous one. Each forwarding
 * method does nothing while its target is unset.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class U8SDK {

	private static U8SDK instance;
	private Activity context;
	private Application application;
	private IU8SDKListener listener;
	private IActivityCallback activityCallback;

	private U8SDK() {

	}

	/**
	 * Created on the first call and then reused, so every caller shares the same listener,
	 * callback and activity.
	 */
	public static U8SDK getInstance() {
		if (instance == null) {
			instance = new U8SDK();
		}
		return instance;
	}

	/**
	 * The activity and application are stored before initSDK runs, so they are already set during
	 * it. getContext and getApplication return null until init has been called.
	 */
	public void init(Activity activity) {
		this.context = activity;
		this.application = activity.getApplication();
		YouDianSDK.getInstance().initSDK(new SDKParams());
	}

	public Activity getContext() {
		return context;
	}

	public Application getApplication() {
		return application;
	}

	public void setSDKListener(IU8SDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(IActivityCallback callback) {
		this.activityCallback = callback;
	}

	/**
	 * Always posts rather than running inline, even on the main thread. The runnable executes only
	 * when the main looper processes its queue; in Robolectric tests that happens on idle().
	 */
	public void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	/**
	 * With no listener set, the result is dropped silently; the same holds for each forwarding
	 * method below.
	 */
	public void onInitResult(InitResult result) {
		if (listener != null) {
			listener.onInitResult(result);
		}
	}

	public void onLoginResult(String result) {
		if (listener != null) {
			listener.onLoginResult(result);
		}
	}

	public void onPayResult(PayResult result) {
		if (listener != null) {
			listener.onPayResult(result);
		}
	}

	public void onLogout() {
		if (listener != null) {
			listener.onLogout();
		}
	}

	public void onSwitchAccount() {
		if (listener != null) {
			listener.onSwitchAccount();
		}
	}

	public void onCreate() {
		if (activityCallback != null) {
			activityCallback.onCreate();
		}
	}

	public void onStart() {
		if (activityCallback != null) {
			activityCallback.onStart();
		}
	}

	public void onResume() {
		if (activityCallback != null) {
			activityCallback.onResume();
		}
	}

	public void onPause() {
		if (activityCallback != null) {
			activityCallback.onPause();
		}
	}

	public void onStop() {
		if (activityCallback != null) {
			activityCallback.onStop();
		}
	}

	public void onDestroy() {
		if (activityCallback != null) {
			activityCallback.onDestroy();
		}
	}
}
