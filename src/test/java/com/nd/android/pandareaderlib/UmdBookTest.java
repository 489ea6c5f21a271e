/*
 * Assembles a small UMD book in memory. It has a magic number, '#' segments with a 2-byte id and a
 * 1-byte length, and '$' data blocks holding the deflated UTF-16LE text, the chapter offsets and
 * the chapter titles. UmdLoader reads it into a UmdBook, and the book text is then found through
 * PathUtil as temp/spring.txt. PagingTextReader checks that each chapter offset lands on that
 * chapter's first paragraph. UmdParser must give 0 both for a copy that is cut short and for plain
 * text.
 */
package com.nd.android.pandareaderlib;

import static org.junit.Assert.assertEquals;

import com.nd.android.pandareaderlib.parser.umd.UmdBook;
import com.nd.android.pandareaderlib.parser.umd.UmdLoader;
import com.nd.android.pandareaderlib.parser.umd.UmdParser;
import com.nd.android.pandareaderlib.reader.PagingTextReader;
import com.nd.android.pandareaderlib.util.ReaderConfig;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Deflater;

/** A UMD text book made here: its chapters, their offsets and their text. */
@RunWith(RobolectricTestRunner.class)
public class UmdBookTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String[] TITLES = {"第一章", "第二章"};
    private static final String[] TEXTS = {"第一章\u2029春天来了。\u2029", "第二章\u2029夏天到了。\u2029"};

    @Before
    public void setUp() {
        ReaderConfig.init(RuntimeEnvironment.getApplication(), 0);
    }

    private static void le(ByteArrayOutputStream o, long v, int n) {
        for (int i = 0; i < n; i++) {
            o.write((int) (v >> (8 * i)) & 0xFF);
        }
    }

    /**
     * The length byte counts the 5 header bytes ('#', the 2-byte id, the zero byte and the length
     * byte itself) plus the data. write(int) keeps only the low 8 bits, so this holds only for
     * data of at most 250 bytes.
     */
    private static void segment(ByteArrayOutputStream o, int id, byte[] data) {
        o.write('#');
        le(o, id, 2);
        o.write(0);
        o.write(5 + data.length);
        o.write(data, 0, data.length);
    }

    /**
     * The block length is 9 + the data length, because '$', the 4-byte value and the 4-byte length
     * count themselves.
     */
    private static void block(ByteArrayOutputStream o, byte[] data) {
        o.write('$');
        le(o, 0x1234, 4);
        le(o, 9 + data.length, 4);
        o.write(data, 0, data.length);
    }

    public static byte[] umd() {
        return umd(TITLES, TEXTS);
    }

    /** A UMD book of the chapters given: their titles and texts. */
    public static byte[] umd(String[] chapterTitles, String[] chapterTexts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        le(o, 0xDE9A9B89L, 4);
        segment(o, 1, new byte[]{1, 0, 0});
        segment(o, 2, "春夏".getBytes(StandardCharsets.UTF_16LE));
        segment(o, 3, "某人".getBytes(StandardCharsets.UTF_16LE));
        // For the default chapters the joined text is 20 + 20 bytes. Each chapter is 10 UTF-16
        // units, with U+2029 ending each paragraph.
        byte[] text = String.join("", chapterTexts).getBytes(StandardCharsets.UTF_16LE);
        ByteArrayOutputStream lengthData = new ByteArrayOutputStream();
        le(lengthData, text.length, 4);
        // Segment 0x0B carries the uncompressed text length in bytes, which is 40 for the default
        // chapters.
        segment(o, 0x0B, lengthData.toByteArray());
        Deflater deflater = new Deflater();
        deflater.setInput(text);
        deflater.finish();
        // deflate returns the number of compressed bytes placed in buf, and only those go into the
        // block. Output longer than 4096 bytes would not fit in this single call.
        byte[] buf = new byte[4096];
        block(o, Arrays.copyOf(buf, deflater.deflate(buf)));
        segment(o, 0x83, new byte[]{0, 0, 0, 0});
        ByteArrayOutputStream offsets = new ByteArrayOutputStream();
        // Offsets are byte positions in the uncompressed text. length() * 2 matches the UTF-16LE
        // size only when no surrogate pairs occur, which holds here. The default chapters give
        // offsets 0 and 20.
        for (int i = 0, at = 0; i < chapterTexts.length; at += chapterTexts[i++].length() * 2) {
            le(offsets, at, 4);
        }
        block(o, offsets.toByteArray());
        segment(o, 0x84, new byte[]{0, 0, 0, 0});
        ByteArrayOutputStream titles = new ByteArrayOutputStream();
        for (String t : chapterTitles) {
            byte[] b = t.getBytes(StandardCharsets.UTF_16LE);
            // Each title is preceded by one byte holding its UTF-16LE byte length, for example 6
            // for "第一章".
            titles.write(b.length);
            titles.write(b, 0, b.length);
        }
        block(o, titles.toByteArray());
        segment(o, 0x0C, new byte[4]);
        return o.toByteArray();
    }

    private File write(byte[] bytes) throws Exception {
        File f = tmp.newFile("spring.umd");
        try (FileOutputStream os = new FileOutputStream(f)) {
            os.write(bytes);
        }
        return f;
    }

    @Test
    public void listsChaptersWithOffsetsAndText() throws Exception {
        File f = write(umd());
        UmdBook book = new UmdBook();
        assertEquals(1, UmdLoader.load(f.getPath(), book));
        assertEquals(2, book.getChapterCount());
        assertEquals("第一章", book.getChapters().get(0).getTitle());
        assertEquals("第二章", book.getChapters().get(1).getTitle());

        // the text is in temp/spring.txt, where the viewer opens it
        PagingTextReader reader = new PagingTextReader(PathUtil.findExistingPath("temp/spring.txt"), 0);
        // Both seeks pass true, so the reader stays exactly at the chapter offset. Each U+2029 in
        // the book reads back as a line break.
        reader.seek(book.getChapterLocation(1), true);
        assertEquals("第二章\n", reader.readText());
        assertEquals("夏天到了。\n", reader.readText());
        reader.seek(book.chapterOffsets[0], true);
        assertEquals("第一章\n", reader.readText());
        reader.close();
    }

    @Test
    public void truncatedFileGivesZero() throws Exception {
        byte[] whole = umd();
        // Cutting 20 bytes drops the 9-byte 0x0C segment and 11 of the 23 bytes of the titles
        // block.
        assertEquals(0, UmdParser.parse(write(Arrays.copyOf(whole, whole.length - 20)).getPath(), new UmdBook()));
    }

    @Test
    public void otherFileGivesZero() throws Exception {
        assertEquals(0, UmdParser.parse(write("plain text".getBytes(StandardCharsets.UTF_8)).getPath(), new UmdBook()));
    }
}
