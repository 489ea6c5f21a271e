package com.nd.android.pandareaderlib.parser.ndb.element;

import android.graphics.drawable.Drawable;

import com.nd.android.pandareaderlib.io.BinaryInput;
import com.nd.android.pandareaderlib.parser.ndb.NdbException;
import com.nd.android.pandareaderlib.parser.ndb.StreamSource;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.IOException;

/**
 * The book's header, the first child of the root page: book type (short), flags (int: 1 locked,
 * 2 online), book id (int), name and author (short length + string), cover size (int) and the
 * cover image.
 */
public class HeaderElement extends TextDraw2 {

    public static final int FLAG_LOCKED = 1;
    public static final int FLAG_ONLINE = 2;

    private int bookType;
    private int flags;
    private int bookId;
    private String bookName;
    private String author;
    private int coverSize;
    private Drawable cover;

    @Override
    public boolean read(BinaryInput input, int version, boolean lazy) throws IOException {
        bookType = input.readShort();
        flags = input.readInt();
        bookId = input.readInt();
        bookName = readString(input, input.readShort(), version);
        author = readString(input, input.readShort(), version);
        coverSize = input.readInt();
        if (coverSize < 0) {
            throw new NdbException("invalid cover size: " + coverSize);
        }
        dataOffset = (int) input.getPosition();
        input.skip(coverSize);
        return lazy || readData(input);
    }

    @Override
    public boolean readData(BinaryInput input) throws IOException {
        if (cover == null && coverSize > 0) {
            input.seek((long) dataOffset);
            cover = decodeImage(input, coverSize, format, -1, -1);
        }
        return true;
    }

    @Override
    public void skip(BinaryInput input) throws IOException {
        input.skip(10);
        input.skip(input.readShort());
        input.skip(input.readShort());
        input.skip(input.readInt());
    }

    @Override
    public void releaseData() {
        super.releaseData();
        cover = null;
    }

    /** The cover, loaded from the open file on first use; null without one. */
    @Override
    public Drawable getDrawable() {
        if (cover == null && coverSize > 0) {
            try {
                synchronized (StreamSource.getInstance()) {
                    load(source == null ? StreamSource.getInstance().openStream() : source);
                }
            } catch (IOException e) {
                Logger2.error(e);
            }
        }
        return cover;
    }

    /** 1 text book (its chapters index a text), others are page books. */
    public int getBookType() {
        return bookType;
    }

    public boolean isLocked() {
        return (flags & FLAG_LOCKED) != 0;
    }

    public boolean isOnline() {
        return (flags & FLAG_ONLINE) != 0;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getAuthor() {
        return author;
    }
}
