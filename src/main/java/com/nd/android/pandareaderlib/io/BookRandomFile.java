package com.nd.android.pandareaderlib.io;

import com.nd.android.pandareaderlib.book.TextParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/** A book file read at any position, also as an InputStream from the current position. */
public class BookRandomFile extends InputStream implements TextParser {

    private final RandomAccessFile file;

    public BookRandomFile(String path, String mode) throws IOException {
        file = new RandomAccessFile(path, mode);
    }

    @Override
    public int read() throws IOException {
        return file.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return file.read(buffer, offset, count);
    }

    @Override
    public long skip(long n) throws IOException {
        long target = Math.min(file.getFilePointer() + Math.max(n, 0), file.length());
        long skipped = target - file.getFilePointer();
        file.seek(target);
        return skipped;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(Integer.MAX_VALUE, file.length() - file.getFilePointer());
    }

    @Override
    public long length() throws IOException {
        return file.length();
    }

    @Override
    public long getFilePointer() throws IOException {
        return file.getFilePointer();
    }

    @Override
    public void seek(long pos) throws IOException {
        file.seek(pos);
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
