/*
 * Wraps a SQLiteDatabase opened by name through the application context and turns on write-ahead
 * logging on API 11 and above. getInstance searches the static map under LOCK and constructs an
 * instance when nothing is stored under its key. Transaction calls are serialized on
 * transactionLock. On API 11 and above they go straight to the database; below it, three counters
 * collapse nested begin, success and end calls into one real transaction. Callers pair
 * beginTransaction with endTransaction and call setTransactionSuccessful in between to commit.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.baidu.shucheng91.ApplicationInit;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class TransactionalDatabase
{
  private static final Object LOCK = new Object();
  private static Map<String, TransactionalDatabase> instances = new HashMap<String, TransactionalDatabase>();
  private AtomicInteger beginCount = new AtomicInteger(0);
  private final SQLiteDatabase database;
  private AtomicInteger endCount = new AtomicInteger(0);
  private final Object transactionLock = new Object();
  private AtomicInteger successCount = new AtomicInteger(0);

  private TransactionalDatabase(String paramString, int paramInt, SQLiteDatabase.CursorFactory paramCursorFactory)
  {
    // Opening uses the static application context, so that context must be set before the first
    // instance is built.
    this.database = ApplicationInit.appContext.openOrCreateDatabase(paramString, paramInt, paramCursorFactory);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      this.database.enableWriteAheadLogging();
    instances.put(paramString, this);
  }

  public static TransactionalDatabase getInstance(String paramString, int paramInt, SQLiteDatabase.CursorFactory paramCursorFactory)
  {
    synchronized (LOCK)
    {
      TransactionalDatabase localTransactionalDatabase;
      if (instances.get(buildKey(paramString, paramInt)) != null)
        localTransactionalDatabase = instances.get(buildKey(paramString, paramInt));
      else
        localTransactionalDatabase = new TransactionalDatabase(paramString, paramInt, paramCursorFactory);
      return localTransactionalDatabase;
    }
  }

  /**
   * For example, ("book.db", 0) gives "book.db_0".
   */
  private static String buildKey(String paramString, int paramInt)
  {
    return paramString + "_" + paramInt;
  }

  public boolean isOpen()
  {
    return this.database.isOpen();
  }

  /**
   * On API 11 and above every call begins a transaction on the database itself; below it, only the
   * call that finds beginCount at 0 does.
   */
  public void beginTransaction()
  {
    synchronized (this.transactionLock)
    {
      if (canBeginTransaction())
        this.database.beginTransaction();
      return;
    }
  }

  // Below API 11 nested calls are counted so only the outermost one reaches the database
  private boolean canBeginTransaction()
  {
    boolean bool;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      bool = true;
    else
      bool = this.beginCount.getAndIncrement() == 0;
    return bool;
  }

  public void execSql(String paramString)
  {
    this.database.execSQL(paramString);
  }

  public int getVersion()
  {
    return this.database.getVersion();
  }

  public void setVersion(int paramInt)
  {
    this.database.setVersion(paramInt);
  }

  public Cursor rawQuery(String paramString, String[] paramArrayOfString)
  {
    return this.database.rawQuery(paramString, paramArrayOfString);
  }

  public void setTransactionSuccessful()
  {
    synchronized (this.transactionLock)
    {
      if (canSetSuccessful())
        this.database.setTransactionSuccessful();
      return;
    }
  }

  /**
   * Below API 11 only the success call whose count reaches beginCount is forwarded. After two
   * nested begins, the first success makes 1 and is skipped; the second makes 2 and marks the real
   * transaction.
   */
  private boolean canSetSuccessful()
  {
    boolean bool;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      bool = true;
    else
      bool = this.successCount.incrementAndGet() == this.beginCount.get();
    return bool;
  }

  public void endTransaction()
  {
    synchronized (this.transactionLock)
    {
      if (canEndTransaction())
      {
        try
        {
          this.database.endTransaction();
        }
        catch (Throwable localThrowable)
        {
          // A failing end is printed rather than thrown, and the counters still reset, so the next
          // begin starts a new outer transaction.
          localThrowable.printStackTrace();
        }
        resetCounters();
      }
    }
  }

  private void resetCounters()
  {
    this.endCount.set(0);
    this.successCount.set(0);
    this.beginCount.set(0);
  }

  /**
   * After two nested begins, the first end makes endCount 1 and does nothing; the second makes it
   * 2, which ends the real transaction and resets all counters.
   */
  private boolean canEndTransaction()
  {
    boolean bool;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      bool = true;
    else
      bool = this.endCount.incrementAndGet() == this.beginCount.get();
    return bool;
  }

  public void close()
  {
    this.database.close();
  }
}
