/*
 * Builds a small EPUB zip in a temporary folder and checks ChapterLoader against it. Chapter
 * titles and hrefs come from the NCX and their order from the spine. The chapter text is extracted
 * under the loader's cache name, and load gives the nested chapter tree. Without
 * META-INF/container.xml the book does not open.
 */
package com.nd.android.pandareaderlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.shuchengreadersdk.shucheng91.bookread.epub.ChapterLoader;
import com.baidu.shuchengreadersdk.shucheng91.bookread.epub.EpubBook;
import com.nd.android.pandareaderlib.util.ReaderConfig;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** An EPUB made here: its chapters in reading order, with hrefs and text. */
@RunWith(RobolectricTestRunner.class)
public class EpubBookTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Each test starts with ReaderConfig set up for the Robolectric application.
        ReaderConfig.init(RuntimeEnvironment.getApplication(), 0);
    }

    /**
     * With withContainer false, only container.xml, which points to OEBPS/content.opf, is left
     * out; everything else is identical.
     */
    private File epub(String name, boolean withContainer) throws IOException {
        File f = tmp.newFile(name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f))) {
            if (withContainer) {
                put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                        + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            }
            // The manifest lists b before a while the spine reads a then b, so chapter order must
            // come from the spine.
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                    + "<metadata><dc:title>Seasons</dc:title></metadata><manifest>"
                    + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                    + "<item id=\"b\" href=\"text/b.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"a\" href=\"text/a.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "</manifest><spine toc=\"ncx\"><itemref idref=\"a\"/><itemref idref=\"b\"/></spine></package>");
            // Summer's navPoint is nested inside Spring's, and its src carries a #s fragment.
            put(zip, "OEBPS/toc.ncx", "<?xml version=\"1.0\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\"><navMap>"
                    + "<navPoint id=\"p1\"><navLabel><text>Spring</text></navLabel><content src=\"text/a.xhtml\"/>"
                    + "<navPoint id=\"p2\"><navLabel><text>Summer</text></navLabel><content src=\"text/b.xhtml#s\"/></navPoint>"
                    + "</navPoint></navMap></ncx>");
            put(zip, "OEBPS/text/a.xhtml", "<html><body><p>Spring comes.</p></body></html>");
            put(zip, "OEBPS/text/b.xhtml", "<html><body><p id=\"s\">Summer follows.</p></body></html>");
        }
        return f;
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        // Each entry is UTF-8 text stored with the zip's default compression.
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    @Test
    public void listsChaptersInOrder() throws Exception {
        ChapterLoader loader = ChapterLoader.open(epub("seasons.epub", true).getPath());
        assertEquals(2, loader.getChapterCount());
        assertEquals("Spring", loader.getChapter(0).getTitle());
        // Hrefs are resolved against the OPF's OEBPS folder and lose their fragment, so
        // text/b.xhtml#s becomes OEBPS/text/b.xhtml.
        assertEquals("OEBPS/text/a.xhtml", loader.getChapter(0).getHref());
        assertEquals("Summer", loader.getChapter(1).getTitle());
        assertEquals("OEBPS/text/b.xhtml", loader.getChapter(1).getHref());
        // An index past the last chapter gives null rather than an exception.
        assertNull(loader.getChapter(2));

        // the viewer shows temp/<cache name><href>
        String page = PathUtil.resolvePath("temp/" + loader.getCacheName() + loader.getChapter(1).getHref());
        String text = new String(Files.readAllBytes(new File(page).toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("Summer follows."));

        // Because its navPoint is nested, Summer comes out at level 2 under Spring, which
        // therefore has a child.
        EpubBook contents = loader.load();
        assertEquals(2, contents.getChapters().get(1).getLevel());
        assertTrue(contents.getChapters().get(0).hasChild());
    }

    @Test
    public void bookWithoutContainerDoesNotOpen() throws Exception {
        assertNull(ChapterLoader.open(epub("broken.epub", false).getPath()));
    }
}
