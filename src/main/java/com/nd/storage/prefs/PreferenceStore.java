package com.nd.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String values kept in the application's default shared preferences.
 */
public class PreferenceStore
{
  private final SharedPreferences preferences;

  public PreferenceStore(Context context)
  {
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
  }

  /** The stored value, or null when none is stored. */
  public String getString(String key)
  {
    return preferences.getString(key, null);
  }

  public void putString(String key, String value)
  {
    preferences.edit().putString(key, value).apply();
  }
}
