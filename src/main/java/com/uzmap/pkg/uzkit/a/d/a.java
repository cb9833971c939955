package com.uzmap.pkg.uzkit.a.d;

import com.uzmap.pkg.openapi.IncPackage;
import com.uzmap.pkg.openapi.mam.Results;
import com.uzmap.pkg.openapi.mam.SmartUpdateCallback;
import com.uzmap.pkg.openapi.mam.SmartUpdateListener;
import com.uzmap.pkg.openapi.mam.UpdateCallback;
import com.uzmap.pkg.uzkit.a.a_2;
import com.uzmap.pkg.uzkit.a.b.b;
import com.uzmap.pkg.uzkit.a.b.c;
import com.uzmap.pkg.uzkit.a.c_2;
import com.uzmap.pkg.uzkit.a.e;
import com.uzmap.pkg.uzkit.a.j;
import com.uzmap.pkg.uzkit.a.k;
import com.uzmap.pkg.uzkit.a.l;
import com.uzmap.pkg.uzkit.fineHttp.RequestParam;
import com.uzmap.pkg.uzkit.request.APICloudHttpClient;
import com.uzmap.pkg.uzkit.request.HttpParams;
import com.uzmap.pkg.uzkit.request.HttpResult;
import com.uzmap.pkg.uzkit.request.Request;
import com.uzmap.pkg.uzkit.request.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * wgt增量包更新管理，通过{@link #a()}获取实例
 */
public class a {
	/**
	 * Kept for the life of the single instance, so the packages from the last successful check
	 * stay available to a(SmartUpdateListener).
	 */
	private k checkedPackages = new k();

	private a_2 settings = a_2.a();

	/**
	 * Created on the first call to a() and returned by every later call.
	 */
	private static a instance = null;
	
	/**
	 * Shared empty list, never filled here. It is returned when an update is already running or
	 * when settings.i() is true.
	 */
	private static List<IncPackage> emptyPackages = new ArrayList<IncPackage>(0);
	/**
	 * True from the start of a(SmartUpdateListener) until updater reports finish. While it is set, both
	 * the check and the update return early.
	 */
	private boolean updating;
	private c updateListener;

	/**
	 * Forwards update events to updateListener only when a listener is installed. With no listener,
	 * confirmation is approved automatically so the update still proceeds.
	 */
	private b updater = new b(settings) {
		@Override
		public void a(int flag, int extra, int total, double speed) {
			if (a.this.updateListener != null) {
				a.this.updateListener.onSmartUpdateStatusChange(flag, extra, total, speed);
			}
		}

		@Override
		public void a(j notifier) {
			if (a.this.updateListener == null) {
				notifier.a(true);
			} else {
				a.this.updateListener.onSmartUpdateConfirm(notifier);
			}
		}

		@Override
		public void a(List<e> packages) {
			if (a.this.updateListener != null) {
				a.this.updateListener.onSmartUpdateStart(packages);
			}
		}

		@Override
		public void a(boolean success, e latestVersion) {
			// Cleared before notifying, so a listener may start a new check from inside
			// onSmartUpdateFinish.
			a.this.updating = false;
			if (a.this.updateListener != null) {
				a.this.updateListener.onSmartUpdateFinish(success, latestVersion);
			}
		}
	};

	private a() {}

	public static a a() {
		if (instance == null) {
			instance = new a();
		}
		return instance;
	}
	
	/**
	 * A null input gives an empty list, never null.
	 */
	private static List<IncPackage> toIncPackages(List<e> list) {
		List<IncPackage> incPackages = new ArrayList<IncPackage>();
		if (list != null) {
			for (e ip: list) {
				IncPackage p = new IncPackage();
				p.extra = ip.d;
				p.silent = ip.c;
				p.version = ip.a;
				p.index = ip.e;
				incPackages.add(p);
			}
		}
		return incPackages;
	}

	/**
	 * Returns null when the request failed or the body is not JSON. optJSONObject yields null when
	 * "result" is absent or not an object, and that null is passed to c_2.a.
	 */
	private static List<e> parsePackages(HttpResult result) {
		List<e> packages = null;
		if (result.success()) {
			try {
				JSONObject resultObj = new JSONObject(result.data);
				JSONObject dataObj = resultObj.optJSONObject("result");
				packages = c_2.a(dataObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return packages;
	}
	
	/**
	 * Copies status, body, headers and error type whether or not the request succeeded.
	 */
	private static Results toResults(HttpResult result) {
		Results results = new Results(result.statusCode);
		results.data = result.data;
		results.headers = result.headers;
		results.setErrorType(result.getErrorType());
		return results;
	}

	
	/**
	 * 向服务器查询是否存在最新wgt包可供更新
	 * @param callback 异步回调
	 */
	public void a(final SmartUpdateCallback callback) {		
		// An update in progress answers at once with the empty list and a message instead of
		// querying the server.
		if (updating) {
			if (callback != null) {
				callback.onResult(emptyPackages, "update running!");
			}
			return;
        }
		
		String url = settings.d() + "/AM_Service_API/CheckSmartUpdate";
		RequestParam httpParams = RequestParam.builder(settings.f());
		httpParams.setUrl(url);
		httpParams.setMethod(1);
		httpParams.setEscape(false);
		httpParams.setRqValue("systemType", settings.l_2);
		httpParams.setRqValue("incNo", settings.c()+"");
		if (settings.k()) {
			httpParams.setRqValue("versionCode", settings.i+"");
		}
		httpParams.setRqValue("appVersion", settings.f+"");
		httpParams.setTag("checkSmartUpdate");
		final Request request = HttpParams.toRequest(httpParams, APICloudHttpClient.instance());
		
		request.setCallback(new RequestCallback() {
			
			@Override
			public void onFinish(HttpResult result) {
				l.a("MamClient checkSmartUpdate result: " + result);
				if (callback != null) {
					if (!result.success()) {
						callback.onError(result.getErrorType(), result.getDes());
					} else {
						// When settings.i() is true the parsed list is discarded and the caller gets the
						// empty list.
						List<e> list = a.parsePackages(result); 
						if (a.this.settings.i()) {
							callback.onResult(a.emptyPackages, result.getDes());
						} else {
							// checkedPackages is updated before the callback runs, so a callback that starts the
							// update at once works from this response's packages.
							a.this.checkedPackages.e();
							a.this.checkedPackages.a(list);
							callback.onResult(a.toIncPackages(list), result.getDes());
						}
					}
				}
			}
		});
		APICloudHttpClient.instance().request(request);
	}
	
	/**
	 * 在{@link #a(SmartUpdateCallback)}之后执行，进行更新操作
	 * @param smartListener 回调接口，监听全过程状态
	 */
	public void a(final SmartUpdateListener smartListener) {
    	// Runs only when no update is running and checkedPackages.d() is nonzero. Otherwise the listener gets a
    	// failed finish right away.
    	if (!updating && checkedPackages != null && checkedPackages.d() != 0) {
    		// Set before updater.a() so a second call during the update is rejected.
    		updating = true;
    		updateListener = new c() {
				
				@Override
				public void onSmartUpdateStatusChange(int flag, int extra, int total, double speed) {
					if (smartListener != null) {
						smartListener.onStatusChange(flag, extra, total, speed);
					}
				}
				
				@Override
				public void onSmartUpdateStart(List<e> packages) {
					if (smartListener != null) {
						smartListener.onStart(a.toIncPackages(packages));
					}
				}
				
				@Override
				public void onSmartUpdateFinish(boolean success, e latestVersion) {
					if (smartListener != null) {
						// The message is always "success", whatever the flag. Callers must read
						// the boolean.
						smartListener.onFinish(success, "success");
					}
				}
				
				@Override
				public void onSmartUpdateConfirm(j notifier) {
					// Confirmation is approved without asking the user.
					notifier.a(true);
				}
			};
    		
            updater.a(checkedPackages);
            updater.a();
    	} else {
    		if (smartListener != null) {
				smartListener.onFinish(false, "no inc package or update running");
			}
    	}
	}

	/**
	 * 向服务器查询是否存在最新版本可供更新
	 * @param callback 异步回调
	 */
	public void a(final UpdateCallback callback) {
		String url = settings.d() + "/AM_Service_API/CheckUpdate";
		RequestParam httpParams = RequestParam.builder(settings.f());
		httpParams.setUrl(url);
		httpParams.setMethod(1);
		httpParams.setRqValue("systemType", settings.l_2);
		httpParams.setRqValue("appVersion", settings.f);
		httpParams.setTag("checkUpdate");
		final Request request = HttpParams.toRequest(httpParams, APICloudHttpClient.instance());
		
		request.setCallback(new RequestCallback() {
			
			@Override
			public void onFinish(HttpResult result) {
				l.a("MamClient checkUpdate result: " + result);
				if (callback != null) {
					callback.onResult(a.toResults(result));
				}
			}
		});
		APICloudHttpClient.instance().request(request);
        
	}
}
