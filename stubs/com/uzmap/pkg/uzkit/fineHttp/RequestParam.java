// Stand-in for the APICloud engine's HTTP request description; method 1 is POST, and every request carries appId.
package com.uzmap.pkg.uzkit.fineHttp;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParam {
	public String url;
	public int method;
	public boolean escape = true;
	public String tag;
	public final Map<String, String> values = new LinkedHashMap<String, String>();

	public static RequestParam builder(String appId) {
		RequestParam param = new RequestParam();
		param.setRqValue("appId", appId);
		return param;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public void setEscape(boolean escape) {
		this.escape = escape;
	}

	public void setRqValue(String name, String value) {
		values.put(name, value);
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
