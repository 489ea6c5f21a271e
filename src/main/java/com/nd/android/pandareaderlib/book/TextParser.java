package com.nd.android.pandareaderlib.book;

import java.io.IOException;

/** Random access to the bytes of a book file, as the chapter splitter reads them. */
public interface TextParser {

    long length() throws IOException;

    long getFilePointer() throws IOException;

    void seek(long pos) throws IOException;

    int read(byte[] buffer, int offset, int count) throws IOException;

    void close() throws IOException;
}
