/*
 * Wraps a read-only RandomAccessFile and assembles multi-byte values low byte first, unlike
 * RandomAccessFile's own big-endian readShort and readInt. Each read starts at the current file
 * pointer, which seek and skip move.
 */
package com.nd.android.pandareaderlib.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Little-endian reads at any position of a book file. */
public class BinaryInput {

    private final RandomAccessFile file;
    private final String path;

    public BinaryInput(String path) throws IOException {
        this.path = path;
        this.file = new RandomAccessFile(path, "r");
    }

    public String getPath() {
        return path;
    }

    /** The next byte (0-255), or -1 at the end. */
    public int read() throws IOException {
        return file.read();
    }

    public int read(byte[] buffer, int offset, int count) throws IOException {
        return file.read(buffer, offset, count);
    }

    public void readFully(byte[] buffer) throws IOException {
        file.readFully(buffer);
    }

    public byte readByte() throws IOException {
        return file.readByte();
    }

    public short readShort() throws IOException {
        int b0 = file.read();
        int b1 = file.read();
        // A -1 from either read makes the OR negative, so hitting the end throws instead of mixing
        // -1 into the value.
        if ((b0 | b1) < 0) {
            throw new EOFException();
        }
        // Bytes 0x34 then 0x12 give 0x1234.
        return (short) (b0 | (b1 << 8));
    }

    public int readInt() throws IOException {
        // The low half is masked so its sign cannot spread into the high half: bytes 01 00 FF FF
        // give 0xFFFF0001.
        return (readShort() & 0xFFFF) | (readShort() << 16);
    }

    public long readLong() throws IOException {
        return (readInt() & 0xFFFFFFFFL) | ((long) readInt() << 32);
    }

    public void seek(long pos) throws IOException {
        file.seek(pos);
    }

    /** Moves {@code count} bytes on; past the end is an error. */
    public void skip(int count) throws IOException {
        long target = file.getFilePointer() + count;
        // The check runs before moving, so a failed skip leaves the position unchanged; landing
        // exactly at the end is allowed.
        if (count < 0 || target > file.length()) {
            throw new EOFException("skip " + count + " at " + file.getFilePointer());
        }
        file.seek(target);
    }

    public long getPosition() throws IOException {
        return file.getFilePointer();
    }

    public long length() throws IOException {
        return file.length();
    }

    public void close() throws IOException {
        file.close();
    }
}
