package com.nd.android.pandareaderlib.reader;

import com.nd.android.pandareaderlib.util.Logger2;

import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.UniversalDetector;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;

/**
 * Reads a plain-text book by byte offset and by paragraph (a paragraph ends with '\n'). The
 * encoding is found from the byte-order mark, else from the bytes (valid UTF-8, else the one given
 * ({@link #setCharset}), else Big5 when the bytes are told as Big5, else GBK); the charset types are
 * those the text layout maps: 1 GBK, 2 UTF-16LE, 3 UTF-8, 4 UTF-16BE, 5 Big5.
 */
public class TextReader {

    public static final int GBK = 1;
    public static final int UTF16LE = 2;
    public static final int UTF8 = 3;
    public static final int UTF16BE = 4;
    public static final int BIG5 = 5;

    protected final String path;
    protected RandomAccessFile file;
    protected int charsetType = GBK;
    /** Length of the byte-order mark; text starts there. */
    protected int textStart;
    protected long size;
    protected long position;
    protected long readEnd = -1;
    /** Charset given for a text with neither a byte-order mark nor valid UTF-8. */
    protected String charsetName;

    /** Opens {@code path} at {@code offset}; a file that cannot be opened leaves {@link #getFile()} null. */
    public TextReader(String path, long offset) {
        this.path = path;
        try {
            prepare();
            seek(offset, true);
        } catch (IOException e) {
            Logger2.error(e);
        }
    }

    /** Opens the file and finds its encoding, if not done yet. */
    public void prepare() throws IOException {
        if (file != null) {
            return;
        }
        file = new RandomAccessFile(path, "r");
        size = file.length();
        byte[] head = new byte[(int) Math.min(size, 64 * 1024)];
        file.readFully(head);
        detectEncoding(head);
        position = textStart;
    }

    private void detectEncoding(byte[] head) {
        int b0 = head.length > 0 ? head[0] & 0xFF : -1;
        int b1 = head.length > 1 ? head[1] & 0xFF : -1;
        int b2 = head.length > 2 ? head[2] & 0xFF : -1;
        if (b0 == 0xEF && b1 == 0xBB && b2 == 0xBF) {
            charsetType = UTF8;
            textStart = 3;
        } else if (b0 == 0xFF && b1 == 0xFE) {
            charsetType = UTF16LE;
            textStart = 2;
        } else if (b0 == 0xFE && b1 == 0xFF) {
            charsetType = UTF16BE;
            textStart = 2;
        } else {
            UniversalDetector detector = new UniversalDetector();
            detector.handleData(head);
            detector.dataEnd();
            charsetType = isUtf8(head) ? UTF8 : Constants.CHARSET_BIG5.equals(detector.getDetectedCharset()) ? BIG5 : GBK;
            textStart = 0;
        }
    }

    /** True when the bytes hold at least one multi-byte UTF-8 sequence and none that is invalid. */
    private static boolean isUtf8(byte[] b) {
        boolean multiByte = false;
        int i = 0;
        while (i < b.length) {
            int c = b[i] & 0xFF;
            int follow = c < 0x80 ? 0 : c >= 0xC2 && c <= 0xDF ? 1 : c >= 0xE0 && c <= 0xEF ? 2
                    : c >= 0xF0 && c <= 0xF4 ? 3 : -1;
            if (follow < 0) {
                return false;
            }
            for (int k = 1; k <= follow; k++) {
                if (i + k >= b.length) {
                    return multiByte; // sequence cut by the sample's end
                }
                if ((b[i + k] & 0xC0) != 0x80) {
                    return false;
                }
            }
            multiByte |= follow > 0;
            i += follow + 1;
        }
        return multiByte;
    }

    /** Reads a text with neither byte-order mark nor valid UTF-8 in the named charset, as a CHM page. */
    public void setCharset(String name) {
        if (textStart == 0 && charsetType != UTF8) {
            charsetName = name;
        }
    }

    public String getCharsetName() {
        if (charsetName != null) {
            return charsetName;
        }
        switch (charsetType) {
            case UTF16LE: return "UTF-16LE";
            case UTF16BE: return "UTF-16BE";
            case UTF8: return "UTF-8";
            case BIG5: return "Big5";
            default: return "GBK";
        }
    }

