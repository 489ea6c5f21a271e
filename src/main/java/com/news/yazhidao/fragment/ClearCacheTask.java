/*
 * Background job that wipes stored news, reading history, search history and browser data, then
 * posts MSG_CACHE_CLEARED to SettingFragment's handler, which shows the confirmation toast.
 */
package com.news.yazhidao.fragment;

import com.news.sdk.dao.NewsDao;
import com.news.sdk.dao.NewsHistoryDao;
import com.news.sdk.dao.SearchHistoryDao;
import com.news.sdk.util.BrowserSettings;

class ClearCacheTask implements Runnable {
    final ClearCacheClickListener clickListener;

    ClearCacheTask(ClearCacheClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        NewsHistoryDao.getInstance().clear();
        NewsDao.getInstance().clear();
        SearchHistoryDao.getInstance().clear();
        BrowserSettings.getInstance().clearIcons();
        BrowserSettings.getInstance().clearCookies();
        BrowserSettings.getInstance().clearWebStorage();
        BrowserSettings.getInstance().clearFormData2();
        BrowserSettings.getInstance().clearCredentials();
        // Sent last, so the toast appears only after every clear call above has returned; an
        // exception in any of them skips the message.
        clickListener.fragment.handler.sendEmptyMessage(SettingFragment.MSG_CACHE_CLEARED);
    }
}
