/*
 * Fetches the store's default tab page, collects every ndaction: href on it, and checks that
 * NdActionRequest.parse and NdAction.create agree on each link's action name. The readonline link
 * is checked only for its parsed url, and readajax is checked separately from a link built in
 * code.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 2: the ndaction: links of a store page are parsed and routed to their action classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorePageActionsTest {

    private Activity activity;

    @Before
    public void setUp() {
        BookTestSupport.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void storePageLinksRouteToTheirActions() throws Throwable {
        String page = new String(DownloadManager2.getInstance().downloadBytes(
                NetParameters.getWebStoreDefaultTabUrl(0), -1, null), StandardCharsets.UTF_8);
        List<String> links = new ArrayList<String>();
        // &amp; is replaced before matching so that the links carry real ampersands. The group
        // keeps everything between the quotes.
        Matcher m = Pattern.compile("href=\"(ndaction:[^\"]+)\"").matcher(page.replace("&amp;", "&"));
        while (m.find()) {
            links.add(m.group(1));
        }
        // Requiring at least five links stops a page that yields few or no links from letting the
        // loop pass without checking anything.
        assertTrue(links.size() >= 5);

        // The first link on the page is expected to be readonline for book 1001.
        NdActionRequest read = NdActionRequest.parse(links.get(0));
        assertEquals("readonline", read.getAction());
        assertTrue(read.getUrl(), read.getUrl().contains("get_book_chapter_list?bookid=1001"));

        // The other actions of the page (download, readbyte, readcomment, paypandacoin, reload).
        for (String link : links) {
            NdActionRequest request = NdActionRequest.parse(link);
            if ("readonline".equals(request.getAction())) {
                continue;
            }
            // A null here means no action class exists for the parsed name, and the assertion
            // message names the failing link.
            NdAction action = NdAction.create(activity, request.getAction());
            assertNotNull(link, action);
            assertEquals(link, request.getAction(), action.getActionName());
        }
    }

    @Test
    public void readajaxLinkRoutesToItsOwnAction() throws Throwable {
        // The wrapped url carries its own query, ?act=3. Only the action name parsed from around
        // it is checked.
        NdActionRequest request = NdActionRequest.parse("ndaction:readajax(" + NetParameters.getWebStoreDefaultTabUrl(0) + "?act=3)");
        NdAction action = NdAction.create(activity, request.getAction());
        // An exact class comparison, so a subclass or a generic fallback action for readajax would
        // fail.
        assertEquals(ReadAjaxNdAction.class, action.getClass());
        assertEquals(request.getAction(), action.getActionName());
    }
}
