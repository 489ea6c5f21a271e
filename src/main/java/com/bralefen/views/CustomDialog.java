/*
 * Collects the title, text and button labels through setters, and builds an AlertDialog from them
 * only when show runs, so setter calls made after show leave the visible dialog unchanged. Each
 * button's platform click becomes BUTTON_OK or BUTTON_CANCEL and goes to the listener along with
 * this wrapper, so the listener can call dismiss on the dialog it was handed.
 */
package com.bralefen.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Title, text and two buttons; the listener hears which button was pressed.
 */
public class CustomDialog {

	public static final int BUTTON_OK = 1;
	public static final int BUTTON_CANCEL = 0;

	public interface OnClickListener {
		void onClick(CustomDialog dialog, int which);
	}

	private final Context mContext;
	private String mTitle;
	private String mContent;
	private String mOkText;
	private String mCancelText;
	private OnClickListener mListener;
	/**
	 * Set by show and null before the first show, so dismiss does nothing until then. Each show
	 * builds a new dialog and replaces this reference, so dismiss reaches only the latest one.
	 */
	private AlertDialog mDialog;

	public CustomDialog(Context context) {
		mContext = context;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setContent(String content) {
		mContent = content;
	}

	public void setOkText(String text) {
		mOkText = text;
	}

	public void setCancelText(String text) {
		mCancelText = text;
	}

	public void setOnClickListener(OnClickListener listener) {
		mListener = listener;
	}

	public void show() {
		mDialog = new AlertDialog.Builder(mContext)
				.setTitle(mTitle)
				.setMessage(mContent)
				.setPositiveButton(mOkText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						// Without a listener a press does nothing beyond the platform's own
						// closing of the dialog.
						if (mListener != null) {
							mListener.onClick(CustomDialog.this, BUTTON_OK);
						}
					}
				})
				.setNegativeButton(mCancelText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						if (mListener != null) {
							mListener.onClick(CustomDialog.this, BUTTON_CANCEL);
						}
					}
				})
				.create();
		mDialog.show();
	}

	public void dismiss() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}
}
