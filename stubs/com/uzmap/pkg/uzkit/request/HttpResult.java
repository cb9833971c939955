// Stand-in for the APICloud engine's HTTP result; error type 1 is a failed connection, 2 a status other than 200.
package com.uzmap.pkg.uzkit.request;

import java.util.List;
import java.util.Map;

public class HttpResult {
	public int statusCode;
	public String data;
	public Map<String, List<String>> headers;
	public String des;

	public boolean success() {
		return statusCode == 200;
	}

	public int getErrorType() {
		return success() ? 0 : statusCode == 0 ? 1 : 2;
	}

	public String getDes() {
		return des;
	}

	@Override
	public String toString() {
		return "HttpResult [statusCode=" + statusCode + ", des=" + des + ", data=" + data + "]";
	}
}
