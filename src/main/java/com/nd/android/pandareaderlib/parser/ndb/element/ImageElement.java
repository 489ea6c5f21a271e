/*
 * Parses an image region: its size, a list of JumpElement hotspots, then the image's byte length
 * and file offset. Lazy reading steps over the image bytes. readData later seeks to the offset and
 * decodes a Drawable, which is cached until releaseData. scaleRects maps the hotspot rectangles
 * from image pixels onto a target area so they line up with the drawn image.
 */
package com.nd.android.pandareaderlib.parser.ndb.element;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.nd.android.pandareaderlib.io.BinaryInput;
import com.nd.android.pandareaderlib.parser.ndb.RectMapper;
import com.nd.android.pandareaderlib.parser.ndb.StreamSource;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageElement extends BaseElement {
    /**
     * Hotspots in image pixel coordinates, appended by read.
     */
    private List<JumpElement> items = new ArrayList<JumpElement>();
    private int imageSize;
    private Drawable image;

    @Override
    public boolean read(BinaryInput input, int version, boolean lazy) throws IOException {
        height = input.readShort();
        width = input.readShort();

        // Hotspots are read in full even in lazy mode; only the image bytes are deferred.
        int itemCount = input.readShort();
        for (int i = 0; i < itemCount; i++) {
            JumpElement item = new JumpElement();
            item.read(input, version, lazy);
            items.add(item);
        }
        imageSize = input.readInt();
        dataOffset = (int) input.readLong();
        if (lazy) {
            input.skip(imageSize);
            return true;
        }
        return readData(input);
    }

    @Override
    public boolean readData(BinaryInput input) throws IOException {
        if (image == null) {
            image = loadImage(input, -1, -1);
            // A failed decode returns false and leaves image null, so a later call tries again.
            return image != null;
        }
        return true;
    }

    /**
     * Any Throwable from seeking or decoding is logged and turned into a null result; readData
     * passes -1 for both requested sizes.
     */
    private Drawable loadImage(BinaryInput input, int reqWidth, int reqHeight) {
        Drawable image = null;
        try {
            input.seek((long) dataOffset);
            image = decodeImage(input, imageSize, format, reqWidth, reqHeight);
        } catch (Throwable e) {
            Logger2.error(e);
        }
        return image;
    }

    @Override
    public void skip(BinaryInput input) throws IOException {
        // The 4 bytes are the height and width shorts; each hotspot is stepped over with a
        // throwaway JumpElement, and imageSize is updated as a side effect.
        input.skip(4);
        int itemCount = input.readShort();
        for (int i = 0; i < itemCount; i++) {
            JumpElement item = new JumpElement();
            item.skip(input);
        }
        imageSize = input.readInt();
        input.skip(imageSize);
    }

    public List<JumpElement> getItems() {
        return items;
    }

    /**
     * With swap true each axis scales on its own: width 400 and reqWidth 200 give dx 2, so a
     * hotspot at x 100 and 40 wide maps to left 50 and width 20. With swap false the image
     * rectangle is mapped by RectMapper into the target, one ratio (image width over mapped width)
     * is used for both axes, and the mapped rectangle's left and top are added.
     */
    public List<Rect> scaleRects(int reqWidth, int reqHeight, boolean swap) {
        List<Rect> result = new ArrayList<Rect>();
        float dx = width * 1f / reqWidth;
        float dy = height * 1f / reqHeight;
        int left = 0;
        int top = 0;
        if (!swap) {
            Rect target = new Rect(0, 0, reqWidth, reqHeight);
            Rect rect = RectMapper.map(new Rect(0, 0, width, height), target);
            dx = width * 1f / rect.width();
            dy = dx;
            left = rect.left;
            top = rect.top;
        }
        for (int i = 0, count = items.size(); i < count; i++) {
            JumpElement item = items.get(i);
            Rect rect = new Rect();
            rect.left = (int) (left + item.getX() / dx);
            rect.top = (int) (top + item.getY() / dy);
            rect.right = rect.left + (int) (item.getWidth() / dx);
            rect.bottom = rect.top + (int) (item.getHeight() / dy);
            result.add(rect);
        }
        return result;
    }

    @Override
    public void releaseData() {
        super.releaseData();
        image = null;
    }

    @Override
    public void reset() {
        super.reset();
    }

    /**
     * Loads on first access while holding the shared StreamSource instance's lock; an IOException
     * is logged and null can be returned.
     */
    public Drawable getImage() {
        if (image == null) {
            try {
                synchronized (StreamSource.getInstance()) {
                    load(source == null ? StreamSource.getInstance().openStream() : source);
                }
            } catch (IOException e) {
                Logger2.error(e);
            }
        }
        return image;
    }

}
