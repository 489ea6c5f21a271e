package com.nd.android.pandareaderlib.reader;

import com.nd.android.pandareaderlib.util.Logger2;

import java.io.IOException;

/** A {@link TextReader} with the character counts and text ranges the page layout needs. */
public class PagingTextReader extends TextReader {

    public PagingTextReader(String path, long offset) {
        super(path, offset);
    }

    /** The charset type (1 GBK, 2 UTF-16LE, 3 UTF-8, 4 UTF-16BE, 5 Big5). */
    public int getCharsetType() {
        return charsetType;
    }

    /** The charset code the page layout turns byte offsets into characters with (see {@link #getCharsetType()}). */
    public int getCharCount() {
        return charsetType;
    }

    /** Characters between the byte offsets {@code from} and {@code to}. */
    public int getCharOffset(long from, long to) throws IOException {
        return decode(from, to).length();
    }

    /** The text of the bytes from {@code start} up to {@code end}; "" if the file cannot be read. */
    public String getTextRange(long start, long end) {
        try {
            return decode(start, end);
        } catch (IOException e) {
            Logger2.error(e);
            return "";
        }
    }

    public String getText(long start, long end) {
        return getTextRange(start, end);
    }
}
