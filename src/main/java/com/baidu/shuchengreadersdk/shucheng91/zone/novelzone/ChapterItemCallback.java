/*
 * Ignores both arguments and calls showMenu on the activity's chapterLoader when that field is not
 * null.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.view.View;

class ChapterItemCallback
  implements ChapterActionListener
{
  final ROChapterActivity activity;

  ChapterItemCallback(ROChapterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemAction(View v, String crid)
  {
    if (this.activity.chapterLoader != null)
      this.activity.chapterLoader.showMenu();
  }
}
