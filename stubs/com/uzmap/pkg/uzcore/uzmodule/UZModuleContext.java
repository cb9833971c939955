// Stand-in for the APICloud engine's context of one script call: its JSON argument and its reply.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {
	private final JSONObject args;
	public JSONObject reply;

	public UZModuleContext(JSONObject args) {
		this.args = args;
	}

	public JSONObject optJSONObject(String name) {
		return args.optJSONObject(name);
	}

	public void success(JSONObject ret, boolean delete) {
		reply = ret;
	}
}
