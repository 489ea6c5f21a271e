/*
 * A mutable holder for one article item's fields, filled and read through its getters and setters.
 * Nothing is validated, so unset strings read null and unset ints read 0.
 */
package com.news.yazhidao.model;

import android.os.Bundle;

public class ArticleInfo {
    private String id;
    private String summary;
    private String title;
    private int type;
    private int position;
    private String imageUrl;
    private String url;
    /**
     * Stored by reference, so changes the caller makes to the Bundle afterwards are visible
     * through getExtras.
     */
    private Bundle extras;
    private String roomId;
    private String authorName;
    private int watches;
    /**
     * Only a setter is declared for this field.
     */
    private String sourceTag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    /**
     * The value passed as nid is stored as id and returned by getId.
     */
    public void setId(String nid) {
        this.id = nid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Bundle getExtras() {
        return this.extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getWatches() {
        return watches;
    }

    public void setWatches(int watches) {
        this.watches = watches;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

}
