/*
 * Parses the splash-ad response into AdItem objects and stores the last splash-ad timestamp.
 * parseAdList checks the success flag and state, then pulls the ad-space array out of the ad_fmobi
 * object and hands each element to parseAdItem, which builds one AdItem per ad space with its
 * creatives, banners, tracking and native data. A state of 0 is recorded by saving an empty AdItem
 * through ObjectStorage instead of returning ads.
 */
package com.news.sdk.net.parser;

import android.support.annotation.NonNull;

import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.net.bean.adbean.Ad_native;
import com.news.sdk.net.bean.adbean.Creative;
import com.news.sdk.net.bean.adbean.Event;
import com.news.sdk.net.bean.adbean.Tracking;
import com.news.sdk.util.ObjectStorage;
import com.news.sdk.util.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdJsonParser {

    /**
     * Created eagerly when the class loads, so every caller shares one parser.
     */
    private static AdJsonParser INSTANCE = new AdJsonParser();

    public static AdJsonParser getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null when success is false or state is 0, and a list otherwise. With state 0 an
     * empty AdItem is saved under the key "ad". Any other state reads ad_fmobi, which must be
     * present because its toString() is called directly; for example an adspace array of two
     * objects yields a list of two AdItems, while a missing adspace array yields an empty list.
     */
    public List<AdItem> parseAdList(String json) throws JSONException {
        JSONObject adFmobi = new JSONObject(json);
        List<AdItem> result = null;
        List<AdItem> fmobiAdList = new ArrayList<>();
        if (adFmobi.optBoolean("success")) {
            int state = adFmobi.optInt("state");
            if(0 == state){
                //state为0时保存一个空的广告对象
                AdItem adItem = new AdItem();
                ObjectStorage.getInstance().saveAdItem(adItem, "ad");
            }else {
                // The ad_fmobi object is serialised and parsed again by getAdSpaceArray, which
                // returns null if adspace is absent.
                JSONArray adSpace = getAdSpaceArray(adFmobi.optJSONObject("ad_fmobi").toString());
                if(null != adSpace){
                    //解析广告对象
                    AdItem adItem = null;
                    for (int i = 0; i < adSpace.length(); i++) {
                        // optString turns each array element back into JSON text, which parseAd
                        // parses anew; an element that is not an object makes parseAdItem throw.
                        adItem = parseAd(adSpace.optString(i));
                        fmobiAdList.add(adItem);
                    }
                }
                result = fmobiAdList;
            }
        }
        return result;
    }

    protected JSONArray getAdSpaceArray(String json) throws JSONException {
        JSONObject adFmobiJson = new JSONObject(json);
        return adFmobiJson.optJSONArray(JsonKeys.AD_SPACE);
    }

    /**
     * Delegates to parseAdItem with the same text.
     */
    public AdItem parseAd(String json) throws JSONException {
        return parseAdItem(json);
    }

    /**
     * Same traversal as AdItemParser.parseAdItem, including the need for a creative array, plus a
     * banner block per creative whose height, width, type and creative_url (stored as imageUrl)
     * are copied when the banner object exists; otherwise the banner keeps its default values.
     */
    @NonNull
    public AdItem parseAdItem(String content) throws JSONException {
        JSONObject adItemJson = new JSONObject(content);
        AdItem adItem = new AdItem();
        adItem.adspace.id = adItemJson.optString(JsonKeys.AID);
        adItem.adspace.type = adItemJson.optInt(JsonKeys.AD_FORMAT);
        JSONArray creativeArray = adItemJson.optJSONArray(JsonKeys.CREATIVE);
        JSONObject creativeJson = null;
        for (int i = 0; i < creativeArray.length(); i++) {
            Creative creative = new Creative();
            creativeJson = creativeArray.optJSONObject(i);
            creative.id = creativeJson.optString("cid");
            creative.type = creativeJson.optInt(JsonKeys.INDEX);
            JSONObject bannerJson = creativeJson.optJSONObject(JsonKeys.BANNER);
            if (bannerJson != null) {
                creative.banner.height = bannerJson.optInt(JsonKeys.HEIGHT);
                creative.banner.width = bannerJson.optInt(JsonKeys.WIDTH);
                creative.banner.type = bannerJson.optString(JsonKeys.TYPE);
                creative.banner.imageUrl = bannerJson.optString(JsonKeys.CREATIVE_URL);
            }
            JSONArray impressionArray = creativeJson.optJSONArray(JsonKeys.IMPRESSION);
            if (impressionArray != null) {
                for (int j = 0; j < impressionArray.length(); j++) {
                    creative.impressionUrls.add(impressionArray.optString(j));
                }
            }
            JSONArray clickArray = creativeJson.optJSONArray(JsonKeys.CLICK);
            if (clickArray != null) {
                for (int j = 0; j < clickArray.length(); j++) {
                    creative.clickUrls.add(clickArray.optString(j));
                }
            }
            JSONArray eventArray = creativeJson.optJSONArray(JsonKeys.EVENT);
            if (eventArray != null) {
                for (int j = 0; j < eventArray.length(); j++) {
                    Event event = new Event();
                    JSONObject eventJson = eventArray.optJSONObject(j);
                    event.type = eventJson.optInt(JsonKeys.EVENT_KEY);
                    event.url = eventJson.optString(JsonKeys.EVENT_VALUE);
                    creative.events.add(event);
                }
            }
            JSONArray trackingArray = creativeJson.optJSONArray(JsonKeys.TRACKING);
            if (trackingArray != null) {
                for (int j = 0; j < trackingArray.length(); j++) {
                    //当Tracking为多维数组时候，嵌套循环解析
                    Tracking tracking = new Tracking();
                    JSONObject trackingJson = trackingArray.optJSONObject(j);
                    tracking.type = trackingJson.optInt(JsonKeys.TRACKING_KEY);
                    JSONArray trackingValueArray = trackingJson.optJSONArray(JsonKeys.TRACKING_VALUE);

                    if (trackingValueArray != null) {
                        for (int k = 0; k < trackingValueArray.length(); k++) {
                            tracking.urls.add(trackingValueArray.optString(k));
                        }
                    }
                    creative.trackings.add(tracking);
                }
            }
            creative.name = creativeJson.optString(JsonKeys.ADMARK);
            //原生广告数据的解析
            JSONArray nativeArray = creativeJson.optJSONArray(JsonKeys.AD_NATIVE);
            if (nativeArray != null) {
                for (int j = 0; j < nativeArray.length(); j++) {
                    JSONObject nativeJsonObject = nativeArray.optJSONObject(j);
                    Ad_native nativeObject = new Ad_native();
                    nativeObject.type = nativeJsonObject.optInt(JsonKeys.INDEX);
                    // As in AdItemParser, height is read from action_type, title from type,
                    // description from template_id and iconUrl from index_value.
                    nativeObject.height = nativeJsonObject.optInt(JsonKeys.ACTION_TYPE);
                    nativeObject.title = nativeJsonObject.optString(JsonKeys.TYPE);
                    nativeObject.description = nativeJsonObject.optString(JsonKeys.TEMPLATE_ID);
                    nativeObject.iconUrl = nativeJsonObject.optString(JsonKeys.INDEX_VALUE);
                    nativeObject.key = nativeJsonObject.optString(JsonKeys.REQUIRED_FIELD);
                    nativeObject.value = nativeJsonObject.optString(JsonKeys.REQUIRED_VALUE);
                    creative.nativeAds.add(nativeObject);
                }
            }

            adItem.adspace.creatives.add(creative);
        }
        return adItem;
    }

    /**
     * Stores the timestamp under timestamp_splash_ad with putNoRecoveryLong, a different Prefs
     * call from the putNoRecoveryLong2 used for the channel list.
     */
    public void saveSplashAdTimestamp(long timestamp) {
        Prefs.putNoRecoveryLong("timestamp_splash_ad", timestamp);
    }
}
