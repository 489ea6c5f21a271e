/*
 * Orders ChapterItem notes newest first by the time parsed from each item's source string with the
 * given SimpleDateFormat, breaking ties by chapter count, larger first.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

import com.nd.android.pandareaderlib.util.Logger2;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;

class NoteDateComparator implements Comparator {

    final FavoriteListFragment owner;

    final SimpleDateFormat dateFormat;

    NoteDateComparator(FavoriteListFragment a, SimpleDateFormat b) {
        owner = a;
        dateFormat = b;
    }

    public int compare(Object o1, Object o2) {
        return compareNotes((ChapterItem) o1, (ChapterItem) o2);
    }

    public int compareNotes(ChapterItem one, ChapterItem two) {
        int c = 0;
        // Slashes become dashes before parsing, so a source written with slashes is parsed in its
        // dashed form.
        String dateOne = one.getSource().replace('/', '-');
        String dateTwo = two.getSource().replace('/', '-');
        long tOne = parseTime(dateOne);
        long tTwo = parseTime(dateTwo);
        if (tOne != tTwo) {
            // newer first; avoids int overflow on large time differences
            c = tTwo > tOne ? 1 : -1;
        } else {
            // Equal times, including two unparsable sources, fall back to chapter count
            // descending: counts 3 and 5 give 5 - 3 = 2, so the item with 5 comes first.
            c = two.getChapterCount() - one.getChapterCount();
        }
        return c;
    }

    private long parseTime(String date) {
        try {
            return dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            Logger2.e(e);
            // an unparsable date sorts as the oldest, after every dated note
            return Long.MIN_VALUE;
        }
    }

}
