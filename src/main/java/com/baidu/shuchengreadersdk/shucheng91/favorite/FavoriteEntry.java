/*
 * Plain holder of a name, path and timestamp, which FavoriteCache keys by path.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

public class FavoriteEntry
{
  public String name;
  public String path;
  public long timestamp;
}
