/*
 * News-list request that sets channel 1 on every parsed item before handing the list to the
 * parent's background save. A null or empty list is not saved.
 */
package com.news.sdk.net.request;

import com.android.volley.Response;
import com.news.sdk.bean.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 请求到新闻数据之后存储到数据库
 */
public class CachedNewsRequest extends NewsListRequest {

	/**
	 * 请求到新闻数据之后，将数据存储到数据库里头
	 */
    @Override
    protected void onBeforeDeliver(List<NewsItem> response) {
        cacheNews(response);
    }

    public CachedNewsRequest(int method, RequestParams requestParams, Response.Listener<List<NewsItem>> listener, Response.ErrorListener errorListener) {
        super(method, requestParams, listener, errorListener);
    }

    @Override
    protected void cacheNews(List<NewsItem> response) {
        if ((response == null) || (response.size() == 0)) {
            return;
        }
        // The items are changed in place, so the list the listener receives also carries channel
        // 1; only the list container is new.
        List<NewsItem> pageList = new ArrayList<>();
        for (NewsItem item : response) {
            item.setChannel(1);
            pageList.add(item);
        }
        super.cacheNews(pageList);
    }
}
