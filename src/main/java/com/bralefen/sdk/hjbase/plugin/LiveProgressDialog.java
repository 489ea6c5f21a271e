/*
 * Holds at most one plugin download progress dialog in a static field, and show replaces any
 * dialog still open with a new one.
 */
package com.bralefen.sdk.hjbase.plugin;

import android.app.ProgressDialog;
import android.content.Context;

import com.bralefen.sdk.base.R;

/**
 * The one progress dialog shown while a plugin downloads.
 */
public class LiveProgressDialog {

	private static ProgressDialog sDialog;

	public static void show(Context context) {
		cancel();
		sDialog = new ProgressDialog(context);
		sDialog.setMessage(context.getString(R.string.hj_ui_plugin_download));
		// The back key cannot close it, so only cancel here dismisses it.
		sDialog.setCancelable(false);
		sDialog.show();
	}

	public static void cancel() {
		if (sDialog != null) {
			sDialog.dismiss();
			sDialog = null;
		}
	}
}
