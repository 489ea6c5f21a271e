/*
 * Opens generated PDFs in PdfViewActivity the way the shelf does, and checks what is drawn. pdf()
 * uses PDFBox to build a two-page document, red then blue, with an outline entry for each page,
 * and can protect it with a password. start() creates an empty file where the plugin library is
 * looked for, calls openPdf, builds the viewer from the started intent and then deletes that file.
 * shownPageColor finds the PdfPageView for a page and reads its middle pixel, which is how each
 * test tells which page is showing. The outline is reached through the menu's top bar and
 * PdfInfoActivity, and the test hands PdfInfoActivity's result back itself.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view.PdfInfoActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view.PdfPageView;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view.PdfViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.plugin.PlugInUtil;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** Job 7: a PDF opened with its plugin shows its pages, its outline jumps, and a protected one asks for the password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfReadTest {
    /**
     * Page i is filled with PAGE_COLORS[i]. Its title sits near the top, so the middle pixel of
     * page 0 reads RED and that of page 1 reads BLUE.
     */
    private static final int[] PAGE_COLORS = {Color.RED, Color.BLUE};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pagesRenderAndTheOutlineJumps() throws Exception {
        PdfViewActivity reader = open(pdf("atlas.pdf", null));
        assertEquals(Color.RED, shownPageColor(reader, 0));

        // The menu key shows the top bar, and its contents button starts the outline screen.
        reader.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle();
        View topBar = reader.findViewById(R.id.bookmark_ayout);
        assertEquals(View.VISIBLE, topBar.getVisibility());
        topBar.findViewById(R.id.txt_content).performClick();
        Intent outline = shadowOf(reader).getNextStartedActivity();
        PdfInfoActivity contents = Robolectric.buildActivity(PdfInfoActivity.class, outline).setup().get();
        // With a null text, find returns the first ListView in the tree.
        ListView list = (ListView) find(contents.getWindow().getDecorView(), ListView.class, null);
        assertEquals(2, list.getCount());
        // Position 1 is the second outline entry, Part 2. Its result, handed back to the reader,
        // should bring up page index 1.
        list.performItemClick(null, 1, 0);
        shadowOf(reader).receiveResult(outline, shadowOf(contents).getResultCode(), shadowOf(contents).getResultIntent());
        assertEquals(Color.BLUE, shownPageColor(reader, 1));
    }

    @Test
    public void protectedPdfOpensOnlyWithItsPassword() throws Exception {
        PdfViewActivity reader = open(pdf("locked.pdf", "secret"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) find(prompt.getWindow().getDecorView(), EditText.class, null)).setText("guess");
        find(prompt.getWindow().getDecorView(), TextView.class, reader.getString(R.string.sc_common_btn_confirm)).performClick();
        idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(prompt, again);
        assertTrue(again.isShowing());

        ((EditText) find(again.getWindow().getDecorView(), EditText.class, null)).setText("secret");
        find(again.getWindow().getDecorView(), TextView.class, reader.getString(R.string.sc_common_btn_confirm)).performClick();
        // With the right password, page 0 must be drawn red.
        assertEquals(Color.RED, shownPageColor(reader, 0));
    }

    @Test
    public void damagedPdfIsReportedAsUnreadable() throws Exception {
        File whole = pdf("cut.pdf", null);
        byte[] bytes = Files.readAllBytes(whole.toPath());
        // Only the first half of the bytes is kept, which cuts the file's end away.
        Files.write(whole.toPath(), Arrays.copyOf(bytes, bytes.length / 2));
        PdfViewActivity reader = open(whole);
        // The error is a custom toast, and its text is read from its comm_toast_message view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.comm_toast_message);
        assertEquals(reader.getString(R.string.sc_file_parser_fail), toast.getText().toString());
        assertTrue(reader.isFinishing());
    }

    private PdfViewActivity open(File pdf) {
        return start(pdf).get();
    }

    /** Two pages filled red and blue and titled, with an outline entry for each; protected when a password is given. */
    private File pdf(String name, String password) throws Exception {
        File file = tmp.newFile(name);
        // PDFBox for Android needs its resource loader initialised before fonts such as HELVETICA
        // are used.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument doc = new PDDocument()) {
            PDDocumentOutline outline = new PDDocumentOutline();
            for (int i = 0; i < PAGE_COLORS.length; i++) {
                // Each page is 200 by 300 points, and the rectangle below fills it whole.
                PDPage page = new PDPage(new PDRectangle(200, 300));
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    int c = PAGE_COLORS[i];
                    content.setNonStrokingColor(Color.red(c), Color.green(c), Color.blue(c));
                    content.addRect(0, 0, 200, 300);
                    content.fill();
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 24);
                    // PDF coordinates run upward from the bottom, so y = 260 places the title 40
                    // points below the top edge, well clear of the centre at 150.
                    content.newLineAtOffset(20, 260);
                    content.showText("Part " + (i + 1));
                    content.endText();
                }
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle("Part " + (i + 1));
                item.setDestination(page);
                outline.addLast(item);
            }
            doc.getDocumentCatalog().setDocumentOutline(outline);
            if (password != null) {
                // The given password opens the document as a user; "owner" is the owner password,
                // and the key length is 128 bits.
                StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
            }
            doc.save(file);
        }
        return file;
    }

    /** The colour in the middle of the page view showing index, once it is drawn. */
    private int shownPageColor(PdfViewActivity reader, int index) throws InterruptedException {
        // Polls for up to 20 seconds of wall time. On timeout it returns TRANSPARENT, so the
        // caller's colour check fails.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            idle();
            PdfPageView page = (PdfPageView) find(reader.getWindow().getDecorView(), PdfPageView.class, null, index);
            Bitmap shown = page != null && page.getDrawable() instanceof BitmapDrawable
                    ? ((BitmapDrawable) page.getDrawable()).getBitmap() : null;
            if (shown != null) {
                // Reads the bitmap's centre pixel; for example, a 400 by 600 bitmap is read at
                // (200, 300).
                return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            }
        }
        return Color.TRANSPARENT;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    private static View find(View view, Class<?> type, String text) {
        return find(view, type, text, -1);
    }

    /**
     * Searches depth first and returns the first view, in child order, that matches type, text and
     * page. A non-null text casts the match to TextView, and a page of 0 or more casts it to
     * PdfPageView. A page of -1 switches the page check off.
     */
    private static View find(View view, Class<?> type, String text, int page) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))
                && (page < 0 || ((PdfPageView) view).getPage() == page)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text, page);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Leaving a protected PDF while its password is asked keeps the page read last time. */
    @Test
    public void leavingThePasswordPromptKeepsThePageReadLastTime() throws Exception {
        // The book is unlocked, moved to its second page through the outline, and destroyed. After
        // that the saved page must read 2.
        File locked = pdf("kept.pdf", "secret");
        ActivityController<PdfViewActivity> first = start(locked);
        PdfViewActivity reader = first.get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) find(prompt.getWindow().getDecorView(), EditText.class, null)).setText("secret");
        find(prompt.getWindow().getDecorView(), TextView.class, reader.getString(R.string.sc_common_btn_confirm)).performClick();
        assertEquals(Color.RED, shownPageColor(reader, 0));
        reader.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle();
        reader.findViewById(R.id.bookmark_ayout).findViewById(R.id.txt_content).performClick();
        Intent outline = shadowOf(reader).getNextStartedActivity();
        PdfInfoActivity contents = Robolectric.buildActivity(PdfInfoActivity.class, outline).setup().get();
        ((ListView) find(contents.getWindow().getDecorView(), ListView.class, null)).performItemClick(null, 1, 0);
        shadowOf(reader).receiveResult(outline, shadowOf(contents).getResultCode(), shadowOf(contents).getResultIntent());
        assertEquals(Color.BLUE, shownPageColor(reader, 1));
        first.pause().stop().destroy();
        assertEquals(2, reader.loadSavedPage(locked.getPath()));

        // The second opening is destroyed with its password prompt still showing, and the saved
        // page must still read 2.
        ActivityController<PdfViewActivity> second = start(locked);
        second.pause().stop().destroy();
        assertEquals(2, second.get().loadSavedPage(locked.getPath()));
    }

    /** The viewer opened on pdf as the shelf opens it, left running. */
    private ActivityController<PdfViewActivity> start(File pdf) {
        // The plugin counts as present only while its file exists. The finally block deletes that
        // file even when the set-up throws, so no plugin file is left behind for later tests.
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        File plugin = new File(PlugInUtil.LIB_DIR + System.mapLibraryName("pdfparser"));
        plugin.getParentFile().mkdirs();
        try {
            plugin.createNewFile();
            Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
            PdfViewActivity.openPdf(shelf, pdf.getPath(), 1);
            return Robolectric.buildActivity(PdfViewActivity.class, shadowOf(shelf).getNextStartedActivity()).setup();
        } catch (java.io.IOException e) {
            // An IOException from creating the file is rethrown as an AssertionError, which fails
            // the test.
            throw new AssertionError(e);
        } finally {
            plugin.delete();
        }
    }
}
