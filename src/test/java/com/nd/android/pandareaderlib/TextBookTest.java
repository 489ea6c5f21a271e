/*
 * Writes one four-line book in GBK and in UTF-8 and reads each copy back two ways.
 * PagingTextReader detects the encoding and returns one paragraph per line. ChapterSplitter finds
 * the two chapter headings with their byte offsets. readAndSplit holds the shared checks, so the
 * same assertions run for both encodings, and the expected encoding code is also handed to the
 * splitter. Two further tests cover a split cancelled before it starts and a path with no file
 * behind it.
 */
package com.nd.android.pandareaderlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nd.android.pandareaderlib.io.BookRandomFile;
import com.nd.android.pandareaderlib.parser.chapter.ChapterSplitter;
import com.nd.android.pandareaderlib.reader.PagingTextReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** A TXT book in GBK and in UTF-8: read by offset and paragraph, split into chapters. */
@RunWith(RobolectricTestRunner.class)
public class TextBookTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String TEXT = "第一章 开始\n天色已晚。\n第二章 远行\n他走了。\n";

    private File write(String name, byte[] bytes) throws Exception {
        File f = tmp.newFile(name);
        try (FileOutputStream os = new FileOutputStream(f)) {
            os.write(bytes);
        }
        return f;
    }

    private void readAndSplit(File f, String charset, int code) throws Exception {
        PagingTextReader reader = new PagingTextReader(f.getPath(), 0);
        assertEquals(charset, reader.getEncoding());
        assertEquals(code, reader.getCharsetType());
        assertEquals("第一章 开始\n", reader.readText());
        assertEquals("天色已晚。\n", reader.readText());
        // second is the byte offset of the third line. In GBK, where each CJK character takes two
        // bytes, it is 12 + 11 = 23; in UTF-8, where each takes three, it is 17 + 16 = 33.
        long second = reader.getPosition();

        // an offset inside a paragraph moves to its start unless asked to stay
        long inside = second + "第二".getBytes(charset).length;
        // The range and the character offset below still use the raw byte offset inside. "第二" is 2
        // characters, which is 4 bytes in GBK and 6 in UTF-8.
        reader.seek(inside, false);
        assertEquals(second, reader.getPosition());
        assertEquals("章 远行", reader.getTextRange(inside, inside + "章 远行".getBytes(charset).length));
        assertEquals(2, reader.getCharOffset(second, inside));
        // This read returns the whole third line from second. The next read therefore gets the
        // last line, and the one after it returns null at the end of the file.
        reader.readText();
        assertEquals("他走了。\n", reader.readText());
        assertNull(reader.readText());
        reader.close();

        BookRandomFile file = new BookRandomFile(f.getPath(), "r");
        List<ChapterSplitter.Entry> chapters = new ChapterSplitter(file, code).split();
        file.close();
        assertEquals(2, chapters.size());
        // Titles are the heading lines without their line break, and the second chapter starts at
        // the same offset the reader reported before its seek.
        assertEquals("第一章 开始", chapters.get(0).title);
        assertEquals(0L, chapters.get(0).offset);
        assertEquals("第二章 远行", chapters.get(1).title);
        assertEquals(second, chapters.get(1).offset);
    }

    @Test
    public void gbkBook() throws Exception {
        readAndSplit(write("gbk.txt", TEXT.getBytes("GBK")), "GBK", 1);
    }

    @Test
    public void utf8Book() throws Exception {
        readAndSplit(write("utf8.txt", TEXT.getBytes("UTF-8")), "UTF-8", 3);
    }

    @Test
    public void cancelledSplitGivesNull() throws Exception {
        File f = write("c.txt", TEXT.getBytes("UTF-8"));
        BookRandomFile file = new BookRandomFile(f.getPath(), "r");
        ChapterSplitter splitter = new ChapterSplitter(file, 3);
        // Cancelling before split starts makes split give null instead of a list.
        splitter.setCancelled(true);
        assertNull(splitter.split());
        file.close();
    }

    @Test
    public void missingFileHasNoFile() {
        // Constructing a reader on a missing path does not throw; the reader simply ends up with
        // no file.
        PagingTextReader reader = new PagingTextReader(new File(tmp.getRoot(), "none.txt").getPath(), 0);
        assertNull(reader.getFile());
    }
}
