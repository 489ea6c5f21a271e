/*
 * Gson holder for a list of purchased chapter IDs, each wrapped in a ChapterIDEntry. getIns turns
 * any parsing exception into a null return.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PurchasedChapterBean extends BaseBean {

	/**
	 * Starts as an empty list, but a parsed value from JSON replaces it.
	 */
	private ArrayList<ChapterIDEntry> ChapterIDList = new ArrayList<ChapterIDEntry>();

	public ArrayList<ChapterIDEntry> getChapterIDList() {
		return ChapterIDList;
	}


	public void setChapterIDList(ArrayList<ChapterIDEntry> chapterIDList) {
		ChapterIDList = chapterIDList;
	}
	
	/**
	 * Every exception is printed and swallowed, so callers must treat a null return as a failed
	 * parse.
	 */
	public static PurchasedChapterBean getIns(String json)
	{
		Gson gson = new Gson();
		PurchasedChapterBean ndata = null; ;
		try
		{
			ndata = gson.fromJson(json, PurchasedChapterBean.class);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ndata ;

	}

	public class ChapterIDEntry {
		private String ChapterID;

		public String getChapterID() {
			return ChapterID;
		}


		public void setChapterID(String chapterID) {
			ChapterID = chapterID;
		}
	}
}
