package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo;

import com.nd.android.pandareaderlib.reader.PagingTextReader;
import com.nd.android.pandareaderlib.reader.TextReader;

import java.io.IOException;

public class ChapterSource {

    private String title;
    private String path;
    private String sourceName;
    private TextReader reader;
    private String content;
    private int index;
    private String encoding;

    private boolean loaded = false;
    private long loadTime = 0;


    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public TextReader getReader() {
        if (reader == null)
            reader = new PagingTextReader(path, 0);
        return reader;
    }

    /**
     * Returns text only on the first call after creation or release; later calls return an empty
     * string. A failed read throws and does not count as loaded, so a later call reads again.
     */
    public String loadContent() throws IOException {
        if (loaded) {
            return "";
        }
        if (reader == null)
            reader = new PagingTextReader(path, 0);
        loaded = true;
        try {
            long start = reader.getPosition();
            String rt = reader.readText();
            // Records the reader position after the read, then goes back, so layout still starts
            // at the position the reader was moved to.
            loadTime = reader.getPosition();
            reader.seek(start, true);
            return rt;
        } catch (Exception e) {
            e.printStackTrace();
            loaded = false;
            if (e instanceof IOException)
                throw (IOException) e;
            throw new IOException(e);
        }
    }

    /**
     * Keeps the reader reference, so the next load reads through the same object.
     */
    public void release() {
        if (reader != null) {
            loaded = false;
            reader.close();
        }
    }

    public void setReader(TextReader reader) {
        this.reader = reader;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public long getLoadTime() {
        return loadTime;
    }
}
