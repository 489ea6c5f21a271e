/*
 * A Runnable that HomeActivity posts with a 2000 ms delay. When it runs, it starts a silent
 * upgrade check using the activity as context.
 */
package com.news.yazhidao.activity;

import com.news.sdk.upgrade.UpgradeManager;

class UpgradeCheckTask implements Runnable {
    /**
     * Holds the activity until the task runs.
     */
    final com.news.yazhidao.activity.HomeActivity activity;

    UpgradeCheckTask(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        UpgradeManager.getInstance().checkUpdateSilently(activity);
    }
}
