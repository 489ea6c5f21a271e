/*
 * Fetches one page of a book's chapter list, either from the network or from a per-page XML cache
 * file, and parses it with ChapterListParser. A cache hit is parsed directly. A miss is
 * downloaded, parsed, and then written to the cache. Paging fields are read from
 * ChapterListParser's static getters after each parse, so the getters here reflect the most recent
 * parse on either path.
 */
package com.baidu.shuchengreadersdk.shucheng91.booklist;

import android.app.Activity;

import com.baidu.shuchengreadersdk.shucheng91.bookread.book.BookArchive;
import com.baidu.shuchengreadersdk.shucheng91.util.net.StreamFetcher;
import com.baidu.shuchengreadersdk.shucheng91.zone.chapter.ChapterListParser;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class BookListLoader {

    private String path = null;

    private Activity activity;

    //分页信息
    private int totalCount = 0;
    private int pageCount = 1;
    private int pageIndex = 0;
    private ChapterListParser parser = null;
    private String cacheKey = null;

    public BookListLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * 加载并解析，缓存
     */
    public BookArchive[] loadBooks(final String strUrl, String paramBookID, int pageNum, int pageSize, int cid) {
        // The page number and size are appended with "&", so strUrl must already carry a query
        // string; "...?id=7" with page 2 and size 20 becomes "...?id=7&pi=2&ps=20".
        StringBuilder sb = new StringBuilder();
        sb.append(strUrl);
        sb.append("&pi=");
        sb.append(pageNum);
        sb.append("&ps=");
        sb.append(pageSize);

        // Falls back to a temp folder under the root path when PathUtil has none, and mkdir
        // creates only that last directory level.
        String cachePath = PathUtil.getPath("/temp/");
        if (cachePath == null)
            cachePath = PathUtil.getRootPath() + "/temp/";
        File cc = new File(cachePath);
        if (!cc.exists())
            cc.mkdir();
        // The cache key is the book ID, page number and cid only, so book "12", page 3 and cid 0
        // map to 12-3-0.xml regardless of strUrl or pageSize.
        cachePath += paramBookID + "-" + pageNum + "-" + cid + ".xml";

        File cache = new File(cachePath);
        if (!cache.exists()) {
            String content = "";
            // A null stream or a response that does not parse ends the call with null.
            while (true) {
                final InputStream _is = StreamFetcher.fetch(activity, sb.toString());
                if (_is == null)
                    return null;

                content = "";
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[10240];
                int len = 0;
                // A read IOException is treated as end of stream, so whatever bytes arrived so far
                // are still decoded and parsed.
                while (true) {
                    try {
                        len = _is.read(buf);
                    } catch (IOException e) {
                        e.printStackTrace();
                        len = -1;
                    }
                    if (len == -1)
                        break;
                    bytes.write(buf, 0, len);
                }
                try {
                    content = new String(bytes.toByteArray(), "UTF8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                try {
                    _is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                parser = null;
                try {
                    parser = new ChapterListParser(content);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 解析失败则返回空
                    return null;
                }
                // The loop body runs once, because each path through it either returns or reaches
                // this break.
                break;
            }
            BookArchive[] result = parser.parseChapters();

            // The totals are read before the null check, so they update even when parseChapters
            // returns null.
            totalCount = ChapterListParser.getRecordNum();
            pageCount = ChapterListParser.getPageNum();
            pageIndex = ChapterListParser.getPageIndex();
            if (result == null)
                return null;

            // Only a non-null result is cached, and the UTF-8-decoded text is written back as
            // UTF-16. A write failure is printed while the parsed result is still returned.
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(cachePath);
                OutputStreamWriter out = new OutputStreamWriter(fos, "UTF16");
                BufferedWriter bf = new BufferedWriter(out);
                bf.write(content);
                // Closing the BufferedWriter flushes the text to fos, and the close in finally
                // covers the case where writing threw.
                bf.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;

        } else {
            parser = null;
            BookArchive[] result;
            try {
                // A cached file that fails to parse is deleted, so the next call downloads the
                // page again.
                parser = new ChapterListParser(cache);
                result = parser.parseChapters();
            } catch (Exception e) {
                cache.delete();
                return null;
            }

            totalCount = ChapterListParser.getRecordNum();
            pageCount = ChapterListParser.getPageNum();
            pageIndex = ChapterListParser.getPageIndex();

            return result;
        }
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
