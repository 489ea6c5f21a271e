/*
 * Turns an HTML list of <li><object><param name=... value=...> entries into a tree of nodes, each
 * holding a title, a local path and an optional merge target. loadIndex walks the bytes with
 * readTagName and scanUntil and recurses through readSubList for nested <ul> lists, while readItem
 * and readObjectItem gather text up to </object> for parseParams. scanObjectOffsets records where
 * <object tags start so readEntries can seek to one and parse a batch without a tree. getEntries
 * flattens a loaded tree.
 */
package com.nd.android.pandareaderlib.parser.chm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.nd.android.pandareaderlib.io.BookRandomFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CHMIndex implements Parcelable {
	private List<CHMIndex> children;
	String name;
	String localPath;
	String mergeTarget;

	private int depth;
	public CHMIndex() {

	}

	/**
	 * The title keeps the last slash: "/a/b.htm" gives "/b.htm"; with no slash lastIndexOf is -1,
	 * raised to 0, so the whole path is used.
	 */
	public CHMIndex(String path) {
		localPath = path;
		name = localPath.substring(Math.max(0, localPath.lastIndexOf('/')));
	}

	/**
	 * A byte matches if it equals either spelling at the current position, so mixed case such as
	 * <Object is also found.
	 */
	private static final byte[] ulTagLower = "<ul".getBytes();
	private static final byte[] ulTagUpper = "<UL".getBytes();
	private static final byte[] objectTagLower = "<object".getBytes();
	private static final byte[] objectTagUpper = "<OBJECT".getBytes();
	private static final byte[] objectEndLower = "</object".getBytes();
	private static final byte[] objectEndUpper = "</OBJECT".getBytes();

	private static final byte[] tagOpen = "<".getBytes();

	public static CHMIndex loadIndex(String path) throws IOException {
		InputStream in = new BufferedInputStream(new FileInputStream(path));
		CHMIndex root = new CHMIndex();
		try {
		// Everything before the first <ul is skipped; a stray </ul> at this level is ignored and
		// the loop runs until the stream reports no bytes left.
		scanUntil(in, null, ulTagLower, ulTagUpper);
		CHMIndex lastItem = null;
		while (in.available() > 0) {
			String tagName = readTagName(in);
			if ("li".equals(tagName)) {
				lastItem = readItem(in);
				root.addChild(lastItem);
			} else if ("ul".equals(tagName)) {
				CHMIndex subList = readSubList(in);
				root.addChild(subList);
			} else if ("object".equals(tagName)) {
				CHMIndex merge = readObjectItem(in);
				if (lastItem != null && merge != null) {
					lastItem.mergeTarget = merge.mergeTarget;
				}
				lastItem = null;
			}
		}
		} finally {
			in.close();
		}
		root.resolveNames();
		return root;
	}

	/**
	 * Seeks once to start and reads up to count consecutive object bodies, keeping at most 4096
	 * bytes of each; entries with a Merge value or no Local path are dropped, and a null charSet
	 * means ISO-8859-1.
	 */
	public static ArrayList<CHMIndex> readEntries(BookRandomFile in, long start,
			int count, String charSet, int startId) throws IOException {
		in.seek(start);
		ArrayList<CHMIndex> entries = new ArrayList<CHMIndex>();
		long end = in.length();
		byte[] buf = new byte[4096];
		while (count-- > 0) {
			int size = scanUntil(in, buf, objectEndLower, objectEndUpper);
			if (size == 0 || size + start + objectEndLower.length >= end) {
				break;
			}
			String params = new String(buf, 0, Math.min(size, buf.length),
					charSet == null ? "ISO-8859-1" : charSet);
			CHMIndex param = parseParams(params);
			if (param != null && TextUtils.isEmpty(param.mergeTarget)
					&& !TextUtils.isEmpty(param.localPath)) {
				entries.add(param);
			}
		}
		return entries;
	}

	/**
	 * start counts every byte consumed, so each stored offset is where an <object tag's '<' sits:
	 * 10 bytes then "<ul" make start 13, five more bytes then "<object" make it 25, and 25 - 7 =
	 * 18 is stored. Scanning stops when a search returns zero bytes or passes the file length.
	 */
	public static int[] scanObjectOffsets(String filePath) throws IOException {
		int[] offsets = new int[10];

		File tocFile = new File(filePath);
		int tocSize = (int) tocFile.length();
		InputStream in = new BufferedInputStream(new FileInputStream(tocFile),
				16384);
		int start = 0;
		int count = 0;
		try {
		start += scanUntil(in, null, ulTagLower, ulTagUpper)
				+ ulTagLower.length;
		int offset = 0;
		while ((offset = scanUntil(in, null, objectTagLower, objectTagUpper)) == 0
				|| (start += offset + objectTagLower.length) < tocSize) {
			if (offset == 0) {
				break;
			}
			// Growth doubles but adds at most 500 slots: 10, 20, 40 ... 640, then 1140.
			if (count == offsets.length) {
				int[] newOffsets = new int[Math
						.min(offsets.length * 2, offsets.length + 500)];
				System.arraycopy(offsets, 0, newOffsets, 0, count);
				offsets = newOffsets;
			}
			offsets[count++] = start - objectTagLower.length;
		}
		} finally {
			in.close();
		}
		if (count != offsets.length) {
			int[] newOffsets = new int[count];
			System.arraycopy(offsets, 0, newOffsets, 0, count);
			offsets = newOffsets;
		}
		return offsets;
	}

	public String getTitle() {
		return name;
	}

	public String getPath() {
		return localPath;
	}

	public ArrayList<CHMIndex> getEntries() {
		ArrayList<CHMIndex> entries = new ArrayList<CHMIndex>();
		collectEntries(entries);
		return entries;
	}

	private void addChild(CHMIndex child) {
		if (child != null) {
			if (children == null) {
				children = new ArrayList<CHMIndex>();
			}
			children.add(child);
		}
	}

	/**
	 * Empty values are ignored and param names match in any case. A Local value loses an MS-ITS
	 * prefix through "::", gains a leading slash and drops any fragment, so
	 * "ms-its:x.chm::a/b.htm#top" becomes "/a/b.htm".
	 */
	private void applyParam(String name, String value) {
		if (!TextUtils.isEmpty(value)) {
			if ("Name".equalsIgnoreCase(name)) {
				this.name = value;
			} else if ("Local".equalsIgnoreCase(name)) {
				if (value.toUpperCase().startsWith("MS-ITS:")) {
					value = value.substring(value.indexOf("::") + 2);
				}
				if (value.charAt(0) != '/') {
					value = '/' + value;
				}
				localPath = (value.indexOf('#') > 0) ? value.substring(0,
						value.indexOf('#')) : value;
			} else if ("Merge".equalsIgnoreCase(name)) {
				this.mergeTarget = value;
			}
		}
	}

	/**
	 * Names were read as ISO-8859-1, which maps each byte to one char, so getBytes with that
	 * charset gives back the raw bytes to decode in charSet.
	 */
	public void decodeName(String charSet) throws IOException {
		if (this.name != null) {
			this.name = new String(this.name.getBytes("ISO-8859-1"), charSet);
		}
	}

	private void resolveNames() {
		if (name == null && localPath != null) {
			name = localPath;
		}
		if (children != null) {
			for (CHMIndex item : children) {
				item.resolveNames();
			}
		}
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < depth; i++) {
			if (i == depth - 1) {
				builder.append("\t");
			} else {
				builder.append("\t");
			}
		}
		String prefix = builder.toString();
		if (children != null) {
			builder.append("{\n");
			for (CHMIndex item : children) {
				builder.append(item.toString());
			}
			builder.append(prefix).append("}\n");
		} else {
			builder.append(name).append("=").append(localPath).append("\n");
		}
		return builder.toString();
	}

	/**
	 * Preorder: a node with a path and no merge target comes before its children. Children are
	 * dropped after the walk, so a second getEntries yields at most this node.
	 */
	private void collectEntries(List<CHMIndex> items) {
		if (localPath != null && TextUtils.isEmpty(mergeTarget)) {
			items.add(this);
		}
		if (children != null) {
			for (CHMIndex child : children) {
				child.collectEntries(items);
			}
		}
		children = null;
	}

	private static CHMIndex readItem(InputStream in) throws IOException {
		scanUntil(in, null, objectTagLower, objectTagUpper);
		byte[] buf = new byte[1024];
		int size = scanUntil(in, buf, objectEndLower, objectEndUpper);
		String params = new String(buf, 0, Math.min(size, buf.length),
				"ISO-8859-1");
		return parseParams(params);
	}

	/**
	 * Finds each "<param" in a lowercased copy but cuts from the original so values keep their
	 * case; a tag runs to the next '>' or the text's end. A node is always returned, maybe with
	 * all fields null.
	 */
	private static CHMIndex parseParams(String params) {
		CHMIndex item = new CHMIndex();
		String lowercased = params.toLowerCase();
		int tagEnd;
		for (int tagStart = lowercased.indexOf("<param", 0); tagStart >= 0; 
				tagStart = lowercased.indexOf("<param", tagEnd)) {
			tagEnd = params.indexOf('>', tagStart);
			if (tagEnd == -1)
				tagEnd = params.length();
			String paramString = params.substring(tagStart, tagEnd);

			Map<String, String> paramAttrs = parseAttributes(paramString);
			String paramName = paramAttrs.get("name");
			String paramValue = paramAttrs.get("value");
			item.applyParam(paramName, paramValue);
		}
		return item;
	}

	private static CHMIndex readObjectItem(InputStream in) throws IOException {
		byte[] buf = new byte[1024];
		int size = scanUntil(in, buf, objectEndLower, objectEndUpper);
		String params = new String(buf, 0, Math.min(size, buf.length),
				"ISO-8859-1");
		return parseParams(params);
	}

	/**
	 * Returns a nameless node holding the nested items, ending at </ul> or the stream's end;
	 * standalone <object> tags are not treated as merges here.
	 */
	private static CHMIndex readSubList(InputStream in) throws IOException {
		CHMIndex root = new CHMIndex();
		while (in.available() > 0) {
			String tag = readTagName(in);
			if ("li".equalsIgnoreCase(tag)) {
				root.addChild(readItem(in));
			} else if ("ul".equalsIgnoreCase(tag)) {
				root.addChild(readSubList(in));
			} else if ("/ul".equalsIgnoreCase(tag)) {
				break;
			}
		}
		return root;
	}

	/**
	 * Skips past the next '<', then keeps up to 32 letters and slashes, lowercased; the byte
	 * ending the name is consumed. "<LI>" gives "li", "</UL>" gives "/ul", "<!--" gives an empty
	 * name.
	 */
	private static String readTagName(InputStream in) throws IOException {
		scanUntil(in, null, tagOpen, tagOpen);
		byte[] tagName = new byte[32];
		int length = 0;
		int currentByte;
		while ((currentByte = in.read()) != -1) {
			byte b = (byte) currentByte;
			if (isTagChar(b)) {
				if (length < tagName.length) {
					tagName[length++] = b;
				}
			} else {
				break;
			}
		}
		String name = new String(tagName, 0, length, "ISO-8859-1");
		return name.toLowerCase();
	}

	/**
	 * Matches name='value' or name="value", the closing quote having to equal the opening one,
	 * lowercasing names; a repeated name keeps its last value. Each search resumes at the end of
	 * the previous value.
	 */
	private static Map<String, String> parseAttributes(String tag) {
		Map<String, String> attrs = new HashMap<String, String>();

		String regex = "\\s*(\\w+?)\\s*=\\s*(['\"])(.*?)\\2";
		// a value read as ISO-8859-1 may hold U+0085 (the byte 0x85 of a title), which is no line end here
		Pattern p = Pattern.compile(regex, Pattern.DOTALL);

		Matcher m = p.matcher(tag);
		int maxEnd = 0;
		while (m.find(maxEnd)) {
			String name = m.group(1).toLowerCase();
			String value = m.group(3);

			attrs.put(name, value);
			if (m.hitEnd()) {
				break;
			}
			maxEnd = m.end(m.groupCount());
		}
		return attrs;
	}

	private static boolean isTagChar(byte b) {
		return b == '/' || (b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z');
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Only these three strings are written, in the order CHMIndexCreator reads them; children and
	 * depth are not.
	 */
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(name);
		dest.writeString(localPath);
		dest.writeString(mergeTarget);
	}

	public static final Parcelable.Creator<CHMIndex> CREATOR = new CHMIndexCreator();

	// Reads until either case of the end tag matches, copying the bytes before
	// it into buf, as far as buf holds them, when buf is not null; returns the
	// number of those bytes.
	private static int scanUntil(InputStream in, byte[] buf, byte[] endTag,
			byte[] endTagUpper) throws IOException {
		boolean copy = buf != null;
		int out = 0;
		int c;
		int match = 0;
		// match counts tag bytes matched so far, held in tagChars; when a byte breaks the match
		// they are flushed into buf, so text like "<ol>" inside a body is kept. The count can
		// exceed buf.length, so callers clamp it with Math.min.
		byte[] tagChars = new byte[endTag.length];
		while ((c = in.read()) != -1) {
			byte bc = (byte) c;
			if (bc == endTag[match] || bc == endTagUpper[match]) {
				if (match == endTag.length - 1) {
					break;
				}
				tagChars[match++] = bc;
				continue;
			}
			if (match != 0) {
				if (copy && out < buf.length) {
					System.arraycopy(tagChars, 0, buf, out,
							Math.min(match, buf.length - out));
				}
				out += match;
			}
			if (copy && out < buf.length) {
				buf[out] = bc;
			}
			out++;
			match = 0;
		}
		return out;
	}

}
