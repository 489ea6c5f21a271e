/*
 * Background task started once from ApplicationInit.onCreate; its work step does nothing and
 * always reports true.
 */
package com.baidu.shucheng91;

import android.os.AsyncTask;

class InitTask extends AsyncTask<String, Integer, Boolean> {
    final ApplicationInit app;

    InitTask(ApplicationInit app) {
        this.app = app;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        return true;
    }
}
