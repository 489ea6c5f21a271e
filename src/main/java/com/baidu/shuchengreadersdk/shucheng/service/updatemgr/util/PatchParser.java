/*
 * Parses the update server's JSON reply into a flag or a Patch using org.json, through one shared
 * instance. A null or empty reply is raised as a JSONException with message "net error", so
 * callers handle it like malformed JSON.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.util;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;

import org.json.JSONException;
import org.json.JSONObject;

public class PatchParser {
	// singleton pattern
	private static final PatchParser instance = new PatchParser();

	public static PatchParser getInstance() {
		return instance;
	}

	public int parseFlag(String result) throws JSONException {
		if (result == null || "".equals(result)) {
			throw new JSONException("net error");
		}
		JSONObject root = new JSONObject(result);
		return root.getInt("flag");
	}

	public Patch parsePatch(String result) throws JSONException {
		Patch patch = new Patch();
		if (result == null || "".equals(result)) {
			throw new JSONException("net error");
		}
		// Replaces each two-character backslash-n sequence in the raw text with a newline before
		// parsing.
		result = result.replace("\\n", "\n");
		JSONObject root = new JSONObject(result);
		// Each key read here is required: getString and getInt throw a JSONException if the patch
		// object or any of its seven keys is missing, and all other Patch fields keep their
		// defaults, such as checkTime 0.
		JSONObject p = root.getJSONObject("patch");
		patch.setMd5(p.getString("md5"));
		patch.setUrl(p.getString("url"));
		patch.setVersion(p.getString("version"));
		patch.setCmd(p.getString("cmd"));
		patch.setSize(p.getString("size"));
		patch.setVersioncode(p.getInt("versioncode"));
		patch.setDesc(p.getString("desc"));
		return patch;
	}
}
