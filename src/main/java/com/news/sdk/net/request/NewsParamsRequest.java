/*
 * GET news-list request that builds its URL from RequestParams, parses the body into NewsItem
 * objects through NewsItemJsonParser, and delivers them at high priority. Unlike NewsListRequest,
 * it neither stores the items nor commits the parser timestamp. The extra-params map is still
 * returned from getParams, but because the method is GET, Volley sends no body, so only the URL
 * query carries parameters.
 */
package com.news.sdk.net.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.net.parser.NewsItemJsonParser;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 
 * 新闻的请求
 */
public class NewsParamsRequest extends BaseRequest<List<NewsItem>> {
    private RequestParams requestParams;
    private Response.Listener<List<NewsItem>> listener;

    @Override
    protected void onBeforeDeliver(List<NewsItem> response) {
        checkEmptyNews(response);
    }

    public NewsParamsRequest(RequestParams requestParams, Response.Listener<List<NewsItem>> listener, Response.ErrorListener errorListener) {
        // The method is fixed to GET; buildUrl runs in the super call, so a null requestParams
        // throws here.
        super(Method.GET, requestParams.buildUrl(), errorListener);
        this.listener = listener;
        this.requestParams = requestParams;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    /**
     * 解析出新闻数据
     */
    @Override
    protected List<NewsItem> parseJson(String jsonString) {
        return parseBody(jsonString);
    }

    /**
     * 解析新闻的Json数据
     * @param jsonString Json数据
     * @return 返回新闻的数据列表
     */
    protected List<NewsItem> parseBody(String jsonString) {
        List<NewsItem> data = null;
        try {
            // A JSONException is printed and leaves data null, which BaseRequest turns into a
            // ParseError for the error listener.
            data = NewsItemJsonParser.getInstance().parseList(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    protected void checkEmptyNews(List<NewsItem> response) {
        if ((response == null) || (response.size() != 0))
            return;
    }

    @Override
    protected void onParseComplete() {
    }

    protected void notifyAfterParse(List<NewsItem> items) {
        super.onAfterParse(items);
    }

    @Override
    protected Response.Listener<List<NewsItem>> getListener() {
        return listener;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        if (requestParams == null) {
            return super.getParams();
        }
        // Returns the live map held by RequestParams, so puts made after construction still show
        // up here.
        return requestParams.getExtraParams();
    }

    @Override
    protected void onAfterParse(List<NewsItem> items) {
        notifyAfterParse(items);
    }
}
