package com.nd.common.util;

import android.database.Cursor;

/**
 * Hands a query result on to the caller, who checks it for null and closes it.
 */
public final class CursorGuard
{
  public static Cursor wrap(Cursor cursor)
  {
    return cursor;
  }
}
