/*
 * Stand-in for the live SDK's feed entry (no registry serves the SDK). One live room of a feed page.
 */
package com.bralefen.sdk.hjdata.bean;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FocusInfo {
    public int type;
    public Feed feed = new Feed();
    public Author author = new Author();

    public static class Feed {
        public String relateid;
        public String title;
        public String image;
        public int watches;
    }

    public static class Author {
        public String nickname;
    }

    public Bundle getContentBundle() {
        Bundle b = new Bundle();
        b.putString("relateid", feed.relateid);
        b.putString("title", feed.title);
        b.putString("nickname", author.nickname);
        return b;
    }

    /** The later entries of rooms listed more than once. */
    public static List<FocusInfo> getRedundancy(List<FocusInfo> list) {
        List<FocusInfo> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (FocusInfo info : list) {
            if (!seen.add(info.feed.relateid)) {
                out.add(info);
            }
        }
        return out;
    }
}
