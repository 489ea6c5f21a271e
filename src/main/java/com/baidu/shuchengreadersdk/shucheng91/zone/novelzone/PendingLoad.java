/*
 * Pairs a chapter load request with a flag saying whether that load is still waiting to run.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

public class PendingLoad
{
  public boolean isPending;
  public ChapterLoadRequest loadRequest;
  
  public PendingLoad(ChapterLoadRequest loadRequest, boolean isPending)
  {
    this.loadRequest = loadRequest;
    this.isPending = isPending;
  }
}
