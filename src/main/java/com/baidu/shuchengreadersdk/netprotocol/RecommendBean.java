/*
 * Gson holder for a list of recommended books received as a bare JSON array. getIns wraps that
 * array in an object so that it lands in the result field. Each RecommendData maps its type
 * caption to an integer resource type.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.google.gson.Gson;

import java.util.ArrayList;

public class RecommendBean
{

	private ArrayList<RecommendData> result;

	public static RecommendBean getIns(String json)
	{
		// Wrapping the text as {result:...} lets Gson bind a top-level array to the field; Gson's
		// lenient reader accepts the unquoted key, and bad JSON throws instead of returning null.
		return new Gson().fromJson("{result:"+json+"}", RecommendBean.class) ;
	}
	
	public ArrayList<RecommendData> getRecommendList()
	{
		return result ;
	}


	public void setRecommendList(ArrayList<RecommendData> result) {
		this.result = result;
	}


	public static class RecommendData
	{

		public String author;
		public String bookname = null ;
		public String bookid = null	;
		public String restypecaption = null ;
		public String imgurl = null ;
		public String readOnlineHref = null ; 
		public String introduction ;

		public RecommendData(String author, String bookname, String bookid,
				String restypecaption, String imgurl, String readOnlineHref,
				String introduction) {
			super();
			this.author = author;
			this.bookname = bookname;
			this.bookid = bookid;
			this.restypecaption = restypecaption;
			this.imgurl = imgurl;
			this.readOnlineHref = readOnlineHref;
			this.introduction = introduction;
		}
		
		/**
		 * Null or empty caption gives 5; a digits-only caption is parsed, e.g. "3" gives 3, though
		 * a digit string beyond int range throws NumberFormatException; any other text goes to
		 * DownloadData.typeFromName.
		 */
		public int getResType()
		{
			int type = 5;
			if (!TextUtils.isEmpty(restypecaption))
			{
				if (TextUtils.isDigitsOnly(restypecaption))
				{
					type = Integer.parseInt(restypecaption);
					return type ;
				}
				else
				{
					return DownloadData.typeFromName(restypecaption);
				}
			}
			return type;
		}

		@Override
		public String toString() {
			return "RecommendData [bookid=" + bookid + ", bookname=" + bookname
					+ ", restypecaption=" + restypecaption + ", imgurl="
					+ imgurl + ", readOnlineHref=" + readOnlineHref + "]";
		}

		
	}

}
