package com.news.yazhidao.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.news.sdk.activity.NewsReadHistoryActivity;
import com.news.up.R;
import com.news.yazhidao.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void moreTabShowsTheVersionOpensHistoryAndTogglesPush() {
        newsserver.NewsServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.tool_layout)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4.0.2", ((TextView) home.findViewById(R.id.setting_version_name)).getText().toString());

        home.findViewById(R.id.setting_news_history_layout).performClick();
        assertEquals(NewsReadHistoryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        CheckBox push = home.findViewById(R.id.setting_push_content);
        boolean was = push.isChecked();
        home.findViewById(R.id.setting_push_layout).performClick();
        assertEquals(!was, push.isChecked());
        assertEquals(was ? View.VISIBLE : View.GONE, home.findViewById(R.id.setting_push_sub).getVisibility());
    }
}
