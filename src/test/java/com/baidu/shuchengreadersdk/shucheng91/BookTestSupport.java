package com.baidu.shuchengreadersdk.shucheng91;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.shucheng.common.net.bean.RegisterUser;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetConstants;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadSource;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.LoginService;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.ReaderConfig;

import bookserver.BookServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Test set-up for the online-book part: the book server stand-in and the SDK's context. */
public final class BookTestSupport {

    private BookTestSupport() {
    }

    public static Application setUp() {
        BookServer.start();
        Application app = RuntimeEnvironment.getApplication();
        BookServer.reset();
        // Files go to the test's own storage (card mounted, internal files of this app), as on a device.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ReaderConfig.init(app, 2);
        ApplicationInit.appContext = app;
        UserSession.clearCurrentUser();
        return app;
    }

    /** Signs the user in as the host app's sign-in does (Shucheng.bindUser): auto-register, then the session. */
    public static UserInfo signIn(String uid) {
        BDWXResponse response = new ResourceLoader(Looper.getMainLooper()).load(LoadSource.ACT, 0,
                NetConstants.URL_AUTO_REGISTER + "?tao_uid=" + uid + "&oauthkey=key&nick=" + uid, BDWXResponse.class);
        UserInfo user = new UserInfo();
        LoginService.applyAuthorizeBean(user, new RegisterUser().ins(response.getResult()));
        UserSession.setCurrentUser(user);
        return user;
    }
}
