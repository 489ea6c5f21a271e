/*
 * Builds a small NDB book byte by byte, writes it to a temporary file and checks what NdbFile and
 * NdbDocument read back: the header fields, the chapter titles and offsets, and the online flag.
 * ndb() assembles the bytes through le and string, write puts them into a fresh file under the
 * TemporaryFolder, and each test opens that path. A copy that is cut short must still be
 * recognised as NDB by its opening bytes but fail to parse. A plain text file must be recognised
 * as neither.
 */
package com.nd.android.pandareaderlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nd.android.pandareaderlib.parser.ndb.NdbDocument;
import com.nd.android.pandareaderlib.parser.ndb.NdbFile;
import com.nd.android.pandareaderlib.parser.ndb.element.ChapterIndex;
import com.nd.android.pandareaderlib.parser.ndb.element.HeaderElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** An NDB book made here: its header and chapter index. */
@RunWith(RobolectricTestRunner.class)
public class NdbFileTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the low n bytes of v, least significant first, so 4711 with n = 4 gives 0x67, 0x12,
     * 0x00, 0x00; bits above 8 * n are dropped.
     */
    private static void le(ByteArrayOutputStream o, long v, int n) {
        for (int i = 0; i < n; i++) {
            o.write((int) (v >> (8 * i)) & 0xFF);
        }
    }

    /**
     * Writes a 2-byte byte count and then the UTF-16LE bytes, so "山海" becomes 04 00 followed by
     * four bytes of text; the count is in bytes, not characters.
     */
    private static void string(ByteArrayOutputStream o, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_16LE);
        le(o, b.length, 2);
        o.write(b, 0, b.length);
    }

    /**
     * Returns a complete book: one header element and a two-chapter index under a root element.
     * The other tests derive their damaged input from it.
     */
    public static byte[] ndb() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write('N'); o.write('D'); o.write('B'); o.write(0x1A);
        le(o, 2, 2); // version: UTF-16LE strings
        // The fixed head is 4 magic bytes, a 2-byte version and this 4-byte field, 10 bytes in
        // all, so the root element begins right after it at byte 10.
        le(o, 10, 4); // root page
        o.write('$');
        le(o, 0, 8);
        le(o, 0, 4);
        le(o, 0, 4);
        le(o, 2, 2); // children
        o.write(6); // header
        le(o, 1, 2); // text book
        le(o, 2, 4); // online
        le(o, 4711, 4);
        string(o, "山海");
        string(o, "佚名");
        le(o, 0, 4); // no cover
        // The index holds a count of 2, then offset, title, offset, title and a closing offset,
        // which is why getOffsets returns three values for two chapters.
        o.write(7); // chapter index
        le(o, 2, 4);
        le(o, 0, 4);
        string(o, "南山经");
        le(o, 1200, 4);
        string(o, "西山经");
        le(o, 2500, 4); // end of text
        return o.toByteArray();
    }

    private File write(byte[] bytes) throws Exception {
        File f = tmp.newFile("book.ndb");
        try (FileOutputStream os = new FileOutputStream(f)) {
            os.write(bytes);
        }
        return f;
    }

    @Test
    public void readsHeaderAndChapterIndex() throws Exception {
        File f = write(ndb());
        NdbFile.reset();
        NdbFile file = NdbFile.open(f.getPath());
        assertTrue(file.isValid());
        assertEquals(1, file.getType());
        HeaderElement header = file.getHeader();
        assertEquals("山海", header.getBookName());
        assertEquals(4711, header.getBookId());
        ChapterIndex index = file.getChapterIndex();
        assertEquals(Arrays.asList("南山经", "西山经"), index.getChapters());
        assertArrayEquals(new long[]{0, 1200, 2500}, index.getOffsets());

        NdbDocument doc = new NdbDocument(f.getPath());
        assertTrue(doc.isValid());
        assertTrue(doc.isOnline());
        assertEquals("山海", doc.getBookName());
    }

    @Test
    public void truncatedFileHasError() throws Exception {
        byte[] whole = ndb();
        // Dropping the last 10 bytes removes the 6 bytes of "西山经" and the 4-byte end offset. The
        // magic bytes survive, so isNdbFile holds, while the chapter index can no longer be read,
        // so hasError holds.
        NdbFile file = NdbFile.open(write(Arrays.copyOf(whole, whole.length - 10)).getPath());
        assertFalse(file.isValid());
        assertTrue(file.hasError());
        assertTrue(file.isNdbFile());
    }

    @Test
    public void otherFileIsNoNdb() throws Exception {
        // The text does not begin with the NDB magic bytes, so the document reports itself both
        // invalid and not NDB.
        NdbDocument doc = new NdbDocument(write("just some text here".getBytes(StandardCharsets.UTF_8)).getPath());
        assertFalse(doc.isValid());
        assertFalse(doc.isNdbFile());
    }
}
