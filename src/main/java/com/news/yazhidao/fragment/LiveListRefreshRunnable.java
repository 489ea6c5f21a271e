/*
 * Runs the fragment's reloadData when the delayed refresh posted by the pull-to-refresh delegate
 * fires.
 */
package com.news.yazhidao.fragment;

class LiveListRefreshRunnable implements Runnable{
    final LiveListFragment liveFragment;

    LiveListRefreshRunnable(LiveListFragment fragment){
        liveFragment = fragment;
    }

    @Override
    public void run() {
        liveFragment.reloadData();
    }
}
