/*
 * Selects entries for a keyword book search. It accepts any existing directory unless the
 * directory's name starts with a reserved reader prefix or equals the reserved name. It accepts a
 * file only when its lowercased name ends with one of the suffixes and the book name from
 * BookFileNames.getBookName contains the keyword, ignoring case.
 */
package com.baidu.shuchengreadersdk.shucheng91.browser.file;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookFileNames;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public class BookFileFilter implements FileFilter {

    private String[] suffixes;
    private String keyword;

    /**
     * A null or empty keyword throws IllegalArgumentException, so accept can lowercase it without
     * a check.
     */
    public BookFileFilter(String keyword, String[] suffixes) {
        if (TextUtils.isEmpty(keyword)) {
            throw new IllegalArgumentException("the 'content' is null or empty");
        }
        this.keyword = keyword;
        this.suffixes = suffixes;
    }

    /*
     * (non-Javadoc)
     * @see java.io.FileFilter#accept(java.io.File)
     */
    @Override
    public boolean accept(File pathname) {
        if (pathname == null || !pathname.exists()) {
            return false;
        }

        String name = pathname.getName().toLowerCase(Locale.getDefault());
        if (pathname.isDirectory()) {
            if (name.startsWith("baidushucheng_sdk")
                    || name.startsWith("91PandaReader".toLowerCase())
                    || name.equals("BaiduSouShu".toLowerCase())) {
                return false;
            }
            return true;
        } else {
            // Suffixes are compared with the lowercased name, so only lowercase suffixes can
            // match; e.g. 'Notes.TXT' becomes 'notes.txt' and passes a '.txt' suffix.
            for (String suffix : suffixes) {
                if (name.endsWith(suffix)) {
                    String bookName = BookFileNames.getBookName(name);
                    if (!TextUtils.isEmpty(bookName)
                            && bookName.contains(keyword.toLowerCase(Locale.getDefault()))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

}
