/*
 * A mutable holder for one channel's fields, filled and read through getters and setters. No field
 * is validated. An unset channelId, sortOrder, mode or flags reads 0, and an unset string reads
 * null, so callers cannot tell an unset value from an explicit zero.
 */
package com.news.yazhidao.model;

public class ChannelInfo {
    private int channelId;
    private String name;
    private String code;
    private String rankName;
    private int sortOrder;
    private String iconUrl;
    private int mode;
    private int flags;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
