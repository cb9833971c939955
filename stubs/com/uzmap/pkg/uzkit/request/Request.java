// Stand-in for the APICloud engine's HTTP request.
package com.uzmap.pkg.uzkit.request;

import com.uzmap.pkg.uzkit.fineHttp.RequestParam;

public class Request {
	public final RequestParam param;
	public RequestCallback callback;

	public Request(RequestParam param) {
		this.param = param;
	}

	public void setCallback(RequestCallback callback) {
		this.callback = callback;
	}
}
