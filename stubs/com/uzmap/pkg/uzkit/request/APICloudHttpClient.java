// Stand-in for the APICloud engine's HTTP client: sends each request on its own thread and calls back there.
package com.uzmap.pkg.uzkit.request;

import com.uzmap.pkg.uzkit.fineHttp.RequestParam;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class APICloudHttpClient {
	private static APICloudHttpClient instance;

	public static APICloudHttpClient instance() {
		if (instance == null) {
			instance = new APICloudHttpClient();
		}
		return instance;
	}

	public void request(final Request request) {
		new Thread(() -> request.callback.onFinish(execute(request.param))).start();
	}

	private static HttpResult execute(RequestParam param) {
		HttpResult result = new HttpResult();
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> value : param.values.entrySet()) {
				body.append(body.length() == 0 ? "" : "&").append(value.getKey()).append('=')
						.append(param.escape ? URLEncoder.encode(value.getValue(), "UTF-8") : value.getValue());
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(param.url).openConnection();
			if (param.method == 1) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
			}
			result.statusCode = connection.getResponseCode();
			result.des = connection.getResponseMessage();
			result.headers = connection.getHeaderFields();
			InputStream in = result.success() ? connection.getInputStream() : connection.getErrorStream();
			result.data = in == null ? "" : new String(in.readAllBytes(), "UTF-8");
		} catch (IOException e) {
			result.des = e.toString();
		}
		return result;
	}
}
