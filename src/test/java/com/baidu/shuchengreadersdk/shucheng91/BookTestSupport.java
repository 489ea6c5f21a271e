package com.baidu.shuchengreadersdk.shucheng91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.account.UserActivity;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.shucheng.common.net.bean.RegisterUser;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.ShelfDeleter;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetConstants;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadSource;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.LoginService;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.ReaderConfig;
import com.news.sdk.util.ObjectStorage;
import com.news.yazhidao.activity.HomeActivity;
import com.news.yazhidao.activity.UcenterLoginActivity;

import bookserver.BookServer;

import java.io.File;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** Test set-up for the book part: the book server stand-in, the SDK's context and the reader's screen. */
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

    /** The app from its home screen on the Read tab, as a new user opens it (the app's own Application). */
    public static HomeActivity openReadTab() throws InterruptedException {
        newsserver.NewsServer.start();
        forgetAppUser();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.news.up.R.id.tool_layout)).getChildAt(3).performClick();
        settle();
        return home;
    }

    /**
     * Signs a new user in as the user does: the shelf's user button, the account screen's login, the
     * app's WeChat login. Returns the book account the server made, which a test may credit.
     */
    public static String signInThroughTheApp(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.sc_fragment_bookshelf2_user).performClick();
        ActivityController<UserActivity> screen = Robolectric.buildActivity(UserActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        UserActivity account = screen.get();
        account.findViewById(R.id.sc_user_activity_login).performClick();
        Intent login = shadowOf(account).getNextStartedActivity();
        Robolectric.buildActivity(UcenterLoginActivity.class, login).setup().get()
                .findViewById(com.news.up.R.id.ucenter_login_wechat).performClick();
        for (int i = 0; i < 20 && !UserSession.isLoggedIn(); i++) {
            settle();
        }
        assertTrue(UserSession.isLoggedIn());
        // a screen left open would answer later tests' login broadcasts
        screen.pause().stop().destroy();
        return UserSession.getUid();
    }

    /**
     * The app's stored user goes (its storage keeps the first test's context, so a user signed in
     * by an earlier test would still be there), and the book session too.
     */
    public static void forgetAppUser() {
        if (ObjectStorage.getInstance().context != null) {
            ObjectStorage.getInstance().context.deleteFile(ObjectStorage.USER_INFO_FILE);
        }
        UserSession.clearCurrentUser();
    }

    /** Lets the main looper and the reader's page workers run for about two seconds. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    /** Starts the reader the intent asks for and draws its page, as the screen does. */
    public static TextViewerActivity openViewer(Intent intent) throws InterruptedException {
        assertEquals(TextViewerActivity.class.getName(), intent.getComponent().getClassName());
        TextViewerActivity viewer = Robolectric.buildActivity(TextViewerActivity.class, intent).setup().get();
        drawPage(viewer);
        return viewer;
    }

    /** Opens the book by its tile on the shelf of its folder, as the Read tab does, its page drawn. */
    public static ActivityController<TextViewerActivity> openFromShelf(File book) throws InterruptedException {
        ActivityController<TextViewerActivity> reader = Robolectric.buildActivity(TextViewerActivity.class, tapOnShelf(book)).setup();
        drawPage(reader.get());
        return reader;
    }

    /** The reader's intent that a tap on the book's tile on the shelf of its folder starts, as the Read tab's. */
    public static Intent tapOnShelf(File book) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ShelfDeleter shelf = new ShelfDeleter(home, false);
        assertTrue(shelf.loadFolder(book.getParentFile()));
        for (BookInfo tile : shelf.getBookInfos()) {
            if (book.equals(tile.getFile())) {
                shelf.openBook(tile);
            }
        }
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(TextViewerActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /** Draws the reader's page once, which lays out its text. */
    public static void drawPage(TextViewerActivity viewer) throws InterruptedException {
        settle();
        viewer.getTd().draw(new Canvas(Bitmap.createBitmap(viewer.getTd().getWidth(),
                viewer.getTd().getHeight(), Bitmap.Config.ARGB_8888)));
        settle();
    }

    /** The first list under view, such as a dialog's choices. */
    public static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
