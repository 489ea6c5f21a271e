package com.nd.android.pandareaderlib.parser.chm;

import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A CHM (ITSF) file: its directory of files, the files of section 0 as stored and those of
 * section 1 through the LZX decoder. Extracted files go to "/temp/&lt;book name&gt;/" under the
 * reader's folder.
 */
public class ChmParser {

    private static final String CONTENT = "::DataSpace/Storage/MSCompressed/Content";
    private static final String CONTROL_DATA = "::DataSpace/Storage/MSCompressed/ControlData";
    private static final String RESET_TABLE = "::DataSpace/Storage/MSCompressed/Transform/"
            + "{7FC28940-9D31-11D0-9B27-00A0C91E9C7C}/InstanceData/ResetTable";

    private static ChmParser instance;

    /** A file of the archive: its section, and offset and length within that section. */
    private static class Entry {
        final int section;
        final long offset;
        final long length;

        Entry(int section, long offset, long length) {
            this.section = section;
            this.offset = offset;
            this.length = length;
        }
    }

    private final String path;
    private final RandomAccessFile file;
    private final Map<String, Entry> entries = new LinkedHashMap<String, Entry>();
    private long contentOffset;
    /** Windows language id of the book (0x0804: simplified Chinese). */
    private int language;

    // section 1 (LZX)
    private long[] frameAddresses;
    private long uncompressedLength;
    private long compressedLength;
    private int framesPerReset;
    private LzxFrameDecoder decoder;
    private int nextFrame = -1;
    private int cachedFrameIndex = -1;
    private byte[] cachedFrame;

    private String[] imageEndings;
    private boolean imagesExtracted;

    private ChmParser(String path) throws IOException {
        this.path = path;
        this.file = new RandomAccessFile(path, "r");
        try {
            readDirectory();
        } catch (IOException | RuntimeException e) {
            file.close();
            throw e;
        }
    }

    /** The archive at {@code path}; null if it is missing or not a CHM file. */
    public static ChmParser open(String path) {
        try {
            ChmParser parser = new ChmParser(path);
            synchronized (ChmParser.class) {
                instance = parser;
            }
            return parser;
        } catch (IOException | RuntimeException e) {
            Logger2.error(e);
            return null;
        }
    }

    public static ChmParser parse(String path) {
        return open(path);
    }

    /** The archive last opened if it is {@code path}, else the archive opened now. */
    public static synchronized ChmParser getInstance(String path) {
        if (instance != null && instance.path.equals(path)) {
            return instance;
        }
        return open(path);
    }

    public String getPath() {
        return path;
    }

    // ---- directory ----

    private int readIntLE() throws IOException {
        return Integer.reverseBytes(file.readInt());
    }

    private long readLongLE() throws IOException {
        return Long.reverseBytes(file.readLong());
    }

