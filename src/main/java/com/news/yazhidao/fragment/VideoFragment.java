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
        VideoFragment fragment = new VideoFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.video_fragment_layout, null);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoView = (VideoEmbedPortalView) view.findViewById(R.id.portal_view);
        videoView.a(true);
        Bundle extras = new Bundle();
        extras.putBoolean("extra_key_enable_inview_searchbar", true);
        extras.putInt("extra_key_scene", 8001);
        extras.putInt("extra_key_subscene", 0);
        extras.putInt("extra_key_refer_scene", 0);
        extras.putInt("extra_key_refer_subscene", 0);
        extras.putString("extra_key_channel", "video");
        videoView.a(extras);
        videoView.a();
    }

    @Override
    public void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if(extras != null) {
            videoView.a(com.qihoo360.videosdk.g.a.b_2.r(extras));
        }
        videoView.b();
        super.handleIntent(intent);
    }

    @Override
    public void onResume() {
        videoView.e();
        super.onResume();
    }

    @Override
    public void onPause() {
        videoView.d();
        videoView.a(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        videoView.c();
        super.onDestroy();
    }

    public boolean isSearchBarVisible() {
        return videoView.f();
    }
}
