/*
 * Exposes U8 SDK login, logout, account switch, payment, extra-data submission and exit to
 * JavaScript through jsmethod_ methods. The static userId and userKey are filled by onLoginResult,
 * which the delegate's SDK listener calls, and jsmethod_getUserData reads them back. Login and
 * exit are posted to the main thread, while the other calls go to the SDK directly on the calling
 * thread.
 */
package com.ya.apicloud.module;

import android.util.Log;

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class MyModule extends UZModule{
	/**
	 * Static so that the static onLoginResult can write these values and any module instance can
	 * read them; both stay empty until a login result is parsed.
	 */
	public static String userId = "";
	public static String userKey = "";
	public MyModule(UZWebView webView) {
		super(webView);
	}
	/*
	 * 处理登录结果，保存其中的uid和key
	 */
	public static void onLoginResult(String result) {
		Log.e("hz", "onLoginResult");
		JSONObject dataJson;
		try {
			dataJson = new JSONObject(result);
			// getString throws when uid is absent, leaving both fields unchanged. If uid is
			// present but key is missing, only userId is updated.
			userId = dataJson.getString("uid");
			userKey = dataJson.getString("key");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * 在主线程中调起平台登录
	 */
	public void jsmethod_login(final UZModuleContext uzContext){
		System.out.println("login");
		U8SDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				U8User.getInstance().login();
			}
		});

	}
	
	/*
	 * 当游戏在游戏中需要从当前账户注销的时候,可以调用此方法
	 * 
	 */
	public void jsmethod_onLogout(final UZModuleContext uzContext){
		System.out.println("onLogout");
		U8SDK.getInstance().onLogout();
	}
	

	/*
	 * 当游戏在游戏中需要切换账户的时候,可以调用此方法
	 */
	
	public void jsmethod_onSwitchAccount(final UZModuleContext uzContext){
		System.out.println("onSwitchAccount");
		U8SDK.getInstance().onSwitchAccount();
	}
	
	/*
	 * 按传入的product参数发起支付
	 * 参数格式不符时会出现json异常
	 */
	
 	public void jsmethod_pay(final UZModuleContext uzContext){
		System.out.println("pay");
		JSONObject product = uzContext.optJSONObject("product");
		// Without a product object the method returns without starting a payment or replying to
		// JavaScript.
		if (product == null) return;
		try {
			PayParams payParams = new PayParams();
			// Any of these five keys missing, or a price that cannot be read as an int, throws
			// JSONException before pay is called, so no payment starts.
			payParams.setProductId(product.getString("productID"));
			payParams.setOrderID(product.getString("orderId"));
			payParams.setPrice(product.getInt("price"));
			payParams.setProductName(product.getString("productName"));
			payParams.setExtension(product.getString("extParmas"));
			U8Pay.getInstance().pay(payParams);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * 提交额外的用户数据，userData整体作为服务器名提交
	 */
	
	public void jsmethod_submitExtraData(final UZModuleContext uzContext){
		if (uzContext.optJSONObject("userData") == null) return;
		UserExtraData ued = new UserExtraData();
		// The whole userData object, serialised to a JSON string, becomes the server name; no
		// other UserExtraData field is set.
		ued.setServerName(uzContext.optJSONObject("userData").toString());
		U8User.getInstance().submitExtraData(ued);
	}

	public void jsmethod_exit(final UZModuleContext uzContext){
        JSONObject ret = new JSONObject();
		try {
            // Exit is posted to the main thread, so the reply below is sent before the SDK exit
            // actually runs.
            if(U8User.getInstance().isSupport("exit")){
                ret.put("isSupport",true);
                U8SDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        U8User.getInstance().exit();
                    }
                });
            }else {
                ret.put("isSupport",false);
            }

		} catch (JSONException e) {
			e.printStackTrace();
		}
        // The reply is sent in both branches, carrying isSupport true or false.
        uzContext.success(ret,true);

	}
	public void jsmethod_getUserData(final UZModuleContext uzContext){
		JSONObject ret = new JSONObject();
		try {
			// Returns whatever the last parsed login result stored, or empty strings if none has
			// been parsed.
			ret.put("userId",userId);
			ret.put("userKey",userKey);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		uzContext.success(ret,true);

	}

	

}
