// Stand-in for the AM service: answers CheckSmartUpdate and CheckUpdate from its data file, on a free loopback port.
package amservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class AmService {
	private final JSONObject data;
	private final HttpServer server;

	public AmService(File dataFile) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), "UTF-8"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/AM_Service_API/CheckSmartUpdate", exchange -> answer(exchange, true));
		server.createContext("/AM_Service_API/CheckUpdate", exchange -> answer(exchange, false));
		server.start();
	}

	public String url() {
		return "http://localhost:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange, boolean smart) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
			String[] nameValue = pair.split("=", 2);
			form.put(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
		}
		byte[] body;
		try {
			JSONObject result = smart ? incPackagesAfter(Integer.parseInt(form.get("incNo"))) : versionAfter(form.get("appVersion"));
			body = new JSONObject().put("status", 1).put("result", result).toString().getBytes("UTF-8");
		} catch (JSONException e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private JSONObject incPackagesAfter(int incNo) throws JSONException {
		JSONArray all = data.getJSONArray("incPackages");
		JSONArray newer = new JSONArray();
		for (int n = 0; n < all.length(); n++) {
			if (all.getJSONObject(n).getInt("incNo") > incNo) {
				newer.put(all.getJSONObject(n));
			}
		}
		return new JSONObject().put("incPackages", newer);
	}

	private JSONObject versionAfter(String appVersion) throws JSONException {
		String latest = data.getString("version");
		String[] last = latest.split("\\."), current = appVersion.split("\\.");
		boolean update = false;
		for (int n = 0; n < Math.max(last.length, current.length); n++) {
			int a = n < last.length ? Integer.parseInt(last[n]) : 0, b = n < current.length ? Integer.parseInt(current[n]) : 0;
			if (a != b) {
				update = a > b;
				break;
			}
		}
		JSONObject result = new JSONObject().put("update", update);
		return update ? result.put("version", latest).put("note", data.getString("note")) : result;
	}
}
