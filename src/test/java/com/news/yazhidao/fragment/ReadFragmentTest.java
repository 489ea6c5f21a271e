package com.news.yazhidao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.baidu.shuchengreadersdk.shucheng.api.ISCLogin;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.news.sdk.bean.UserInfoBean;
import com.news.up.R;
import com.news.yazhidao.activity.HomeActivity;
import com.news.yazhidao.activity.UcenterLoginActivity;
import com.news.yazhidao.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadFragmentTest {

    @Test
    public void readTabEmbedsTheBookCenterAndItsLoginRequestOpensTheAppLogin() {
        newsserver.NewsServer.start();
        bookserver.BookServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.tool_layout)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ReadFragment read = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReadFragment) {
                read = (ReadFragment) f;
            }
        }
        ViewGroup bookCenter = read.getView().findViewById(R.id.read_layout);
        assertEquals(1, bookCenter.getChildCount());

        UserInfoBean tourist = new UserInfoBean();
        tourist.setUserId("t-reader");
        tourist.setFormalFlag(UserInfoBean.FORMAL_NO);
        UserManager.getInstance().saveUserInfo(tourist);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the tabs started so far
        }
        Shucheng.getInstance().getLogin().login(new ICallback<ISCLogin.Bind>() {
            @Override
            public void onCallback(int code, String msg, ISCLogin.Bind data) {
            }
        });
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(UcenterLoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
