/*
 * Calls PaymentHelper.buyChapter for chapter 12 of book 1001 three ways: signed out, signed in
 * with no coins, and signed in with 25 credited coins. Each test checks the result codes and the
 * server's balance and purchase records. Each signed-in test uses its own user name, so balances
 * and purchases that BookServer keeps by user cannot carry over between tests.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;

import bookserver.BookServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 3: buying one chapter against the book server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChapterBuyTest {

    @Before
    public void setUp() {
        BookTestSupport.setUp();
    }

    @Test
    public void loggedOutBuyIsRefusedWithTheTokenCode() {
        // There is no signIn call here, so the request goes out signed out; the refusal comes back
        // as code -12 with 10002 in the title field.
        ResultMessage result = PaymentHelper.buyChapter(NetParameters.getChapterBuyUrl("1001", "12"), true);
        assertEquals(-12, result.getResultCode());
        assertEquals("10002", result.getTitle());
    }

    @Test
    public void withoutCoinsTheRechargePathComesBackAndNothingIsCharged() {
        BookTestSupport.signIn("buyer1");
        ResultMessage result = PaymentHelper.buyChapter(NetParameters.getChapterBuyUrl("1001", "12"), true);
        assertEquals(-12, result.getResultCode());
        assertEquals("10001", result.getTitle());
        // The result code is the same -12 as in the signed-out case; only the title 10001 and the
        // non-empty pay list set this case apart.
        assertEquals(10, result.getEndTime());
        assertFalse(result.getPayList().isEmpty());
        // The server recorded no purchase for this user.
        assertTrue(BookServer.purchased("buyer1").isEmpty());
    }

    @Test
    public void creditedUserPaysOnceAndABoughtChapterComesAgainFree() throws Exception {
        BookTestSupport.signIn("buyer2");
        // The user starts with 25 coins, and the first buy leaves 15, so the chapter costs 10.
        BookServer.credit("buyer2", 25);
        String url = NetParameters.getChapterBuyUrl("1001", "12");
        ResultMessage first = PaymentHelper.buyChapter(url, true);
        assertEquals(5, first.getResultCode());
        // The download URL ends with the book id and chapter id: /1001/12.zip.
        assertTrue(first.getDownloadUrl(), first.getDownloadUrl().endsWith("/1001/12.zip"));
        assertEquals(15, BookServer.balance("buyer2"));

        ResultMessage again = PaymentHelper.buyChapter(url, true);
        assertEquals(5, again.getResultCode());
        // The second buy still returns code 5 but leaves the balance at 15: a chapter already
        // bought is not charged again.
        assertEquals(15, BookServer.balance("buyer2"));
        // The purchased set holds "12" once, even though the chapter was bought twice.
        assertEquals(java.util.Collections.singleton("12"),
                PaymentHelper.getPurchasedChapters("1001", true));
    }
}
