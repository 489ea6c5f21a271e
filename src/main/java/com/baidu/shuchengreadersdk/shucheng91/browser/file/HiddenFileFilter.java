/*
 * Filters a directory listing down to the entries worth showing in the file browser. Directories
 * are hidden when their name matches a reserved reader prefix or name, or when their absolute path
 * is exactly one of the system paths. Files are hidden by database-like suffix, by a size under 2
 * KiB, or by a name part. An existing entry that is neither a file nor a directory is shown.
 */
package com.baidu.shuchengreadersdk.shucheng91.browser.file;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public class HiddenFileFilter implements FileFilter {
    private final String[] systemPaths = {
        "/sys", "/system", "/etc", "/dev", "/proc"
    };
    private final String[] databaseSuffixes = {
        ".ndb", ".ndl", ".ndz"
    };
    private final String[] skipNameParts = {
        "log", "cfg", "config", "dir"
    };

    /* (non-Javadoc)
     * @see java.io.FileFilter#accept(java.io.File)
     */
    @Override
    public boolean accept(File file) {
        if (file == null || !file.exists()) {
            return false;
        }

        String name = file.getName().toLowerCase(Locale.getDefault());
        if (file.isDirectory()) {
            if (name.startsWith("baidushucheng_sdk")
                    || name.startsWith("91PandaReader".toLowerCase())
                    || name.equals("BaiduSouShu".toLowerCase())) {
                return false;
            }
            // Only an exact match hides a path, so /system is hidden but /system/app is not.
            String fileName = file.getAbsolutePath().toLowerCase();
            for (String systemPath : systemPaths) {
                if (systemPath.equals(fileName)) {
                    return false;
                }
            }
        } else if (file.isFile()) {
            for (String suffix : databaseSuffixes) {
                if (name.endsWith(suffix)) {
                    return false;
                }
            }
            // The limit is 2048 bytes: a 2047-byte file is hidden, while a 2048-byte one goes on
            // to the name test.
            if (file.length() < 2 * 1024) {
                return false;
            }
            // This is a substring test on the lowercased name, so a book named catalog.txt is
            // hidden because it contains 'log'.
            for (String part : skipNameParts) {
                if (name.contains(part)) {
                    return false;
                }
            }
        }

        return true;
    }

}
