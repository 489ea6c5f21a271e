/*
 * Shows a two-button alert dialog, but only for a live Activity context. show builds the dialog
 * through createBuilder and returns it already displayed, or returns null when it cannot be shown.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper {

	/**
	 * Shared by every call; each show replaces it, so it only holds the most recent builder.
	 */
	private static AlertDialog.Builder builder;

	public static AlertDialog show(Context context, CharSequence title,
			CharSequence message, CharSequence positiveButtonText,
			DialogInterface.OnClickListener positiveButtonListener,
			CharSequence negativeButtonText,
			DialogInterface.OnClickListener negativeButtonListener) {
		if (context == null) {
			return null;
		}

		// A context that is not an Activity fails the cast, and the caught ClassCastException
		// makes the method return null instead of a dialog.
		try {
			if (((Activity) context).isFinishing()) {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		builder = DialogHelper.createBuilder(context, title, message);
		builder.setPositiveButton(positiveButtonText, positiveButtonListener);
		builder.setNegativeButton(negativeButtonText, negativeButtonListener);
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
		return alertDialog;
	}

	private static AlertDialog.Builder createBuilder(Context context,
			CharSequence title, CharSequence message) {
		if (context == null) {
			return null;
		}

		try {
			if (((Activity) context).isFinishing()) {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		builder = new AlertDialog.Builder(context);
		builder.setMessage(message);

		// Without a title the dialog shows only the message and the two buttons.
		if (title != null) {
			builder.setTitle(title);
		}

		return builder;
	}
}
