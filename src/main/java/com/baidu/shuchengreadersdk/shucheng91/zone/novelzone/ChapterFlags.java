/*
 * Returns true only when every bit set in the second value is also set in the first.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

public class ChapterFlags
{
  public static boolean hasFlag(int paramInt1, int paramInt2)
  {
    return (paramInt1 & paramInt2) == paramInt2;
  }
}
