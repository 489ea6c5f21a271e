package com.nd.android.pandareaderlib.reader;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile.TextLine;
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

    /** The text the page draws of the bytes from {@code start} up to {@code end}; "" if the file cannot be read. */
    public String getTextRange(long start, long end) {
        try {
            if (getFile() == null || !getFile().getName().toLowerCase().matches(".*\\.x?html?")) {
                return decode(start, end);
            }
            // an HTML page (EPUB, CHM) draws neither its markup nor runs of spaces: the characters
            // its paragraphs (TextLine) draw from start up to end
            StringBuilder text = new StringBuilder();
            PagingTextReader reader = new PagingTextReader(path, start);
            reader.setCharset(charsetName);
            for (TextLine line; reader.getOffset() < end
                    && (line = TextLine.create(reader, null, null, getCharsetName(), null, 0, -1)) != null; ) {
                for (int i = 0; i < line.getCharCount() && line.getOffset(i) < end; i++) {
                    text.append(line.getText().charAt(i));
                }
            }
            reader.close();
            return text.toString();
        } catch (IOException e) {
            Logger2.error(e);
            return "";
        }
    }

    public String getText(long start, long end) {
        return getTextRange(start, end);
    }
}
