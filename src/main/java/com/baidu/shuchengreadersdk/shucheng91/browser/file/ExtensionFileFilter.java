/*
 * Accepts any entry, file or directory, whose name ends with a suffix from the string-array
 * resource type, using FileOpener.hasSuffixFromArray.
 */
package com.baidu.shuchengreadersdk.shucheng91.browser.file;

import java.io.File;
import java.io.FileFilter;

class ExtensionFileFilter implements FileFilter {
    final FileOpener owner;
    final int type;

    ExtensionFileFilter(FileOpener owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public boolean accept(File pathname) {
        return FileOpener.hasSuffixFromArray(pathname.getName(), type);
    }
}
