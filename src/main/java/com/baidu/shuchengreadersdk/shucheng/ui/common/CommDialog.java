/*
 * Shows a two-button dialog with a title and message, built from string resource IDs or from plain
 * strings, and applies them to its views in onCreate. Each button dismisses the dialog unless a
 * listener was set with setLeftClickListener or setRightClickListener. Those setters must be
 * called before onCreate runs, because the listeners are read only there. A gravity other than -1
 * makes the window span the full width and pins it to that gravity.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseFrameDialog;

public class CommDialog extends BaseFrameDialog {
	protected Context context;
	protected String title;
	protected String text;
	protected String leftText;
	protected String rightText;
	protected TextView titleView;
	protected TextView textView;
	protected TextView leftButton;
	protected TextView rightButton;
	/**
	 * -1 keeps the window's default layout; any other value is applied as the window gravity in
	 * onCreate.
	 */
	protected int gravity = -1;
	private View.OnClickListener leftClickListener;
	private View.OnClickListener rightClickListener;

	public CommDialog(Context context, int titleId, int textId, int leftTextId, int rightTextId, int gravity) {
		// Each resource ID is resolved through the context before delegating, so every ID must
		// exist.
		this(context, context.getString(titleId), context.getString(textId), context.getString(leftTextId), context.getString(rightTextId), gravity);
	}

	public CommDialog(Context context, String title, String text, String leftText, String rightText, int gravity) {
		super(context, R.style.common_dialog_display_style);
		this.context = context;
		this.title = title;
		this.text = text;
		this.leftText = leftText;
		this.rightText = rightText;
		this.gravity = gravity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_comm_dialog);
		this.titleView = (TextView) findViewById(R.id.comm_dialog_title);
		this.titleView.setText(this.title);
		this.textView = (TextView) findViewById(R.id.comm_dialog_text);
		this.textView.setText(this.text);
		this.leftButton = (TextView) findViewById(R.id.comm_dialog_left_text);
		this.leftButton.setText(this.leftText);
		// A listener set after this point is never attached, so the button keeps its default
		// dismiss action.
		if (this.leftClickListener == null) {
			this.leftButton.setOnClickListener(new CommDialogLeftDismisser(this));
		} else {
			this.leftButton.setOnClickListener(this.leftClickListener);
		}
		this.rightButton = (TextView) findViewById(R.id.comm_dialog_right_text);
		this.rightButton.setText(this.rightText);
		if (this.rightClickListener == null) {
			this.rightButton.setOnClickListener(new CommDialogRightDismisser(this));
		} else {
			this.rightButton.setOnClickListener(this.rightClickListener);
		}
		Window window = getWindow();
		window.setWindowAnimations(R.style.common_pop_webview_dialog_anim_style);
		if (this.gravity != -1) {
			WindowManager.LayoutParams params = window.getAttributes();
			// -1 is MATCH_PARENT; for example, passing Gravity.BOTTOM gives a full-width dialog at
			// the bottom edge.
			params.width = -1;
			params.gravity = this.gravity;
			window.setAttributes(params);
		}
	}

	public void setLeftClickListener(View.OnClickListener listener) {
		this.leftClickListener = listener;
	}

	public void setRightClickListener(View.OnClickListener listener) {
		this.rightClickListener = listener;
	}
}
