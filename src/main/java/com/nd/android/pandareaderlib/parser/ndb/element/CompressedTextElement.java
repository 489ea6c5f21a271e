/*
 * Parses a positioned text element whose header holds geometry, font and style fields and two
 * length-prefixed strings, followed by the sizes and file offset of a zlib-compressed body. When
 * reading lazily only the header is kept and the body is stepped over. readData later seeks to the
 * stored offset, inflates the body and caches the decoded string until releaseData clears it.
 * getText runs that load on demand, through the element's own source or the shared StreamSource.
 */
package com.nd.android.pandareaderlib.parser.ndb.element;

import com.nd.android.pandareaderlib.io.BinaryInput;
import com.nd.android.pandareaderlib.io.ByteUtil;
import com.nd.android.pandareaderlib.parser.ndb.NdbException;
import com.nd.android.pandareaderlib.parser.ndb.StreamSource;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class CompressedTextElement extends BaseNode {
    /**
     * Byte length of the body as stored in the file; rawSize is the length it must reach once
     * inflated.
     */
    private int compressedSize;
    private int rawSize;
    protected byte styleFlags;
    protected byte styleA;
    protected byte styleB;
    protected String text;
    protected short fontIndex = -1;
    protected String altText;
    public byte alignment;
    protected short fontSize;
    public int offsetY;
    public int offsetX;
    /**
     * Inflated and cleaned text; null until readData succeeds and again after releaseData.
     */
    private String decodedText;

    @Override
    public boolean read(BinaryInput input, int version, boolean lazy) throws IOException {
        x = input.readShort();
        y = input.readShort();
        height = input.readShort();
        width = input.readShort();
        fontSize = input.readShort();

        styleA = input.readByte();
        styleFlags = input.readByte();

        text = readString(input, input.readShort(), version);

        alignment = input.readByte(); // alignment

        styleB = input.readByte();
        offsetX = input.readInt(); // offsetX
        offsetY = input.readInt(); // offsetY
        fontIndex = input.readShort();

        altText = readString(input, input.readShort(), version);

        compressedSize = input.readInt();
        rawSize = input.readInt();
        // Checked before either size is used to allocate arrays; the upper bound on rawSize keeps
        // rawSize + 10 in readData within int range.
        if (compressedSize < 0 || rawSize < 0 || rawSize > Integer.MAX_VALUE - 10) {
            throw new NdbException("invalid text size: " + compressedSize + "/" + rawSize);
        }
        // Absolute file position of the compressed body, narrowed to int and used by readData's
        // seek.
        dataOffset = (int) input.readLong();
        if (lazy) {
            // The body sits right after the header, so skipping it leaves the stream at the next
            // element.
            input.skip(compressedSize);
            return true;
        }
        return readData(input);
    }

    @Override
    public boolean readData(BinaryInput input) throws IOException {
        // Runs once per load; because it seeks first, it can be called long after read moved the
        // stream elsewhere.
        if (decodedText == null) {
            input.seek((long) dataOffset);
            byte[] found = new byte[compressedSize];
            input.readFully(found);

            // The buffer is 10 bytes larger than rawSize and only the first rawSize bytes are
            // kept; for example rawSize 100 gives a 110-byte buffer, and inflating only 95 bytes
            // throws.
            int inflatedSize = rawSize + 10;
            byte[] inflatedBytes = new byte[inflatedSize];
            Inflater inflater = new Inflater();
            inflater.setInput(found);
            try {
                // A single inflate call must produce the whole text, since the count is checked
                // right after.
                int inflatedCount = inflater.inflate(inflatedBytes);
                if (inflatedCount < rawSize) {
                    throw new NdbException("invalid text data: " + inflatedCount + "/" + rawSize);
                }
            } catch (DataFormatException e) {
                Logger2.error(e);
                throw new NdbException("invalid text data: " + e.getMessage());
            } finally {
                // Frees the inflater's native memory on success and on both failure paths.
                inflater.end();
            }
            byte[] temp = new byte[rawSize];
            System.arraycopy(inflatedBytes, 0, temp, 0, temp.length);
            decodedText = ByteUtil.decodeString(temp);
            // Removing carriage returns turns "\r\n" into "\n"; with the wrapped flag set, each
            // remaining newline then becomes "<br/>".
            decodedText = decodedText.replace("\r", "");
            if (decodedText != null && isWrapped()) {
                decodedText = decodedText.replaceAll("\n", "<br/>");
            }
        }
        return true;
    }

    @Override
    public void skip(BinaryInput input) throws IOException {
        // Mirrors read's layout: 12 bytes are four geometry shorts, the font size and two style
        // bytes; the second 12 are alignment, styleB, two offset ints and the font index.
        input.skip(12);
        input.skip(input.readShort()); // skip the text
        input.skip(12);
        input.skip(input.readShort()); // skip the alt text
        int compressedSize = input.readInt();
        // Steps over rawSize.
        input.skip(4);
        input.skip(8); // skip the data offset
        input.skip(compressedSize);
    }

    @Override
    public void releaseData() {
        super.releaseData();
        decodedText = null;
    }

    @Override
    public void reset() {
        super.reset();
        text = null;
        altText = null;
    }

    /**
     * Loads on first access while holding the shared StreamSource instance's lock; an IOException
     * is logged and the result can then still be null.
     */
    public String getText() {
        if (decodedText == null) {
            try {
                synchronized (StreamSource.getInstance()) {
                    load(source == null ? StreamSource.getInstance().openStream() : source);
                }
            } catch (IOException e) {
                Logger2.error(e);
            }
        }
        return decodedText;
    }

    public boolean isBold() {
        return (styleFlags & 2) != 0;
    }

    public boolean isItalic() {
        return (styleFlags & 4) != 0;
    }

    /**
     * Bit 0x40 of styleFlags; bit 2 means bold and bit 4 italic. When set, readData converts
     * newlines to "<br/>".
     */
    public boolean isWrapped() {
        return (styleFlags & 0x40) != 0;
    }
}
