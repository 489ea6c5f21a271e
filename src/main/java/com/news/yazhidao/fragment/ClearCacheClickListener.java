/*
 * Clear-cache dialog callback that moves the actual clearing off the calling thread by handing a
 * ClearCacheTask to the thread pool.
 */
package com.news.yazhidao.fragment;

import android.view.View;

import com.news.sdk.dialog.ClickCallback;
import com.news.sdk.util.ThreadPool;

class ClearCacheClickListener extends ClickCallback {
    final SettingFragment fragment;

    ClearCacheClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ThreadPool.execute2(new ClearCacheTask(this));
    }
}
