package com.news.sdk.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.news.NewsApp;

/**
 * Handles Back on the detail screen. It first steps back through web history. When exitPending is
 * set, it relaunches this app's launch activity and finishes the current one.
 */
class DetailKeyListener implements View.OnKeyListener {

    final DetailFragment fragment;

    DetailKeyListener(DetailFragment detailFragment) {
        fragment = detailFragment;

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        boolean consume = false;
        // Only ACTION_DOWN is acted on, so one press moves one step. The matching ACTION_UP
        // returns false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN
                && fragment.webView.canGoBack()) {
            fragment.webView.goBack();
            consume = true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN
                && fragment.exitPending == true) {
            // Cleared before relaunching so a later press does not relaunch again.
            fragment.exitPending = false;

            Intent intent = fragment.activity.getPackageManager().getLaunchIntentForPackage(
                    NewsApp.getApplication().getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            fragment.startActivity(intent);
            fragment.activity.finish();
            consume = true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return consume;
    }
}
