/*
 * Receives cover load results for list rows and paints them onto the row, falling back to a
 * default cover when no bitmap arrived.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.CoverCallback;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.ShelfDeleter;

class CoverImageCallback
  implements CoverCallback
{
  CoverImageCallback(BookListAdapter adapter) {}
  
  @Override
  public void onCoverLoaded(BookInfo bookInfo, View view, Bitmap bitmap)
  {
    // ignore results for views that were recycled to another book
    if ((view.getTag() == null) || (!(view.getTag() instanceof BookInfo)) || (view.getTag() != bookInfo)) {
      return;
    }
    NewBookListStyleView itemView = (NewBookListStyleView)view;
    // A loaded bitmap replaces the cover text. With no bitmap, the row shows the book name and a
    // default cover chosen by file path, which needs getFile() to be non-null; bindItem checks
    // this before it loads.
    if (bitmap != null)
    {
      itemView.hideCoverText();
      itemView.setCoverImageView(bitmap);
      return;
    }
    itemView.setDefaultCoverName(bookInfo.getFilePath(), 1);
    itemView.setCoverImageView(ShelfDeleter.getDefaultCoverByType(bookInfo.getFile().getAbsolutePath()));
  }
}
