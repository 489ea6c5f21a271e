package com.nd.android.pandareaderlib.parser.umd;

import com.nd.android.pandareaderlib.util.Logger2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads a UMD file: after the signature come segments, '#' + id (2 bytes) + flag + length (1
 * byte, header included) + data, and data blocks, '$' + check (4 bytes) + length (4 bytes, header
 * included) + data. Numbers are little-endian and strings UTF-16LE. The data block after segment 0x83
 * holds the chapter offsets (in bytes of the text), after 0x84 the chapter titles, after 0x81, 0x82
 * and 0x87 other tables; the other data blocks are zlib-compressed pieces of the text.
 */
public class UmdParser {

    private static final int SIGNATURE = 0xDE9A9B89;
    private static final Charset UTF16LE = Charset.forName("UTF-16LE");

    private final String path;
    private final UmdBook book;

    public UmdParser(String path) {
        this(path, new UmdBook());
    }

    UmdParser(String path, UmdBook book) {
        this.path = path;
        this.book = book;
    }

    /** Reads the file; returns its type, 1 text or 2 images. */
    public int parse() throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(path));
        try {
            read(new DataInputStream(in));
        } finally {
            in.close();
        }
        return book.type;
    }

    /** The book's type; read from the file when it has not been parsed yet (0 if it cannot be read). */
    public int getType() {
        return book.type != 0 ? book.type : parse(path, book);
    }

    /** Reads the file into {@code book}; returns its type, or 0 if it cannot be read. */
    public static int parse(String path, UmdBook book) {
        try {
            return new UmdParser(path, book).parse();
        } catch (IOException | RuntimeException e) {
            Logger2.error(e);
            return 0;
        }
    }

    private static int readIntLE(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    private void read(DataInputStream in) throws IOException {
        if (readIntLE(in) != SIGNATURE) {
            throw new IOException("not a UMD file");
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<Integer>();
        List<String> titles = new ArrayList<String>();
        int pending = 0;
        boolean ended = false;
        int c;
        while (!ended && (c = in.read()) != -1) {
            if (c == '#') {
                int id = Short.reverseBytes(in.readShort()) & 0xFFFF;
                in.readUnsignedByte(); // flag
                int length = in.readUnsignedByte();
                if (length < 5) {
                    throw new IOException("bad segment length " + length);
                }
                byte[] data = new byte[length - 5];
                in.readFully(data);
                switch (id) {
                    case 0x01:
                        book.type = data.length > 0 ? data[0] : 0;
                        break;
                    case 0x02:
                        book.title = new String(data, UTF16LE);
                        break;
                    case 0x03:
                        book.author = new String(data, UTF16LE);
                        break;
                    case 0x0C:
                        ended = true;
                        break;
                    case 0x81: // list of text blocks
                    case 0x82: // cover
                    case 0x83:
                    case 0x84:
                    case 0x87: // page offsets
                        pending = id;
                        break;
                    default:
                        break;
                }
            } else if (c == '$') {
                readIntLE(in); // check
                int length = readIntLE(in);
                if (length < 9) {
                    throw new IOException("bad block length " + length);
                }
                byte[] data = new byte[length - 9];
                in.readFully(data);
                if (pending == 0x83) {
                    for (int i = 0; i + 4 <= data.length; i += 4) {
                        offsets.add((data[i] & 0xFF) | (data[i + 1] & 0xFF) << 8
                                | (data[i + 2] & 0xFF) << 16 | (data[i + 3] & 0xFF) << 24);
                    }
                } else if (pending == 0x84) {
                    int i = 0;
                    while (i < data.length) {
                        int n = data[i++] & 0xFF;
                        if (i + n > data.length) {
                            throw new EOFException("chapter title");
                        }
                        titles.add(new String(data, i, n, UTF16LE));
                        i += n;
                    }
                } else if (pending == 0 && book.type == UmdBook.TYPE_TEXT) {
                    inflate(data, text);
                }
                pending = 0;
            } else {
                throw new IOException("bad UMD segment mark " + c);
            }
        }
        if (!ended) {
            throw new EOFException("UMD file ends early");
        }
        // UMD ends paragraphs with U+2029, the same width as '\n'
        book.content = new String(text.toByteArray(), UTF16LE).replace('\u2029', '\n');
        book.chapterOffsets = new int[offsets.size()];
        book.getChapters().clear();
        for (int i = 0; i < offsets.size(); i++) {
            book.chapterOffsets[i] = offsets.get(i) + UmdLoader.MARK_LENGTH;
            String title = i < titles.size() ? titles.get(i) : String.valueOf(i + 1);
            book.getChapters().add(new ChapterList.Chapter(title, book.chapterOffsets[i]));
        }
    }

    private static void inflate(byte[] data, ByteArrayOutputStream out) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        byte[] buf = new byte[32 * 1024];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("truncated text block");
                }
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
    }
}
