/*
 * Forwards each shared-preference change key to the owning BrowserSettings, which decides what to
 * reapply.
 */
package com.news.sdk.util;

import android.content.SharedPreferences;

class BrowserSettingsListener implements SharedPreferences.OnSharedPreferenceChangeListener
{
    final BrowserSettings owner;

    BrowserSettingsListener(BrowserSettings owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
    {
        owner.onPreferenceChanged(key);
    }
}
