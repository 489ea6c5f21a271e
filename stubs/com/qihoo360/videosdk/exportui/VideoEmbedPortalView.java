// Stand-in for the 360 video SDK's embedded portal view com.qihoo360.videosdk.exportui
// .VideoEmbedPortalView (vendor library, not served): a plain view in place of the video player. It
// shows the channel and state, and the in-view search box when the extras ask for it.
package com.qihoo360.videosdk.exportui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qihoo360.videosdk.SceneCommData;

public class VideoEmbedPortalView extends LinearLayout {
    private final TextView status;
    private EditText searchBar;
    private String channel = "";
    private boolean active;

    public VideoEmbedPortalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        status = new TextView(context);
        addView(status);
    }

    public void setActive(boolean active) {
        this.active = active;
        show();
    }

    public void init(Bundle extras) {
        channel = extras.getString("extra_key_channel", "");
        if (extras.getBoolean("extra_key_enable_inview_searchbar") && searchBar == null) {
            searchBar = new EditText(getContext());
            searchBar.setHint("Search videos");
            addView(searchBar, 0);
        }
    }

    public void load() {
        show();
    }

    public void setSceneData(SceneCommData data) {
        if (data.channel != null) {
            channel = data.channel;
        }
    }

    public void reload() {
        show();
    }

    public void onResume() {
        active = true;
        show();
    }

    public void onPause() {
        active = false;
        show();
    }

    public void onDestroy() {
        removeAllViews();
    }

    /** True while the user is in the in-view search box. */
    public boolean isSearchBarShowing() {
        return searchBar != null && searchBar.hasFocus();
    }

    private void show() {
        status.setText("Video channel " + channel + (active ? "" : " (paused)"));
    }
}
