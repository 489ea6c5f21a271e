/*
 * Extracts an NDB book's text for the reader. extract opens the book through the given parser, or
 * from the file when there is none. writeText walks the element tree depth-first into one UTF-8
 * file, which is then appended to the caller's list.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.loader;

import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.nd.android.pandareaderlib.parser.ndb.NdbFile;
import com.nd.android.pandareaderlib.parser.ndb.element.BaseElement;
import com.nd.android.pandareaderlib.parser.ndb.element.CompressedTextElement;
import com.nd.android.pandareaderlib.parser.ndb.element.NdbParser;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns an NDB book into the text file the reader opens, "temp/&lt;name&gt;.txt": every text
 * element of the book, in order, one paragraph each.
 */
class PanelState {

    static void extract(NdActionRequest request, String bookPath, NdbParser parser, ArrayList<File> files) {
        if (bookPath == null) {
            return;
        }
        try {
            // A null book or root ends the call with no file written and the list unchanged.
            NdbFile book = parser != null ? parser.parse() : NdbFile.open(bookPath);
            if (book == null || book.getRoot() == null) {
                return;
            }
            // Every ".ndb" in the name becomes ".txt", so "a.ndb" gives "temp/a.txt"; a name
            // without ".ndb" keeps its extension.
            String name = new File(bookPath).getName().replace(".ndb", ".txt");
            File out = new File(PathUtil.getWritablePath("temp/" + name, 0));
            out.getParentFile().mkdirs();
            Writer writer = new OutputStreamWriter(new FileOutputStream(out), "UTF-8");
            try {
                writeText(book.getRoot().getChildren(), writer);
            } finally {
                // Closing in finally releases the file even when writing throws; the exception
                // then reaches the catch below, so the file is not listed.
                writer.close();
            }
            if (files != null) {
                files.add(out);
            }
        } catch (Exception e) {
            // Failures are logged here, not thrown to the caller.
            Logger2.error(e);
        }
    }

    private static void writeText(List<BaseElement> elements, Writer writer) throws java.io.IOException {
        if (elements == null) {
            return;
        }
        for (BaseElement element : elements) {
            // Text elements are written whole with a newline after each, containers are recursed
            // into in order, and any other element is skipped.
            if (element instanceof CompressedTextElement) {
                String text = ((CompressedTextElement) element).getText();
                if (text != null) {
                    writer.write(text);
                    writer.write('\n');
                }
            } else if (element.isContainer()) {
                writeText(element.getChildren(), writer);
            }
        }
    }
}
