/*
 * Stand-in for the live SDK's room screen (no registry serves the SDK): a plain screen saying
 * which room it stands in for, with the host's own view below. No video is played.
 */
package com.bralefen.sdk.liveplay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralefen.sdk.shell.HJSDK;

import org.json.JSONObject;

public class LiveRoomActivity extends Activity {
    public static final String EXTRA_ROOM_ID = "room_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        String roomId = getIntent().getStringExtra(EXTRA_ROOM_ID);
        String title = null;
        try {
            JSONObject room = HJSDK.findRoom(roomId);
            title = room == null ? null : room.getString("title") + " - " + room.getString("nickname");
        } catch (Exception e) {
            title = null;
        }
        text.setText(title == null ? "Live room " + roomId + " (not found)"
                : "Live room " + roomId + ": " + title + " (stand-in, no video)");
        root.addView(text);
        if (HJLivePlaySDK.messageCallback != null) {
            android.view.View own = HJLivePlaySDK.messageCallback.onGetPartnerCustomizedView(this, root);
            if (own != null) {
                root.addView(own);
            }
        }
        setContentView(root);
    }
}
