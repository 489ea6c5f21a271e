/*
 * Reports page-change code 3 to the listener of the ScrollRunnable's owner from a background
 * thread. The pre- and post-execute hooks do nothing, so the listener runs off the UI thread.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.os.AsyncTask;

class SecondStageTask extends AsyncTask<Void, Void, Void> {
    final ScrollRunnable owner;

    SecondStageTask(ScrollRunnable owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Void doInBackground(Void... params) {
        owner.owner.pageListener.onPageChanged(3);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {

    }
}
