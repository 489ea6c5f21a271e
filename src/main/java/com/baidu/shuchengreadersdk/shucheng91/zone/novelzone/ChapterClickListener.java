/*
 * Forwards a row click to the callback with the row's item view and the chapter's resource id;
 * bindChapter creates one only for a row waiting on a download.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.view.View;

final class ChapterClickListener
  implements View.OnClickListener
{
  final ChapterActionListener callback;
  final ROChapterItem item;
  final ChapterInfo chapter;

  ChapterClickListener(ChapterActionListener callback, ROChapterItem item, ChapterInfo chapter)
  {
    this.callback = callback; this.item = item; this.chapter = chapter;
  }

  @Override
  public void onClick(View v)
  {
    this.callback.onItemAction(this.item, this.chapter.getResourceId());
  }
}
