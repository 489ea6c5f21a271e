/*
 * Process-wide singleton holding the inputs of one load: callers set extracting, bookPath, parser,
 * actionInfo and files, then call load, which runs a LoadTask that reads them in the background
 * and calls reset once finished, so the state does not carry into the next load.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.loader;

import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.nd.android.pandareaderlib.parser.ndb.element.NdbParser;

import java.io.File;
import java.util.ArrayList;

/**
 * 图书加载器
 *
 */
public class BookLoader {

	private boolean ready = false;

	private String info = "";

	/**
	 * Only when true does LoadTask pass the other fields to PanelState.extract.
	 */
	boolean extracting;

	String bookPath;

	NdbParser parser;

	NdActionRequest actionInfo;

	ArrayList<File> files;

	public static BookLoader getInstance() {
		return InstanceHolder.INSTANCE;
	}

	BookLoader() {}

	/**
	 * Returns every field to its initial value; bookPath becomes empty rather than null.
	 */
	public void reset() {
		ready = false;
		info = "";
		extracting = false;
		bookPath = "";
		parser = null;
		actionInfo = null;
		files = null;
	}

	public void load(LoadListener listener) {
		LoadTask loadTask = new LoadTask(this, listener);
		loadTask.execute(new String[0]);
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public boolean isExtracting() {
		return extracting;
	}

	public void setExtracting(boolean extracting) {
		this.extracting = extracting;
	}

	public void setBookPath(String bookPath) {
		this.bookPath = bookPath;
	}

	public NdbParser getParser() {
		return parser;
	}

	public void setParser(NdbParser parser) {
		this.parser = parser;
	}

	public void setActionInfo(NdActionRequest actionInfo) {
		this.actionInfo = actionInfo;
	}

	public void setFiles(ArrayList<File> files) {
		this.files = files;
	}
}
