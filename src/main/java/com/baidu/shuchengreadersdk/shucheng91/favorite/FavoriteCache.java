/*
 * Keeps a process-wide map from file path to FavoriteEntry, filled from the read-history database.
 * load opens a ReadHistoryDao, refills the map and records whether loading succeeded, while reset
 * empties the map and clears that flag. The entries map is created only by load, so the timestamp
 * lookups with a non-empty path and getExternalFiles need load to have run first.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.text.TextUtils;

import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FavoriteCache
{
  /**
   * Created lazily by the first getInstance call and then reused.
   */
  private static FavoriteCache instance = null;
  private HashMap<String, FavoriteEntry> entries = null;
  private boolean loaded;

  public static FavoriteCache getInstance()
  {
    if (instance == null) {
      instance = new FavoriteCache();
    }
    return instance;
  }

  private FavoriteCache()
  {
  }

  // 0 for an empty path, -1 when the path has no entry
  public long getTimestamp(String paramString)
  {
    long timestamp;
    if (TextUtils.isEmpty(paramString))
    {
      timestamp = 0L;
    }
    else
    {
      FavoriteEntry localFavoriteEntry = this.entries.get(paramString);
      if (localFavoriteEntry != null)
        timestamp = localFavoriteEntry.timestamp;
      else
        timestamp = -1L;
    }
    return timestamp;
  }

  /**
   * Gives the same results as getTimestamp: 0 for an empty path, -1 for an unknown path, otherwise
   * the stored timestamp.
   */
  public long getCachedTimestamp(String paramString)
  {
    long timestamp;
    if (TextUtils.isEmpty(paramString))
    {
      timestamp = 0L;
    }
    else
    {
      FavoriteEntry localFavoriteEntry = this.entries.get(paramString);
      if (localFavoriteEntry != null)
        timestamp = localFavoriteEntry.timestamp;
      else
        timestamp = -1L;
    }
    return timestamp;
  }

  // Existing files whose paths lie outside the root directory
  public ArrayList<File> getExternalFiles()
  {
    ArrayList<File> localArrayList = new ArrayList<File>();
    String rootPath = StorageUtils.getRootPath();
    File localFile1 = new File(rootPath);
    if ((localFile1 != null) && (localFile1.exists()))
    {
      Iterator<Map.Entry<String, FavoriteEntry>> localIterator = this.entries.entrySet().iterator();
      while (localIterator.hasNext())
      {
        String path = localIterator.next().getKey();
        // This is a prefix test on the string. With root "/sdcard/r", "/sdcard/r/a.txt" is
        // skipped, while "/ext/a.txt" is kept if that file exists.
        if (!path.startsWith(rootPath))
        {
          File localFile2 = new File(path);
          if ((localFile2 != null) && (localFile2.exists()))
            localArrayList.add(new File(path));
        }
      }
    }
    return localArrayList;
  }

  public void load()
  {
    if (this.entries == null)
      this.entries = new HashMap<String, FavoriteEntry>();
    // The map is cleared first so that entries from an earlier load do not survive a reload.
    this.entries.clear();
    ReadHistoryDao localReadHistoryDao = null;
    try
    {
      localReadHistoryDao = new ReadHistoryDao();
      localReadHistoryDao.openDatabase();
      this.loaded = localReadHistoryDao.loadHistoryMap(this.entries);
    }
    catch (Exception localException)
    {
      Logger2.warn(localException);
      // After a failure the map is left empty, and loaded keeps whatever value it had before.
      this.entries.clear();
    }
    finally
    {
      // The DAO is closed whether or not loading threw.
      if (localReadHistoryDao != null)
        localReadHistoryDao.closeDatabase();
    }
  }

  public void reset()
  {
    if (this.entries != null)
      this.entries.clear();
    this.loaded = false;
  }

  public boolean isLoaded()
  {
    return this.loaded;
  }
}
