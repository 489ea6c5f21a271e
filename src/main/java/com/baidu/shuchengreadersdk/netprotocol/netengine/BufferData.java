package com.baidu.shuchengreadersdk.netprotocol.netengine;

/** Receives the body of a transfer kept in memory. */
public class BufferData {
    private byte[] byteBuffer;

    public byte[] getByteBuffer() {
        return byteBuffer;
    }

    public void setByteBuffer(byte[] byteBuffer) {
        this.byteBuffer = byteBuffer;
    }
}
