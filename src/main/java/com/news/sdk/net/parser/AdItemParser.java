/*
 * Turns one ad-space JSON object into an AdItem whose ad space holds one Creative per entry of the
 * creative array. For each creative it copies id and type, then fills impression and click URL
 * lists, events, trackings with their URL lists, the ad mark name and native-ad entries, skipping
 * any of these arrays that is absent. Unlike AdJsonParser.parseAdItem it reads no banner block.
 */
package com.news.sdk.net.parser;

import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.net.bean.adbean.Ad_native;
import com.news.sdk.net.bean.adbean.Creative;
import com.news.sdk.net.bean.adbean.Event;
import com.news.sdk.net.bean.adbean.Tracking;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdItemParser {

    /**
     * Created lazily by getInstance on its first call, with no locking.
     */
    public static AdItemParser INSTANCE;

    public static AdItemParser getInstance(){
        if (INSTANCE == null){
            INSTANCE = new AdItemParser();
        }
        return INSTANCE;
    }

    private AdItemParser(){

    }

    /**
     * The top-level creative array must be present: optJSONArray returns null when it is missing,
     * and the loop then throws NullPointerException. Nested entries that are not JSON objects lead
     * to the same exception.
     */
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

            // The creative id comes from the literal key cid and its type from the index key.
            creative.id = creativeJson.optString("cid");
            creative.type = creativeJson.optInt(JsonKeys.INDEX);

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
                    // Each event entry must be an object; its integer event_key becomes the type
                    // and event_value the URL.
                    event.type = eventJson.optInt(JsonKeys.EVENT_KEY);
                    event.url = eventJson.optString(JsonKeys.EVENT_VALUE);
                    creative.events.add(event);
                }
            }
            JSONArray trackingArray = creativeJson.optJSONArray(JsonKeys.TRACKING);
            if (trackingArray != null) {
                for (int j = 0; j < trackingArray.length(); j++) {
                    //当tracking为多维数组时候，嵌套循环解析
                    Tracking tracking = new Tracking();
                    JSONObject trackingJson = trackingArray.optJSONObject(j);
                    // Each tracking entry keeps one integer type plus every string of its
                    // tracking_value array, so one type can carry several URLs.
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
                    // Native fields are read from keys that differ from their field names: height
                    // from action_type, title from type, description from template_id and iconUrl
                    // from index_value; key and value come from required_field and required_value.
                    nativeObject.type = nativeJsonObject.optInt(JsonKeys.INDEX);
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

}
