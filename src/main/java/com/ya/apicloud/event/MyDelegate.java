/*
 * Connects the app platform's application delegate to the U8 SDK. On application create it
 * registers activity lifecycle callbacks. When EntranceActivity is created, those callbacks
 * install the SDK listener, initialise the SDK and store the activity in the static field. Later
 * lifecycle events of that same activity are forwarded to the SDK. The listener reads the init
 * result's extension JSON to choose between success and failure handling, and passes login results
 * to MyModule, which keeps the user id and key.
 */
package com.ya.apicloud.event;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.u8.sdk.DefaultU8SDKListener;
import com.u8.sdk.IApplicationListener;
import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.InitResult;
import com.u8.sdk.PayResult;
import com.u8.sdk.U8SDK;
import com.u8.sdk.plugin.U8User;
import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzapp.UZApplication;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;
import com.ya.apicloud.module.MyModule;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MyDelegate extends ApplicationDelegate implements IApplicationListener {
	/**
	 * Null until EntranceActivity is created.
	 */
	public static Activity activity;
	public IU8SDKListener getU8SDKListener(){
		return new DefaultU8SDKListener() {
			@Override
			public void onInitResult(InitResult result) {
				// Starts as an empty object, so if the extension fails to parse, its length stays
				// 0 and neither init handler runs.
				JSONObject outMsg = new JSONObject();
				try {
					outMsg = (JSONObject) new JSONTokener(result.getExtension())
							.nextValue();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (outMsg.length() > 0) {
					// Code 1 goes to onInitSuccess. Case 0 falls through to default, so 0, any
					// other code, and a missing initCode (which optInt reads as 0) all go to
					// onInitFail.
					switch (outMsg.optInt("initCode")) {
					case 1:
						onInitSuccess(outMsg);
						break;
					case 0:

					default:
						onInitFail(outMsg);
						break;
					}
				}

			}

			@Override
			public void onLogout(){
				super.onLogout();
			}

			@Override
			public void onLoginResult(String result) {
				super.onLoginResult(result);
				// Passes the raw login JSON string on so MyModule can store its uid and key for
				// later jsmethod_getUserData calls.
				MyModule.onLoginResult(result);
			}

			@Override
			public void onPayResult(PayResult payResult) {
				switch (payResult.getRetCode()) {
				case "sucess":
					break;
				case "fail":
					break;
				case "quit":
					break;
				default:
					break;
				}
			}

			@Override
			public void onSwitchAccount(String userId) {
				super.onSwitchAccount(userId);
			}

			@Override
			public void onSwitchAccount() {
				super.onSwitchAccount();
			}

		};
	}

	public void onProxyAttachBaseContext(Application application, Context base) {

	}

	public void onProxyCreate() {

	}

	@Override
	public void onActivityFinish(Activity activity, AppInfo info) {
		// Whenever the platform reports an activity finishing, the SDK user plugin is told to
		// exit.
		U8User.getInstance().exit();
	}

	@Override
	public void onActivityPause(Activity activity, AppInfo info) {

	}

	@Override
	public void onActivityResume(Activity activity, AppInfo info) {
		
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onApplicationCreate(Context context, AppInfo info) {
		// The callbacks are registered on the Application, so they see every activity; each
		// callback acts only when the activity is an EntranceActivity.
		Application app =(Application)UZApplication.instance().getApplicationContext();
		app.registerActivityLifecycleCallbacks(new SwitchBackgroundCallbacks());

	}

	/* 初始化成功回调 */
	public void onInitSuccess(JSONObject outMsg) {
		
	}

	/* 初始化失败回调，提示错误信息 */
	public void onInitFail(JSONObject outMsg) {
		// The toast text is the errorMessage field; when that key is absent, optString yields an
		// empty string and an empty toast is shown.
		String errorLog = outMsg.optString("errorMessage");
		Toast.makeText(U8SDK.getInstance().getContext(),errorLog, Toast.LENGTH_SHORT).show();
	}

			private class SwitchBackgroundCallbacks implements Application.ActivityLifecycleCallbacks {

				@Override
				public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
					// The listener is set before init so the init result can be delivered to
					// onInitResult; the activity is stored only after the SDK has been initialised
					// and created.
					if(activity instanceof EntranceActivity){
						//为SDK注入回调监听
						U8SDK.getInstance().setSDKListener(getU8SDKListener());
						//初始化SDK
						U8SDK.getInstance().init(activity);
						U8SDK.getInstance().onCreate();
						//将当前游戏主Activity赋值给activity
						MyDelegate.activity = activity;
					}
				}

				@Override
				public void onActivityDestroyed(Activity activity) {
					if(activity instanceof EntranceActivity){
						// Destroy, pause, resume, start and stop are forwarded only for the
						// entrance activity, matching the single activity the SDK was initialised
						// with.
						U8SDK.getInstance().onDestroy();
					}
				}

				@Override
				public void onActivityPaused(Activity activity) {
					if(activity instanceof EntranceActivity){
						U8SDK.getInstance().onPause();
					}
				}

				@Override
				public void onActivityResumed(Activity activity) {
					if(activity instanceof EntranceActivity){
						System.out.println("111111111111111111111");
						U8SDK.getInstance().onResume();
					}
				}

				@Override
				public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
					
				}

				@Override
				public void onActivityStarted(Activity activity) {
					if(activity instanceof EntranceActivity){
						U8SDK.getInstance().onStart();
					}
				}

				@Override
				public void onActivityStopped(Activity activity) {
					if(activity instanceof EntranceActivity){
						U8SDK.getInstance().onStop();
					}
				}

	}
	
}
