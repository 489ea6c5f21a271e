/*
 * Callback that ChannelRequest runs after saving a non-empty channel list.
 */
package com.news.sdk.net.request;

public interface ChannelUpdateListener {

	public void onChannelsUpdated();
}
