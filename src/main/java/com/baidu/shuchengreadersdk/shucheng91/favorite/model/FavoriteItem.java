/*
 * Serializable favorite entry with value equality. equals requires the memo strings to match and
 * then delegates to sameContent, which compares most of the remaining fields. hashCode mixes only
 * name, type, url and memo, all of which equals compares, so equal items hash alike. A few getters
 * at the end expose existing fields under history column names.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * 收藏项
 */

public class FavoriteItem implements com.nd.android.pandareaderlib.data.model.DataItem,
        Serializable{

	private int visibility;

	private final int defaultType = 10001;
	private final int defaultLevel = 7;

    private String name;
    private int type;
    private long createTime;
    private Drawable icon;
    private String thumbnail;
    private String description;
    private long lastModified;
    private int count;
    private String url;

    private int sortIndex;
    private String subtitle;
    private String category;

    private int rating;
    private String tags;
    private String memo;

    private int priority;
    private int state;
    private String groupName;
    private String shelfName;

    private int order;
    /**
     * visibility starts at 1 and order at 0; visibility takes part in sameContent, so a fresh item
     * differs from one whose visibility was set to 0.
     */
    public FavoriteItem() {
        visibility = 1;
        order = 0;
    }

    @Override
    public boolean equals(Object other) {
        // memo is checked here rather than in sameContent, so sameContent on its own treats items
        // that differ only in memo as matching.
        if (other instanceof FavoriteItem) {
        	FavoriteItem fi = (FavoriteItem) other;
        	if (stringsEqual(memo, fi.memo)) {
        		return sameContent(other);
        	}
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, with null strings contributing 0. These four
        // fields are mutable and hashed, so changing one while the item is a HashSet member or
        // HashMap key leaves it in its old bucket.
        int result = name == null ? 0 : name.hashCode();
        result = 31 * result + type;
        result = 31 * result + (url == null ? 0 : url.hashCode());
        result = 31 * result + (memo == null ? 0 : memo.hashCode());
        return result;
    }

    /**
     * Compares raw fields, so a description of "null" differs from a null description even though
     * getDescription returns null for both. createTime and memo are not compared, and icon is
     * compared by reference, so two distinct Drawable instances never match.
     */
    public boolean sameContent(Object other) {
        if (other instanceof FavoriteItem) {
        	FavoriteItem fi = (FavoriteItem) other;
        	return (stringsEqual(name, fi.name)
                    && type == fi.type
                    && stringsEqual(description, fi.description)
                    && lastModified == fi.lastModified
                    && count == fi.count
                    && stringsEqual(url, fi.url)
                    && stringsEqual(thumbnail, fi.thumbnail)
                    && icon == fi.icon
                    && sortIndex == fi.sortIndex
                    && stringsEqual(subtitle, fi.subtitle)
                    && stringsEqual(category, fi.category)
                    && rating == fi.rating
                    && stringsEqual(tags, fi.tags)
                    && priority == fi.priority
                    && state == fi.state
                    && visibility == fi.visibility
			        && stringsEqual(groupName, fi.groupName)
			        && stringsEqual(shelfName, fi.shelfName)
                    && order == fi.order);
        }
        return false;
    }

    /**
     * Two nulls are equal, one null never equals a string, and otherwise String.equals decides.
     */
    private boolean stringsEqual(String a, String b) {
        return (a == null || b == null) ? (a == null && b == null) : a.equals(b);
    }

    public void setThumbnail(String url) {
        this.thumbnail = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long created) {
        this.createTime = created;
    }

    /**
     * Maps null and the literal text "null" to null and trims anything else, so " tip " gives
     * "tip".
     */
    public String getDescription() {
        return description == null || description.equals("null") ? null : description.trim();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * memo is the field equals checks first, so changing it changes both equality and hashCode.
     */
    public void setMemo(String extData) {
        this.memo = extData;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    // History columns of histroy, read under their column names.
    public long getLocation() {
        // These getters are aliases: location is lastModified, section offset is count, actual
        // offset is priority and the original URL is tags, so the setters of those fields change
        // them.
        return lastModified;
    }

    public int getSectOffset() {
        return count;
    }

    public int getActualOffset() {
        return priority;
    }

    public String getPrimevalUrl() {
        return tags;
    }
}
