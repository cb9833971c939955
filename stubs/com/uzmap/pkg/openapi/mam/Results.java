// Stand-in for the APICloud engine's public result of an update check.
package com.uzmap.pkg.openapi.mam;

import java.util.List;
import java.util.Map;

public class Results {
	public final int statusCode;
	public String data;
	public Map<String, List<String>> headers;
	private int errorType;

	public Results(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getErrorType() {
		return errorType;
	}

	public void setErrorType(int errorType) {
		this.errorType = errorType;
	}
}
