/*
 * Holds an opaque byte payload: geometry, a flag, the payload length and its file offset. Lazy
 * reading steps over the payload. readData seeks to the offset, reads exactly dataLength bytes and
 * keeps them until releaseData.
 */
package com.nd.android.pandareaderlib.parser.ndb.element;

import com.nd.android.pandareaderlib.io.BinaryInput;
import com.nd.android.pandareaderlib.parser.ndb.NdbException;

import java.io.IOException;

public class RawBlock extends BaseNode {

    private byte flag;
    private int dataLength;
    private byte[] data;

    @Override
    public boolean read(BinaryInput input, int version, boolean lazy) throws IOException {
        x = input.readShort();
        y = input.readShort();
        height = input.readShort();
        width = input.readShort();
        flag = input.readByte();
        dataLength = input.readInt(); // length of data
        // Rejected before the length sizes the payload array.
        if (dataLength < 0) {
            throw new NdbException("invalid data length: " + dataLength);
        }
        dataOffset = (int) input.readLong();
        if (lazy) {
            input.skip(dataLength);
            return true;
        }
        return readData(input);
    }

    @Override
    public boolean readData(BinaryInput input) throws IOException {
        // Reads once; a second call returns at once until releaseData clears the array.
        if (data == null) {
            input.seek((long) dataOffset);
            data = new byte[dataLength];
            input.readFully(data);
        }
        return true;
    }

    @Override
    public void skip(BinaryInput input) throws IOException {
        // 9 bytes are the four geometry shorts and the flag byte.
        input.skip(9);
        input.skip(input.readInt()); // read the dataLength value and skip the data
    }

    @Override
    public void releaseData() {
        super.releaseData();
        data = null;
    }

}
