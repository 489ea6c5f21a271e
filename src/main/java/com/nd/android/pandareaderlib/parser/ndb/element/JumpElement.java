/*
 * Parses a hotspot record: its geometry, then a jump type. Types 1 and 2 carry a short target
 * index, type 3 a length-prefixed label, and a length-prefixed trailing block follows, which is
 * skipped. Instances sort by a key packing y above x, so lists order by row and then by column.
 */
package com.nd.android.pandareaderlib.parser.ndb.element;

import com.nd.android.pandareaderlib.io.BinaryInput;
import com.nd.android.pandareaderlib.parser.ndb.NdbException;

import java.io.IOException;

public class JumpElement extends BaseNode implements Comparable {
    public short jumpIndex;
    public byte jumpType;
    public String jumpLabel;
    public String name;

    @Override
    public int compareTo(Object another) {
        return compare((JumpElement) another);
    }

    @Override
    public boolean read(BinaryInput input, int version, boolean lazy) throws IOException {
        x = input.readShort();
        y = input.readShort();
        height = input.readShort();
        width = input.readShort();
        jumpType = input.readByte();// jumpType

        // Any other type throws NdbException, which aborts the enclosing element's parse.
        switch (jumpType) {
            case 1:
            case 2:
                jumpIndex = input.readShort();
                break;
            case 3:
                short length = input.readShort();
                jumpLabel = readString(input, length, version);
                break;
            default:
                throw new NdbException("invalid jump type: " + jumpType);
        }

        // The trailing block is stepped over unread.
        short skipLen = input.readShort();
        input.skip(skipLen);
        return true;
    }

    @Override
    public void skip(BinaryInput input) throws IOException {
        // Skips the four geometry shorts.
        input.skip(8);
        jumpType = input.readByte();// jumpType
        switch (jumpType) {
            case 1:
            case 2:
                input.skip(2);
                break;
            case 3:
                input.skip(input.readShort());
                break;
            default:
                throw new NdbException("invalid jump type: " + jumpType);
        }
        input.skip(input.readShort());
    }

    @Override
    public void reset() {
        super.reset();
        jumpLabel = null;
        name = null;
    }

    private int getSortKey() {
        // Puts y in the high 16 bits; y 3 and x 10 give 196618. Row-first order holds while x fits
        // in 16 bits.
        return (getY() << 16) + getX();
    }

    @Override
    public String toString() {
        return new StringBuffer().append(super.toString()).append("[jumpIndex=")
                .append(jumpIndex).append(",jumpType=").append(jumpType)
                .append("]").toString();
    }

    public int compare(JumpElement element) {
        // Negative, zero or positive as this key is below, equal to or above the other's.
        return getSortKey() - element.getSortKey();
    }
}
