package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf;

import android.graphics.Bitmap;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.common.ScreenSize;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.io.RandomAccessBufferedFileInputStream;
import com.tom_roush.pdfbox.pdfparser.PDFParser;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A PDF document, read and rendered by PdfBox-Android. A document protected by a user password
 * stays closed until {@link #authenticatePassword} is given that password.
 */
public class PdfParser {
    private final File file;
    private PDDocument document;
    private PDFRenderer renderer;

    private PdfParser(File file) {
        this.file = file;
    }

    public static PdfParser createPdfParser(String path) throws IOException {
        if (!PDFBoxResourceLoader.isReady() && ApplicationInit.appContext != null) {
            PDFBoxResourceLoader.init(ApplicationInit.appContext);
        }
        PdfParser parser = new PdfParser(new File(path));
        try {
            parser.open(load(parser.file, ""));
        } catch (InvalidPasswordException e) {
            // stays closed until the password is given
        }
        return parser;
    }

    /**
     * The document as the file holds it. A file that PdfBox could only open by repairing it (cut
     * short or damaged) is not read: it throws, so the reader reports the file as unreadable.
     */
    private static PDDocument load(File file, String password) throws IOException {
        RandomAccessBufferedFileInputStream in = new RandomAccessBufferedFileInputStream(file);
        try {
            PDFParser parser = new PDFParser(in, password);
            parser.setLenient(false);
            parser.parse();
            return parser.getPDDocument();
        } catch (IOException e) {
            in.close();
            throw e;
        }
    }

    private void open(PDDocument document) {
        this.document = document;
        this.renderer = new PDFRenderer(document);
    }

    public boolean needsPassword() {
        return document == null;
    }

    public synchronized boolean authenticatePassword(String password) {
        if (document == null) {
            try {
                open(load(file, password));
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    /** Page count; -1 when the document is not open. */
    public int countPages() {
        return document == null ? -1 : document.getNumberOfPages();
    }

    /** Page size in points. */
    public synchronized ScreenSize getPageSize(int index) {
        if (document == null || index < 0 || index >= document.getNumberOfPages()) {
            return null;
        }
        PDRectangle box = document.getPage(index).getCropBox();
        return new ScreenSize((int) box.getWidth(), (int) box.getHeight());
    }

    /** The page drawn on white to a width x height bitmap. */
    public synchronized Bitmap renderPage(int index, int width, int height) {
        if (document == null || index < 0 || index >= document.getNumberOfPages() || width <= 0 || height <= 0) {
            return null;
        }
        PDRectangle box = document.getPage(index).getCropBox();
        try {
            Bitmap page = renderer.renderImage(index, width / box.getWidth());
            return page.getWidth() == width && page.getHeight() == height ? page
                    : Bitmap.createScaledBitmap(page, width, height, true);
        } catch (IOException e) {
            return null;
        }
    }

    /** The document's outline in reading order, level 1 at the top; null when it has none. */
    public synchronized OutlineItem[] getOutline() {
        PDDocumentOutline outline = document == null ? null : document.getDocumentCatalog().getDocumentOutline();
        if (outline == null) {
            return null;
        }
        ArrayList<OutlineItem> items = new ArrayList<OutlineItem>();
        try {
            addOutline(outline, 1, items);
        } catch (IOException e) {
            return null;
        }
        return items.isEmpty() ? null : items.toArray(new OutlineItem[items.size()]);
    }

    private void addOutline(PDOutlineNode node, int level, ArrayList<OutlineItem> items) throws IOException {
        for (PDOutlineItem child : node.children()) {
            PDPage target = child.findDestinationPage(document);
            int page = target == null ? 0 : document.getPages().indexOf(target);
            items.add(new OutlineItem(child.getTitle(), level, Math.max(page, 0)));
            addOutline(child, level + 1, items);
        }
    }

    public synchronized void onDestroy() {
        try {
            if (document != null) {
                document.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }
}
