/*
 * Shows toasts from any thread using one custom layout. Each show variant builds a ToastParams and
 * sends it to a main-looper ToastHandler, which calls displayToast. displayToast reuses one shared
 * Toast, swaps in a newly inflated view with the new text, and posts a task that cancels the toast
 * a second later. Each new display first removes the pending cancel, so rapid calls keep a single
 * toast on screen and restart its timer.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;

public class ToastUtil {
	static Toast toast;
	/**
	 * Fixed message code that ToastHandler matches; messages with any other code are ignored.
	 */
	static int messageWhat = -1000;
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	private static Runnable hideRunnable = new ToastHideTask();
	
	public ToastUtil() {
	}
	
	public static void showShortFormatted(int messageId, Object... formatArgs) {
		showShort(String.format(ApplicationInit.appContext.getString(messageId), formatArgs));
	}
	
	public static void showShortRes(int messageId) {
		showShort(ApplicationInit.appContext.getString(messageId));
	}
	
	public static void showShort(CharSequence message) {
		show(message, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, Toast.LENGTH_SHORT);
	}
	
	public static void showLongFormatted(int messageId, Object... formatArgs) {
		showLong(String.format(ApplicationInit.appContext.getString(messageId), formatArgs));
	}
	
	public static void showLongRes(int messageId) {
		showLong(ApplicationInit.appContext.getString(messageId));
	}
	
	public static void showLong(CharSequence message) {
		show(message, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, Toast.LENGTH_LONG);
	}
	
	public static void showResAt(int messageId, int gravity, int duration) {
		showTextAt(ApplicationInit.appContext.getString(messageId), gravity, duration);
	}
	
	public static void showTextAt(String message, int gravity, int duration) {
		show((CharSequence) message, gravity, duration);
	}
	
	public static void show(CharSequence message, int gravity, int duration) {
		// Defaults are an x offset of 0, a y offset of 80 pixels and no margins.
		show(message, gravity, 0, 80, 0.0F, 0.0F, duration);
	}
	
	public static void show(CharSequence message, int gravity, int xPosition, int yPosition, float horizontalMargin, float verticalMargin, int duration) {
		handler().removeMessages(messageWhat, message);
		ToastParams params = new ToastParams();
		params.setText(message);
		params.setGravity(gravity);
		params.setXOffset(xPosition);
		params.setYOffset(yPosition);
		params.setMarginHorizontal(horizontalMargin);
		params.setMarginVertical(verticalMargin);
		params.setDuration(duration);
		handler().sendMessage(handler().obtainMessage(messageWhat, params));
	}
	
	static void displayToast(ToastParams param) {
		LayoutInflater inflater = (LayoutInflater) ApplicationInit.appContext.getSystemService("layout_inflater");
		View root = inflater.inflate(R.layout.sc_comm_toast, null);
		TextView message = (TextView) root.findViewById(R.id.comm_toast_message);
		message.setText(param.getText());
		// Removing the pending hide first lets the one-second timer restart from this display.
		mainHandler.removeCallbacks(hideRunnable);
		// only a newly created toast takes the given settings; every display shows its own message
		if (toast == null) {
			toast = new Toast(ApplicationInit.appContext);
			toast.setDuration(param.getDuration());
			toast.setGravity(param.getGravity(), param.getXOffset(), param.getYOffset());
			toast.setMargin(param.getMarginHorizontal(), param.getMarginVertical());
		}
		toast.setView(root);
		// The hide task cancels and clears the toast one second after the latest display, whatever
		// duration was set.
		mainHandler.postDelayed(hideRunnable, 1000L);
		toast.show();
	}
	
	private static ToastHandler handler() {
		return ToastHandlerHolder.instance;
	}
}
