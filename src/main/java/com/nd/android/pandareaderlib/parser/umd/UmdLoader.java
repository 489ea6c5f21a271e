package com.nd.android.pandareaderlib.parser.umd;

import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Loads a UMD book and, for a text book, writes its text to "/temp/&lt;name&gt;.txt" (UTF-16LE
 * after its byte-order mark), where the reader opens it; the chapter offsets point into that file.
 */
public class UmdLoader {

    /** Length of the byte-order mark that starts the text file. */
    static final int MARK_LENGTH = 2;

    /** Reads {@code path} into {@code book}; returns the book type (1 text, 2 images). */
    public static int load(String path, UmdBook book) throws IOException {
        int type = new UmdParser(path, book).parse();
        if (type == UmdBook.TYPE_TEXT) {
            String name = new File(path).getName();
            int dot = name.lastIndexOf('.');
            String txt = "/temp/" + (dot > 0 ? name.substring(0, dot) : name) + ".txt";
            byte[] text = book.content.getBytes("UTF-16LE");
            String out = PathUtil.getWritablePath(txt, text.length + MARK_LENGTH);
            if (out == null) {
                throw new IOException("no room for " + txt);
            }
            OutputStream os = new FileOutputStream(out);
            try {
                os.write(0xFF);
                os.write(0xFE);
                os.write(text);
            } finally {
                os.close();
            }
        }
        return type;
    }
}
