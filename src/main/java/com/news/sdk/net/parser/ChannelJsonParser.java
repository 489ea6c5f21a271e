/*
 * Converts channel-list entries into ChannelItem objects, logging the raw content before
 * BaseParser handles the list, and stores the list timestamp that fetchChannelList sends back as
 * ver.
 */
package com.news.sdk.net.parser;

import com.news.sdk.net.bean.ChannelItem;
import com.news.sdk.util.Logger2;
import com.news.sdk.util.Prefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelJsonParser extends BaseParser<ChannelItem> {

    private static final String TAG = "ChannelJsonParserUtils";
    private static ChannelJsonParser INSTANCE = new ChannelJsonParser();

    public static ChannelJsonParser getInstance() {
        return INSTANCE;
    }

    @Override
    public ChannelItem parseItem(String content) throws JSONException {
        return parseChannelItem(content);
    }

    @Override
    public List<ChannelItem> parseList(String content) throws JSONException {
        Logger2.debug(TAG,"content:" + content);
        return super.parseList(content);
    }

    /**
     * sort becomes the index, isselect the selected flag, istop extraOne and isnew extraTwo;
     * absent keys give 0 or an empty name through optInt and optString.
     */
    public ChannelItem parseChannelItem(String content) throws JSONException {
        JSONObject contentObject = new JSONObject(content);
        ChannelItem channelItem = new ChannelItem();
        channelItem.setId(contentObject.optInt(JsonKeys.ID));
        channelItem.setName(contentObject.optString(JsonKeys.NAME));
        channelItem.setIndex(contentObject.optInt(JsonKeys.SORT));
        channelItem.setSelected(contentObject.optInt(JsonKeys.IS_SELECT));
        channelItem.setExtraOne(contentObject.optInt(JsonKeys.IS_TOP));
        channelItem.setExtraTwo(contentObject.optInt(JsonKeys.IS_NEW));
        return channelItem;
    }

    /**
     * Must stay on putNoRecoveryLong2 and this key to match the getNoRecoveryLong2 read in
     * NetInterfaceManager.fetchChannelList.
     */
    @Override
    public void saveTimestamp(long timestamp) {
        Prefs.putNoRecoveryLong2("timestamp_channel_list", timestamp);
    }
}
