/*
 * Builds a minimal CHM file byte by byte and checks that ChmParser reads it. lzx encodes the first
 * page as a single LZX verbatim block through BitWriter. chm wraps that stream in the MSCompressed
 * section together with its control data and reset table. It stores the index and the second page
 * uncompressed in section 0, and writes one PMGL directory chunk listing every file behind the
 * ITSF and ITSP headers. The tests write the bytes to a temporary file and check the index and
 * page extraction, and that a truncated or non-CHM file gives null.
 */
package com.nd.android.pandareaderlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nd.android.pandareaderlib.parser.chm.CHMIndex;
import com.nd.android.pandareaderlib.parser.chm.ChmParser;
import com.nd.android.pandareaderlib.util.ReaderConfig;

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
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A CHM file made here: its index, an LZX-compressed page and a stored page. */
@RunWith(RobolectricTestRunner.class)
public class ChmParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String PAGE1 = "<html><body>Chapter one: the LZX page, the LZX page.</body></html>";
    private static final String PAGE2 = "<html><body>Chapter two is stored.</body></html>";
    private static final String HHC = "<html><body><object type=\"text/site properties\"></object><ul>"
            + "<li><object type=\"text/sitemap\"><param name=\"Name\" value=\"One\"><param name=\"Local\" value=\"page1.htm\"></object>"
            + "<li><object type=\"text/sitemap\"><param name=\"Name\" value=\"第二篇\"><param name=\"Local\" value=\"page2.htm\"></object>"
            + "</ul></body></html>";

    @Before
    public void setUp() {
        // Each test starts with ReaderConfig set up for the Robolectric application.
        ReaderConfig.init(RuntimeEnvironment.getApplication(), 0);
    }

    // ---- LZX: one verbatim block of literals and matches, each a 9-bit code ----

    private static class BitWriter {
        /**
         * word collects bits most significant first, and count is how many of its 16 bits are
         * filled.
         */
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int word;
        int count;

        void bits(int value, int n) {
            for (int i = n - 1; i >= 0; i--) {
                word = (word << 1) | ((value >> i) & 1);
                // LZX reads 16-bit words little-endian, so a full word goes out low byte first: a
                // 1 bit followed by fifteen 0 bits gives 0x8000, written as 00 80.
                if (++count == 16) {
                    out.write(word & 0xFF);
                    out.write((word >> 8) & 0xFF);
                    word = 0;
                    count = 0;
                }
            }
        }

        byte[] finish() {
            // Pads the last word with zero bits so the stream ends on a 16-bit boundary; when
            // count is 0, nothing is added.
            if (count > 0) {
                bits(0, 16 - count);
            }
            return out.toByteArray();
        }
    }

    /**
     * Writes a pretree in which symbols 0-15 all have length 4, so each one's canonical code is
     * just its value in 4 bits. Then count lengths follow, each sent as the one pretree symbol
     * given. Symbols 16-19, the run codes, get length 0 and are never used.
     */
    private static void lengths(BitWriter w, int count, int symbol) {
        for (int i = 0; i < 20; i++) {
            w.bits(i < 16 ? 4 : 0, 4); // pretree: symbols 0-15, 4 bits each
        }
        for (int i = 0; i < count; i++) {
            w.bits(symbol, 4);
        }
    }

    static byte[] lzx(byte[] data) {
        BitWriter w = new BitWriter();
        w.bits(0, 1); // no E8 translation
        w.bits(1, 3); // verbatim block
        // The 24-bit block size is the uncompressed length, high 16 bits first, so data must be
        // shorter than 2^24 bytes.
        w.bits(data.length >> 8, 16);
        w.bits(data.length & 0xFF, 8);
        lengths(w, 256, 8); // literals: length 9 (0 - 8 mod 17)
        lengths(w, 512 - 256, 8); // matches (window 2^16): length 9
        // The previous lengths are 0 and symbol 0 means (0 - 0) mod 17, so all 249 lengths stay 0.
        lengths(w, 249, 0); // length tree: unused
        // With all 512 main-tree lengths equal to 9, each symbol's canonical code is its own value
        // in 9 bits, so literals and match headers are written directly.
        for (int i = 0; i < data.length; ) {
            int best = 0;
            int dist = 0;
            // Brute-force search over every distance back to the start. Overlapping matches, where
            // d is less than the length, are allowed because LZ77 copies byte by byte. Ties keep
            // the shortest distance, since only a longer n replaces best.
            for (int d = 1; d <= i; d++) { // longest earlier match of 3 to 8 bytes
                int n = 0;
                while (n < 8 && i + n < data.length && data[i + n - d] == data[i + n]) {
                    n++;
                }
                if (n > best) {
                    best = n;
                    dist = d;
                }
            }
            // A run shorter than 3 bytes goes out as a literal.
            if (best < 3) {
                w.bits(data[i++] & 0xFF, 9);
                continue;
            }
            // Formatted offsets 0-2 are the repeated-offset codes, so a plain distance is sent as
            // dist + 2.
            int formatted = dist + 2;
            int slot = 0;
            int base = 0;
            // Finds the position slot whose range, base up to base + 2^extraBits, holds formatted.
            // For dist 10, formatted is 12; the bases 0,1,2,3,4,6,8,12 lead to slot 7 with base 12
            // and 2 extra bits, so the footer is 0.
            while (base + (1 << extraBits(slot)) <= formatted) {
                base += 1 << extraBits(slot++);
            }
            // The main symbol is 256 + slot * 8 + a length header equal to the match length - 2.
            // That header is 1..6 for lengths 3..8, so the length tree is never needed.
            w.bits(256 + (slot << 3) + best - 2, 9);
            w.bits(formatted - base, extraBits(slot));
            i += best;
        }
        return w.finish();
    }

    private static int extraBits(int slot) {
        // Slots 0-3 have no extra bits; after that every two slots add one, so slots 4 and 5 take
        // 1 and slots 6 and 7 take 2.
        return slot < 4 ? 0 : slot / 2 - 1;
    }

    // ---- the container ----

    private static void le(ByteArrayOutputStream o, long v, int n) {
        // Writes n bytes of v, low byte first: 0x1234 with n 4 gives 34 12 00 00, and -1 gives all
        // FF.
        for (int i = 0; i < n; i++) {
            o.write((int) (v >> (8 * i)) & 0xFF);
        }
    }

    private static void encInt(ByteArrayOutputStream o, long v) {
        // CHM ENCINT: 7-bit groups, most significant first, with the high bit set on all but the
        // last. 300 gives 0x82 0x2C, and 0 gives a single 0x00.
        int groups = 1;
        while ((v >> (7 * groups)) != 0) {
            groups++;
        }
        for (int g = groups - 1; g >= 0; g--) {
            o.write((int) ((v >> (7 * g)) & 0x7F) | (g > 0 ? 0x80 : 0));
        }
    }

    public static byte[] chm() {
        // The default book has language 0x0804, with its index and pages in GBK.
        return chm(0x0804, Charset.forName("GBK"), HHC, PAGE1, PAGE2);
    }

    /** A CHM book of the language id given, its index and two pages written in charset. */
    public static byte[] chm(int language, Charset charset, String hhc, String firstPage, String secondPage) {
        byte[] page1 = firstPage.getBytes(charset);
        byte[] compressed = lzx(page1);
        ByteArrayOutputStream control = new ByteArrayOutputStream();
        // ControlData opens with a count of the 6 dwords that follow: the LZXC signature and five
        // fields.
        le(control, 6, 4);
        control.write('L'); control.write('Z'); control.write('X'); control.write('C');
        le(control, 2, 4); // version
        le(control, 2, 4); // reset interval (x 0x8000)
        // A window of 2 x 0x8000 = 2^16 is what gives lzx its 32 position slots and 256 match
        // symbols.
        le(control, 2, 4); // window (x 0x8000)
        le(control, 1, 4);
        le(control, 0, 4);
        ByteArrayOutputStream reset = new ByteArrayOutputStream();
        // The reset table header is version 2, one entry, 8 bytes per entry, and a header length
        // of 0x28 (4 dwords plus 3 quadwords). Then come the uncompressed and compressed lengths
        // and the 0x8000 block size.
        le(reset, 2, 4);
        le(reset, 1, 4); // one frame
        le(reset, 8, 4);
        le(reset, 0x28, 4);
        le(reset, page1.length, 8);
        le(reset, compressed.length, 8);
        le(reset, 0x8000, 8);
        le(reset, 0, 8); // frame 0 at 0

        // Section 0 files are stored uncompressed back to back in insertion order, which
        // LinkedHashMap keeps, so each offset below matches content.
        Map<String, byte[]> section0 = new LinkedHashMap<String, byte[]>();
        section0.put("/toc.hhc", hhc.getBytes(charset));
        section0.put("/page2.htm", secondPage.getBytes(charset));
        section0.put("::DataSpace/Storage/MSCompressed/Content", compressed);
        section0.put("::DataSpace/Storage/MSCompressed/ControlData", control.toByteArray());
        section0.put("::DataSpace/Storage/MSCompressed/Transform/{7FC28940-9D31-11D0-9B27-00A0C91E9C7C}/InstanceData/ResetTable",
                reset.toByteArray());

        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (Map.Entry<String, byte[]> e : section0.entrySet()) {
            byte[] name = e.getKey().getBytes(StandardCharsets.UTF_8);
            // Each directory entry is the name length, the name, the section, the offset within
            // that section and the length; all fields except the name are ENCINT.
            encInt(entries, name.length);
            entries.write(name, 0, name.length);
            encInt(entries, 0);
            // The offset is taken before the file is appended, so it is the file's start within
            // content.
            encInt(entries, content.size());
            encInt(entries, e.getValue().length);
            content.write(e.getValue(), 0, e.getValue().length);
        }
        // /page1.htm is in section 1, the MSCompressed stream, at offset 0 with its uncompressed
        // length, so reading it means decompressing Content.
        byte[] name = "/page1.htm".getBytes(StandardCharsets.UTF_8);
        encInt(entries, name.length);
        entries.write(name, 0, name.length);
        encInt(entries, 1);
        encInt(entries, 0);
        encInt(entries, page1.length);

        int chunkSize = 0x1000;
        ByteArrayOutputStream chunk = new ByteArrayOutputStream();
        chunk.write('P'); chunk.write('M'); chunk.write('G'); chunk.write('L');
        // The PMGL header is 20 bytes, and this field is the free space left at the chunk's end:
        // 0x1000 - 20 - the size of entries. The two -1 fields for the previous and next chunk
        // mark this as the only listing chunk.
        le(chunk, chunkSize - 20 - entries.size(), 4);
        le(chunk, 0, 4);
        le(chunk, -1, 4);
        le(chunk, -1, 4);
        chunk.write(entries.toByteArray(), 0, entries.size());
        // Zero-pads the chunk to its full 0x1000 bytes. The entries must fit, or the free space
        // above would be negative.
        while (chunk.size() < chunkSize) {
            chunk.write(0);
        }

        // The directory follows the 0x60-byte ITSF header and the 0x18-byte header section 0, so
        // it starts at 0x78. Its length is the 0x54-byte ITSP header plus one chunk, and content
        // section 0 starts right after it.
        long dirOffset = 0x60 + 0x18;
        long dirLength = 0x54 + chunkSize;
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write('I'); f.write('T'); f.write('S'); f.write('F');
        // ITSF version 3 with a header length of 0x60; version 3 is the one that carries the
        // content offset written last.
        le(f, 3, 4);
        le(f, 0x60, 4);
        le(f, 1, 4);
        le(f, 0, 4);
        le(f, language, 4); // language, 0x0804: simplified Chinese
        le(f, 0, 32); // two GUIDs
        // The header section table gives section 0 at 0x60 for 0x18 bytes, followed by the
        // directory's offset and length.
        le(f, 0x60, 8);
        le(f, 0x18, 8);
        le(f, dirOffset, 8);
        le(f, dirLength, 8);
        le(f, dirOffset + dirLength, 8);
        le(f, 0, 0x18); // header section 0
        f.write('I'); f.write('T'); f.write('S'); f.write('P');
        le(f, 1, 4);
        // ITSP version 1 with a header length of 0x54, then the chunk size, density 2 and depth 1.
        // Depth 1 means listing chunks only and no index chunk, hence the -1 root.
        le(f, 0x54, 4);
        le(f, 10, 4);
        le(f, chunkSize, 4);
        le(f, 2, 4);
        le(f, 1, 4);
        le(f, -1, 4);
        le(f, 0, 4); // first PMGL
        le(f, 0, 4); // last PMGL
        le(f, -1, 4);
        le(f, 1, 4); // chunk count
        // The twelve dwords above take 48 bytes, and the rest of the 0x54-byte header is zero.
        le(f, 0, 0x54 - 48);
        f.write(chunk.toByteArray(), 0, chunkSize);
        f.write(content.toByteArray(), 0, content.size());
        return f.toByteArray();
    }

    private File write(byte[] bytes) throws Exception {
        File f = tmp.newFile("book.chm");
        try (FileOutputStream os = new FileOutputStream(f)) {
            os.write(bytes);
        }
        return f;
    }

    @Test
    public void listsIndexAndExtractsPages() throws Exception {
        // open takes a path, so the bytes go through a temporary file.
        ChmParser chm = ChmParser.open(write(chm()).getPath());

        List<CHMIndex> index = chm.getIndexList();
        assertEquals(2, index.size());
        assertEquals("One", index.get(0).getTitle());
        assertEquals("/page1.htm", index.get(0).getPath());
        // The second title is non-ASCII, so it matches only if the index is read in the charset
        // the book was written in.
        assertEquals("第二篇", index.get(1).getTitle());

        // Page 1 tests LZX decompression and page 2 the stored section. page2.htm is found without
        // its leading slash, and a name missing from the directory gives null.
        String page1 = chm.extractFile(index.get(0).getPath());
        assertEquals(PAGE1, new String(Files.readAllBytes(new File(page1).toPath()), StandardCharsets.US_ASCII));
        String page2 = chm.extractFile("page2.htm");
        assertEquals(PAGE2, new String(Files.readAllBytes(new File(page2).toPath()), StandardCharsets.US_ASCII));
        assertNull(chm.extractFile("/missing.htm"));
        chm.close();
    }

    @Test
    public void truncatedFileDoesNotOpen() throws Exception {
        byte[] whole = chm();
        // 0x100 bytes end inside the directory, which starts at 0x78 and runs 0x1054 bytes, so the
        // listing is cut off.
        assertNull(ChmParser.open(write(Arrays.copyOf(whole, 0x100)).getPath()));
    }

    @Test
    public void otherFileDoesNotOpen() throws Exception {
        assertNull(ChmParser.open(write("<html>not a chm</html>".getBytes(StandardCharsets.US_ASCII)).getPath()));
    }
}