    /** The Java name of the text's charset. */
    public String getEncoding() {
        return getCharsetName();
    }

    /** The file, or null when it could not be opened. */
    public File getFile() {
        return file == null ? null : new File(path);
    }

    public long getSize() {
        return size;
    }

    public long getLength() {
        return size;
    }

    /** Byte offset where the text starts, past the byte-order mark. */
    public long getTextStart() {
        return textStart;
    }

    /** Byte offset where the next read starts. */
    public long getPosition() {
        return position;
    }

    public long getOffset() {
        return position;
    }

    public long getCurrentPosition() {
        return position;
    }

    /** Byte offset of the last byte read (after a seek, the byte before the new position), -1 before any read. */
    public long getReadEnd() {
        return readEnd;
    }

    /**
     * Moves to {@code offset}: exactly when {@code exact}, else to the start of the paragraph
     * holding it. Offsets inside the byte-order mark move to the text start.
     */
    public void seek(long offset, boolean exact) throws IOException {
        prepare();
        long pos = Math.max(textStart, Math.min(offset, size));
        if (isUtf16() && ((pos - textStart) & 1) != 0) {
            pos--;
        }
        position = exact ? pos : paragraphStart(pos);
        readEnd = position - 1;
    }

    public void moveTo(long offset, boolean exact) throws IOException {
        seek(offset, exact);
    }

    private boolean isUtf16() {
        return charsetType == UTF16LE || charsetType == UTF16BE;
    }

    private int unitSize() {
        return isUtf16() ? 2 : 1;
    }

    /** True when the code unit at {@code pos} is '\n'. */
    private boolean isNewline(long pos) throws IOException {
        file.seek(pos);
        if (!isUtf16()) {
            return file.read() == '\n';
        }
        int a = file.read();
        int b = file.read();
        return charsetType == UTF16LE ? a == '\n' && b == 0 : a == 0 && b == '\n';
    }

    /** Start of the paragraph holding {@code pos}. */
    private long paragraphStart(long pos) throws IOException {
        int unit = unitSize();
        long p = pos - unit;
        while (p >= textStart && !isNewline(p)) {
            p -= unit;
        }
        return Math.max(p + unit, textStart);
    }

    /** Offset just past the '\n' ending the paragraph at {@code pos}, or the size. */
    private long paragraphEnd(long pos) throws IOException {
        int unit = unitSize();
        long p = pos;
        while (p + unit <= size) {
            if (isNewline(p)) {
                return p + unit;
            }
            p += unit;
        }
        return size;
    }

    /** Decodes bytes [start, end). */
    protected String decode(long start, long end) throws IOException {
        prepare();
        start = Math.max(start, textStart);
        end = Math.min(end, size);
        if (end <= start) {
            return "";
        }
        byte[] bytes = new byte[(int) (end - start)];
        file.seek(start);
        file.readFully(bytes);
        try {
            return new String(bytes, getCharsetName());
        } catch (UnsupportedEncodingException e) {
            throw new IOException(e);
        }
    }

    private String readRange(long start, long end) throws IOException {
        String text = decode(start, end);
        position = end;
        readEnd = end - 1;
        return text;
    }

    /** Reads the paragraph at the position, its '\n' included, and moves past it; null at the end. */
    public String nextParagraph() throws IOException {
        prepare();
        if (position >= size) {
            return null;
        }
        return readRange(position, paragraphEnd(position));
    }

    /**
     * Moves to the start of the paragraph before the position (the paragraph the position ends)
     * and returns it; null at the text start.
     */
    public String prevParagraph() throws IOException {
        prepare();
        if (position <= textStart) {
            return null;
        }
        long end = position;
        long start = paragraphStart(end - unitSize());
        String text = decode(start, end);
        position = start;
        return text;
    }

    /** Moves back one paragraph, see {@link #prevParagraph()}. */
    public void stepBack() throws IOException {
        prevParagraph();
    }

    /** The next paragraph, see {@link #nextParagraph()}. */
    public String readText() throws IOException {
        return nextParagraph();
    }

    public void close() {
        if (file != null) {
            try {
                file.close();
            } catch (IOException e) {
                Logger2.error(e);
            }
            file = null;
        }
    }
}
