/*
 * Connects the U8 SDK layer to the YDAccount login service and the YdPay payment service through
 * one shared instance. initSDK must run first: it stores the activity from U8SDK, registers
 * lifecycle forwarding, initialises YdPay and reports success. login stores the account uid, and
 * later pay calls pass that uid to YdPay. pay keeps the order parameters, and the payment callback
 * turns the status into a PayResult through notifyU8PayRet. Results flow back to U8SDK as JSON
 * strings or result objects.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dataeye.ydaccount.YDAccount;
import com.dataeye.ydaccount.YDAccountModel;
import com.dataeye.ydaccount.listener.YDAccountCallback;
import com.dataeye.ydaccount.util.MutilChannelPackageUtils;
import com.youdian.pay.OnYdPayListener;
import com.youdian.pay.YdPay;

import org.json.JSONException;
import org.json.JSONObject;

public class YouDianSDK {

	/**
	 * Created lazily on first getInstance call, with no locking, so the first caller creates it.
	 */
	private static YouDianSDK instance;
	private Activity activity;
	private PayParams payParams;
	private String sign = "";

	/**
	 * Empty until a login succeeds; pay sends whatever value is held at call time.
	 */
	private String ydUid = "";
	private String ydUserName = "";

	private YouDianSDK() {

	}

	public static YouDianSDK getInstance() {
		if (instance == null) {
			instance = new YouDianSDK();
		}
		return instance;
	}

	/**
	 * The activity must be stored before initYouDian, because YdPay is initialised with it; the
	 * result is then always reported as code 1.
	 */
	public void initSDK(SDKParams sdkParams) {
		activity = U8SDK.getInstance().getContext();
		U8SDK.getInstance().setActivityCallback(getIActivityCallBack());
		initYouDian();
		setInitResult(1,"initsuccess");
	}

	private void initYouDian() {
		String channel = MutilChannelPackageUtils.getChannelFromMeta(U8SDK.getInstance().getApplication());
		if(TextUtils.isEmpty(channel)){

		}
		YdPay.getInstance().init(activity, SdkConfig.YD_APPID, SdkConfig.YD_OPENKEY);
	}

	/**
	 * Wraps code and message as JSON, e.g. code 1 and "initsuccess" give
	 * {"initCode":1,"initMessage":"initsuccess"} as the InitResult extension.
	 */
	private void setInitResult(int code,String message){
		JSONObject json = new JSONObject();
		try {
			json.put("initCode", code);
			json.put("initMessage", message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		InitResult initResult = new InitResult();
		initResult.setExtension(json.toString());
		U8SDK.getInstance().onInitResult(initResult);
	}


	/**
	 * Forwards resume, pause and activity results to YDAccount, which needs them for its login UI;
	 * the other overrides only call super or log.
	 */
	private IActivityCallback getIActivityCallBack() {
		return new ActivityCallbackAdapter() {
			@Override
			public void onDestroy() {
				super.onDestroy();
			}

			@Override
			public void onNewIntent(Intent newIntent) {
				super.onNewIntent(newIntent);
			}

			@Override
			public void onRestart() {
				super.onRestart();
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onStop() {
				super.onStop();
				Log.e("hz", "onStop");
			}

			@Override
			public void onResume() {
				super.onResume();
				Log.e("hz", "resume");
				YDAccount.onResume(U8SDK.getInstance().getContext());
			}

			@Override
			public void onPause() {
				super.onPause();
				Log.e("hz", "DCTrackingAgent.onPause");
				YDAccount.onPause(U8SDK.getInstance().getContext());
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				YDAccount.onActivityResult(requestCode, resultCode, data);
			}

			// Finishes the activity directly, without calling super.
			@Override
			public void onBackPressed() {
				activity.finish();
			}
		};
	}

	/**
	 * Stores the parameters because notifyU8PayRet reads the order ID and price from them when
	 * YdPay calls back.
	 */
	public void pay(PayParams payParams) {
		this.payParams = payParams;
		Log.e("hz", "start pay"+payParams.getPrice());
		YdPay.getInstance().setPayTitle(SdkConfig.PAY_TITLE);
		YdPay.getInstance().pay(activity, payParams.getOrderID(), payParams.getProductName(), ydUid,
				SdkConfig.productNo, payParams.getPrice() , ""+payParams.getExtension(),new OnYdPayListener() {

					@Override
					public void onPayResult(int statusCode, String message) {
						Log.e("hz", "pay onPayResult："+message+", statusCode : "+statusCode);
						// Only YdPay.PAY_SUCCESS maps to success; every other status, including a
						// user cancel, is reported as PAYRET_FAIL.
						notifyU8PayRet(statusCode == YdPay.PAY_SUCCESS ? PayResult.PAYRET_SUC : PayResult.PAYRET_FAIL, message);
					}
				});

	}


	/**
	 * Depends on pay having stored payParams first; the order ID goes into the result's extension
	 * field.
	 */
	protected void notifyU8PayRet(String retCode, String resultMsg) {
		PayResult payResult = new PayResult();
		payResult.setExtension(payParams.getOrderID());
		payResult.setAmount(payParams.getPrice()+"");
		payResult.setRetMsg(resultMsg);
		payResult.setRetCode(retCode);
		U8SDK.getInstance().onPayResult(payResult);
	}


	/**
	 * Confirming finishes the activity and then kills the process, while cancelling just closes
	 * the dialog.
	 */
	public void exit() {
		AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity);
		normalDialog.setTitle("是否退出");
		normalDialog.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
		normalDialog.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		normalDialog.show();
	}

	public void login() {
		YDAccount.login(activity, SdkConfig.YD_APPID, SdkConfig.YD_OPENKEY, new YDAccountCallback() {
			@Override
			public void onSuccess(int operatorType, YDAccountModel ydAccountUser) {
				// Stores the uid and account name so later pay calls can use them.
				ydUid = ydAccountUser.uid;
				ydUserName = ydAccountUser.accountName;
				// If the uid is empty, no login result is sent to U8SDK at all.
				if (!TextUtils.isEmpty(ydUid)) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("uid", ydUid);
						// The account name is sent under the key "key", e.g.
						// {"uid":"123","key":"name"}.
						jsonObject.put("key", ydUserName);
					} catch(JSONException e){
						e.printStackTrace();
					}
					Log.e("hz", "DCTrackingPoint ydUid = " + ydUid);
					U8SDK.getInstance().onLoginResult(jsonObject.toString());
				}
			}

			@Override
			public void onCancel() {
				// Cancel and error both report the same literal "fail" string.
				U8SDK.getInstance().onLoginResult("fail");
			}

			@Override
			public void onError(int operatorType, int errorCode, String errorMsg) {
				U8SDK.getInstance().onLoginResult("fail");
				Log.e("ydlogin", "onError type :" + operatorType + ", errorCode : " + errorCode
						+ ", errorMsg : " + errorMsg);
			}
		}, 1);

	}


	/**
	 * Only notifies U8SDK; the stored uid and user name are left unchanged.
	 */
	public void loginOut() {
		U8SDK.getInstance().onLogout();
	}

	public void submitUserInfor(UserExtraData aExtraData) {

	}

}
