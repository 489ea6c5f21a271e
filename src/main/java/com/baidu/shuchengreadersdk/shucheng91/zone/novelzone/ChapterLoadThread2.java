/*
 * Runs the activity's handleChapterClick for the stored page index on its own thread once the
 * caller starts it.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

class ChapterLoadThread2 extends Thread
{
  final ROChapterActivity activity;
  final int pageIndex;

  ChapterLoadThread2(ROChapterActivity activity, int pageIndex)
  {
    this.activity = activity; this.pageIndex = pageIndex;
  }

  @Override
  public void run()
  {
    this.activity.handleChapterClick(this.pageIndex);
  }
}
