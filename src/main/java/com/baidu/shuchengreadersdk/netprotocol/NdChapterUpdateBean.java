/*
 * Gson data holder for a chapter-update reply. getIns parses the JSON text into this bean and a
 * list of ChapterInfo entries, one per book, each giving the book's latest chapter, its name,
 * link, completion flag, update time, chapter count and status. Gson fills the fields by matching
 * JSON keys to field names, so the capitalised field names must match the server's keys exactly.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NdChapterUpdateBean extends BaseBean{

	/**
	 * Filled by Gson from the JSON key of the same name; it stays null when the key is absent, so
	 * callers must check for null before iterating.
	 */
	private List<ChapterInfo> PandaChapterInfoList;

	public List<ChapterInfo> getPandaChapterInfoList() {
		return PandaChapterInfoList;
	}


	public void setPandaChapterInfoList(List<ChapterInfo> pandaChapterInfoList) {
		PandaChapterInfoList = pandaChapterInfoList;
	}
	/**
	 * Has no try/catch, so malformed JSON raises Gson's JsonSyntaxException to the caller instead
	 * of returning null.
	 */
	public static NdChapterUpdateBean getIns(String json)
	{
		Gson gson = new Gson();
		return gson.fromJson(json,new TypeToken<NdChapterUpdateBean>(){}.getType());
	}

	/**
	 * A non-static inner class with no explicit constructor; Gson still builds instances while
	 * parsing the outer bean's list.
	 */
	public class ChapterInfo {

		private String BookID;
		private int LastChapterID;
		private String LastChapterName;
		private String BookName;
		private String Href;
		/**
		 * The server's completion flag is held as an int, and isFull/setFull convert it to and
		 * from a boolean.
		 */
		private int IsFull;
		private String LastUpdateTime;
		private int ChapterNum;
		private int Status;


		public String getBookID() {
			return BookID;
		}


		public void setBookID(String bookID) {
			BookID = bookID;
		}


		public int getLastChapterID() {
			return LastChapterID;
		}


		public void setLastChapterID(int lastChapterID) {
			LastChapterID = lastChapterID;
		}


		public String getLastChapterName() {
			return LastChapterName;
		}


		public void setLastChapterName(String lastChapterName) {
			LastChapterName = lastChapterName;
		}


		public String getBookName() {
			return BookName;
		}


		public void setBookName(String bookName) {
			BookName = bookName;
		}


		public String getHref() {
			return Href;
		}


		public void setHref(String href) {
			Href = href;
		}


		/**
		 * The int-to-boolean rule comes from the inherited parseBoolean helper, so the accepted
		 * encodings are whatever that helper decides.
		 */
		public boolean isFull() {
			return parseBoolean(IsFull);
		}


		/**
		 * Writes 1 for true and 0 for false, keeping the field in the numeric form that the JSON
		 * uses.
		 */
		public void setFull(boolean isFull) {
			IsFull = isFull ? 1 : 0;
		}


		public String getLastUpdateTime() {
			return LastUpdateTime;
		}


		public void setLastUpdateTime(String lastUpdateTime) {
			LastUpdateTime = lastUpdateTime;
		}


		public int getChapterNum() {
			return ChapterNum;
		}


		public void setChapterNum(int chapterNum) {
			ChapterNum = chapterNum;
		}


		public int getStatus() {
			return Status;
		}


		public void setStatus(int status) {
			Status = status;
		}


		@Override
		public String toString() {
			return "ChapterInfo{" +
					"BookID='" + BookID + '\'' +
					", LastChapterID='" + LastChapterID + '\'' +
					", LastChapterName='" + LastChapterName + '\'' +
					", BookName='" + BookName + '\'' +
					", Href='" + Href + '\'' +
					", IsFull=" + IsFull +
					", LastUpdateTime='" + LastUpdateTime + '\'' +
					", ChapterNum='" + ChapterNum + '\'' +
					", Status=" + Status +
					'}';
		}
	}

	@Override
	public String toString() {
		return "NdChapterUpdateBean{" +
				"PandaChapterInfoList=" + PandaChapterInfoList +
				'}';
	}

}
