/*
 * Bundles two ints and a start flag for the payment task's chapter listener; ROChapterActivity
 * passes the catalogue page first and the chapter's in-page position second.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

public class ChapterPayParams
{
  public int chapterIndex;
  public int pageIndex;
  public boolean autoStart;
  
  public ChapterPayParams(int chapterIndex, int pageIndex, boolean autoStart)
  {
    this.chapterIndex = chapterIndex;
    this.pageIndex = pageIndex;
    this.autoStart = autoStart;
  }
}
