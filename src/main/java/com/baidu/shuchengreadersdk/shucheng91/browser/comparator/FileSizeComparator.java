/*
 * Sorts book files or shelf BookInfo items by the value BookShelfManager2.getFileTime returns for
 * each file, with larger values first. Ties go to a PinyinComparator, which orders by file name.
 * For BookInfo pairs a directory precedes a plain file before any time is read, and pairs of
 * differing or other types compare as equal.
 */
package com.baidu.shuchengreadersdk.shucheng91.browser.comparator;

import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.nd.android.pandareaderlib.util.file.Utils;

import java.io.File;

/**
 * Orders by BookShelfManager2.getFileTime, larger values first. Equal values fall back to file-name
 * pinyin order.
 */
public class FileSizeComparator implements ResettableComparator<Object> {

    private PinyinComparator pinyinComparator = new PinyinComparator();

    public FileSizeComparator() {
        this(Utils.getDefaultPath());
    }

    public FileSizeComparator(String sdcard) {

    }

    @Override
    public void setSortFlag(Boolean sortByReadTime){

    }

    @Override
    public int compare(Object o1, Object o2) {
        // Null operands are rejected with an exception rather than being given a place in the
        // order.
        if (o1 == null || o2 == null) {
            throw new IllegalArgumentException("The file of one is null");
        }

        int result = 0;

        long time1 = 0, time2 = 0;

        if ((o1 instanceof File && o2 instanceof File)) {
            time1 = BookShelfManager2.getFileTime(null, (File) o1);
            time2 = BookShelfManager2.getFileTime(null, (File) o2);
        } else if ((o1 instanceof BookInfo) && (o2 instanceof BookInfo)) {
            BookInfo bookInfo1 = (BookInfo) o1;
            BookInfo bookInfo2 = (BookInfo) o2;
            // Directories go before files whatever their times; two directories or two files fall
            // through to the time comparison.
            if (bookInfo1.getFile().isDirectory() && bookInfo2.getFile().isFile()) {
                return -1;
            }
            if (bookInfo2.getFile().isDirectory() && bookInfo1.getFile().isFile()) {
                return 1;
            }
            time1 = BookShelfManager2.getFileTime(null, bookInfo1.getFile());
            time2 = BookShelfManager2.getFileTime(null, bookInfo2.getFile());
        }else {
            // A File paired with a BookInfo, or any other type, returns 0 and so keeps no defined
            // order.
            return result;
        }

        // The comparison is reversed so that later values sort first: times 5 and 9 give 1, which
        // places o1 after o2.
        if (time1 < time2) {
            result = 1;
        }else if (time1 > time2) {
            result = -1;
        }else{
            result = pinyinComparator.compare(o1, o2);
        }

        return result;
    }

    @Override
    public void reset() {
    }


}
