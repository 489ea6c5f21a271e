package com.nd.android.pandareaderlib.parser.ndb.element;

import com.nd.android.pandareaderlib.io.BinaryInput;
import com.nd.android.pandareaderlib.parser.ndb.NdbException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The chapter index, the second child of the root page: count (int), then per chapter its
 * offset in the book's text (int) and title (short length + string), then the text's end (int).
 */
public class ChapterIndex extends BaseNode {

    private final List<String> chapters = new ArrayList<String>();
    private long[] offsets = new long[0];

    @Override
    public boolean read(BinaryInput input, int version, boolean lazy) throws IOException {
        int count = input.readInt();
        if (count < 0 || count > input.length()) {
            throw new NdbException("invalid chapter count: " + count);
        }
        chapters.clear();
        offsets = new long[count + 1];
        for (int i = 0; i < count; i++) {
            offsets[i] = input.readInt() & 0xFFFFFFFFL;
            chapters.add(readString(input, input.readShort(), version));
        }
        offsets[count] = input.readInt() & 0xFFFFFFFFL;
        return true;
    }

    @Override
    public void skip(BinaryInput input) throws IOException {
        int count = input.readInt();
        for (int i = 0; i < count; i++) {
            input.skip(4);
            input.skip(input.readShort());
        }
        input.skip(4);
    }

    /** Chapter titles in order. */
    public List<String> getChapters() {
        return chapters;
    }

    /** Each chapter's start in the text, then the text's end (one more than the chapters). */
    public long[] getOffsets() {
        return offsets;
    }
}
