/*
 * Calls PlugInUtil.installPlugIn(1, null) off the UI thread. Back on the UI thread, it launches
 * PdfViewActivity with the listener's context, path and offset, then finishes the context if it is
 * an OpenFileActivity.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.os.AsyncTask;

import com.baidu.shuchengreadersdk.shucheng91.OpenFileActivity;
import com.baidu.shuchengreadersdk.shucheng91.plugin.PlugInUtil;

class ConfirmTask extends AsyncTask<Integer, Integer , Boolean> {

    final ConfirmClickListener params;

    ConfirmTask(ConfirmClickListener params) {
        this.params = params;
    }


    @Override
    protected Boolean doInBackground(Integer[] params) {
        PlugInUtil.installPlugIn(1, null);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The launch does not depend on result, since doInBackground returns true in every case.
        PdfViewActivity.launch(params.context, params.filePath, params.offset);
        if (params.context != null && params.context instanceof OpenFileActivity) {
            ((OpenFileActivity) params.context).finish();
        }
    }
}
