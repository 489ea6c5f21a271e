/*
 * Carries a force-refresh flag and an in-page chapter position that travel along with a catalogue
 * page load.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

public class ChapterLoadRequest
{
  public boolean forceRefresh;
  public int position;
  
  public ChapterLoadRequest(boolean forceRefresh, int position)
  {
    this.forceRefresh = forceRefresh;
    this.position = position;
  }
}
