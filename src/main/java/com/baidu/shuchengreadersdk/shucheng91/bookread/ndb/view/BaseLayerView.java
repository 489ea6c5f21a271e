/*
 * Abstract frame for a reading layer; subclasses supply a layout resource and a setup step, and
 * receive content through setBaseLayer. Every constructor runs initLayers. That creates the
 * handler when needsHandler is true, inflates the layout only for a positive resource id, then
 * calls setupLayout with the inflated group or null. This runs in the base constructor, so
 * subclass field initializers have not run yet when needsHandler and setupLayout are called.
 * Posted messages come back through MessageHandler2: code 10000 drives a dimming fade of the
 * background, and every other code goes to onMessage. The static resolveColors is also used by
 * ScrollTextView.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.nd.android.pandareaderlib.common.ColorUtil;
import com.nd.android.pandareaderlib.parser.ndb.element.CompressedTextElement;
import com.nd.android.pandareaderlib.parser.ndb.element.BaseElement;
import com.nd.android.pandareaderlib.parser.ndb.element.LayerElement;

public abstract class BaseLayerView extends FrameLayout {
	/**
	 * Null when needsHandler returns false; only cancelMessages checks for that, and the other
	 * send helpers require a handler.
	 */
	protected Handler handler;
	protected int layoutFlags;
	protected boolean onlineMode;
	/**
	 * Receives the integer codes passed to sendCallback; nothing is sent while it is null.
	 */
	private com.nd.android.pandareaderlib.parser.ndb.PanelState<Integer> callback;
	private com.nd.android.pandareaderlib.parser.ndb.PanelState<LayerElement> layerCallback;
	protected float scale;
	/**
	 * Alpha of the dark grey background, raised by updateFade in steps of 40 up to 200.
	 */
	private int fadeAlpha;

	public BaseLayerView(Context context) {
		super(context);
		this.layoutFlags = 0;
		this.scale = 1.0f;
		initLayers();
	}

	public BaseLayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.layoutFlags = 0;
		this.scale = 1.0f;
		initLayers();
	}

	public BaseLayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.layoutFlags = 0;
		this.scale = 1.0f;
		initLayers();
	}

	/**
	 * The handler has to exist before setupLayout runs, because subclasses such as AdView post
	 * messages from it.
	 */
	private final void initLayers() {
		ViewGroup viewGroup = null;
		if (needsHandler()) {
			ensureHandler();
		}
		if (this.getLayoutResource() > 0) {
			viewGroup = (ViewGroup) LayoutInflater.from(this.getContext())
					.inflate(this.getLayoutResource(), null);
			this.addView((View) viewGroup);
		}
		this.setupLayout(viewGroup);
		this.fadeAlpha = 0;
	}

	public void setCallback(com.nd.android.pandareaderlib.parser.ndb.PanelState<Integer> callback) {
		this.callback = callback;
	}

	public void setCallback2(com.nd.android.pandareaderlib.parser.ndb.PanelState<LayerElement> layerCallback) {
		this.layerCallback = layerCallback;
	}

	public void setOnlineMode(boolean onlineMode) {
		this.onlineMode = onlineMode;
	}

	public void clearContent() {
	}

	protected void sendCallback(int what) {
		if (this.callback != null) {
			this.callback.onCallback(what);
		}
	}

	/**
	 * Scales both axes equally around the center in pixels. The pivot uses the size at call time,
	 * so before layout it is 0,0. Fill-after keeps the end scale once the 300 ms run is over.
	 */
	public Animation createScaleAnimation(double fromScale, double toScale) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(
				(float) fromScale,
				(float) toScale,
				(float) fromScale,
				(float) toScale,
				this.getWidth() / 2,
				this.getHeight() / 2
				);

		scaleAnimation.setFillAfter(true);
		scaleAnimation.setDuration(300L);
		return scaleAnimation;
	}

	public View getAnimationView() {
		return this;
	}

	/**
	 * Returns {text color, font size, background color, style}. With a layer and checkLayers true,
	 * it reads text color from offsetX, background from offsetY and size from alignment. Otherwise
	 * it uses black on white and the font size from ReaderSettings. Style puts bold in bit 0 and
	 * italic in bit 1, as Typeface style flags expect: bold plus italic gives 1 | 2 = 3.
	 */
	public static int[] resolveColors(Context context,
			CompressedTextElement layer, boolean checkLayers) {
		int textColor;
		int fontSize;
		int backgroundColor;
		int fontStyle;
		if (layer != null && checkLayers) {
			textColor = ColorUtil.toColor(layer.offsetX);
			fontSize = layer.alignment;
			backgroundColor = ColorUtil.toColor(layer.offsetY);
			fontStyle = (layer.isBold() ? 1 : 0) | ((layer.isItalic() ? 1 : 0) << 1);
		} else {
			ReaderSettings settings = ReaderSettings.getInstance();
			textColor = context.getResources().getColor(android.R.color.black);
			fontSize = settings.getFontSize();
			backgroundColor = context.getResources().getColor(android.R.color.white);
			fontStyle = ((settings.getBoldStyle() != null ? 1 : 0) | ((settings.getItalicStyle() != null ? 1 : 0) << 1));
		}
		// Fall back to black on white when text and background would be indistinguishable
		if (textColor == backgroundColor) {
			textColor = -16777216;
			backgroundColor = -1;
		}
		return new int[] {
				textColor, fontSize, backgroundColor, fontStyle
		};
	}

	/**
	 * Each call adds 40 and reschedules itself 40 ms later while alpha is below 200. From 0 it
	 * runs 40, 80, 120, 160, 200 and then stops, about 200 ms in all. The background is set on
	 * every call, including the last.
	 */
	private void updateFade() {
		if (this.fadeAlpha < 200) {
			this.fadeAlpha += 40;
			this.sendMessageDelayed(10000, 40L);
		}
		this.setBackgroundColor(Color.argb(this.fadeAlpha, 40, 40, 40));
	}

	protected void onMessage(Message message) {
	}

	/**
	 * Does nothing when no handler exists.
	 */
	protected void cancelMessages(int msg) {
		if (this.handler != null) {
			this.handler.removeMessages(msg);
		}
	}

	protected void sendMessage(int msg, Object obj) {
		this.handler.sendMessage(this.handler.obtainMessage(msg, obj));
	}

	protected void sendMessageDelayed(int msg, long delay) {
		this.handler.sendEmptyMessageDelayed(msg, delay);
	}

	/**
	 * Removes any pending message with the same code first, so only the newest one stays queued.
	 */
	protected void resendMessageDelayed(int msg, long delay) {
		this.cancelMessages(msg);
		this.handler.sendEmptyMessageDelayed(msg, delay);
	}

	/**
	 * Same replacement rule as resendMessageDelayed, with an object attached to the message.
	 */
	protected void sendMessageWithDelay(int msg, Object obj, long delay) {
		this.cancelMessages(msg);
		this.handler.sendMessageDelayed(this.obtainMessage(msg, obj), delay);
	}

	protected Message obtainMessage(int msg, Object obj) {
		return this.handler.obtainMessage(msg, obj);
	}

	private void ensureHandler() {
		if (this.handler == null) {
			this.handler = new MessageHandler2(this);
		}
	}

	protected boolean needsHandler() {
		return true;
	}

	protected abstract void setupLayout(ViewGroup p0);

	protected abstract int getLayoutResource();

	public abstract void setBaseLayer(BaseElement p0,
			Object... p1) throws Exception;

	/**
	 * The no-argument Handler constructor binds it to the looper of the thread that builds the
	 * view, and it holds a strong reference to the view.
	 */
	static class MessageHandler2 extends Handler {
		final BaseLayerView layoutView;

		MessageHandler2(final BaseLayerView layoutView) {
			this.layoutView = layoutView;
		}

		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			default:
				this.layoutView.onMessage(msg);
				break;
			case 10000:
				this.layoutView.updateFade();
				break;
			}
		}
	}
}
