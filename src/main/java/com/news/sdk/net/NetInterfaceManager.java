/*
 * Builds parameters for news, channel, update, login, search and ad endpoints and adds the
 * resulting Volley requests to one RequestQueue owned by an eagerly created singleton. Each public
 * method fills a RequestParams object, wraps it in a request class chosen for the endpoint and
 * reply type, and queues it; replies reach the listeners passed in. Simple endpoints get device
 * fields and single parameters via createBaseRequest, while the news, splash-ad, tourist and
 * third-party calls build a map of an encrypted JSON payload plus a signature and pass it through
 * createRequest.
 */
package com.news.sdk.net;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.news.NewsApp;
import com.news.sdk.bean.AppUpItem;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.bean.UserInfoBean;
import com.news.sdk.net.bean.ChannelItem;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.net.parser.JsonKeys;
import com.news.sdk.net.request.AdDownloadRequest;
import com.news.sdk.net.request.AdListRequest;
import com.news.sdk.net.request.AppUpRequest;
import com.news.sdk.net.request.CachedNewsRequest;
import com.news.sdk.net.request.ChannelRequest;
import com.news.sdk.net.request.ChannelUpdateListener;
import com.news.sdk.net.request.DeviceInfo;
import com.news.sdk.net.request.DownloadCallback;
import com.news.sdk.net.request.NewsListRequest;
import com.news.sdk.net.request.NewsParamsRequest;
import com.news.sdk.net.request.NewsRequest;
import com.news.sdk.net.request.RequestParams;
import com.news.sdk.net.request.SplashAdDownloadRequest;
import com.news.sdk.net.request.TouristLoginRequest;
import com.news.sdk.net.request.UrlRequest;
import com.news.sdk.net.request.UserInfoRequest2;
import com.news.sdk.upgrade.UpgradeCallBack;
import com.news.sdk.util.AesBase64Codec;
import com.news.sdk.util.Prefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有的网络请求接口的管理类
 * 开放给外层供其他模块调用的接口均添加到这个类里面
 */
public class NetInterfaceManager {

    /**
     * Sent as clienttype in every JSON payload built here; as a compile-time constant, reading it
     * elsewhere does not initialise this class or create the queue.
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Initialising the class runs the constructor, so NewsApp.getApplication() must already return
     * the application before the first getInstance() call.
     */
    private static NetInterfaceManager INSTANCE = new NetInterfaceManager();

    private RequestQueue requestQueue;

    private final String TAG = "NetInterfaceManager";

    /**
     * Volley.newRequestQueue also starts the queue, so requests added by the methods below are
     * dispatched with no separate start call.
     */
    private NetInterfaceManager() {
        requestQueue = Volley.newRequestQueue(NewsApp.getApplication());
    }

    public static NetInterfaceManager getInstance() {
        return INSTANCE;
    }

    /**
     * The UpgradeCallBack goes to the request object itself, apart from the Volley listener and
     * error listener.
     */
    public void checkAppUpdate(UpgradeCallBack callBack, Response.Listener<AppUpItem> listener, Response.ErrorListener errorListener) {
        RequestParams request = createBaseRequest(ServerApi.APPUP);
        AppUpRequest updateRequest = new AppUpRequest(request, listener, errorListener);
        updateRequest.setUpgradeCallback(callBack);
        requestQueue.add(updateRequest);
    }

    /**
     * ver is read with getNoRecoveryLong2 from the key that ChannelJsonParser.saveTimestamp writes
     * with putNoRecoveryLong2, so it carries the timestamp saved from the last parsed channel
     * list.
     */
    public void fetchChannelList(Response.Listener<List<ChannelItem>> listener, ChannelUpdateListener channelUpdateListener) {
        RequestParams request = createBaseRequest(ServerApi.CHANNELLIST);
        request.putParam("ver", String.valueOf(Prefs.getNoRecoveryLong2("timestamp_channel_list")));
        ChannelRequest channelRequest = new ChannelRequest(request, listener, channelUpdateListener);
        requestQueue.add(channelRequest);
    }

