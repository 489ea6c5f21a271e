/*
 * A GET request that fetches the channel list and merges it into the local ChannelManager store.
 * parseBody uses ChannelJsonParser, and onBeforeDeliver runs saveChannels on the parsed list.
 * onAfterParse forwards to the base behavior, and onParseComplete commits the parser's timestamp.
 * On the first request, tracked by a preference flag, saveChannels replaces the store outright.
 * Later it keeps the local channels the server still lists and appends new server channels after
 * them.
 */
package com.news.sdk.net.request;

import com.android.volley.Response;
import com.news.sdk.dao.ChannelManager;
import com.news.sdk.net.bean.ChannelItem;
import com.news.sdk.net.parser.ChannelJsonParser;
import com.news.sdk.util.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ChannelRequest extends BaseRequest {

	private Response.Listener<List<ChannelItem>> listener;
	private ChannelUpdateListener callback;
	public ChannelRequest(RequestParams params,
			Response.Listener<List<ChannelItem>> listener,
			ChannelUpdateListener callback) {
		super(Method.GET, params.buildUrl(), DEFAULT_ERROR_LISTENER);
		this.listener = listener;
		this.callback = callback;
	}

	@Override
	protected Object parseJson(String content) {
		return parseBody(content);
	}

	@Override
	public Priority getPriority() {
		return Priority.HIGH;
	}

	@Override
	protected void onBeforeDeliver(Object data) {
		saveChannels((List<ChannelItem>) data);
	}

	@Override
	protected void onAfterParse(Object newobject) {
		deliverChannels((List<ChannelItem>) newobject);
	}

	protected void deliverChannels(List<ChannelItem> initial) {
		// Calls the base onAfterParse with the parsed list, so the base delivery behavior still
		// runs.
		super.onAfterParse(initial);
	}

	protected List<ChannelItem> parseBody(String content) {
		List<ChannelItem> channelItemsList = null;
		try {
			channelItemsList = ChannelJsonParser.getInstance().parseList(
					content);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return channelItemsList;
	}

	protected void saveChannels(List<ChannelItem> content) {
		// A null or empty server list leaves the store untouched and skips the callback.
		if (content == null || content.size() == 0) {
			return;
		}
		List<ChannelItem> oldLst = ChannelManager.getInstance().getAllChannels();
		List<ChannelItem> result = null;
		// The flag defaults to true, so the first response with channels clears the store and
		// inserts the server list as it is; the flag is then set to false.
		if (Prefs.getBrowserBooleanOrDefault("first_request_channellist", true)) {
			ChannelManager.getInstance().clear();
			ChannelManager.getInstance().insertAll(content);
			Prefs.putBrowserBoolean("first_request_channellist", false);
		} else {
			// Example: local ids 1, 2, 3 with a highest index of 5 and server ids 2, 3, 4. Common
			// is 2 and 3 in local order with their local indexes, 4 is appended with index 5, and
			// 1 is dropped.
			List<ChannelItem> common = commonChannels(oldLst, content);
			List<ChannelItem> union = mergeChannels(common, content,
					maxChannelOrder(oldLst));
			result = union;
			if (result != null && result.size() > 0) {
				ChannelManager.getInstance().clear();
				ChannelManager.getInstance().insertAll(result);
			} 
		}
		// The callback runs after either path, even when the merge changes nothing.
		if (callback != null) {
			callback.onChannelsUpdated();
		}
	}

	@Override
	protected void onParseComplete() {
		ChannelJsonParser.getInstance().commitTimestamp();
	}

	@Override
	protected Response.Listener<List<ChannelItem>> getListener() {
		return listener;
	}

	/**
	 * The nested loop keeps the local order; a server list with duplicate ids adds the local
	 * channel once per match.
	 */
	private ArrayList<ChannelItem> commonChannels(List<ChannelItem> local,
			List<ChannelItem> server) {

		ArrayList<ChannelItem> commonLst = new ArrayList<ChannelItem>();
		for (ChannelItem  channel : local) {
			for (ChannelItem  serverchannel : server) {
				if(channel.getId() ==  serverchannel.getId()){
					commonLst.add(channel);
				}
			}
		}
		return commonLst;
	}

	// appends channels missing from commonChannel, giving them the passed index
	private List<ChannelItem> mergeChannels(List<ChannelItem> commonChannel,
			List<ChannelItem> content, int index) {
		List<ChannelItem> addlst = new ArrayList<ChannelItem>();
		// With no overlap, the server list is taken as it is and keeps its own indexes.
		if (commonChannel.size() == 0) {
			commonChannel.addAll(content);
		} else {
			for (ChannelItem item : content) {
				boolean ingore = false;
				for (ChannelItem common : commonChannel) {
					if (item.getId() == common.getId()) {
						ingore = true;
						break;
					}
				}
				if (ingore == false) {
					// Every appended channel gets the same index value.
					item.setIndex(index);
					addlst.add(item);
				}
			}
			commonChannel.addAll(addlst);
		}
		return commonChannel;
	}

	/**
	 * Starts at 1, so an empty local list, or one whose indexes are all below 1, yields 1.
	 */
	private int maxChannelOrder(List<ChannelItem> oldLst) {
		int maxOrder = 1;
		for (ChannelItem channelInfo : oldLst) {
			maxOrder = channelInfo.getIndex() > maxOrder ? channelInfo.getIndex():maxOrder;
		}
		return maxOrder;
	}

}
