/*
 * Reads one page: read seeks to the page's file position, requires a '$' marker, reads a colour
 * attribute and a child count, then parses each child through BaseElement.parse. The first
 * ImageElement becomes the page's section image and sets the attribute type. Every child goes into
 * the full children list in file order, while childList leaves out images and raw blocks. reset
 * clears the derived state, and skip is not supported, so a page can only be read by position.
 */
package com.nd.android.pandareaderlib.parser.ndb.element;

import com.nd.android.pandareaderlib.common.ColorUtil;
import com.nd.android.pandareaderlib.io.BinaryInput;
import com.nd.android.pandareaderlib.io.ByteUtil;
import com.nd.android.pandareaderlib.parser.ndb.NdbException;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ContainerElement extends BaseElement {
    /**
     * Raw colour value from the page header, converted by getBackgroundColor.
     */
    private int attribute;
    private List<BaseElement> childList;
    /**
     * Passed to every BaseElement.parse call for this page.
     */
    private boolean interpreted;

    private ImageElement firstSection;
    private List<JumpElement> entries;
    private ElementAttributes attributes;

    /** The page that starts at {@code position} of the file. */
    public static ContainerElement at(long position) {
        ContainerElement page = new ContainerElement();
        page.position = position;
        return page;
    }

    @Override
    public boolean read(BinaryInput input, int version, boolean lazy)
            throws Exception {
        boolean loaded = false;
        // A null input returns false without reading anything.
        if (input != null) {
            attributes = new ElementAttributes();
            input.seek(position);
            char startByte = (char) input.read();
            // Any other first byte returns false and leaves the previous children lists in place.
            if (startByte == '$') {
                // Header layout after the marker: 8 skipped bytes, the colour int, 4 more skipped
                // bytes, then a short child count.
                input.skip(8);

                attribute = ByteUtil.toInt(input.readInt());

                input.skip(4);

                final short count = input.readShort();
                // Rejected before the count sizes the lists.
                if (count < 0) {
                    throw new NdbException("invalid child count: " + count);
                }
                List<BaseElement> allElements = new ArrayList<BaseElement>(count);
                // Sized for all but one child, never below 1; for example a count of 5 reserves 4
                // slots.
                List<BaseElement> sElements = new ArrayList<BaseElement>(Math.max(count - 1, 1));

                for (int i = 0; i < count; i++) {
                    // The section image found so far is handed to each later child's parse.
                    BaseElement element = BaseElement
                            .parse(input, lazy, firstSection, interpreted);
                    if (element instanceof ImageElement) {
                        if (firstSection == null) {
                            this.attributes.type = element.getType();
                            firstSection = (ImageElement) element;
                        }
                    } else if (!(element instanceof RawBlock)) {
                        sElements.add(element);
                    }
                    // The index counts all children, images and raw blocks included, so it matches
                    // the position in children rather than in childList.
                    element.setIndex(i);
                    allElements.add(element);
                    Logger2.log("[read]add child " + element.toString());
                }
                children = allElements;
                this.childList = sElements;
                Logger2.log("[read]" + toString());
                loaded = true;
            }
        }
        return loaded;
    }

    /**
     * Returns a header only when it is the page's first child; otherwise null.
     */
    public HeaderElement getHeader() {
        if (children != null && children.size() > 0) {
            BaseElement first = children.get(0);
            if (first instanceof HeaderElement) {
                return (HeaderElement) first;
            }
        }
        return null;
    }

    @Override
    public void skip(BinaryInput input) throws IOException {
        // Containers are always located by position through at(), never stepped over.
        throw new RuntimeException("unsupport skip action");
    }

    @Override
    public void reset() {
        super.reset();
        firstSection = null;
        attributes = null;
        childList = null;
        firstSection = null;
        entries = null;
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    /** The page's elements other than its section image and raw blocks, in order. */
    public List<BaseElement> getAttrib() {
        return childList;
    }

    /** The page colour, stored as 0xRRGGBB. */
    public int getBackgroundColor() {
        return ColorUtil.toColor(attribute);
    }

    public boolean hasChildren() {
        // True once a successful read has set children.
        return children != null;
    }

    public ImageElement getSection() {
        return firstSection;
    }

    @Override
    public String toString() {
        String childInfo = null;
        if (children != null) {
            childInfo = ", children count: " + children.size();
        }
        return super.toString() + "(attrib=" + (attributes == null ? null : attributes.name)
                + ", position=" + position + (childInfo == null ? "" : childInfo)
                + ")";
    }

}
