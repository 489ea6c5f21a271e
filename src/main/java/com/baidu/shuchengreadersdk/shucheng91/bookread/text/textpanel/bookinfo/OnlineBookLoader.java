/*
 * Loads the chapters of an online book through the shared ChapterManager and wraps each load
 * result in a ChapterSource, cached by chapter index. The first isReady call, made while no
 * manager is set, runs queryBook. queryBook binds a manager to bookId, loads the chapter at
 * bookIndex and saves a push record. isReady then copies the chapter names into tags, caches that
 * first result and gives it a PagingTextReader. Later lookups go through getChapter, which serves
 * from the cache or loads and caches, and each isReady fetches notes for the current chapter's
 * path.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.PushRecord;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookPacker;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.ViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.chapterbuy.ChapterBuyState;
import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.baidu.shuchengreadersdk.shucheng91.favorite.NoteManager;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterManager;
import com.baidu.shuchengreadersdk.shucheng91.zone.push.ChapterPushScheduler;
import com.nd.android.pandareaderlib.reader.PagingTextReader;

import java.util.ArrayList;
import java.util.Locale;

public class OnlineBookLoader extends NoteSource {
    protected String bookId;
    protected String bookUrl;
    /**
     * Chapters already wrapped, keyed by chapter index; the code here only adds to it, so a cached
     * chapter stays for the loader's lifetime.
     */
    protected SparseArray<ChapterSource> entryCache;
    protected ChapterManager novelBook;
    protected String sourceTag;
    protected int startPosition = 0;

    /**
     * startPosition is passed to every loadChapter call; bookIndex goes to the superclass.
     */
    public OnlineBookLoader(ViewerActivity viewerActivity, String bookUrl, String bookId, String sourceTag, int startPosition, int bookIndex) {
        super(viewerActivity, bookIndex);
        this.bookUrl = bookUrl;
        this.bookId = bookId;
        this.startPosition = startPosition;
        this.sourceTag = sourceTag;
        this.entryCache = new SparseArray<>();
    }

    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public boolean isReady() {
        // active is cleared on every call and set again only when the first query returns a free
        // chapter, so later calls leave it false.
        this.active = false;
        if (this.novelBook == null) {
            ChapterBuyState queryBook = queryBook(true, false, true, true, false);
            // Must follow queryBook: the chapter names come from novelBook, which ensureBook sets
            // inside queryBook.
            refreshChapterNames();
            if (queryBook != null) {
                if (queryBook.getFree()) {
                    // For a free result bookIndex takes the value of getErrorCode, and the entry
                    // below is cached under that new index; otherwise the old bookIndex is kept.
                    this.bookIndex = queryBook.getErrorCode();
                    this.active = true;
                }
                cacheEntry(this.bookIndex, queryBook);
                // The get cannot miss, since cacheEntry has just stored this index; the reader
                // opens the buy url from position 0.
                this.entryCache.get(this.bookIndex).setReader(new PagingTextReader(queryBook.getBuyUrl(), 0L));
            }
        }
        // Notes are refreshed only when a current chapter resolves; otherwise notes keeps its
        // earlier value.
        if (getCurrentChapter() != null) {
            this.notes = NoteManager.getNotes(this.name, this.bookId, this.bookUrl, this.bookIndex, getCurrentChapter().getPath());
        }
        return true;
    }

    /**
     * Title, source name and path all take the buy url. Content takes the url's last path segment
     * after normalizeName, and encoding takes that segment without a .txt or .zip suffix. Example:
     * if the segment comes out as ch1.TXT, content is ch1.TXT and encoding is ch1, since the
     * suffix test lowercases first. A null or empty url gives empty content and encoding.
     */
    private void cacheEntry(int index, ChapterBuyState buyState) {
        String buy_url = buyState.getBuyUrl();
        ChapterSource chapterSource = new ChapterSource();
        chapterSource.setTitle(buy_url);
        chapterSource.setSourceName(chapterSource.getTitle());
        chapterSource.setPath(buy_url);
        chapterSource.setIndex(index);
        // With no '/' lastIndexOf gives -1, so the + 1 keeps the whole url.
        String text = TextUtils.isEmpty(buy_url) ? "" : AppUtils.normalizeName(buy_url.substring(buy_url.lastIndexOf(47) + 1).trim());
        chapterSource.setContent(text);
        // strip a ".txt" or ".zip" extension
        if (text.lastIndexOf(46) != -1 && (text.toLowerCase(Locale.getDefault()).endsWith(".txt") || text.toLowerCase(Locale.getDefault()).endsWith(".zip"))) {
            text = text.substring(0, text.lastIndexOf(46));
        }
        chapterSource.setEncoding(text);
        this.entryCache.append(index, chapterSource);
    }

    private void refreshChapterNames() {
        ChapterInfo[] chapters;
        // tags is created on first use, so it is never left null. Its names are replaced only when
        // the manager has at least one chapter; otherwise the earlier names stay.
        if (this.tags == null) {
            this.tags = new ArrayList<>();
        }
        if (this.novelBook != null && (chapters = this.novelBook.getChapters()) != null && chapters.length > 0) {
            this.tags.clear();
            for (ChapterInfo chapterInfo : chapters) {
                this.tags.add(chapterInfo.getChapterName());
            }
        }
    }

    @Override
    protected ChapterSource loadCurrentChapter() {
        return getChapter(this.bookIndex);
    }

    @Override
    protected ChapterSource getChapter(int index) {
        // A cache hit returns without loading. A failed load (none, or no file: its download
        // failed) returns null and is not cached, so the next call tries again.
        if (this.entryCache.get(index) != null) {
            return this.entryCache.get(index);
        }
        // A cache miss needs novelBook, which only ensureBook (reached through queryBook in
        // isReady) sets.
        ChapterBuyState loadChapter = this.novelBook.loadChapter(this.activity, this.activity, index, false, this.startPosition, true, true, false, false, false, this.activity.getDrawablePullover());
        if (loadChapter != null && loadChapter.getBuyUrl() != null) {
            // The push record is saved only while isEditable holds: with no manager, or while
            // getHasMore is true.
            if (isEditable()) {
                ChapterPushScheduler.savePushRecord(createRecord(), true);
            }
            cacheEntry(index, loadChapter);
            return this.entryCache.get(index);
        }
        return null;
    }

    /**
     * Binds the manager to this book, then loads the chapter at bookIndex with the five flags
     * passed through in order. It saves a push record on every call, passing isEditable as the
     * second argument.
     */
    protected ChapterBuyState queryBook(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        ensureBook();
        ChapterBuyState loadChapter = this.novelBook.loadChapter(this.activity, this.activity, this.bookIndex, false, this.startPosition, z, z2, z3, z4, z5, this.activity.getDrawablePullover());
        ChapterPushScheduler.savePushRecord(createRecord(), isEditable());
        return loadChapter;
    }

    public PushRecord createRecord() {
        // Needs novelBook set; takes the manager's book id, user id and chapter total, the
        // loader's bookUrl and the start of today in seconds from BookPacker.
        return new PushRecord(null, this.novelBook.getBookId(), this.novelBook.getUserId(), 5, BookPacker.getTodayStartSeconds(), this.bookUrl, false, this.novelBook.getChapterTotal(), 0, "");
    }

    @Override
    public boolean isEditable() {
        // True before any manager exists; after that it follows getHasMore.
        return this.novelBook == null || this.novelBook.getHasMore();
    }

    /**
     * Reuses the shared ChapterManager only when its book id equals bookId. When there is none, or
     * it belongs to another book, a new one is created for this book and set to bookIndex. The url
     * handed over is the one NdActionRequest parses from bookUrl, or an empty string when parsing
     * gives null.
     */
    protected void ensureBook() {
        this.novelBook = ChapterManager.getInstance();
        if (this.novelBook == null) {
            String str = this.bookUrl;
            String bookName = AppUtils.getBookName(buildCatalogUrl(this.bookUrl));
            NdActionRequest parse = NdActionRequest.parse(this.bookUrl);
            this.novelBook = ChapterManager.create(this.bookId, parse == null ? "" : parse.getUrl(), this.sourceTag, bookName);
            this.novelBook.setCurrentIndex(this.bookIndex);
        }
        String bookId = this.novelBook.getBookId();
        if (bookId == null || !bookId.equals(this.bookId)) {
            String bookName2 = AppUtils.getBookName(buildCatalogUrl(this.bookUrl));
            NdActionRequest parse2 = NdActionRequest.parse(this.bookUrl);
            this.novelBook = ChapterManager.create(this.bookId, parse2 == null ? "" : parse2.getUrl(), this.sourceTag, bookName2);
            this.novelBook.setCurrentIndex(this.bookIndex);
        }
    }

    /**
     * A url with '(' after its first character and a later ')' is rebuilt from two trimmed parts:
     * the text before '(' and the inside, which is stripped by UrlUtils and wrapped in ('...'). A
     * '(' with no later ')' returns the url unchanged. Any other url just goes through
     * stripSessionParams, and a null or empty url gives an empty string.
     */
    protected String buildCatalogUrl(String url) {
        if (url == null || url.equals("")) {
            return "";
        }
        int indexOf = url.indexOf(40);
        if (indexOf > 0) {
            int lastIndexOf = url.lastIndexOf(41);
            if (lastIndexOf > indexOf) {
                String str = url.substring(0, indexOf).trim();
                indexOf++;
                return str + "('" + UrlUtils.stripSessionParams(url.substring(indexOf, lastIndexOf).trim()) + "')";
            }
            return url;
        }
        return UrlUtils.stripSessionParams(url);
    }

    @Override
    public boolean isEmpty() {
        // Besides answering true, each call resets the shared ChapterManager.
        ChapterManager.reset();
        return true;
    }

    @Override
    public ChapterInfo getZoneInfo() {
        // Null until ensureBook has set a manager; otherwise the manager's chapter info at
        // bookIndex.
        if (this.novelBook == null) {
            return null;
        }
        return this.novelBook.findChapter(this.bookIndex);
    }
}