    private static boolean magic(byte[] b, int offset, String m) {
        for (int i = 0; i < m.length(); i++) {
            if (b[offset + i] != m.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private void readDirectory() throws IOException {
        byte[] sig = new byte[4];
        file.seek(0);
        file.readFully(sig);
        if (!magic(sig, 0, "ITSF")) {
            throw new ChmParseException("not a CHM file");
        }
        int version = readIntLE();
        file.seek(0x14);
        language = readIntLE();
        file.seek(0x38);
        long section0Offset = readLongLE();
        long section0Length = readLongLE();
        long dirOffset = readLongLE();
        long dirLength = readLongLE();
        contentOffset = version >= 3 ? readLongLE() : dirOffset + dirLength;
        if (section0Offset < 0 || dirOffset <= 0 || dirOffset + dirLength > file.length()) {
            throw new ChmParseException("bad directory");
        }

        file.seek(dirOffset);
        file.readFully(sig);
        if (!magic(sig, 0, "ITSP")) {
            throw new ChmParseException("no directory header");
        }
        file.seek(dirOffset + 8);
        int headerLength = readIntLE();
        file.seek(dirOffset + 16);
        int chunkSize = readIntLE();
        file.seek(dirOffset + 32);
        int firstPmgl = readIntLE();
        file.seek(dirOffset + 44);
        int chunkCount = readIntLE();
        if (chunkSize <= 20 || chunkCount <= 0 || firstPmgl < 0) {
            throw new ChmParseException("bad directory header");
        }

        byte[] chunk = new byte[chunkSize];
        for (int c = 0; c < chunkCount; c++) {
            long chunkOffset = dirOffset + headerLength + (long) c * chunkSize;
            if (chunkOffset + chunkSize > file.length()) {
                throw new ChmParseException("directory chunk past end");
            }
            file.seek(chunkOffset);
            file.readFully(chunk);
            if (magic(chunk, 0, "PMGL")) {
                readListingChunk(chunk);
            }
        }
        if (entries.isEmpty()) {
            throw new ChmParseException("empty directory");
        }
    }

    /** Reads the entries of one PMGL chunk: name, section, offset, length (each as ENCINT). */
    private void readListingChunk(byte[] chunk) throws IOException {
        int freeSpace = (chunk[4] & 0xFF) | (chunk[5] & 0xFF) << 8 | (chunk[6] & 0xFF) << 16 | (chunk[7] & 0xFF) << 24;
        int end = chunk.length - freeSpace;
        int[] pos = {20};
        while (pos[0] < end) {
            int nameLength = (int) readEncInt(chunk, pos);
            if (nameLength <= 0 || pos[0] + nameLength > chunk.length) {
                break;
            }
            String name = new String(chunk, pos[0], nameLength, "UTF-8");
            pos[0] += nameLength;
            int section = (int) readEncInt(chunk, pos);
            long offset = readEncInt(chunk, pos);
            long length = readEncInt(chunk, pos);
            entries.put(name, new Entry(section, offset, length));
        }
    }

    private static long readEncInt(byte[] b, int[] pos) {
        long value = 0;
        int c;
        do {
            if (pos[0] >= b.length) {
                throw new ChmParseException("ENCINT past chunk");
            }
            c = b[pos[0]++] & 0xFF;
            value = (value << 7) | (c & 0x7F);
        } while ((c & 0x80) != 0);
        return value;
    }

    /** Names of the files in the archive, in directory order. */
    public List<String> getFileNames() {
        return Collections.unmodifiableList(new ArrayList<String>(entries.keySet()));
    }

    // ---- reading ----

    private Entry find(String name) {
        if (name == null) {
            return null;
        }
        String n = name.replace('\\', '/');
        if (!n.startsWith("/") && !n.startsWith("::")) {
            n = "/" + n;
        }
        Entry e = entries.get(n);
        if (e == null) {
            for (Map.Entry<String, Entry> me : entries.entrySet()) {
                if (me.getKey().equalsIgnoreCase(n)) {
                    return me.getValue();
                }
            }
        }
        return e;
    }

    /** The content of the named file; null if the archive has no such file. */
    public synchronized byte[] readFile(String name) throws IOException {
        Entry e = find(name);
        if (e == null) {
            return null;
        }
        if (e.length > Integer.MAX_VALUE) {
            throw new ChmParseException("file too large");
        }
        if (e.section == 0) {
            byte[] data = new byte[(int) e.length];
            file.seek(contentOffset + e.offset);
            file.readFully(data);
            return data;
        }
        return readCompressed(e.offset, (int) e.length);
    }

    private void initCompressed() throws IOException {
        if (decoder != null) {
            return;
        }
        byte[] control = readFile(CONTROL_DATA);
        byte[] table = readFile(RESET_TABLE);
        if (control == null || table == null || find(CONTENT) == null || control.length < 24
                || !magic(control, 4, "LZXC")) {
            throw new ChmParseException("no LZX section");
        }
        int version = le32(control, 8);
        long resetInterval = le32(control, 12) & 0xFFFFFFFFL;
        long windowSize = le32(control, 16) & 0xFFFFFFFFL;
        if (version == 2) {
            resetInterval *= LzxFrameDecoder.FRAME_SIZE;
            windowSize *= LzxFrameDecoder.FRAME_SIZE;
        }
        int windowBits = Long.numberOfTrailingZeros(windowSize);
        int frameCount = le32(table, 4);
        int tableOffset = le32(table, 12);
        uncompressedLength = le64(table, 16);
        compressedLength = le64(table, 24);
        if (frameCount <= 0 || tableOffset + 8L * frameCount > table.length || resetInterval < LzxFrameDecoder.FRAME_SIZE) {
            throw new ChmParseException("bad reset table");
        }
        frameAddresses = new long[frameCount];
        for (int i = 0; i < frameCount; i++) {
            frameAddresses[i] = le64(table, tableOffset + 8 * i);
        }
        framesPerReset = (int) (resetInterval / LzxFrameDecoder.FRAME_SIZE);
        decoder = new LzxFrameDecoder(windowBits);
    }

    private byte[] readCompressed(long offset, int length) throws IOException {
        initCompressed();
        if (offset + length > uncompressedLength) {
            throw new ChmParseException("file past compressed section");
        }
        byte[] out = new byte[length];
        int done = 0;
        while (done < length) {
            long pos = offset + done;
            int frame = (int) (pos / LzxFrameDecoder.FRAME_SIZE);
            byte[] data = frame(frame);
            int inFrame = (int) (pos % LzxFrameDecoder.FRAME_SIZE);
            int n = Math.min(length - done, data.length - inFrame);
            System.arraycopy(data, inFrame, out, done, n);
            done += n;
        }
        return out;
    }

    /** Output frame {@code index}, decoding from its reset point when it is not the next one. */
    private byte[] frame(int index) throws IOException {
        if (index == cachedFrameIndex) {
            return cachedFrame;
        }
        if (index >= frameAddresses.length) {
            throw new ChmParseException("frame " + index + " past reset table");
        }
        int start = index;
        if (nextFrame < 0 || index < nextFrame || index / framesPerReset != nextFrame / framesPerReset) {
            start = index - index % framesPerReset;
        } else {
            start = nextFrame;
        }
        Entry content = find(CONTENT);
        byte[] data = null;
        for (int f = start; f <= index; f++) {
            if (f % framesPerReset == 0) {
                decoder.reset();
            }
            long from = frameAddresses[f];
            long to = f + 1 < frameAddresses.length ? frameAddresses[f + 1] : compressedLength;
            if (to < from || to > content.length) {
                throw new ChmParseException("bad frame address");
            }
            byte[] in = new byte[(int) (to - from) + 16];
            file.seek(contentOffset + content.offset + from);
            file.readFully(in, 0, (int) (to - from));
            int outLength = (int) Math.min(LzxFrameDecoder.FRAME_SIZE,
                    uncompressedLength - (long) f * LzxFrameDecoder.FRAME_SIZE);
            data = decoder.decode(in, outLength);
        }
        nextFrame = index + 1;
        cachedFrameIndex = index;
        cachedFrame = data;
        return data;
    }

    private static int le32(byte[] b, int o) {
        return LzxDecoder.readInt32LE(b, o);
    }

    private static long le64(byte[] b, int o) {
        return (le32(b, o) & 0xFFFFFFFFL) | ((long) le32(b, o + 4) << 32);
    }

    // ---- extraction ----

    private String outputDir() {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return PathUtil.getDirPath("/temp/" + (dot > 0 ? name.substring(0, dot) : name) + "/", 0L);
    }

    /**
     * Writes the named file (and, the first time, the files with the image endings set) to the
     * output folder; returns its path, or null if it is not in the archive or cannot be written.
     */
    public String extractFile(String name) {
        if (imageEndings != null && !imagesExtracted) {
            imagesExtracted = true;
            extractFiles(imageEndings);
        }
        try {
            byte[] data = readFile(name);
            if (data == null) {
                return null;
            }
            String dir = outputDir();
            if (dir == null) {
                return null;
            }
            String n = name.replace('\\', '/');
            File out = new File(dir, n.startsWith("/") ? n.substring(1) : n);
            if (!out.getCanonicalPath().startsWith(new File(dir).getCanonicalPath() + File.separator)) {
                return null;
            }
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try (FileOutputStream os = new FileOutputStream(out)) {
                os.write(data);
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Logger2.error(e);
            return null;
        }
    }

    /** Extracts every file whose name ends with one of {@code endings} (case ignored). */
    public void extractFiles(String[] endings) {
        for (String name : entries.keySet()) {
            String lower = name.toLowerCase(Locale.ENGLISH);
            for (String ending : endings) {
                if (name.startsWith("/") && lower.endsWith(ending.toLowerCase(Locale.ENGLISH))) {
                    String[] saved = imageEndings;
                    imageEndings = null;
                    extractFile(name);
                    imageEndings = saved;
                    break;
                }
            }
        }
    }

    /** Endings of the image files that are extracted along with the first page. */
    public void setImageEndings(String[] endings) {
        this.imageEndings = endings;
        this.imagesExtracted = false;
    }

    /** The table of contents (the first .hhc file), in reading order; empty without one. */
    public List<CHMIndex> getIndexList() throws IOException {
        for (String name : entries.keySet()) {
            if (name.toLowerCase(Locale.ENGLISH).endsWith(".hhc")) {
                String hhc = extractFile(name);
                if (hhc != null) {
                    List<CHMIndex> list = CHMIndex.loadIndex(hhc).getEntries();
                    for (CHMIndex index : list) {
                        index.decodeName(getCharset());
                    }
                    return list;
                }
            }
        }
        return new ArrayList<CHMIndex>();
    }

    /** The charset of the book's names, from its language id. */
    public String getCharset() {
        switch (language & 0xFFFF) {
            case 0x0804: // simplified Chinese (China, Singapore)
            case 0x1004:
                return "GBK";
            case 0x0404: // traditional Chinese (Taiwan, Hong Kong, Macao)
            case 0x0C04:
            case 0x1404:
                return "Big5";
            case 0x0C1A: // Serbian, Bosnian, Azerbaijani and Uzbek in Cyrillic
            case 0x201A:
            case 0x082C:
            case 0x0843:
                return "windows-1251";
            default: // the Windows code page of its primary language (the low 10 bits)
                switch (language & 0x3FF) {
                    case 0x05: case 0x0E: case 0x15: case 0x18: case 0x1A: case 0x1B: case 0x1C: case 0x24:
                        return "windows-1250"; // Czech, Hungarian, Polish, Romanian, Croatian, Slovak, Albanian, Slovenian
                    case 0x02: case 0x19: case 0x22: case 0x23: case 0x28: case 0x2F: case 0x3F: case 0x40: case 0x44: case 0x50:
                        return "windows-1251"; // Bulgarian, Russian, Ukrainian, Belarusian, Tajik, Macedonian, Kazakh, Kyrgyz, Tatar, Mongolian
                    case 0x08:
                        return "windows-1253"; // Greek
                    case 0x1F: case 0x2C: case 0x43:
                        return "windows-1254"; // Turkish, Azerbaijani, Uzbek
                    case 0x0D:
                        return "windows-1255"; // Hebrew
                    case 0x01: case 0x20: case 0x29:
                        return "windows-1256"; // Arabic, Urdu, Persian
                    case 0x25: case 0x26: case 0x27:
                        return "windows-1257"; // Estonian, Latvian, Lithuanian
                    case 0x2A:
                        return "windows-1258"; // Vietnamese
                    case 0x11:
                        return "windows-31j"; // Japanese (Shift_JIS)
                    case 0x12:
                        return "windows-949"; // Korean
                    case 0x1E:
                        return "windows-874"; // Thai
                    default: // Western (English 0x0409, French...): its Windows code page, ’ — “ ” at 0x80-0x9F
                        return "windows-1252";
                }
        }
    }

    public void close() {
        try {
            file.close();
        } catch (IOException e) {
            Logger2.error(e);
        }
    }
}
