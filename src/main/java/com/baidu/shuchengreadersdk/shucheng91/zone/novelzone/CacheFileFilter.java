package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;

class CacheFileFilter implements FileFilter {
    final DeleteCacheRunnable parent;

    CacheFileFilter(DeleteCacheRunnable p) {
        this.parent = p;
    }

    // Accepts every cached entry except the NDE folder, the info file and the current chapter's files
    @Override
    public boolean accept(File pathname) {
        String name = pathname.getName();
        // Names starting with the NDE name are kept, covering the current chapter's NDE file and
        // anything sharing that prefix.
        if (name.equals("NDE") || (parent.ndeName != null && name.startsWith(parent.ndeName)) || TextUtils.isEmpty(name)) {
            return false;
        }
        // Subdirectories other than NDE are always accepted. An empty txtName lets every non-info
        // file through.
        return pathname.isDirectory() || (!name.equals("info") && (TextUtils.isEmpty(parent.txtName) || !name.startsWith(parent.txtName)));
    }
}
