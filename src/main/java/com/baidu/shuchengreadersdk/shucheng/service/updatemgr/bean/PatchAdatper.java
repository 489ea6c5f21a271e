/*
 * Gson TypeAdapter that converts a Patch to a flat JSON object and back, one field at a time. read
 * walks the object's names and dispatches each one to fillField, while write emits a fixed subset
 * of fields. The two sides are not symmetric: read accepts oldVersioncode, updateTime and
 * needUpdate, which write never emits, so those fields come back as 0 after a round trip.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PatchAdatper extends TypeAdapter<Patch> {
	@Override
	public Patch read(JsonReader reader) throws IOException {
		// A JSON null yields a null Patch; nextNull consumes the token so the reader stays aligned
		// for the caller.
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}

		reader.beginObject();
		Patch p = new Patch();
		// The loop runs until the closing brace, and each pass must consume exactly one value or
		// later names would be read as values.
		while (reader.peek() == JsonToken.NAME) {
			String name = reader.nextName();
			fillField(reader, p, name);
		}
		reader.endObject();
		return p;
	}

	/**
	 * Names are matched exactly and case-sensitively, and each value is read with the type its
	 * setter needs: a non-numeric versioncode makes nextInt throw, and a JSON null for a string
	 * field makes nextString throw.
	 */
	private void fillField(JsonReader reader, Patch p, String name)
			throws IOException {
		Log.e("fillField", name + "....");
		if (name.equals("url")) {
			p.setUrl(reader.nextString());
		} else if (name.equals("cmd")) {
			p.setCmd(reader.nextString());
		} else if (name.equals("desc")) {
			p.setDesc(reader.nextString());
		} else if (name.equals("version")) {
			p.setVersion(reader.nextString());
		} else if (name.equals("md5")) {
			p.setMd5(reader.nextString());
		} else if (name.equals("size")) {
			p.setSize(reader.nextString());
		} else if (name.equals("oldVersioncode")) {
			p.setOldVersioncode(reader.nextInt());
		} else if (name.equals("updateTime")) {
			p.setUpdateTime(reader.nextLong());
		} else if (name.equals("checkTime")) {
			p.setCheckTime(reader.nextLong());
		} else if (name.equals("tag")) {
			p.setTag(reader.nextInt());
		} else if (name.equals("updateFlag")) {
			p.setUpdateFlag(reader.nextInt());
		} else if (name.equals("updateMethod")) {
			p.setUpdateMethod(reader.nextInt());
		} else if (name.equals("updateMode")) {
			p.setUpdateMode(reader.nextInt());
		} else if (name.equals("needUpdate")) {
			p.setNeedUpdate(reader.nextInt());
		} else if (name.equals("versioncode")) {
			p.setVersioncode(reader.nextInt());
		} else if (name.equals("store_name")) {
			p.setStore_name(reader.nextString());
		} else {
			// skipValue consumes a whole nested object or array, so unknown fields of any shape
			// leave the loop in read aligned.
			reader.skipValue();
		}
	}

	@Override
	public void write(JsonWriter writer, Patch p) throws IOException {
		Log.e("PatchAdatper", "write begin");

		// p is used without a null check, so null values must be handled before this adapter is
		// called.
		writer.beginObject();
		writer.name("md5").value(p.getMd5());
		writer.name("url").value(p.getUrl());
		writer.name("version").value(p.getVersion());
		writer.name("cmd").value(p.getCmd());
		writer.name("size").value(p.getSize());
		writer.name("versioncode").value(p.getVersioncode());
		writer.name("desc").value(p.getDesc());
		writer.name("store_name").value(p.getStore_name());
		writer.name("updateMethod").value(p.getUpdateMethod());
		writer.name("updateMode").value(p.getUpdateMode());
		// Storing checkTime lets UpdateThread's 8-hour staleness test work on a restored patch.
		writer.name("checkTime").value(p.getCheckTime());
		writer.name("tag").value(p.getTag());
		writer.name("updateFlag").value(p.getUpdateFlag());
		writer.endObject();
		Log.e("PatchAdatper", "write end");
	}

}
