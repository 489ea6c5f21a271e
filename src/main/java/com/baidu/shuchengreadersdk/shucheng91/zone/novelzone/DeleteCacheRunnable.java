/*
 * Deletes the cached entries in the book's directory that CacheFileFilter accepts. The filter
 * reads ndeName and txtName from this object to spare the current chapter's files. Afterwards it
 * shows a success toast and refreshes the list.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;

import java.io.File;

class DeleteCacheRunnable implements Runnable {
    final CacheDeleteCallback outer;
    final File dir;
    /**
     * Null when no chapter was found; the filter then spares only the NDE folder and the info
     * file.
     */
    final String ndeName;
    final String txtName;

    DeleteCacheRunnable(CacheDeleteCallback o, File f, String nd, String t) {
        this.outer = o;
        this.dir = f;
        this.ndeName = nd;
        this.txtName = t;
    }

    @Override
    public void run() {
        CacheFileFilter flt = new CacheFileFilter(this);
        CacheFileUtil.deleteFiltered(dir, flt);
        ToastUtil.showShortRes(R.string.sc_delete_success);
        outer.activity.postRefresh();
        if (outer.activity.chapterLoader != null) {
        }
    }
}
