/*
 * Gson holder for slide recommendation entries. getIns parses JSON into a list of RecommandEntry
 * items, each with an image, title, content, link and an UrlType that marks whether the link opens
 * inside the app or outside. Any parsing exception yields null.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SlideRecommandBean extends BaseBean {

	private ArrayList<RecommandEntry> PandaRecommandInfoList = new ArrayList<RecommandEntry>() ;

	
	public ArrayList<RecommandEntry> getPandaRecommandInfoList() {
		return PandaRecommandInfoList;
	}



	public void setPandaRecommandInfoList(ArrayList<RecommandEntry> pandaRecommandInfoList) {
		PandaRecommandInfoList = pandaRecommandInfoList;
	}



	/**
	 * Catches all exceptions and returns null, so callers must null-check before reading the list.
	 */
	public static SlideRecommandBean getIns(String json) {
		Gson gson = new Gson();
		SlideRecommandBean data = null;
		try {
			data = gson.fromJson(json, SlideRecommandBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data ;
	}

	/**
	 * Non-static inner class; the constants are compile-time ints, which Java permits here.
	 */
	public class RecommandEntry {

		public static final int INTERNAL_URL = 0;//内部跳转
		public static final int EXTERNAL_URL = 1;//外部跳转
		/**
		 * Expected to hold INTERNAL_URL (0) or EXTERNAL_URL (1); Gson copies whatever number the
		 * JSON holds without checking it.
		 */
		private int UrlType;
		private long ID;
		private String ImgSrc;
		private String Title;
		private String Content;
		private String Href;
		private int Type ;

		public int getUrlType() {
			return UrlType;
		}

		public void setUrlType(int value) {
			UrlType = value;
		}

		public long getID() {
			return ID;
		}

		public void setID(long id) {
			this.ID = id;
		}

		public String getImgSrc() {
			return ImgSrc;
		}

		public void setImgSrc(String value) {
			this.ImgSrc = value;
		}

		public String getTitle() {
			return Title;
		}

		public void setTitle(String value) {
			this.Title = value;
		}

		public String getContent() {
			return Content;
		}

		public void setContent(String value) {
			this.Content = value;
		}

		public String getHref() {
			return Href;
		}

		public void setHref(String value) {
			this.Href = value;
		}

		public int getType() {
			return Type;
		}

		public void setType(int type) {
			this.Type = type;
		}
	}

}
