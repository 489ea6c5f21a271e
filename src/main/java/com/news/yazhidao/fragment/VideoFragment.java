/*
 * Embeds a VideoEmbedPortalView as the video tab and ties it to the fragment's lifecycle. The view
 * is configured once from a Bundle of scene and channel extras and loaded in onViewCreated;
 * onResume and onPause switch it active or inactive and forward the events, and onDestroy releases
 * it. An incoming intent can replace its scene data before a reload.
 */
package com.news.yazhidao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.news.sdk.fragment.BaseFragment;
import com.news.up.R;
import com.qihoo360.videosdk.exportui.VideoEmbedPortalView;

public class VideoFragment extends BaseFragment {

    private VideoEmbedPortalView videoView;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_fragment_layout, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoView = (VideoEmbedPortalView) view.findViewById(R.id.portal_view);
        videoView.setActive(true);
        // init must receive these extras before load is called; the values are passed to the SDK
        // unchanged.
        Bundle extras = new Bundle();
        extras.putBoolean("extra_key_enable_inview_searchbar", true);
        extras.putInt("extra_key_scene", 8001);
        extras.putInt("extra_key_subscene", 0);
        extras.putInt("extra_key_refer_scene", 0);
        extras.putInt("extra_key_refer_subscene", 0);
        extras.putString("extra_key_channel", "video");
        videoView.init(extras);
        videoView.load();
    }

    @Override
    public void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // Scene data is replaced only when the intent has extras; the view reloads either way.
        if(extras != null) {
            videoView.setSceneData(com.qihoo360.videosdk.SceneCommData.fromBundle(extras));
        }
        videoView.reload();
        super.handleIntent(intent);
    }

    @Override
    public void onResume() {
        // The view is made active before its onResume, and made inactive after its onPause, so the
        // two mirror each other.
        videoView.setActive(true);
        videoView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        videoView.onPause();
        videoView.setActive(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        videoView.onDestroy();
        super.onDestroy();
    }

    /**
     * videoView is assigned in onViewCreated, so calling this earlier throws NullPointerException.
     */
    public boolean isSearchBarVisible() {
        return videoView.isSearchBarShowing();
    }
}
