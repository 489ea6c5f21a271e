/*
 * Mutable holder for a text position made of an index, an offset and an actual offset. Only the
 * actual offset can be read back; toString prints all three values.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

public class TextPosition {
    private long offset;
    private int index;
    private long actualOffset;

    public void setOffset(long offset) {
        this.offset = offset;
    }
    
    public void setIndex(int index) {
        this.index = index;
    }

    public long getActualOffset() {
        return actualOffset;
    }

    public void setActualOffset(long actualOffset) {
        this.actualOffset = actualOffset;
    }


    @Override
    public String toString() {
        return "index: " + index + ", offset: " + offset + ", actualOffset: " + actualOffset;
    }
}
