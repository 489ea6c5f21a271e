/*
 * Receives a loaded cover for a book cell in the cover grid and draws it only if the cell is still
 * bound to that same BookInfo.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookShelfManager;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.CoverCallback;

class CoverLoadCallback implements CoverCallback {
    final CoverGridAdapter owner;

    CoverLoadCallback(CoverGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onCoverLoaded(BookInfo bookInfo,
                              View view, Bitmap bitmap) {

        // Cells are reused. If the view's tag is now a different BookInfo object, or is null for a
        // placeholder, the stale result is dropped. The check compares references, not contents.
        if (view.getTag() == null || !(view.getTag() instanceof BookInfo)
                || view.getTag() != bookInfo) {
            return;
        }

        NewBookCoverStyleView bookView = (NewBookCoverStyleView) view;
        // A missing bitmap falls back to a default cover chosen from the file's path, with the
        // path shown as cover text of type 1.
        if (bitmap != null) {
            bookView.hideCoverText();
            bookView.setCoverImageView(bitmap);
        } else {
            bookView.setDefaultCoverName(bookInfo.getFilePath(), 1);
            bookView.setCoverImageView(BookShelfManager
                    .getDefaultCoverByType(bookInfo.getFile().getAbsolutePath()));
        }
    }
}
