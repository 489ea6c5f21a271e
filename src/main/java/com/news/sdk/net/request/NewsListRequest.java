/*
 * News-list request that parses the body with NewsItemJsonParser and saves the items on a
 * background thread before delivery. Once parsing succeeds, it commits the parser's timestamp. The
 * URL comes from RequestParams at construction, and the request params come from that object's
 * extra-params map. It runs at high priority, so Volley's queue serves it ahead of normal-priority
 * requests.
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
 * 列表请求（类似全部新闻和本地频道请求返回的格式）
 */
public class NewsListRequest extends BaseRequest<List<NewsItem>> {
    private RequestParams requestParams;
    private Response.Listener<List<NewsItem>> listener;

    /**
     * 请求到数据的时候保存近新闻详情表
     */
    @Override
    protected void onBeforeDeliver(List<NewsItem> response) {
        cacheNews(response);
    }

    public NewsListRequest(int method, RequestParams requestParams, Response.Listener<List<NewsItem>> listener, Response.ErrorListener errorListener) {
        // buildUrl is evaluated inside the super call, so a null requestParams throws here before
        // any field is set.
        super(method, requestParams.buildUrl(), errorListener);
        this.listener = listener;
        this.requestParams = requestParams;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    protected List<NewsItem> parseJson(String jsonString) {
        // A null return, for example after a JSONException, makes BaseRequest answer with a
        // ParseError.
        return parseBody(jsonString);
    }

    protected List<NewsItem> parseBody(String jsonString) {
        List<NewsItem> data = null;
        try {
            data = NewsItemJsonParser.getInstance().parseList(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    protected void cacheNews(List<NewsItem> response) {
        if ((response == null) || (response.size() == 0)) {
            return;
        }
        // The save runs on a new thread so the database write does not hold up delivery; the
        // listener may get the list before it is stored.
        new Thread(new NewsSaveTask(this, response)).start();
    }

    protected void notifyAfterParse(List<NewsItem> items) {
        super.onAfterParse(items);
    }

    @Override
    protected void onParseComplete() {
        // Runs only after a non-null parse, and after the save thread has been started; failed
        // parses never commit the timestamp.
        NewsItemJsonParser.getInstance().commitTimestamp();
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
        // This is the live extra-params map from RequestParams, unencrypted. Volley uses it as the
        // form body for POST and PUT requests.
        return requestParams.getExtraParams();
    }

    @Override
    protected void onAfterParse(List<NewsItem> items) {
        notifyAfterParse(items);
    }
}