    /**
     * A cid of 1 selects CachedNewsRequest and any other cid NewsListRequest, both POST with the
     * same listeners. If building the parameters throws, the stack trace is printed and nothing is
     * queued, so neither listener is ever called.
     */
    public void fetchNewsData(long ctime, int cid, Response.Listener<List<NewsItem>> listener, Response.ErrorListener errorListener) {
        try {
            Map<String, String> newsParamsMap = buildNewsParams(ctime, cid);
            RequestParams requestParams = createRequest(ServerApi.NEWDATA, newsParamsMap);
            NewsListRequest newsListRequest = null;
            if (cid == 1) {
                newsListRequest = new CachedNewsRequest(Request.Method.POST, requestParams, listener, errorListener);
            } else {
                newsListRequest = new NewsListRequest(Request.Method.POST, requestParams, listener, errorListener);
            }
            requestQueue.add(newsListRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends cid and ctime as plain GET parameters beside the base device fields, without the
     * params, sig and ad entries used by fetchNewsData.
     */
    public void fetchNewsDataNoAd(long ctime, String cid, Response.Listener<List<NewsItem>> listener, Response.ErrorListener errorListener) {
        RequestParams request = createBaseRequest(ServerApi.NEWDATANOAD);
        request.putParam("cid", cid);
        request.putParam("ctime", String.valueOf(ctime));
        NewsListRequest newsRequest = new NewsListRequest(Request.Method.GET, request, listener, errorListener);
        requestQueue.add(newsRequest);
    }

    /**
     * Same flow as fetchNewsData, including the cid 1 branch and the silent failure, but against
     * PREVIOUSDATA.
     */
    public void fetchPreviousData(long ctime, int cid, Response.Listener<List<NewsItem>> listener, Response.ErrorListener errorListener) {
        try {
            Map<String, String> previousParamsMap = buildNewsParams(ctime, cid);
            RequestParams requestParams = createRequest(ServerApi.PREVIOUSDATA, previousParamsMap);
            NewsListRequest newsListRequest = null;
            if (cid == 1) {
                newsListRequest = new CachedNewsRequest(Request.Method.POST, requestParams, listener, errorListener);
            } else {
                newsListRequest = new NewsListRequest(Request.Method.POST, requestParams, listener, errorListener);
            }
            requestQueue.add(newsListRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns three entries. params is AesBase64Codec.encrypt of a JSON object with cid, ctime and
     * clienttype, for example cid 3, ctime 1000, clienttype 0. sig encrypts the text "params="
     * followed by that encrypted string, so it depends on params being computed first. ad is
     * Android Base64 with DEFAULT flags, which wrap lines, of JSON holding app version, ts,
     * impression specs and device data from a new DeviceInfo. A JSONException from any put reaches
     * the caller.
     */
    @NonNull
    private Map<String, String> buildNewsParams(long time, int cId) throws JSONException {
        Map<String, String> paramsMap = new HashMap<>();
        JSONObject params = new JSONObject();
        params.put(JsonKeys.CID, cId);
        params.put(JsonKeys.CTIME, time);
        params.put("clienttype", DEFAULT_TYPE);
        //广告参数
        JSONObject adJson = new JSONObject();
        DeviceInfo mDevInfo = new DeviceInfo();
        adJson.put("version", mDevInfo.getAppVersionCode());
        adJson.put("ts", mDevInfo.getPlaceholder());
        adJson.put("impression", mDevInfo.buildAdSpecArray());
        adJson.put("device", mDevInfo.buildDeviceJson());
        String encryptParams = AesBase64Codec.encrypt(params.toString());
        paramsMap.put("params", encryptParams);
        paramsMap.put("sig", AesBase64Codec.encrypt("params=" + encryptParams));
        paramsMap.put("ad", Base64.encodeToString(adJson.toString().getBytes(), Base64.DEFAULT));
        return paramsMap;
    }

    /**
     * Same params, sig and ad layout as buildNewsParams; the encrypted JSON holds adtype (the
     * orientation argument), ver, ch from the channel id, clienttype, and app_ver filled from
     * getUniqueId().
     */
    @NonNull
    private Map<String, String> buildSplashAdParams(long versionTime, int orientation) throws JSONException {
        Map<String, String> paramsMap = new HashMap<>();
        DeviceInfo deviceInfo = new DeviceInfo();
        JSONObject params = new JSONObject();
        params.put("adtype", orientation);
        params.put("ver", versionTime);
        params.put("ch", deviceInfo.getChannelId());
        params.put("clienttype", DEFAULT_TYPE);
        params.put("app_ver", deviceInfo.getUniqueId());
        //广告参数
        JSONObject adJson = new JSONObject();
        adJson.put("version", deviceInfo.getAppVersionCode());
        adJson.put("ts", deviceInfo.getPlaceholder());
        adJson.put("impression", deviceInfo.buildAdSpecArray());
        adJson.put("device", deviceInfo.buildDeviceJson());
        String encryptParams = AesBase64Codec.encrypt(params.toString());
        paramsMap.put("params", encryptParams);
        paramsMap.put("sig", AesBase64Codec.encrypt("params=" + encryptParams));
        paramsMap.put("ad", Base64.encodeToString(adJson.toString().getBytes(), Base64.DEFAULT));
        return paramsMap;
    }

    /**
     * timstamp goes through putTimestamp while ctime is added as a plain string parameter.
     */
    public void fetchRecommend(long timstamp, long ctime, Response.Listener<List<NewsItem>> listener, Response.ErrorListener errorListener) {
        RequestParams request = createBaseRequest(ServerApi.RECOMMEND);
        request.putTimestamp(timstamp);
        request.putParam("ctime", String.valueOf(ctime));
        NewsParamsRequest recommendRequest = new NewsParamsRequest(request, listener, errorListener);
        requestQueue.add(recommendRequest);
    }

    /**
     * The reply from TOURIST is delivered to the listener as a UserInfoBean.
     */
    public void touristLogin(Response.Listener<UserInfoBean> listener, Response.ErrorListener errorListener) {
        Map<String, String> touristParams = buildTouristParams();
        RequestParams request = createRequest(ServerApi.TOURIST, touristParams);
        TouristLoginRequest touristRequest = new TouristLoginRequest(request, listener, errorListener);
        requestQueue.add(touristRequest);
    }

    /**
     * Builds params and sig as in buildNewsParams but no ad entry. An exception from any
     * DeviceInfo getter or put is swallowed, and the fields added before it are still encrypted
     * and sent, so the payload can be partial.
     */
    @NonNull
    private Map<String, String> buildTouristParams() {
        Map<String, String> paramsMap = new HashMap<>();
        JSONObject params = new JSONObject();
        try {
            params.put("device_id", com.news.sdk.util.device.DeviceInfo.getDeviceId());
            params.put("ip_address", com.news.sdk.util.device.DeviceInfo.getIpAddress());
            params.put("os_version", com.news.sdk.util.device.DeviceInfo.getOsVersion());
            params.put("ch", com.news.sdk.util.device.DeviceInfo.getChannel());
            params.put("device_name", com.news.sdk.util.device.DeviceInfo.getDeviceName());
            params.put("clienttype", DEFAULT_TYPE);
            params.put("app_ver", com.news.sdk.util.device.DeviceInfo.getAppVersion());
        } catch (Exception e) {
        }
        String encryptParams = AesBase64Codec.encrypt(params.toString());
        paramsMap.put("params", encryptParams);
        paramsMap.put("sig", AesBase64Codec.encrypt("params=" + encryptParams));
        return paramsMap;
    }

    /**
     * Does nothing unless userInfo is non-null and both its user id and secret key are non-empty.
     * The JSON holds open_id, access_token and a list with one keyname/keyvalue entry carrying the
     * secret key; it is encrypted and signed like the other map-based payloads and sent to
     * SYNAPPOTHERUSER, with the reply given to the listener as a String.
     */
    public void thirdPartyLogin(UserInfoBean userInfo, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId()) && !TextUtils.isEmpty(userInfo.getBaiduSecretKey())) {
            Map<String, String> thirdPartyParams = new HashMap<>();
            JSONObject params = new JSONObject();
            // Any exception here, including one from getTokenInfo(), is swallowed. Nothing is
            // then sent.
            try {
                params.put(JsonKeys.OPEN_ID, userInfo.getUserId());
                params.put(JsonKeys.ACCESS_TOKEN, userInfo.getTokenInfo().getAccessToken());
                JSONArray list = new JSONArray();
                JSONObject extraParams = new JSONObject();
                extraParams.put("keyname", "baidu_secretkey");
                extraParams.put("keyvalue", userInfo.getBaiduSecretKey());
                list.put(extraParams);
                params.put(JsonKeys.LIST, list);
            } catch (Exception e) {
                return;
            }
            String encryptParams = AesBase64Codec.encrypt(params.toString());
            thirdPartyParams.put("params", encryptParams);
            thirdPartyParams.put("sig", AesBase64Codec.encrypt("params=" + encryptParams));
            RequestParams request = createRequest(ServerApi.SYNAPPOTHERUSER, thirdPartyParams);
            UserInfoRequest2 userInfoRequest2 = new UserInfoRequest2(request, listener, errorListener);
            requestQueue.add(userInfoRequest2);
        }
    }

    /**
     * The title is added through putTitle and timeStamp is sent as ctime.
     */
    public void searchNews(long timeStamp, Response.Listener<List<NewsItem>> listener, Response.ErrorListener errorListener, String title) {
        RequestParams request = createBaseRequest(ServerApi.SEARCH);
        request.putTitle(title);
        request.putParam("ctime", String.valueOf(timeStamp));
        NewsRequest newsRequest = new NewsRequest(request, listener, errorListener);
        requestQueue.add(newsRequest);
    }

    /**
     * Adds IMEI, model, client type, package name and device id, reading context-dependent values
     * from the application, and calls putApiDefaults(api) last.
     */
    private RequestParams createBaseRequest(ServerApi api) {
        Application application = NewsApp.getApplication();
        RequestParams request = new RequestParams(api);
        request.putImei(application);
        request.putModel();
        request.putClientType();
        request.putPackageName(application);
        request.putDeviceId(application);
        request.putApiDefaults(api);
        return request;
    }

    /**
     * Uses the current time in milliseconds as ver and 0 as the orientation, and passes null as
     * the AdListRequest's second argument. A build failure is only printed and nothing is queued.
     */
    public void fetchSplashAd() {
        try {
            Map<String, String> splashAdParams = buildSplashAdParams(System.currentTimeMillis(), 0);
            RequestParams requestParams = createRequest(ServerApi.SPLASHAD, splashAdParams);
            AdListRequest adListRequest = new AdListRequest(requestParams, null);
            requestQueue.add(adListRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each map entry with putExtraParam in HashMap iteration order; a null map yields a
     * RequestParams with no extra params.
     */
    private RequestParams createRequest(ServerApi api, Map<String, String> paramsMap) {
        RequestParams requestParams = new RequestParams(api);
        if (null != paramsMap) {
            for (Map.Entry<String, String> entrySet : paramsMap.entrySet()) {
                requestParams.putExtraParam(entrySet.getKey(), entrySet.getValue());
            }
        }
        return requestParams;
    }

    /**
     * Queues a SplashAdDownloadRequest built from the url, the local path and the
     * DownloadCallback.
     */
    public void sendPostRequest(String url, String path, DownloadCallback callback) {
        SplashAdDownloadRequest adDownloadRequest = new SplashAdDownloadRequest(url, path, callback);
        requestQueue.add(adDownloadRequest);
    }

    public void sendAdEvent(Context context, AdItem adItem, int type) {
        AdDownloadRequest adDownloadRequest = new AdDownloadRequest(context, adItem, type);
        requestQueue.add(adDownloadRequest);
    }

    public void sendUrlRequest(String url) {
        UrlRequest urlRequest = new UrlRequest(url);
        requestQueue.add(urlRequest);
    }
}
