/*
 * Opens ROChapterActivity the way BookReaderLauncher does and drives it like a user: paging,
 * reading price labels, and tapping free, paid and bought chapters. Every step that waits on
 * loading goes through await, which idles the main looper until a condition holds or 20 seconds
 * pass. Account state is set on the book server with signIn, credit and a direct chapter purchase.
 * The balance read afterwards shows whether a tap charged anything.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.network.BookReaderLauncher;
import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentHelper;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;

import com.news.yazhidao.NewsApplication;

import bookserver.BookServer;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 1 on screen: the catalogue opened from the SDK's catalogue entry, paged, marked and tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ROChapterActivityTest {

    private Activity store;

    @Before
    public void setUp() {
        BookTestSupport.setUp();
        store = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ROChapterActivity openCatalogue() throws Exception {
        // The launcher only records a start request on store. The screen itself is built from that
        // recorded intent.
        new BookReaderLauncher(store).openOnlineChapter(store, "1001", "River Ledger");
        Intent open = shadowOf(store).getNextStartedActivity();
        assertEquals(ROChapterActivity.class.getName(), open.getComponent().getClassName());
        final ROChapterActivity screen = Robolectric.buildActivity(ROChapterActivity.class, open).setup().get();
        // The screen is ready once the adapter exists and isBusy is off. Asserting earlier could
        // read an empty list.
        await(() -> screen.chapterAdapter != null && !screen.isBusy);
        return screen;
    }

    private static String price(ROChapterActivity screen, int row) {
        // Builds the row view fresh, with no convertView, and reads its price label.
        return ((ROChapterItem) screen.chapterAdapter.getView(row, null, screen.listView)).priceView.getText().toString();
    }

    @Test
    public void pagesOfTwentyWithMarksAndTapsOpenTheReaderOrTheBuyPrompt() throws Exception {
        BookTestSupport.signIn("reader1");
        BookServer.credit("reader1", 10);
        // Buying chapter 12 uses up the 10 credited, which is why the balance is still 0 at the
        // buy prompt further down.
        assertEquals(5, PaymentHelper.buyChapter(NetParameters.getChapterBuyUrl("1001", "12"), true).getResultCode());

        final ROChapterActivity screen = openCatalogue();
        assertEquals("1/3", screen.pageText.getText().toString());
        assertEquals(20, screen.listView.getAdapter().getCount());
        // Row 0 is free. Row 10, chapter 11 at 10 coins, shows 0.1. Row 11, chapter 12, is the one
        // bought above.
        assertEquals("Free", price(screen, 0));
        assertEquals("0.1", price(screen, 10));
        assertEquals("Bought", price(screen, 11));

        // Page 2 starts at chapter (2 - 1) * 20 + 1 = 21.
        screen.nextButton.performClick();
        await(() -> "2/3".equals(screen.pageText.getText().toString()) && !screen.isBusy);
        assertEquals(20, screen.listView.getAdapter().getCount());
        assertEquals("Chapter 21", screen.chapters[0].getChapterName());

        // A paid chapter not bought, with no coins left: the buy prompt, and nothing charged.
        screen.listView.performItemClick(null, 0, 0);
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(screen.getString(R.string.sc_buy_confirm),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.title)).getText().toString());
        assertEquals(0, BookServer.balance("reader1"));

        // A free chapter opens in the reader.
        final ROChapterActivity again = openCatalogue();
        again.listView.performItemClick(null, 2, 2);
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent reader = shadowOf(again).getNextStartedActivity();
        assertEquals(TextViewerActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("2", ((NdActionRequest) reader.getSerializableExtra("key_entity")).getTitle());
        // chapterContent holds the path the screen keeps for the opened chapter. It must name a
        // non-empty .txt file.
        File chapter = new File(again.chapterContent);
        assertTrue(chapter.getPath(), chapter.getName().endsWith(".txt") && chapter.length() > 0);
    }

    @Test
    public void aBoughtChapterIsDeliveredAndOpensInTheReader() throws Exception {
        BookTestSupport.signIn("reader2");
        BookServer.credit("reader2", 10);
        final ROChapterActivity screen = openCatalogue();
        // Row 10 is chapter 11, the first paid chapter, priced at 10 and so within the 10
        // credited.
        screen.listView.performItemClick(null, 10, 10);
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the prompt spends the credit: the balance drops from 10 to 0, and the chapter
        // text is on disk once the reader starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.scp_btn_confirm).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(0, BookServer.balance("reader2"));
        assertEquals(TextViewerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        String text = new String(java.nio.file.Files.readAllBytes(new File(screen.chapterContent).toPath()), "UTF-8");
        assertTrue(text, text.contains("River Ledger, chapter 11."));
    }

    @Test
    @Config(application = NewsApplication.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onTheFirstPageThePreviousButtonSaysItGoesToTheLastPage() throws Exception {
        BookTestSupport.openReadTab();
        final ROChapterActivity screen = openCatalogue();
        assertEquals("1/3", screen.pageText.getText().toString());
        // On page 1 of 3 the previous button wraps round: it is labelled Last page and a click
        // jumps to 3/3.
        assertEquals("Last page", screen.prevButton.getText().toString());
        screen.prevButton.performClick();
        await(() -> "3/3".equals(screen.pageText.getText().toString()) && !screen.isBusy);
    }

    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked before idling, so one that already holds costs no wait. The
        // final assert reports a timeout as a failure.
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }
}
