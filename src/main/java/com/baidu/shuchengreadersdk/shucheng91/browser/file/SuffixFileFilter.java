/*
 * Accepts every directory that HiddenFileFilter passes. It also accepts files that pass the same
 * filter and end with the one suffix.
 */
package com.baidu.shuchengreadersdk.shucheng91.browser.file;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * A local browser class for searching files.
 * 
 */
public class SuffixFileFilter implements FileFilter {

    private String suffix;
    private FileFilter directoryFilter;

    public SuffixFileFilter(String suffix) {
        this.suffix = suffix.toLowerCase(Locale.getDefault());
        directoryFilter = new HiddenFileFilter();
    }

    /*
     * (non-Javadoc)
     * @see java.io.FileFilter#accept(java.io.File)
     */
    @Override
    public boolean accept(File pathname) {
        // The suffix is lowercased once in the constructor and compared with the lowercased name,
        // so 'BOOK.Txt' matches a '.TXT' filter.
        if (directoryFilter.accept(pathname)) {
            if (pathname.isDirectory()) {
                return true;
            }
            String name = pathname.getName().toLowerCase(Locale.getDefault());
            if (pathname.isFile() && name.endsWith(suffix)) {
                return true;
            }
        }

        return false;
    }

}
