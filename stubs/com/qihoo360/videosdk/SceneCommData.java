// Stand-in for the scene data of the 360 video SDK (com.qihoo360.videosdk, vendor library, not
// served): the scene and channel that an intent's extras name.
package com.qihoo360.videosdk;

import android.os.Bundle;

public class SceneCommData {
    public int scene;
    public int subscene;
    public String channel;

    public static SceneCommData fromBundle(Bundle extras) {
        SceneCommData data = new SceneCommData();
        data.scene = extras.getInt("extra_key_scene");
        data.subscene = extras.getInt("extra_key_subscene");
        data.channel = extras.getString("extra_key_channel");
        return data;
    }
}
