/*
 * Runs the reading tab of the home screen, which hosts an embedded book reader SDK, against local
 * news and book servers. Each test starts through openReadTab, which starts both servers, resets
 * the book server, builds the home screen and clicks the fourth bottom tab. The tests then follow
 * three of the SDK's own flows: its account page signing in through the app's login screen, its
 * shelf opening a default book in the text viewer, and its store page handing a read link to the
 * reader. Server answers come back on other threads, so the waits call idle() in loops, most of
 * them bounded by a 20-second deadline.
 */
package com.news.yazhidao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.baidu.shuchengreadersdk.shucheng.ui.account.UserActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.news.up.R;
import com.news.yazhidao.activity.HomeActivity;
import com.news.yazhidao.activity.UcenterLoginActivity;
import com.news.yazhidao.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadFragmentTest {

    @Test
    public void readTabAccountLoginGoesThroughTheAppLoginAndShowsTheUser() throws Exception {
        // Clears the reader SDK's own signed-in user, so its account page starts logged out.
        UserSession.clearCurrentUser();
        HomeActivity home = openReadTab();
        ViewGroup bookCenter = home.findViewById(R.id.read_layout);
        // The reading tab must put exactly one child into the read layout.
        assertEquals(1, bookCenter.getChildCount());
        // the app's tourist account, which HomeActivity asks for at its start
        while (UserManager.getInstance().getCurrentUser() == null) {
            idle();
        }
        // getNextStartedActivity removes each intent it returns, so this empty loop drains every
        // start recorded so far. The next intent read is then the one the user icon click below
        // starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the tabs started so far
        }

        home.findViewById(com.baidu.shuchengreadersdk.R.id.sc_fragment_bookshelf2_user).performClick();
        // The account page is built from the intent the user icon click recorded. Its login button
        // must lead to the app's own login screen, not to one of the SDK's.
        UserActivity account = Robolectric.buildActivity(UserActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        account.findViewById(com.baidu.shuchengreadersdk.R.id.sc_user_activity_login).performClick();
        Intent login = shadowOf(account).getNextStartedActivity();
        assertEquals(UcenterLoginActivity.class.getName(), login.getComponent().getClassName());

        UcenterLoginActivity appLogin = Robolectric.buildActivity(UcenterLoginActivity.class, login).setup().get();
        appLogin.findViewById(R.id.ucenter_login_wechat).performClick();
        TextView name = (TextView) account.findViewById(com.baidu.shuchengreadersdk.R.id.sc_user_activity_user_name);
        // The account page shows the user name only after the sign-in result has reached it. The
        // loop idles until the name view is visible or 20 seconds pass.
        for (long end = System.currentTimeMillis() + 20000; name.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            idle();
        }
        assertEquals("WeChat Reader", name.getText().toString());
        assertEquals(View.GONE, account.findViewById(com.baidu.shuchengreadersdk.R.id.sc_user_activity_login).getVisibility());
        // the book account's key is the one its server issued, not the empty one the first sign-in sent
        String key = UserManager.getInstance().getCurrentUser().getBaiduSecretKey();
        // The key is passed as the failure message so a bad value shows in the report. The literal
        // text null is rejected along with null and empty.
        assertTrue(key, key != null && !key.isEmpty() && !"null".equals(key));
    }

    @Test
    public void readTabShelfListsTheDefaultBooksAndATapOpensOneInTheReader() throws Exception {
        // Sets the reader's page-turn mode to 1 before the book opens, so the viewer starts in
        // that mode.
        ReaderSettings.getInstance().setTurnPageMode(1);
        HomeActivity home = openReadTab();
        View book = null;
        // other tests' books may be listed first: the shelf is scrolled down until the book shows
        ListView shelf = home.findViewById(com.baidu.shuchengreadersdk.R.id.book_shelf_list);
        // Each round idles, searches the whole window for the book's view, then scrolls the list
        // down by half its height. If nothing matches within 20 seconds, book stays null and the
        // click below throws.
        for (long end = System.currentTimeMillis() + 20000; book == null && System.currentTimeMillis() < end; ) {
            idle();
            book = findBook(home.getWindow().getDecorView(), "欢迎使用.txt");
            shelf.scrollListBy(shelf.getHeight() / 2);
        }
        book.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        TextViewerActivity reader = Robolectric.buildActivity(TextViewerActivity.class, open).setup().get();
        String head = "";
        for (long end = System.currentTimeMillis() + 20000; head.isEmpty() && System.currentTimeMillis() < end; ) {
            idle();
            View page = reader.getWindow().getDecorView();
            // The page is drawn into an offscreen bitmap each round, and the head string read
            // after the draw is expected to be filled once the text has been rendered. The class's
            // native graphics mode gives this draw real pixels.
            page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
            head = reader.getTd().getHeadString_h();
        }
        assertTrue(head, head.startsWith("欢迎使用"));
    }

    @Test
    public void readTabStoreTabHandsABooksReadLinkToTheReader() throws Exception {
        HomeActivity home = openReadTab();
        // The first child of the tab container holds the tab buttons; the one at index 1 opens the
        // store.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(com.baidu.shuchengreadersdk.R.id.nv_tabs0)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so
        // position 1 finds the store fragment.
        Fragment store = home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + com.baidu.shuchengreadersdk.R.id.nv_pager0 + ":1");
        WebView web = store.getView().findViewById(com.baidu.shuchengreadersdk.R.id.book_store_webview);
        // The shadow keeps the last URL passed to the WebView to load, and that URL is then
        // fetched directly over HTTP.
        String loaded = shadowOf(web).getLastLoadedUrl();

        // Robolectric runs no page script: the page's read link goes to the app's JavaScript interface as its click would.
        String page = new String(new URL(loaded).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // HTML escapes ampersands in attribute values, so &amp; is turned back into & before the
        // readonline href is captured. The whole page becomes the failure message if no link is
        // found.
        Matcher link = Pattern.compile("href=\"(ndaction:readonline[^\"]+)\"").matcher(page.replace("&amp;", "&"));
        assertTrue(page, link.find());
        // The interface object was registered on the WebView under this name. Its getJsCall method
        // is looked up by reflection, made accessible and called with the captured link.
        Object js = shadowOf(web).getJavascriptInterface("BaiDuShuCheng");
        Method call = js.getClass().getMethod("getJsCall", String.class);
        call.setAccessible(true);
        call.invoke(js, link.group(1));
        Intent reader = null;
        // The reader may start only after asynchronous work, so the loop idles and polls the
        // started activities for up to 20 seconds.
        for (long end = System.currentTimeMillis() + 20000; reader == null && System.currentTimeMillis() < end; ) {
            idle();
            reader = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(TextViewerActivity.class.getName(), reader.getComponent().getClassName());
    }

    private static HomeActivity openReadTab() throws InterruptedException {
        newsserver.NewsServer.start();
        bookserver.BookServer.start();
        // the book server may hold this WeChat user's account from another test's sign-in, under another key
        bookserver.BookServer.reset();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.tool_layout)).getChildAt(3).performClick();
        // Idling once lets the tab switch apply before the caller looks for the reader's views.
        idle();
        return home;
    }

    private static void idle() throws InterruptedException {
        // Both kinds of wait are needed. Looper time runs posted and delayed callbacks, and the
        // real sleep gives background threads, such as the server calls, time to post their
        // results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    /**
     * A depth-first search of the view tree for a view tagged with a BookInfo whose file ends in
     * "/" plus fileName. The slash stops a longer name that merely ends the same way from
     * matching. String.valueOf turns a null file into the text null instead of throwing. The
     * search returns the first match in child order, or null.
     */
    private static View findBook(View view, String fileName) {
        if (view.getTag() instanceof BookInfo && String.valueOf(((BookInfo) view.getTag()).getFile()).endsWith("/" + fileName)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findBook(((ViewGroup) view).getChildAt(i), fileName);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
