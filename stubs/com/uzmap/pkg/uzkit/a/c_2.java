// Stand-in for the APICloud engine's reader of the AM service's incremental packages.
package com.uzmap.pkg.uzkit.a;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
	public static List<e> a(JSONObject result) {
		List<e> list = new ArrayList<e>();
		JSONArray packages = result == null ? null : result.optJSONArray("incPackages");
		for (int n = 0; packages != null && n < packages.length(); n++) {
			JSONObject item = packages.optJSONObject(n);
			e p = new e();
			p.a = item.optInt("incNo");
			p.c = item.optBoolean("silent");
			p.d = item.optString("extra");
			p.e = n;
			list.add(p);
		}
		return list;
	}
}
