/*
 * Builds NewsItem objects from the per-element JSON strings that the base parsing pipeline
 * produces, through a shared singleton. parseNewsItem takes one of two paths. An element with an
 * ad_fmobi object is handed to AdItemParser for its first adspace entry; otherwise fields are
 * copied straight from the element's keys. saveTimestamp does nothing, so commitTimestamp on this
 * parser has no effect.
 */
package com.news.sdk.net.parser;

import com.news.sdk.bean.NewsItem;
import com.news.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsItemJsonParser extends BaseParser<NewsItem> {

	private static final String TAG = "NewsItemJsonParserUtils";
	private static NewsItemJsonParser INSTANCE = new NewsItemJsonParser();

	@Override
	public void saveTimestamp(long timestamp) {
	}

	@Override
	public NewsItem parseItem(String jsonContent) throws JSONException {
		return parseNewsItem(jsonContent);
	}

	public static NewsItemJsonParser getInstance() {
		return INSTANCE;
	}

	@Override
	public List<NewsItem> parseList(String content) throws JSONException {
		// Logs the raw content before delegating to the base list parsing.
		Logger2.debug(TAG, "content:" + content);
		return super.parseList(content);
	}

	public NewsItem parseNewsItem(String jsonContent) throws JSONException {
		JSONObject jsonObject = new JSONObject(jsonContent);
		NewsItem newsItem = null;
		int Ntype = jsonObject.optInt("ntype");
		JSONObject ad_fmobi = jsonObject.optJSONObject("ad_fmobi");
		// On the ad path only ntype is set on top of what AdItemParser returns; no other key of
		// the element is read.
		if(ad_fmobi != null){
			JSONArray jar = ad_fmobi.optJSONArray("adspace");
			newsItem = AdItemParser.getInstance().parseAdItem(jar.getString(0));
			newsItem.setType(Ntype);
		}else {
			newsItem = new NewsItem();
			newsItem.setChannel(jsonObject.optInt("cid"));
			newsItem.setType(Ntype);
			newsItem.setReadTime((long) jsonObject.optInt("nid"));
			newsItem.setTitle(jsonObject.optString("title"));
			newsItem.setUrl(jsonObject.optString("url"));
			newsItem.setThumbnail(jsonObject.optString("source"));
			newsItem.setPublishTime(jsonObject.optLong("ctime"));
			newsItem.setImageCount(jsonObject.optInt("imgcount"));
			newsItem.setSummary(jsonObject.optString("provider"));
			// Images stay unset when imgs is absent; each entry is taken as a string.
			JSONArray jsonArray = jsonObject.optJSONArray("imgs");
			if (jsonArray != null) {
				ArrayList<String> stringList = new ArrayList<String>();
				for (int i = 0; i < jsonArray.length(); i++) {
					stringList.add(jsonArray.getString(i));
				}
				newsItem.setImages(stringList);
			}
		}
		return newsItem;
	}

}
