/*
 * Accepts only files whose name ends with the given catalog name plus ".xml", so a directory
 * listing yields just the matching cached catalog files.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import java.io.File;
import java.io.FileFilter;

class CatalogFileFilter implements FileFilter {
    /**
     * Matched against the end of the name: with "abc", "1_abc.xml" passes but "abc.txt" does not.
     */
    final String suffix;
    final PopupMenuListener owner;

    CatalogFileFilter(PopupMenuListener popupMenuListener, String catalogName) {
        this.owner = popupMenuListener;
        this.suffix = catalogName;
    }

    @Override
    public boolean accept(File pathname) {
        return pathname.getName().endsWith(this.suffix + ".xml");
    }
}
