package com.nd.android.pandareaderlib.parser.ndb.element;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.nd.android.pandareaderlib.io.BinaryInput;
import com.nd.android.pandareaderlib.parser.ndb.NdbException;
import com.nd.android.pandareaderlib.parser.ndb.StreamSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

/**
 * An element of an NDB page. In a container each child starts with its type byte (see the TYPE_
 * constants) followed by the element's own fields; numbers are little-endian, and strings are
 * GBK in format version 1 and UTF-16LE from version 2.
 */
public abstract class BaseElement {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_JUMP = 3;
    public static final int TYPE_RAW = 4;
    public static final int TYPE_CONTAINER = 5;
    public static final int TYPE_HEADER = 6;
    public static final int TYPE_INDEX = 7;

    protected int x;
    protected int y;
    protected int width;
    protected int height;
    /** Where the element's data starts in the file. */
    protected int dataOffset;
    /** Where the element starts in the file. */
    protected long position;
    protected int format;
    protected BinaryInput source;
    protected List<BaseElement> children;
    private int type;
    private int index;

    /** Reads the element's fields; with {@code lazy} its data is skipped and read by {@link #load}. */
    public abstract boolean read(BinaryInput input, int version, boolean lazy) throws Exception;

    /** Reads the element's data at {@link #dataOffset}. */
    public boolean readData(BinaryInput input) throws IOException {
        return true;
    }

    /** Moves past the element's fields and data without keeping them. */
    public abstract void skip(BinaryInput input) throws IOException;

    /** Reads the data from {@code input}, remembering it as the element's source. */
    public boolean load(BinaryInput input) throws IOException {
        source = input;
        return readData(input);
    }

    public void releaseData() {
    }

    public void reset() {
        children = null;
        source = null;
    }

    public boolean isContainer() {
        return false;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<BaseElement> getChildren() {
        return children;
    }

    /** {@code length} bytes of text in the encoding of format {@code version}. */
    protected String readString(BinaryInput in, int length, int version) throws IOException {
        if (length < 0) {
            throw new NdbException("invalid string length: " + length);
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return new String(bytes, Charset.forName(version >= 2 ? "UTF-16LE" : "GBK"));
    }

    /**
     * Decodes {@code size} bytes of image data ({@code format} is the file's note of the image
     * kind; the decoder finds it from the bytes), scaled down by powers of two to about the
     * requested size; -1 keeps the full size.
     */
    protected Drawable decodeImage(BinaryInput in, int size, int format, int reqWidth, int reqHeight)
            throws IOException {
        if (size < 0) {
            throw new NdbException("invalid image size: " + size);
        }
        byte[] data = new byte[size];
        in.readFully(data);
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (reqWidth > 0 && reqHeight > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, size, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, size, options);
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }

    /**
     * Reads the next child of a container: its type byte, then the element. The file's format
     * version comes from the open {@link StreamSource}.
     */
    public static BaseElement parse(BinaryInput input, boolean lazy, ImageElement section, boolean interpreted)
            throws Exception {
        long start = input.getPosition();
        int type = input.read();
        BaseElement element;
        switch (type) {
            case TYPE_TEXT:
                element = new LayerElement();
                break;
            case TYPE_IMAGE:
                element = new ImageElement();
                break;
            case TYPE_JUMP:
                element = new JumpElement();
                break;
            case TYPE_RAW:
                element = new RawBlock();
                break;
            case TYPE_CONTAINER:
                element = new ContainerElement();
                break;
            case TYPE_HEADER:
                element = new HeaderElement();
                break;
            case TYPE_INDEX:
                element = new ChapterIndex();
                break;
            default:
                throw new NdbException("invalid element type " + type + " at " + start);
        }
        element.type = type;
        element.position = type == TYPE_CONTAINER ? start + 1 : start;
        element.read(input, StreamSource.getInstance().getVersion(), lazy);
        return element;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + x + "," + y + " " + width + "x" + height + "]";
    }
}
