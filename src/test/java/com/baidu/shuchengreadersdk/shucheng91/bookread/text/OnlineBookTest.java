/*
 * Robolectric tests that open online books in TextViewerActivity and check what the reader
 * downloads, draws, prompts for and lists, using a BookServer whose chapters, coins and
 * reachability each test sets. A reader is reached in one of four ways: through BookReaderLauncher
 * (open), through the store page's Read link (tap with readLink), through the catalogue, or
 * through a bookmark or note row of the contents. The reader field always holds the controller of
 * the reader opened last, so lifecycle calls and reader.get() reach it. Results are read from the
 * chapter file on disk, the renderer's page text, rows caught while drawing (rowsAt), pixel counts
 * in the note colour, and contrast ratios of sampled pixels. tearDown deletes the history rows and
 * download folders of the two books, signs the user out and resets two reader settings, because
 * all of these outlive a test.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.network.BookReaderLauncher;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextDraw;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterItem;
import com.baidu.shuchengsdk.api.IRemoteCallback;
import com.baidu.shuchengsdk.api.ISCLoginStub;
import com.baidu.shuchengsdk.api.ISCPayStub;
import com.baidu.shuchengsdk.api.IShuchengApi;
import com.baidu.shuchengsdk.api.PayOrderInfo;
import com.baidu.shuchengsdk.api.RemoteCallbackStub;
import com.baidu.shuchengsdk.api.ShuchengApiService;
import com.baidu.shuchengsdk.api.ShuchengApiServiceTest;
import com.baidu.shuchengsdk.api.ShuchengApiStub;

import com.nd.android.pandareaderlib.util.storage.PathUtil;
import com.news.yazhidao.NewsApplication;
import com.news.yazhidao.activity.HomeActivity;
import com.news.yazhidao.activity.UcenterLoginActivity;

import bookserver.BookServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** Job 8: an online book opened by BookReaderLauncher loads its chapter from the book server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineBookTest {
    /**
     * Set before each test from BookTestSupport.setUp; no test reads it afterwards.
     */
    private Application app;
    /** The reader open() started last. */
    private ActivityController<TextViewerActivity> reader;

    /**
     * Runs before each test so that every test gets the application BookTestSupport prepares.
     */
    @Before
    public void setUp() {
        app = BookTestSupport.setUp();
    }

    /**
     * The history database and the storage's download folder outlive the test: the rows and the
     * chapters (also bought ones, which a later test would find there) of the books read here go,
     * and the user signed in; the reader's settings keep the scroll mode and text size a test chose.
     */
    @After
    public void tearDown() throws Exception {
        // Signs the user out, because the logged-out tests expect no user and the signed-in tests
        // sign in on their own.
        BookTestSupport.forgetAppUser();
        // Puts back turn mode 1 and font size 20, which scrollModeInTheSettings and the font test
        // (which raises the size to 21) change; these settings persist, so later tests would start
        // from a changed layout.
        ReaderSettings.getInstance().setTurnPageMode(1);
        ReaderSettings.getInstance().setFontSize(20);
        // Type-0 history rows of books 1001 and 1002 are removed between the database's open and
        // close, so a Read link with no chapter doesn't resume where an earlier test stopped.
        ReadHistoryDao dao = new ReadHistoryDao();
        dao.openDatabase();
        dao.deleteHistoryByTypeAndBook(0, "1001");
        dao.deleteHistoryByTypeAndBook(0, "1002");
        dao.closeDatabase();
        // Only the two books read here are cleared. Their folders are named after the book, as the
        // "/download/Garden Year/" path checked in the first test shows.
        for (String book : new String[] {"River Ledger", "Garden Year"}) {
            Path folder = Paths.get(PathUtil.getRootPath(), "download", book);
            if (Files.exists(folder)) {
                try (Stream<Path> files = Files.walk(folder)) {
                    // Files.walk lists a directory before its contents, so the reversed order
                    // deletes files before their folders; File.delete returns false on a folder
                    // that is not empty. try-with-resources closes the walk's directory handles.
                    files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
            }
        }
    }

    /**
     * Opens River Ledger (book id 1001) at the chapter index given.
     */
    private TextViewerActivity open(String chapter) throws Exception {
        return open("1001", "River Ledger", chapter);
    }

    /**
     * Opens the book the way the app does: the launcher starts the reader from a plain host
     * activity, and the test builds TextViewerActivity from the intent the launcher queued. The
     * chapter argument is a zero-based index, so "2" shows chapter 3.
     */
    private TextViewerActivity open(String book, String name, String chapter) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new BookReaderLauncher(host).openTextViewer(host, book, name, chapter, false);
        // getNextStartedActivity removes the intent from the host's queue, so each open call sees
        // only its own start.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // a dialog the home screen showed before is not the reader's
        Dialog before = ShadowDialog.getLatestDialog();
        // The new controller replaces the field, so reader.get() and lifecycle calls now act on
        // this reader.
        reader = Robolectric.buildActivity(TextViewerActivity.class, intent).setup();
        TextViewerActivity activity = reader.get();
        // Waits at most 200 rounds of 50 ms (about 10 s). It stops once the chapter file path is
        // set or a new dialog appears, which is the case for a paid chapter's buy prompt. Idling
        // the main looper runs the results that the background download posts, and the real sleep
        // gives that download time to run.
        for (int i = 0; i < 200 && activity.textPath == null && ShadowDialog.getLatestDialog() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity;
    }

    @Test
    public void freeChapterIsDownloadedAndShownUnderItsBooksName() throws Exception {
        // Index "2" is River Ledger's third chapter, whose text holds "chapter 3.".
        TextViewerActivity activity = open("2");
        assertNotNull(activity.textPath);
        assertTrue(text(activity), text(activity).contains("River Ledger, chapter 3."));
        // A second book with the same chapter names shows its own text.
        activity = open("1002", "Garden Year", "2");
        // The path of the current chapter must sit in Garden Year's own download folder, not in
        // River Ledger's.
        String shown = activity.textPanel.getCurrentChapter().getPath();
        assertTrue(shown, shown.contains("/download/Garden Year/"));
        assertTrue(text(activity), text(activity).contains("Garden Year, chapter 3."));
    }

    @Test
    public void paidChapterLeadsToThePurchasePrompt() throws Exception {
        // The account is signed in but holds no coins. Index 12 (chapter 13) is paid, so open
        // stops waiting when the prompt appears, with no chapter file set.
        BookTestSupport.signIn("reader8");
        TextViewerActivity activity = open("12");
        assertTrue(activity.textPath == null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The purchase list stays empty because the prompt is shown but not confirmed.
        assertTrue(BookServer.purchased("reader8").isEmpty());
    }

    /**
     * Reads the chapter file the reader now shows as UTF-8. textPath must be set: new File(null)
     * throws NullPointerException. The path is read again on each call, so a loop that calls it
     * sees the reader move to a new file.
     */
    private static String text(TextViewerActivity activity) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(new File(activity.textPath).toPath()), "UTF-8");
    }

    @Test
    public void nextChapterFromTheMenuAsksToBuyAPaidOneAndShowsItOnceBought() throws Exception {
        // With 10 coins, buying chapter 11 leaves a balance of 0, as the check below shows, so the
        // buy costs the whole credit.
        BookTestSupport.signIn("reader9");
        BookServer.credit("reader9", 10);
        // Index 9 is the free chapter 10; the chapter after it is the paid chapter 11.
        TextViewerActivity activity = open("9");
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.next_chapter).performClick();
        BookTestSupport.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.scp_btn_confirm).performClick();
        // Polls for up to 100 settles until the file shown is chapter 11, because the buy and the
        // download finish asynchronously after the confirm click.
        for (int i = 0; i < 100 && !text(activity).contains("chapter 11."); i++) {
            BookTestSupport.settle();
        }
        assertTrue(text(activity), text(activity).contains("River Ledger, chapter 11."));
        assertEquals(0, BookServer.balance("reader9"));

        // Going back from the bought chapter 11 to the free chapter 10 needs no prompt, so the
        // loop waits only for the new file.
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.pre_chapter).performClick();
        for (int i = 0; i < 100 && !text(activity).contains("chapter 10."); i++) {
            BookTestSupport.settle();
        }
        assertTrue(text(activity), text(activity).contains("River Ledger, chapter 10."));
    }

    @Test
    public void theCatalogueOfTheMenuListsTheOnlineChaptersAndOpensTheOneTapped() throws Exception {
        TextViewerActivity activity = open("2");
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
        // The catalogue is started for a result. The test keeps the intent so it can hand the
        // catalogue's answer back to the reader itself.
        Intent contents = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ROChapterActivity.class.getName(), contents.getComponent().getClassName());
        ROChapterActivity catalogue = Robolectric.buildActivity(ROChapterActivity.class, contents).setup().get();
        // The list gets its adapter only after the catalogue has loaded the chapters from the
        // server.
        for (int i = 0; i < 100 && catalogue.listView.getAdapter() == null; i++) {
            BookTestSupport.settle();
        }
        assertEquals("River Ledger", catalogue.titleView.getText().toString());
        // Rows are zero-based from chapter 1 on this catalogue page, so position 4 is chapter 5.
        catalogue.listView.performItemClick(null, 4, 4);
        // A tapped row finishes the catalogue with its result. The test waits for that before
        // reading the result code and intent.
        for (int i = 0; i < 100 && !catalogue.isFinishing(); i++) {
            BookTestSupport.settle();
        }
        // Activities built one by one under Robolectric don't pass results to each other, so the
        // catalogue's result is handed to the reader's onActivityResult here.
        shadowOf(activity).receiveResult(contents, shadowOf(catalogue).getResultCode(), shadowOf(catalogue).getResultIntent());
        BookTestSupport.settle();
        assertTrue(text(activity), text(activity).contains("River Ledger, chapter 5."));
    }

    /** The text the reader's page draws now, its heading first. */
    private static String page(TextViewerActivity activity) throws Exception {
        // Draws the page first so the renderer holds the current page's text. The heading is
        // joined to the body with no separator, as "Chapter 4River Ledger, chapter 4." shows.
        BookTestSupport.drawPage(activity);
        return activity.getTd().getCurrentPage().getRenderer().getText().toString();
    }

    @Test
    public void anOnlineChaptersPageIsHeadedByTheChaptersName() throws Exception {
        String page = page(open("3"));
        // Index "3" is chapter 4: its title "Chapter 4" is followed straight by the first body
        // line.
        assertTrue(page, page.startsWith("Chapter 4River Ledger, chapter 4."));
    }

    @Test
    @Config(application = NewsApplication.class)
    public void withTooFewCoinsTheBuyPromptLeadsToRechargeAndItsCancelKeepsThePage() throws Exception {
        // signInThroughTheApp returns the account name, which is credited with 5 coins, fewer than
        // the 10 that buying chapter 11 takes elsewhere in this class.
        BookServer.credit(BookTestSupport.signInThroughTheApp(BookTestSupport.openReadTab()), 5);
        TextViewerActivity activity = open("9");
        // Taken before the menu is used, so the later equality shows that a cancel, and the
        // recharge path, leave the page as it was.
        String shown = page(activity);
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.next_chapter).performClick();
        BookTestSupport.settle();
        // Cancel closes the prompt with no purchase, and the page stays on chapter 10.
        ShadowDialog.getLatestDialog().findViewById(R.id.scp_btn_cancel).performClick();
        assertTrue(shown, shown.contains("River Ledger, chapter 10."));
        assertEquals(shown, page(activity));

        // The menu's view is clicked again without showMenu; performClick runs the listener
        // whether or not the popup is on screen.
        activity.popupMenu.getContentView().findViewById(R.id.next_chapter).performClick();
        BookTestSupport.settle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Confirming with too few coins must start a recharge page instead of a purchase. The loop
        // takes starts from the reader for up to 20 settles.
        prompt.findViewById(R.id.scp_btn_confirm).performClick();
        Intent recharge = null;
        for (int i = 0; i < 20 && recharge == null; i++) {
            BookTestSupport.settle();
            recharge = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(CommWebViewActivity.class.getName(), recharge.getComponent().getClassName());
        // No new dialog has been shown since the prompt, and the prompt itself has been dismissed.
        assertTrue(ShadowDialog.getLatestDialog() == prompt && !prompt.isShowing());
    }

    @Test
    @Config(application = NewsApplication.class)
    public void nextOnTheLastChapterKeepsItsPageAndSaysItIsTheLast() throws Exception {
        // Signed in with no coins. Garden Year's index 11 is chapter 12, the book's last, so next
        // has nowhere to go.
        BookTestSupport.signInThroughTheApp(BookTestSupport.openReadTab());
        TextViewerActivity activity = open("1002", "Garden Year", "11");
        String shown = page(activity);
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.next_chapter).performClick();
        BookTestSupport.settle();
        assertTrue(shown, shown.contains("Garden Year, chapter 12."));
        assertEquals(shown, page(activity));
        // The toast uses a custom view, so its text is read from the message view and not from the
        // toast itself.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.comm_toast_message);
        assertEquals("Last chapter", toast.getText().toString());
    }

    @Test
    public void previousOnTheFirstChapterKeepsItsPageAndSaysItIsTheFirst() throws Exception {
        // Index 0 is the first chapter, so previous has nowhere to go.
        TextViewerActivity activity = open("0");
        String shown = page(activity);
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.pre_chapter).performClick();
        BookTestSupport.settle();
        assertEquals(shown, page(activity));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.comm_toast_message);
        assertEquals("This is the first chapter", toast.getText().toString());
    }

    /** Signed in with 10 coins, opens River Ledger's chapter 12 and buys it at the prompt. */
    private TextViewerActivity buyChapter12WithAllTheCoins() throws Exception {
        // The account gets 10 coins, exactly what one paid chapter takes in these tests. Index 11
        // is the paid chapter 12, so open returns at its prompt with no file yet. After the
        // confirm, the loop waits for the bought chapter's file.
        BookServer.credit(BookTestSupport.signInThroughTheApp(BookTestSupport.openReadTab()), 10);
        TextViewerActivity activity = open("11");
        ShadowDialog.getLatestDialog().findViewById(R.id.scp_btn_confirm).performClick();
        for (int i = 0; i < 100 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        return activity;
    }

    @Test
    @Config(application = NewsApplication.class)
    public void afterCancellingAPaidPreviousChapterNextAsksForTheChapterAfterTheOneShown() throws Exception {
        // After the helper the account has 0 coins and owns chapter 12 only. The previous chapter,
        // 11, is paid and not owned, so pre_chapter raises a prompt.
        TextViewerActivity activity = buyChapter12WithAllTheCoins();
        assertTrue(text(activity), text(activity).contains("River Ledger, chapter 12."));
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.pre_chapter).performClick();
        BookTestSupport.settle();
        // The cancelled request for chapter 11 must not become the reader's position. Next is
        // asked from the chapter shown (12), so the prompt names chapter 13. If it counted from 11
        // it would ask for chapter 12, which is already owned.
        ShadowDialog.getLatestDialog().findViewById(R.id.scp_btn_cancel).performClick();
        activity.popupMenu.getContentView().findViewById(R.id.next_chapter).performClick();
        BookTestSupport.settle();
        // The prompt's chapter-name view shows which chapter the purchase is for.
        TextView asked = ShadowDialog.getLatestDialog().findViewById(R.id.scp_chapter_name);
        assertEquals("Chapter 13", asked.getText().toString());
    }

    @Test
    @Config(application = NewsApplication.class)
    public void afterAPaidPreviousChapterLeadsToRechargeNextAsksForTheChapterAfterTheOneShown() throws Exception {
        // As in the test above, but this time the prompt for chapter 11 is confirmed with 0 coins,
        // which leads to the recharge page.
        TextViewerActivity activity = buyChapter12WithAllTheCoins();
        String shown = page(activity);
        assertTrue(shown, shown.contains("River Ledger, chapter 12."));
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.pre_chapter).performClick();
        BookTestSupport.settle();
        // Confirming with no coins starts the recharge web page. The loop takes starts from the
        // reader until it finds it or gives up after 20 settles.
        ShadowDialog.getLatestDialog().findViewById(R.id.scp_btn_confirm).performClick();
        Intent recharge = null;
        for (int i = 0; i < 20 && recharge == null; i++) {
            BookTestSupport.settle();
            recharge = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(CommWebViewActivity.class.getName(), recharge.getComponent().getClassName());
        // back from the recharge page, unpaid
        reader.pause().stop().restart().start().resume();
        // After the lifecycle round trip that comes back from the recharge page without paying,
        // the page drawn must still be chapter 12.
        assertEquals(shown, page(activity));
        // Next still counts from the chapter shown, so the prompt asks for chapter 13.
        activity.popupMenu.getContentView().findViewById(R.id.next_chapter).performClick();
        BookTestSupport.settle();
        TextView asked = ShadowDialog.getLatestDialog().findViewById(R.id.scp_chapter_name);
        assertEquals("Chapter 13", asked.getText().toString());
    }

    @Test
    public void theCatalogueRowsAreReadableOnTheListAndSayTheirState() throws Exception {
        TextViewerActivity activity = open("2");
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
        Intent contents = shadowOf(activity).getNextStartedActivityForResult().intent;
        ROChapterActivity catalogue = Robolectric.buildActivity(ROChapterActivity.class, contents).setup().get();
        // Waits until at least two rows are laid out, since row 1 (chapter 4) is read after the
        // loop.
        for (int i = 0; i < 100 && catalogue.listView.getChildCount() < 2; i++) {
            BookTestSupport.settle();
        }
        // The whole window is drawn into a bitmap, so the colours sampled are those actually
        // painted, backgrounds included.
        View root = catalogue.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        for (int i = 0; i < catalogue.listView.getChildCount(); i++) {
            // getLocationInWindow gives the row's window coordinates, which match the decor-view
            // bitmap drawn above.
            ROChapterItem row = (ROChapterItem) catalogue.listView.getChildAt(i);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // the row's left edge, where no text is drawn
            int back = screen.getPixel(at[0] + 2, at[1] + row.getHeight() / 2);
            String name = row.chapterNameView.getText().toString();
            // the current chapter stands out in red, the others read as plain text
            double least = name.equals("Chapter 3") ? 3 : 4.5;
            assertTrue(name, contrast(row.chapterNameView.getCurrentTextColor(), back) >= least);
            // The price/state text on every row must reach at least 3:1 against the same sampled
            // background.
            assertTrue(name, contrast(row.priceView.getCurrentTextColor(), back) >= 3);
        }
        // the reader fetched the next chapter ahead: it is on the device
        ROChapterItem next = (ROChapterItem) catalogue.listView.getChildAt(1);
        assertEquals("Chapter 4", next.chapterNameView.getText().toString());
        assertEquals("Downloaded", next.priceView.getText().toString());
    }

    @Test
    @Config(application = NewsApplication.class)
    public void theBuyPromptsTitleReadsOnWhatIsDrawnBehindIt() throws Exception {
        // Signed in with no coins: next from the free chapter 10 raises the prompt for chapter 11
        // without buying anything.
        BookTestSupport.signInThroughTheApp(BookTestSupport.openReadTab());
        TextViewerActivity activity = open("9");
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.next_chapter).performClick();
        BookTestSupport.settle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt's title uses the platform title id, so its text and colour are read from the
        // dialog's own title view.
        TextView title = prompt.findViewById(android.R.id.title);
        assertEquals("Confirm purchase", title.getText().toString());
        // The dialog's decor view is drawn into a bitmap, so the pixel behind the title is what
        // the dialog really paints.
        View root = prompt.getWindow().getDecorView();
        Bitmap shown = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shown));
        int[] at = new int[2];
        title.getLocationInWindow(at);
        // the title's right end, past its text
        int back = shown.getPixel(at[0] + title.getWidth() - 2, at[1] + title.getHeight() / 2);
        assertTrue(contrast(title.getCurrentTextColor(), back) >= 4.5);
    }

    /**
     * WCAG 2 contrast ratio: (lighter + 0.05) / (darker + 0.05). The result runs from 1 (equal
     * colours) to 21 (white on black: 1.05 / 0.05), and the order of the arguments doesn't matter.
     */
    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    /**
     * WCAG 2 relative luminance. Each sRGB channel is scaled to 0..1, made linear, then weighted
     * 0.2126/0.7152/0.0722; alpha is ignored. Example: white gives 1 per channel, summing to 1.0.
     * A grey of 128 gives c≈0.502, and ((0.502+0.055)/1.055)^2.4≈0.216 per channel.
     */
    private static double luminance(int color) {
        double l = 0;
        double[] weight = {0.2126, 0.7152, 0.0722};
        int[] channel = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            double c = channel[i] / 255.0;
            // Values at or below 0.03928 lie on the straight segment of the sRGB curve, so they
            // are divided by 12.92 instead of going through the power.
            l += weight[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    @Test
    @Config(application = NewsApplication.class)
    public void theBuyPromptsTickSaysWhatItDoesAndWithItOffTheConfirmBuysTheChapter() throws Exception {
        // The account returned by the app's sign-in is credited with 10 coins, enough for one paid
        // chapter.
        String account = BookTestSupport.signInThroughTheApp(BookTestSupport.openReadTab());
        BookServer.credit(account, 10);
        TextViewerActivity activity = open("9");
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.next_chapter).performClick();
        BookTestSupport.settle();
        // The tick is a TextView with a selected state, not a CheckBox. Its left compound drawable
        // shows the state.
        TextView tick = ShadowDialog.getLatestDialog().findViewById(R.id.scp_check);
        assertEquals("Buy next chapters automatically", tick.getText().toString());
        assertTrue(tick.isSelected());
        // getCurrent picks the state drawable now shown, a GradientDrawable here. Its colour
        // list's default colour is remembered, so the change after the click can be compared.
        int on = ((GradientDrawable) tick.getCompoundDrawables()[0].getCurrent()).getColor().getDefaultColor();
        // One click must clear the selected state and show a different fill.
        tick.performClick();
        assertFalse(tick.isSelected());
        assertNotEquals(on, ((GradientDrawable) tick.getCompoundDrawables()[0].getCurrent()).getColor().getDefaultColor());

        // With automatic buying off, confirming must still buy chapter 11 and spend all 10 coins.
        ShadowDialog.getLatestDialog().findViewById(R.id.scp_btn_confirm).performClick();
        for (int i = 0; i < 100 && !text(activity).contains("chapter 11."); i++) {
            BookTestSupport.settle();
        }
        assertTrue(text(activity), text(activity).contains("River Ledger, chapter 11."));
        assertEquals(0, BookServer.balance(account));
    }

    @Test
    @Config(application = NewsApplication.class)
    public void loggedOutTheNextPaidChapterAsksForLoginAndOnceSignedInForTheChapter() throws Exception {
        // No sign-in: the Read tab is opened, so a login request has the app's home activity to
        // start from.
        HomeActivity home = BookTestSupport.openReadTab();
        TextViewerActivity activity = open("9");
        String shown = page(activity);
        // getNextStartedActivity removes one intent per call. Draining the queue here leaves only
        // starts made after the next click, so the login found below is the one next triggers.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the Read tab started on its own
        }
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.next_chapter).performClick();
        Intent login = null;
        for (int i = 0; i < 20 && login == null; i++) {
            BookTestSupport.settle();
            // The login screen is started from the home activity, so it is looked for among the
            // home activity's starts, for up to 20 settles.
            login = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(UcenterLoginActivity.class.getName(), login.getComponent().getClassName());
        // Asking for login must not change the page while the user is logged out.
        assertEquals(shown, page(activity));

        // Pressing one of the login screen's sign-in buttons completes the sign-in. After that the
        // paused request continues with the buy prompt.
        Robolectric.buildActivity(UcenterLoginActivity.class, login).setup().get().findViewById(com.news.up.R.id.ucenter_login_wechat).performClick();
        TextView chapter = null;
        for (int i = 0; i < 40 && chapter == null; i++) {
            BookTestSupport.settle();
            // getLatestDialog may still be null, or may be a dialog with no chapter-name view, so
            // the loop keeps polling until a prompt with that view appears.
            chapter = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.scp_chapter_name);
        }
        assertEquals("Chapter 11", chapter.getText().toString());
    }

    @Test
    @Config(application = NewsApplication.class)
    public void loggedOutAPreviousPaidChapterWhoseLoginIsLeftLetsNextOpenTheChapterAfterTheOneShown() throws Exception {
        // Published chapters come after the book's 45 chapters, so these become chapters 46 and 47
        // at indexes 45 and 46. The user is logged out and the previous chapter, 45, is paid.
        BookServer.publish("1001", "Chapter 46", "River Ledger, chapter 46.");
        BookServer.publish("1001", "Chapter 47", "River Ledger, chapter 47.");
        HomeActivity home = BookTestSupport.openReadTab();
        // Index 45 opens the free chapter 46. The queue drain below follows for the same reason as
        // in the test above.
        TextViewerActivity activity = open("45");
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the Read tab started on its own
        }
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.pre_chapter).performClick();
        Intent login = null;
        for (int i = 0; i < 20 && login == null; i++) {
            BookTestSupport.settle();
            // the login, not what the Read tab starts on its own late
            Intent started = shadowOf(home).getNextStartedActivity();
            login = started != null && started.getComponent() != null
                    && UcenterLoginActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        }
        // Leaving the login without signing in drops the request for chapter 45. Next then counts
        // from the chapter shown (46) and opens the free chapter 47.
        Robolectric.buildActivity(UcenterLoginActivity.class, login).setup().get().onBackPressed();
        activity.popupMenu.getContentView().findViewById(R.id.next_chapter).performClick();
        for (int i = 0; i < 20 && !text(activity).contains("chapter 47."); i++) {
            BookTestSupport.settle();
        }
        assertTrue(text(activity), text(activity).contains("River Ledger, chapter 47."));
    }

    @Test
    public void twoStepsBackWhileTheBookServerCantBeReachedDrawTheChaptersOnTheDevice() throws Exception {
        // Index 5 is chapter 6. Opening it also fetches the chapters around it, which puts them on
        // the device.
        TextViewerActivity activity = open("5");
        assertTrue(page(activity).contains("River Ledger, chapter 6."));
        // From here the server can't be reached, so only files already downloaded can be shown.
        BookServer.stop();
        activity.showMenu();
        // No settle between taps: each previous must draw its chapter, 5 and then 4, straight from
        // the files on the device.
        for (int chapter = 5; chapter >= 4; chapter--) {
            activity.popupMenu.getContentView().findViewById(R.id.pre_chapter).performClick();
            assertTrue(page(activity).contains("River Ledger, chapter " + chapter + "."));
        }
    }

    @Test
    public void aReadLinkWithoutAChapterOpensTheBookAtTheChapterReadBefore() throws Exception {
        // Drawing the page lets the reader record index 3 (chapter 4) as read before it is
        // destroyed, and the history row is kept.
        BookTestSupport.drawPage(open("3"));
        reader.pause().stop().destroy();

        // the book page's Read link, naming no chapter
        TextViewerActivity again = tap(readLink(""));
        for (int i = 0; i < 20 && again.textPath == null; i++) {
            BookTestSupport.settle();
        }
        assertTrue(text(again), text(again).startsWith("River Ledger, chapter 4."));
    }

    /** River Ledger's store page's Read link, at the chapter given (",12") or at none (""). */
    private static String readLink(String chapter) throws Exception {
        // Fetches the store's book page for id 1001 through the app's own downloader and turns
        // &amp; back into & so the href reads as written. The regex takes everything before the
        // link's ",0)". For a link shaped ndaction:readonline(X,0), group 1 is
        // "ndaction:readonline(X", so readLink(",12") gives "ndaction:readonline(X,12)" and
        // readLink("") gives "ndaction:readonline(X)".
        String html = new String(DownloadManager2.getInstance().downloadBytes(BookServer.BASE_URL + "/book?bkid=1001", -1, null),
                "UTF-8").replace("&amp;", "&");
        Matcher link = Pattern.compile("href=\"(ndaction:readonline\\([^\",]*),0\\)\"").matcher(html);
        // The page HTML is the failure message, so a missing link shows what the server sent.
        assertTrue(html, link.find());
        return link.group(1) + chapter + ")";
    }

    /** The reader a tap on the store's link starts, in its window. */
    private TextViewerActivity tap(String link) {
        // The link is handled the way the store's web view handles a tapped URL. handleUrl returns
        // true when the dispatcher took the link.
        Activity store = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(NdActionDispatcher.create(store).handleUrl(new WebView(store), link, null, null, false));
        // The reader is started through a post on the main looper, so idling the looper makes its
        // intent available below.
        shadowOf(Looper.getMainLooper()).idle();
        // Replaces the reader field, so tests that call tap later act on this new reader.
        reader = Robolectric.buildActivity(TextViewerActivity.class, shadowOf(store).getNextStartedActivity()).setup();
        return reader.get();
    }

    /** Draws the reader's window, as the screen does each frame. */
    private static void drawWindow(Activity activity) {
        // The bitmap is discarded; drawing runs the same code as a screen frame, so code that
        // reacts to being drawn (or fails while drawing) is exercised.
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aReadLinksReaderDrawsWhileItsChapterLoads() throws Exception {
        // The window is drawn before the chapter has loaded. The reader must cope with a frame
        // that has no text yet and then still show chapter 3.
        TextViewerActivity activity = tap(readLink(",2"));
        drawWindow(activity);
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        assertTrue(page(activity).contains("River Ledger, chapter 3."));
    }

    /**
     * In scroll mode a tap on the top of a chapter's first screen opens the chapter before
     * at its end, and further taps on the top walk through it to its title.
     */
    @Test
    public void scrollTapsOnTopOfAChaptersStartWalkTheChapterBeforeFromItsEndToItsTitle() throws Exception {
        // Sixty rows, where every fifth one starting at row 2 (2, 7, 12, …) is long enough to
        // wrap. This gives the chapter mixed row heights and more than one screen.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 60; i++) {
            rows.append("Net Shed row ").append(i).append(i % 5 == 2 ? ", a longer line of words which wraps on over more than one row.\n" : ".\n");
        }
        // The Net Shed becomes index 45 and Gull index 46. The Read link opens Gull, so The Net
        // Shed is the chapter before it.
        BookServer.publish("1001", "The Net Shed", rows.toString());
        BookServer.publish("1001", "Gull", "Gull row 1.");
        TextViewerActivity activity = tap(readLink(",46"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        TextViewerActivityTest.scrollModeInTheSettings(activity);
        // In scroll mode a tap at 12% of the view's height counts as a tap on the top. Here it
        // steps back into the previous chapter.
        TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * 0.12f);
        // Redraws up to 20 times until the previous chapter's rows appear, because the chapter may
        // load across several frames.
        for (int i = 0; i < 20 && !TextViewerActivityTest.rowsDrawn(activity).toString().contains("Net Shed"); i++) {
            BookTestSupport.drawPage(activity);
        }
        String shown = TextViewerActivityTest.rowsDrawn(activity).toString();
        // The first screen of the chapter before must be its end, with row 60 visible.
        assertTrue(shown, shown.contains("+Net Shed row 60."));
        // At most 12 more taps on the top, stopping once the rows start with the chapter's title.
        // A tap that left The Net Shed would also end the loop, and the assertion would then fail.
        for (int i = 0; i < 12 && shown.contains("Net Shed") && !shown.startsWith("[+The Net Shed"); i++) {
            TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * 0.12f);
            BookTestSupport.drawPage(activity);
            shown = TextViewerActivityTest.rowsDrawn(activity).toString();
        }
        assertTrue(shown, shown.startsWith("[+The Net Shed\nNet Shed row 1., +Net Shed row 1.\n"));
    }

    /**
     * In scroll mode, taps on the top of a chapter reopened partway walk it back to its
     * title, which with its rows comes where it did on opening, leaving no row out.
     */
    @Test
    public void scrollTapsBackToTheTitleOfAChapterReopenedPartwayShowItAsOpened() throws Exception {
        // A first line, then thirty pairs of a long wrapping sentence and a short "Wheel" row.
        // This makes a chapter several screens high with uneven row breaks.
        StringBuilder text = new StringBuilder("Thistle Mill, the sack loft.\n");
        for (int i = 1; i <= 30; i++) {
            text.append("At sack ").append(i).append(" old Brannock patched a rush basket, the miller stacked the hopper lid and the millwright weighed a rush basket.\nWheel ").append(i).append(" turned.\n");
        }
        BookServer.publish("1001", "Sack Loft", text.toString());
        TextViewerActivity activity = tap(readLink(",45"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        // scrollModeInTheSettings returns the reader, so these are the rows the chapter's first
        // scroll screen draws, each as "y text".
        List<String> opened = rowsAt(TextViewerActivityTest.scrollModeInTheSettings(activity));
        for (int i = 0; i < 2; i++) {
            // Two taps on the foot (88% of the height) move partway into the chapter before the
            // reader is closed.
            TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * 0.88f);
            BookTestSupport.drawPage(activity);
        }
        reader.pause().stop().destroy();
        // Reopens with no chapter, so the reader resumes the position stored partway through.
        activity = tap(readLink(""));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(activity);
        List<String> shown = rowsAt(activity);
        // the rows opening drew before the row the reopened reader's page starts with
        int before = 0;
        // replaceFirst strips the leading y, so the match is on text alone. Example: a shown first
        // row "412 At sack 3 …" becomes " At sack 3 …" and matches an opened row "530 At sack 3
        // …". before ends as the number of opened rows above that text.
        while (!opened.get(before).endsWith(shown.get(0).replaceFirst("^\\S+", ""))) {
            before++;
        }
        // Taps on the top, at most 12, until the first row matches the first opened row in both y
        // and text.
        for (int i = 0; i < 12 && !shown.get(0).equals(opened.get(0)); i++) {
            TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * 0.12f);
            BookTestSupport.drawPage(activity);
            shown = rowsAt(activity);
        }
        // Going back must redraw every row that came above the resume point at the same y as on
        // opening, so no row is skipped or shifted.
        assertEquals(opened.subList(0, before), shown.subList(0, before));
    }

    /** The rows of text the page view draws, top to bottom, each as its y (rounded) and its text. */
    private static List<String> rowsAt(TextViewerActivity activity) {
        // TreeMap keeps the rows sorted by y, top to bottom. Fragments drawn at the same y are
        // appended in draw order to build one row.
        java.util.TreeMap<Float, StringBuilder> rows = new java.util.TreeMap<>();
        // Nothing is painted. The Canvas subclass only records each drawText call of the char[]
        // form; text drawn through other drawText overloads is not captured.
        activity.getTd().draw(new Canvas(Bitmap.createBitmap(activity.getTd().getWidth(), activity.getTd().getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(char[] text, int index, int count, float x, float y, android.graphics.Paint paint) {
                float[] m = new float[9];
                getMatrix().getValues(m);
                // The canvas matrix's y translation is added so rows drawn under a translated
                // canvas get their y in the page view. Scale in the matrix is not applied.
                rows.computeIfAbsent(y + m[android.graphics.Matrix.MTRANS_Y], k -> new StringBuilder()).append(text, index, count);
            }
        });
        List<String> drawn = new java.util.ArrayList<>();
        // Example: fragments "Wheel " and "3 turned." at y 301.6 become "302 Wheel 3 turned.".
        rows.forEach((y, row) -> drawn.add(Math.round(y) + " " + row.toString().trim()));
        // A row whose text trims to empty leaves "y " with a trailing space, so this drops blank
        // rows.
        drawn.removeIf(row -> row.endsWith(" "));
        return drawn;
    }

    /**
     * In scroll mode the rows after a chapter's first (titled) page come a row below its
     * last row, going forward and back, with no blank row between.
     */
    @Test
    public void scrollRowsAfterAChaptersFirstPageFollowItWithNoBlankRow() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            // Two rows in three are long and wrap, so the screens mix wrapped and unwrapped rows.
            rows.append("Millrace row ").append(i).append(i % 3 == 0 ? ".\n" : ", a longer line of words which wraps on over more than one row.\n");
        }
        BookServer.publish("1001", "Millrace", rows.toString());
        TextViewerActivity activity = tap(readLink(",45"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        TextViewerActivityTest.scrollModeInTheSettings(activity);
        List<Float> steps = new ArrayList<>();
        // Foot, foot, then top. This checks the pages after the titled first page both going
        // forward and coming back.
        for (float at : new float[] {0.88f, 0.88f, 0.12f}) {
            TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * at);
            BookTestSupport.drawPage(activity);
            List<Float> ys = new ArrayList<>();
            for (String row : rowsAt(activity)) {
                float y = Float.parseFloat(row.substring(0, row.indexOf(' ')));
                // Only rows inside the view count; rows laid out above or below it would add gaps
                // that aren't visible.
                if (y >= 0 && y <= activity.getTd().getHeight()) {
                    ys.add(y);
                }
            }
            for (int i = 1; i < ys.size(); i++) {
                steps.add(ys.get(i) - ys.get(i - 1));
            }
        }
        // Every gap between neighbouring rows must be within 1.5 times the smallest. Example: with
        // rows 40 px apart, a blank row leaves an 80 px gap, which is not below 60, so the check
        // fails.
        assertTrue(steps.toString(), Collections.max(steps) < 1.5f * Collections.min(steps));
    }

    /**
     * In scroll mode taps on the foot go on from one online chapter into the next and through it:
     * a tap whose frames met the last page laid out (the page after it yet to come) keeps no later
     * tap from moving on.
     */
    @Test
    public void scrollTapsOnTheFootGoOnThroughTheNextChapter() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            // Every third row (3, 6, …, 30) is a short "Wheel" row and the others wrap. Floodgate
            // repeats the same rows with "gate" in place of "sack".
            rows.append(i % 3 == 0 ? "Wheel " + i + " turned.\n" : "At sack " + i + " old Brannock patched a rush basket and the miller stacked the hopper lid.\n");
        }
        BookServer.publish("1001", "Sluice", rows.toString());
        BookServer.publish("1001", "Floodgate", rows.toString().replace("sack", "gate"));
        TextViewerActivity activity = tap(readLink(",45"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        TextViewerActivityTest.scrollModeInTheSettings(activity);
        String shown = "";
        // Taps on the foot, at most 12, until the rows start with the next chapter's title.
        for (int i = 0; i < 12 && !shown.startsWith("[+Floodgate"); i++) {
            TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * 0.88f);
            BookTestSupport.drawPage(activity);
            shown = TextViewerActivityTest.rowsDrawn(activity).toString();
        }
        // Three further taps must keep moving through Floodgate: its title leaves the screen and
        // row 15 comes into view.
        for (int i = 0; i < 3; i++) {
            TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * 0.88f);
            BookTestSupport.drawPage(activity);
        }
        shown = TextViewerActivityTest.rowsDrawn(activity).toString();
        assertTrue(shown, shown.contains("+Wheel 15 turned.") && !shown.contains("+Floodgate\n"));
    }

    /**
     * In flip mode at A+ once, pages back through a chapter entered at its end end
     * where the page after them begins or further on, to the chapter's title.
     */
    @Test
    public void flipPagesBackThroughAChapterEnteredAtItsEndLeaveNoRowOut() throws Exception {
        StringBuilder text = new StringBuilder("Thistle Mill, the sack loft.\n");
        for (int i = 1; i <= 48; i++) {
            // 48 sentences, with a line break after every fourth, give 12 paragraphs of four. Then
            // come 11 short Wheel rows. Weir, published next, follows as a one-row chapter.
            text.append("At sack ").append(i).append(" the miller stacked a lantern wick.").append(i % 4 == 0 ? "\n" : " ");
        }
        for (int i = 1; i <= 11; i++) {
            text.append("Wheel ").append(i).append(" turned.\n");
        }
        BookServer.publish("1001", "Sack Loft", text.toString());
        BookServer.publish("1001", "Weir", "Weir row 1.");
        TextViewerActivity activity = tap(readLink(",46"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.menu_font).performClick();
        // One step up from the size 20 set in tearDown gives 21, as asserted below. A larger font
        // changes where the pages break.
        activity.fontSettingDialog.getWindow().findViewById(R.id.font_size_increase).performClick();
        activity.fontSettingDialog.dismiss();
        BookTestSupport.drawPage(activity);
        assertEquals(21, ReaderSettings.getInstance().getFontSize());
        String page = "";
        // after starts at the chapter's last character. Each page turned back to must end at or
        // past the start of the page that followed it, and after then becomes this page's start.
        // Example: if the later page began at character 900, a page spanning 420 to 905 passes,
        // but one ending at 880 would have skipped characters 880 to 900.
        for (int i = 0, after = text.length() - 1; i < 12 && !page.startsWith("Sack Loft"); i++) {
            // A tap at 10% of the width and 80% of the height turns back one page in flip mode.
            TextViewerActivityTest.tap(activity, activity.getTd().getWidth() * 0.1f, activity.getTd().getHeight() * 0.8f);
            BookTestSupport.drawPage(activity);
            page = activity.getTd().getCurrentPage().getRenderer().getText().toString();
            // The "Sack Loft" heading is removed first, so the title page can be located too.
            // indexOf needs the page's text to appear in the chapter exactly as it stands.
            int start = text.indexOf(page.replaceFirst("^Sack Loft", ""));
            assertTrue(page, start >= 0 && start + page.replaceFirst("^Sack Loft", "").length() >= after);
            after = start;
        }
        assertTrue(page, page.startsWith("Sack Loft"));
    }

    @Test
    public void aReadLinkWhileTheBookServerCantBeReachedSaysSoAndClosesTheReader() throws Exception {
        // The link is built first, because readLink itself downloads the book page from the
        // server.
        String link = readLink(",2");
        BookServer.stop();
        TextViewerActivity activity = tap(link);
        // Each round also draws the window, so the reader reaches its failure handling while it is
        // drawn, as on a device.
        for (int i = 0; i < 10 && !activity.isFinishing(); i++) {
            BookTestSupport.settle();
            drawWindow(activity);
        }
        assertTrue(activity.isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.comm_toast_message);
        assertEquals("Could not download the contents", toast.getText().toString());
    }

    /** Logged out, a tap on the Read link at paid chapter 12 opens the app's login screen, returned. */
    private UcenterLoginActivity loginOfAPaidChapter() throws Exception {
        // The queue of the Read tab's own starts is drained so that the next start found is the
        // login.
        HomeActivity home = BookTestSupport.openReadTab();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the Read tab started on its own
        }
        // Index 12 is the paid chapter 13. Logged out, the reader asks for a login instead of a
        // purchase.
        TextViewerActivity activity = tap(readLink(",12"));
        Intent login = null;
        for (int i = 0; i < 20 && login == null; i++) {
            BookTestSupport.settle();
            // Drawing the window each round lets the reader go on as if frames were running while
            // the login is requested.
            drawWindow(activity);
            login = shadowOf(home).getNextStartedActivity();
        }
        return Robolectric.buildActivity(UcenterLoginActivity.class, login).setup().get();
    }

    @Test
    @Config(application = NewsApplication.class)
    public void loggedOutAReadLinkToAPaidChapterWhoseLoginIsLeftClosesTheReader() throws Exception {
        // The login screen's own back button is pressed, leaving it without signing in, and the
        // reader must close.
        loginOfAPaidChapter().findViewById(com.news.up.R.id.ucenter_login_activity_back).performClick();
        BookTestSupport.settle();
        drawWindow(reader.get());
        assertTrue(reader.get().isFinishing());
    }

    @Test
    @Config(application = NewsApplication.class)
    public void loggedOutAReadLinkToAPaidChapterWhoseLoginIsLeftByTheBackKeySaysSoAndClosesTheReader() throws Exception {
        UcenterLoginActivity login = loginOfAPaidChapter();
        // A full key press, down then up, goes through the activity's key dispatch instead of
        // calling onBackPressed directly.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        BookTestSupport.settle();
        drawWindow(reader.get());
        // Both screens close, and the toast says why.
        assertTrue(login.isFinishing() && reader.get().isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.comm_toast_message);
        assertEquals("Sign-in failed", toast.getText().toString());
    }

    @Test
    public void theCatalogueTakesTapsAgainAfterAHostAnswersItsPayRequestFromItsOwnThread() throws Exception {
        // Binds ShuchengApiService and reaches it through ShuchengApiServiceTest.remote, so the
        // API is used the way a host app would use it.
        IShuchengApi api = ShuchengApiStub.asInterface(ShuchengApiServiceTest.remote(
                Robolectric.buildService(ShuchengApiService.class).create().get().onBind(new Intent())));
        // Host login callback: it answers success (code 0) at once on the calling thread.
        api.registerLoginCallback(ISCLoginStub.asInterface(ShuchengApiServiceTest.remote(new ISCLoginStub() {
            @Override
            public void login(IRemoteCallback callback) throws RemoteException {
                RemoteCallbackStub.asInterface(ShuchengApiServiceTest.remote(callback.asBinder())).onResult(0, "ok", new Bundle());
            }
        })));
        // the host's pay screen answers "paid" later, from a thread of its own, as a binder call arrives
        final int[] asked = {0};
        api.registerPayCallback(ISCPayStub.asInterface(ShuchengApiServiceTest.remote(new ISCPayStub() {
            @Override
            public void pay(PayOrderInfo info, IRemoteCallback callback) {
                asked[0]++;
                final IRemoteCallback answer = RemoteCallbackStub.asInterface(ShuchengApiServiceTest.remote(callback.asBinder()));
                // The answer arrives on a new thread, not on the binder call's thread. A
                // RemoteException is rethrown unchecked and only ends that thread.
                new Thread(() -> {
                    try {
                        answer.onResult(0, "paid", new Bundle());
                    } catch (RemoteException e) {
                        throw new IllegalStateException(e);
                    }
                }).start();
            }
        })));
        // Signs the host user in through the API. The finally block clears userId and quits the
        // API, so no other test finds this user.
        api.setAppInfo("userId", "host-5");
        api.setAppInfo("secretKey", "host-key-5");
        api.setAppInfo("nickName", "Host Five");
        try {
            Activity store = Robolectric.buildActivity(Activity.class).setup().get();
            // Opens River Ledger's catalogue directly, with no reader behind it.
            new BookReaderLauncher(store).openOnlineChapter(store, "1001", "River Ledger");
            ROChapterActivity catalogue = Robolectric.buildActivity(ROChapterActivity.class,
                    shadowOf(store).getNextStartedActivity()).setup().get();
            // Up to 20 settles for the catalogue to load its chapters from the server.
            for (int i = 0; i < 20 && catalogue.listView.getAdapter() == null; i++) {
                BookTestSupport.settle();
            }
            // a paid chapter that no test downloads, with no coins: the buy prompt, then the host's pay
            catalogue.listView.performItemClick(null, 16, 16);
            for (int i = 0; i < 10 && ShadowDialog.getLatestDialog() == null; i++) {
                BookTestSupport.settle();
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.scp_btn_confirm).performClick();
            // Waits until the host's pay callback has been called; exactly one call is expected.
            for (int i = 0; i < 10 && asked[0] == 0; i++) {
                BookTestSupport.settle();
            }
            assertEquals(1, asked[0]);
            // One more settle lets the answer posted from the other thread be handled.
            BookTestSupport.settle();

            // billing stays unpaid, so the retried purchase fails; then a free chapter opens
            catalogue.listView.performItemClick(null, 2, 2);
            // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity
            // below still returns it.
            for (int i = 0; i < 10 && shadowOf(catalogue).peekNextStartedActivity() == null; i++) {
                BookTestSupport.settle();
            }
            // This local Intent hides the reader field inside the try block.
            Intent reader = shadowOf(catalogue).getNextStartedActivity();
            // A missing start gives null and a plain assertion failure, instead of a
            // NullPointerException.
            assertEquals(TextViewerActivity.class.getName(), reader == null ? null : reader.getComponent().getClassName());
        } finally {
            api.setAppInfo("userId", null);
            api.quit();
        }
    }

    /**
     * In scroll mode, at a chapter's last screen a tap on the foot opens the next chapter,
     * also where its pages' heights leave a fraction (the titled page's rows start at 0.1).
     */
    @Test
    public void scrollTapOnTheFootOfAChaptersLastScreenOpensTheNextChapter() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Fourteen rows, where the short ones are every third row and row 14. Their wrapped
        // heights leave the chapter's height at a fraction of a screen.
        for (int i = 1; i <= 14; i++) {
            rows.append("Loft row ").append(i).append(i % 3 == 0 || i == 14 ? ".\n" : ", a longer line of words which wraps on over more than one row.\n");
        }
        BookServer.publish("1001", "Sack Loft", rows.toString());
        BookServer.publish("1001", "Weir", "Weir row 1.");
        TextViewerActivity activity = tap(readLink(",45"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        TextViewerActivityTest.scrollModeInTheSettings(activity);
        String shown = "";
        // Taps on the foot, at most 12, until the last row, 14, is on screen.
        for (int i = 0; i < 12 && !shown.contains("+Loft row 14."); i++) {
            TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * 0.88f);
            BookTestSupport.drawPage(activity);
            shown = TextViewerActivityTest.rowsDrawn(activity).toString();
        }
        // One more tap on the foot at the chapter's last screen must open Weir at its title.
        TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * 0.88f);
        BookTestSupport.drawPage(activity);
        shown = TextViewerActivityTest.rowsDrawn(activity).toString();
        assertTrue(shown, shown.startsWith("[+Weir"));
    }

    /**
     * In scroll mode a tap on the top of a chapter reopened partway, whose title takes
     * two rows, shows its title page as opened, leaving no row out.
     */
    @Test
    public void scrollTapBackToATwoRowTitleOfAChapterReopenedPartwayLeavesNoRowOut() throws Exception {
        // The title published below is long enough to take two rows.
        StringBuilder text = new StringBuilder("Mossbank Forge, the long hall.\n");
        for (int i = 1; i <= 30; i++) {
            text.append("At hammer ").append(i).append(" old Marta carried two iron rings and the farrier polished a gate hinge.\n");
        }
        BookServer.publish("1001", "The Long Hall of Winter Tools and Tallies", text.toString());
        TextViewerActivity activity = tap(readLink(",45"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        // The rows of the chapter's first scroll screen, kept to compare with after reopening.
        List<String> opened = rowsAt(TextViewerActivityTest.scrollModeInTheSettings(activity));
        // One tap on the foot, so the saved position lies partway into the chapter.
        TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * 0.88f);
        BookTestSupport.drawPage(activity);
        reader.pause().stop().destroy();
        activity = tap(readLink(""));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(activity);
        // A single tap on the top from the resumed position must bring back the first screen.
        TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * 0.12f);
        BookTestSupport.drawPage(activity);
        List<String> shown = rowsAt(activity);
        // Every row shown must match the first screen as opened, y and text, from its top down.
        assertEquals(opened.subList(0, shown.size()), shown);
    }

    /**
     * In scroll mode, a contents row tapped on a chapter's last screen (100%) opens its
     * chapter at its title, the head saying that screen's percent.
     */
    @Test
    public void scrollAContentsRowTappedAtAChaptersEndHeadsItsChapterWithItsOwnPercent() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            // Forty rows, two in three of them wrapping, give Weir several screens. Weir repeats
            // the rows with "Weir" in place of "Loft".
            rows.append("Loft row ").append(i).append(i % 3 == 0 ? ".\n" : ", a longer line of words which wraps on over more than one row.\n");
        }
        BookServer.publish("1001", "Sack Loft", rows.toString());
        BookServer.publish("1001", "Weir", rows.toString().replace("Loft", "Weir"));
        TextViewerActivity activity = tap(readLink(",46"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        TextViewerActivityTest.scrollModeInTheSettings(activity);
        // The head banner draws the reading percent, which percentsDrawn reads from it.
        View head = activity.batteryBanner;
        // Taps on the foot, at most 12, until Weir's last screen shows 100.0%.
        for (int i = 0; i < 12 && !TextViewerActivityTest.percentsDrawn(head).toString().equals("[100.0%]"); i++) {
            TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * 0.88f);
            BookTestSupport.drawPage(activity);
        }
        assertEquals("[100.0%]", TextViewerActivityTest.percentsDrawn(head).toString());
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
        Intent contents = shadowOf(activity).getNextStartedActivityForResult().intent;
        ROChapterActivity catalogue = Robolectric.buildActivity(ROChapterActivity.class, contents).setup().get();
        for (int i = 0; i < 100 && catalogue.listView.getAdapter() == null; i++) {
            BookTestSupport.settle();
        }
        // the catalogue's page 3 lists chapters 41 to 47: Sack Loft is its sixth row
        catalogue.listView.performItemClick(null, 5, 5);
        for (int i = 0; i < 100 && !catalogue.isFinishing(); i++) {
            BookTestSupport.settle();
        }
        shadowOf(activity).receiveResult(contents, shadowOf(catalogue).getResultCode(), shadowOf(catalogue).getResultIntent());
        // After the result is handed back, the chapter is drawn before its rows and head are read.
        BookTestSupport.drawPage(activity);
        BookTestSupport.drawPage(activity);
        // The chapter must open at its title, not at the 100% position left in the other chapter.
        assertTrue(TextViewerActivityTest.rowsDrawn(activity).get(0).startsWith("+Sack Loft"));
        // The head shows the percent of the new screen (0.0%), not the 100% carried over.
        assertEquals("[0.0%]", TextViewerActivityTest.percentsDrawn(head).toString());
    }

    /**
     * In scroll mode a chapter reached by taps on the foot (here after the menu's previous
     * chapter) opens at its title, also when the reader was left partway through it before.
     */
    @Test
    public void scrollTapsOnTheFootOpenAChapterAtItsTitleThoughTheReaderWasLeftInIt() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            // Thirty wrapping rows make Weir several screens high. Sack Loft, before it, has a
            // single row.
            rows.append("Weir row ").append(i).append(", a longer line of words which wraps on over more than one row.\n");
        }
        BookServer.publish("1001", "Sack Loft", "Loft row 1.");
        BookServer.publish("1001", "Weir", rows.toString());
        TextViewerActivity activity = tap(readLink(",46"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        TextViewerActivityTest.scrollModeInTheSettings(activity);
        // One tap on the foot leaves Weir partway through.
        TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * 0.88f);
        BookTestSupport.drawPage(activity);
        // A pause and resume keep the partway position as the book's last place.
        reader.pause().resume();
        activity.showMenu();
        // The menu's previous chapter goes to Sack Loft. The loop waits until its file is the one
        // shown.
        activity.popupMenu.getContentView().findViewById(R.id.pre_chapter).performClick();
        for (int i = 0; i < 20 && !text(activity).contains("Loft row"); i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(activity);
        String shown = "";
        // Taps on the foot, at most 5, out of the one-row Sack Loft until Weir is on screen.
        for (int i = 0; i < 5 && !shown.contains("Weir"); i++) {
            TextViewerActivityTest.tap(activity, activity.getTd().getWidth() / 2f, activity.getTd().getHeight() * 0.88f);
            BookTestSupport.drawPage(activity);
            shown = TextViewerActivityTest.rowsDrawn(activity).toString();
        }
        // Weir must start at its title, even though the reader was last left partway through it.
        assertTrue(shown, shown.startsWith("[+Weir\n"));
    }

    /** A bookmark made in an online book is listed on its contents' Bookmarks tab. */
    @Test
    public void aBookmarkMadeInAnOnlineBookIsListedOnItsContents() throws Exception {
        // Index 2 is chapter 3, opened through the store link and drawn before it is bookmarked.
        TextViewerActivity activity = tap(readLink(",2"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(activity);
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.bookmark).performClick();
        // The Bookmarks tab is listed from the contents, which is opened from the reader's menu.
        assertEquals(1, theContentsTab(activity, R.id.bookmark_1).getCount());
    }

    /**
     * A note made in an online book (a long press, its bar's note) is listed on its
     * contents' Note tab, and a tap on it opens the page it was made on.
     */
    @Test
    public void aNoteMadeInAnOnlineBookIsListedOnItsContentsAndOpensItsPage() throws Exception {
        // aNote leaves reader pointing at the reader the note was made in. theContentsTab opens
        // that reader's contents.
        List<String> marked = aNote();
        ListView notes = theContentsTab(reader.get(), R.id.booknote_1);
        assertEquals(1, notes.getCount());

        // The reader the note row opens must draw the same rows, at the same y values, as the page
        // the note was made on.
        assertEquals(marked, rowsAt(theNotesPage(notes)));
    }

    /**
     * A note with its own text made (a long press, its bar's note) on the second row of chapter 45's
     * second page, in the reader of the store's Read link; the rows of that page.
     */
    private List<String> aNote() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Sixty short rows make the chapter longer than one page, so a second page exists.
        for (int i = 1; i <= 60; i++) {
            rows.append("Weigh House row ").append(i).append(" was read.\n");
        }
        BookServer.publish("1001", "Weigh House", rows.toString());
        TextViewerActivity activity = tap(readLink(",45"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(activity);
        // A tap at 90% of the width and 80% of the height turns to the next page in flip mode.
        TextViewerActivityTest.tap(activity, activity.getTd().getWidth() * 0.9f, activity.getTd().getHeight() * 0.8f);
        BookTestSupport.drawPage(activity);
        List<String> marked = rowsAt(activity);
        noteOnTheSecondRow(activity, marked);
        return marked;
    }

    /** The reader a tap on the first row of the Note tab given opens, its page drawn. */
    private TextViewerActivity theNotesPage(ListView notes) throws Exception {
        // The note row's click starts a reader from the contents activity, which is the list's
        // context.
        notes.performItemClick(notes.getChildAt(0), 0, 0);
        // The new reader replaces the field, so callers keep using reader.get().
        reader = Robolectric.buildActivity(TextViewerActivity.class, shadowOf((Activity) notes.getContext()).getNextStartedActivity()).setup();
        for (int i = 0; i < 20 && reader.get().textPath == null; i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(reader.get());
        return reader.get();
    }

    /** A note ("weigh it again") made by a long press on the second of the rows drawn and its bar's note. */
    private static void noteOnTheSecondRow(TextViewerActivity activity, List<String> rows) throws Exception {
        // Rows are "y text", so the y is the second row's baseline. Pressing 10 px above it lands
        // on the text. Example: "412 Weigh House row 2…" gives y 402.
        float x = activity.readerView.getWidth() / 2f, y = Float.parseFloat(rows.get(1).split(" ")[0]) - 10;
        // The up event reuses the down time, so the two events form one gesture, a long press.
        long down = SystemClock.uptimeMillis();
        activity.readerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long-press timeout runs on the main looper's clock. Idling it 100 ms at a time, at
        // most 100 times, moves that clock on until text selection starts.
        for (int i = 0; i < 100 && !activity.readerView.isNoteSelecting(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        activity.readerView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        BookTestSupport.settle();
        // The selection bar's note button opens NoteShareActivity for a result.
        activity.addNotePopup.getContentView().findViewById(R.id.btn_mark).performClick();
        Intent write = shadowOf(activity).getNextStartedActivityForResult().intent;
        NoteShareActivity screen = Robolectric.buildActivity(NoteShareActivity.class, write).setup().get();
        ((TextView) screen.findViewById(R.id.content)).setText("weigh it again");
        // Sending the note sets the screen's result, which is handed back to the reader as
        // RESULT_OK.
        screen.findViewById(R.id.sendto).performClick();
        BookTestSupport.settle();
        shadowOf(activity).receiveResult(write, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    /** The list of the tab given on the contents opened from the reader's menu. */
    private static ListView theContentsTab(TextViewerActivity activity, int tab) throws Exception {
        // Opens the contents from the reader's menu, then switches to the tab given.
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
        ROChapterActivity contents = Robolectric.buildActivity(ROChapterActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        contents.findViewById(tab).performClick();
        BookTestSupport.settle();
        // The tab's list is searched for inside the contents' frame, once the tab has been
        // settled.
        return BookTestSupport.findList(contents.findViewById(R.id.frame));
    }

    /**
     * The reader a bookmark row of the contents opens names the book on its own contents,
     * whose Note tab lists the book's notes.
     */
    @Test
    public void theReaderABookmarkRowOpensListsTheBooksNotesOnItsContents() throws Exception {
        TextViewerActivity activity = tap(readLink(",2"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(activity);
        // Makes one note on chapter 3's second row before the bookmark, so the book has exactly
        // one note.
        noteOnTheSecondRow(activity, rowsAt(activity));
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.bookmark).performClick();
        ListView marks = theContentsTab(activity, R.id.bookmark_1);
        // The first bookmark row starts a reader from the contents. That reader replaces the
        // field.
        marks.performItemClick(marks.getChildAt(0), 0, 0);
        BookTestSupport.settle();
        reader = Robolectric.buildActivity(TextViewerActivity.class, shadowOf((Activity) marks.getContext()).getNextStartedActivity()).setup();
        for (int i = 0; i < 20 && reader.get().textPath == null; i++) {
            BookTestSupport.settle();
        }
        ListView notes = theContentsTab(reader.get(), R.id.booknote_1);
        // The new reader's contents must name River Ledger and list its one note.
        assertEquals("River Ledger", ((ROChapterActivity) notes.getContext()).titleView.getText().toString());
        assertEquals(1, notes.getCount());
    }

    /** An online note is marked on its page (its colour, 2: cyan), also on the page its Note row opens. */
    @Test
    public void aNoteMadeInAnOnlineBookIsMarkedOnItsPage() throws Exception {
        // Note colour 2 draws marks in a cyan that noteColourDrawn counts.
        ReaderSettings.getInstance().setNoteColor(2);
        aNote();
        // aNote leaves the reader it made the note in as the field's reader.
        TextViewerActivity activity = reader.get();
        assertNotEquals(0, noteColourDrawn(activity));
        assertNotEquals(0, noteColourDrawn(theNotesPage(theContentsTab(activity, R.id.booknote_1))));
    }

    /** How many pixels of the reader's page, as drawn, show in the note colour (2, cyan). */
    private static int noteColourDrawn(TextViewerActivity activity) {
        // Counts pixels with red below 180 and green and blue above 180. Example: (100, 220, 230)
        // counts, but white (255, 255, 255) and text colours don't, because white's red is too
        // high.
        Bitmap page = Bitmap.createBitmap(activity.getTd().getWidth(), activity.getTd().getHeight(), Bitmap.Config.ARGB_8888);
        activity.getTd().draw(new Canvas(page));
        int marked = 0;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                int c = page.getPixel(x, y);
                marked += Color.red(c) < 180 && Color.green(c) > 180 && Color.blue(c) > 180 ? 1 : 0;
            }
        }
        return marked;
    }

    /** Under a chapter's title, on its first page, a note is marked on the character pressed. */
    @Test
    public void aNoteOnAChaptersFirstPageIsMarkedOnThePressedCharacter() throws Exception {
        ReaderSettings.getInstance().setNoteColor(2);
        // A two-line chapter: its second drawn row (index 1) is the first body line under the
        // title.
        BookServer.publish("1001", "Towpath", "At lock 120 the sluice man mended the gate.\nThe towpath was swept.\n");
        TextViewerActivity activity = tap(readLink(",45"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(activity);
        List<String> rows = rowsAt(activity);
        noteOnTheSecondRow(activity, rows);
        Bitmap page = Bitmap.createBitmap(activity.getTd().getWidth(), activity.getTd().getHeight(), Bitmap.Config.ARGB_8888);
        activity.getTd().draw(new Canvas(page));
        // The same column and baseline noteOnTheSecondRow pressed at.
        int x = activity.readerView.getWidth() / 2, y = Math.round(Float.parseFloat(rows.get(1).split(" ")[0]));
        int marked = 0;
        // Scans the 13 px from 12 px above the baseline down to it. The press point, 10 px above,
        // lies inside.
        for (int dy = -12; dy <= 0; dy++) {
            int c = page.getPixel(x, y + dy);
            marked += Color.red(c) < 180 && Color.green(c) > 180 && Color.blue(c) > 180 ? 1 : 0;
        }
        assertTrue(rows.toString(), marked > 0);
    }

    /**
     * In flip mode a chapter reached by page turns from the one before marks its note and
     * heads the note's page with the chapter's percent, as when the note was made there.
     */
    @Test
    public void flipPagesOnIntoTheNextChapterMarkItsNoteAndHeadItsOwnPercent() throws Exception {
        ReaderSettings.getInstance().setNoteColor(2);
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 60; i++) {
            rows.append("Floodgate row ").append(i).append(" was read.\n");
        }
        // Sluice has one row, so one page turn from it enters Floodgate.
        BookServer.publish("1001", "Sluice", "Sluice row 1.");
        BookServer.publish("1001", "Floodgate", rows.toString());
        TextViewerActivity activity = tap(readLink(",46"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(activity);
        // Floodgate's second page gets the note, and its rows and head percent are kept for
        // comparison.
        TextViewerActivityTest.tap(activity, activity.getTd().getWidth() * 0.9f, activity.getTd().getHeight() * 0.8f);
        BookTestSupport.drawPage(activity);
        List<String> marked = rowsAt(activity);
        noteOnTheSecondRow(activity, marked);
        BookTestSupport.drawPage(activity);
        List<String> head = TextViewerActivityTest.percentsDrawn(activity.batteryBanner);
        reader.pause().stop().destroy();
        // Reopens at Sluice (index 45). The right taps below then reach Floodgate's second page by
        // turning pages across the chapter boundary.
        activity = tap(readLink(",45"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        // At most 4 taps, until the rows drawn match the noted page in y and text.
        for (int i = 0; i < 4 && !rowsAt(activity).equals(marked); i++) {
            TextViewerActivityTest.tap(activity, activity.getTd().getWidth() * 0.9f, activity.getTd().getHeight() * 0.8f);
            BookTestSupport.drawPage(activity);
        }
        assertEquals(marked, rowsAt(activity));
        assertNotEquals(0, noteColourDrawn(activity));
        // The head must give the same percent as when the note was made there.
        assertEquals(head, TextViewerActivityTest.percentsDrawn(activity.batteryBanner));
    }

    /**
     * In flip mode a note made on a chapter reached by a page turn from the one its
     * contents row opened shows on the note screen the pressed character of the chapter shown.
     */
    @Test
    public void flipPagesOnIntoTheNextChapterANotesScreenShowsThePressedCharacterOfIt() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            rows.append("Boathouse row ").append(i).append(" was read.\n");
        }
        BookServer.publish("1001", "Boathouse", rows.toString());
        BookServer.publish("1001", "Crane", "At crane 1 a coil of hemp was stowed on the quay.\nThe crane was oiled.\n");
        // The store link opens Crane (index 46). The catalogue then moves the reader to Boathouse.
        TextViewerActivity activity = tap(readLink(",46"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
        Intent contents = shadowOf(activity).getNextStartedActivityForResult().intent;
        ROChapterActivity catalogue = Robolectric.buildActivity(ROChapterActivity.class, contents).setup().get();
        for (int i = 0; i < 100 && catalogue.listView.getAdapter() == null; i++) {
            BookTestSupport.settle();
        }
        // the catalogue's page 3 lists chapters 41 to 47: Boathouse is its sixth row
        catalogue.listView.performItemClick(null, 5, 5);
        for (int i = 0; i < 100 && !catalogue.isFinishing(); i++) {
            BookTestSupport.settle();
        }
        shadowOf(activity).receiveResult(contents, shadowOf(catalogue).getResultCode(), shadowOf(catalogue).getResultIntent());
        // The trailing space matches "Boathouse row 1 was read." only, not rows 10 to 19.
        for (int i = 0; i < 20 && !text(activity).contains("Boathouse row 1 "); i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(activity);
        // At most 6 page turns forward, until the first row drawn is Crane's title.
        for (int i = 0; i < 6 && !rowsAt(activity).get(0).endsWith(" Crane"); i++) {
            TextViewerActivityTest.tap(activity, activity.getTd().getWidth() * 0.9f, activity.getTd().getHeight() * 0.8f);
            BookTestSupport.drawPage(activity);
        }
        // the letters of the row under Crane's title, by where they are drawn
        float y = Float.parseFloat(rowsAt(activity).get(1).split(" ")[0]);
        java.util.TreeMap<Float, Character> row = new java.util.TreeMap<>();
        // Each drawText call on that baseline that starts with a letter is recorded under its x
        // (with the canvas translation), together with the first character it draws.
        activity.getTd().draw(new Canvas(Bitmap.createBitmap(activity.getTd().getWidth(), activity.getTd().getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(char[] text, int index, int count, float x, float at, android.graphics.Paint paint) {
                float[] m = new float[9];
                getMatrix().getValues(m);
                if (Math.round(at + m[android.graphics.Matrix.MTRANS_Y]) == Math.round(y) && Character.isLetter(text[index])) {
                    row.put(x + m[android.graphics.Matrix.MTRANS_X], text[index]);
                }
            }
        });
        // The press goes 2 px right of the first letter at or right of the view's centre.
        float x = row.ceilingKey(activity.getTd().getWidth() / 2f) + 2;
        long down = SystemClock.uptimeMillis();
        activity.readerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y - 10, 0));
        for (int i = 0; i < 100 && !activity.readerView.isNoteSelecting(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        activity.readerView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - 10, 0));
        BookTestSupport.settle();
        activity.addNotePopup.getContentView().findViewById(R.id.btn_mark).performClick();
        // The note screen is opened for a result; the test reads its screen without handing a
        // result back.
        NoteShareActivity screen = Robolectric.buildActivity(NoteShareActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // The pressed character is the one whose drawn x is the last at or before the press. The
        // note screen's sign view must show exactly that character from Crane.
        assertEquals(rowsAt(activity).toString(), String.valueOf(row.floorEntry(x).getValue()),
                ((TextView) screen.findViewById(R.id.sign)).getText().toString());
    }

    /**
     * In flip mode a page of a noted chapter reached by left taps from the chapter after
     * it, laid out going back with all of the chapter's one-row first line cut (a note there), marks
     * its note on the pressed character.
     */
    @Test
    public void flipPagesBackIntoANotedChapterMarkItsNoteOnThePressedCharacter() throws Exception {
        ReaderSettings.getInstance().setNoteColor(2);
        // Lantern: its title, a one-row first line "Cinder Quay…", then 22 short Gull rows. Gate
        // follows as a one-row chapter.
        StringBuilder text = new StringBuilder("Cinder Quay, the net loft.\n");
        for (int i = 1; i <= 22; i++) {
            text.append("Gull ").append(i).append(" cried over the quay.\n");
        }
        BookServer.publish("1001", "Lantern", text.toString());
        BookServer.publish("1001", "Gate", "Gull 79 cried.\n");
        TextViewerActivity activity = tap(readLink(",45"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(activity);
        List<String> rows = rowsAt(activity);
        // under the title "Lantern": on "Cinder Quay", then on "Gull 2"
        noteOnTheSecondRow(activity, rows);
        // The second row of the sublist from 2 is rows.get(3), so the second note goes on "Gull 2"
        // while rows 0 and 1 hold the title and "Cinder Quay".
        noteOnTheSecondRow(activity, rows.subList(2, rows.size()));
        reader.pause().stop().destroy();
        // Reopens at Gate (index 46). Left taps then go back into Lantern.
        activity = tap(readLink(",46"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(activity);
        // At most 4 page turns back, until the rows include "Gull 2 ".
        for (int i = 0; i < 4 && !rowsAt(activity).toString().contains("Gull 2 "); i++) {
            TextViewerActivityTest.tap(activity, activity.getTd().getWidth() * 0.1f, activity.getTd().getHeight() * 0.8f);
            BookTestSupport.drawPage(activity);
        }
        rows = rowsAt(activity);
        // The page reached going back starts at "Gull 1", so the title and the noted "Cinder Quay"
        // row fall on an earlier page.
        assertTrue(rows.toString(), rows.get(0).endsWith(" Gull 1 cried over the quay."));
        // The "Gull 2" note must still be marked where its row is drawn on this page.
        assertTrue(rows.toString(), noteColourAt(activity, rows.get(1)) > 0);
    }

    /** How many pixels in the note colour (2, cyan) the reader's page shows where noteOnTheSecondRow presses the row given. */
    private static int noteColourAt(TextViewerActivity activity, String row) {
        Bitmap page = Bitmap.createBitmap(activity.getTd().getWidth(), activity.getTd().getHeight(), Bitmap.Config.ARGB_8888);
        activity.getTd().draw(new Canvas(page));
        // Same column and baseline as noteOnTheSecondRow's press on the row given.
        int x = activity.readerView.getWidth() / 2, y = Math.round(Float.parseFloat(row.split(" ")[0]));
        int marked = 0;
        // The same 13 px strip and cyan test as in noteColourDrawn.
        for (int dy = -12; dy <= 0; dy++) {
            int c = page.getPixel(x, y + dy);
            marked += Color.red(c) < 180 && Color.green(c) > 180 && Color.blue(c) > 180 ? 1 : 0;
        }
        return marked;
    }

    /**
     * In flip mode a long press on a chapter's first page, under a one-row title, takes
     * the pressed row though the next chapter's first page, laid out after it, has a two-row title.
     */
    @Test
    public void flipALongPressUnderAOneRowTitleBeforeATwoRowOneTakesThePressedRow() throws Exception {
        ReaderSettings.getInstance().setNoteColor(2);
        // Slip: its title, the first line "Wren Basin…", then 8 buoy rows. The next chapter gets a
        // title long enough to take two rows.
        StringBuilder text = new StringBuilder("Wren Basin, the slip.\n");
        for (int i = 1; i <= 8; i++) {
            text.append("At buoy ").append(i).append(" the cook coiled it.\n");
        }
        BookServer.publish("1001", "Slip", text.toString());
        BookServer.publish("1001", "The Boathouse Gallery of Old Ferrymen", "Rope 23 coiled.\n");
        TextViewerActivity activity = tap(readLink(",45"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(activity);
        List<String> rows = rowsAt(activity);
        // on "At buoy 4"
        noteOnTheSecondRow(activity, rows.subList(4, rows.size()));
        // The mark must sit on the pressed row 5, not on a row shifted by the next chapter's
        // two-row title.
        assertTrue(rows.toString(), noteColourAt(activity, rows.get(5)) > 0);
    }

    /**
     * In scroll mode a character picked on a chapter's first page, under its title, is
     * boxed on its row: the box's middle is the middle of the row's text as drawn, not half a row lower.
     */
    @Test
    public void scrollModeSelectionUnderAChaptersTitleIsBoxedOnItsRow() throws Exception {
        ReaderSettings.getInstance().setNoteColor(2);
        BookServer.publish("1001", "Wren Basin", "Wren Basin, the slip.\nRope 23 coiled.\nAt buoy 29 the cook.\n");
        TextViewerActivity activity = tap(readLink(",45"));
        for (int i = 0; i < 20 && activity.textPath == null; i++) {
            BookTestSupport.settle();
        }
        BookTestSupport.drawPage(activity);
        TextViewerActivityTest.scrollModeInTheSettings(activity);
        // The row drawn for the third line. Its y is already rounded by rowsAt, so parseInt reads
        // it.
        String row = rowsAt(activity).stream().filter(r -> r.endsWith("At buoy 29 the cook.")).findFirst().get();
        // 4 px right of the text's left margin lands on the row's first character. The press is 6
        // px above the baseline.
        int x = TextDraw.leftMargin + 4, y = Integer.parseInt(row.split(" ")[0]);
        long down = SystemClock.uptimeMillis();
        activity.readerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y - 6, 0));
        // Only the looper clock is advanced, up to 100 steps of 100 ms, until selection starts.
        for (int i = 0; i < 100 && !activity.readerView.isNoteSelecting(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        activity.readerView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - 6, 0));
        BookTestSupport.settle();
        Bitmap page = Bitmap.createBitmap(activity.getTd().getWidth(), activity.getTd().getHeight(), Bitmap.Config.ARGB_8888);
        activity.getTd().draw(new Canvas(page));
        // the row's ink (the text's brown) about its baseline, and the box (cyan) in the pressed column
        int inkTop = page.getHeight(), inkBottom = 0, boxTop = page.getHeight(), boxBottom = 0;
        for (int py = 0; py < page.getHeight(); py++) {
            for (int px = x - 4; px < x + 150; px++) {
                int c = page.getPixel(px, py);
                if (py > y - 22 && py < y + 10 && Color.green(c) < 170) {
                    inkTop = Math.min(inkTop, py);
                    inkBottom = py;
                }
                if (px == x && Color.red(c) < 180 && Color.green(c) > 180 && Color.blue(c) > 180) {
                    boxTop = Math.min(boxTop, py);
                    boxBottom = py;
                }
            }
        }
        // The two midpoints must be less than 4 px apart. Example: ink 380–402 (mid 391) and box
        // 376–404 (mid 390) differ by 1 and pass. A box half a row lower, 400–428 (mid 414),
        // differs by 23 and fails.
        assertTrue("box " + boxTop + "-" + boxBottom + ", text " + inkTop + "-" + inkBottom,
                Math.abs(boxTop + boxBottom - inkTop - inkBottom) / 2f < 4);
    }
}
