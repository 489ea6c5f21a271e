/*
 * Vertically scrolling text panel with an animated arrow above and below. The arrows have three
 * states. GONE means the text fits, and only updateArrowsForContent sets or clears it. INVISIBLE
 * or VISIBLE is chosen from the scroll position by updateArrowVisibility, which skips GONE arrows.
 * Both checks read view heights, so they run as delayed ScrollHandler messages after layout: on
 * new text through setTextLayer, and after each finger lift through scheduleArrowUpdate. Text
 * color, size, background and style come from BaseLayerView.resolveColors.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.nd.android.pandareaderlib.parser.ndb.MagnifierLongPressTask;
import com.nd.android.pandareaderlib.parser.ndb.element.CompressedTextElement;

public class ScrollTextView extends FrameLayout {
	protected static final String TAG = MagnifierLongPressTask.tagOf(ScrollTextView.class);
	ImageView upButton;
	ImageView downButton;
	private ViewGroup root;
	private TextView textView;
	ScrollView scrollView;
	private Handler handler;

	public ScrollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ScrollTextView(Context context) {
		super(context);
		initView();
	}

	/**
	 * The check on textView makes a second call a no-op; the first animation restart is posted 500
	 * ms later.
	 */
	private void initView() {
		if (textView == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());
			int layoutId = R.layout.sc_scroll_text;
			root = (ViewGroup) layoutInflater.inflate(layoutId, null);

			upButton = (ImageView) root.findViewById(R.id.upButton);
			downButton = (ImageView) root.findViewById(R.id.downButton);

			scrollView = (ScrollView) root.findViewById(R.id.scrollView);
			scrollView.setVerticalScrollBarEnabled(false);
			scrollView.setVerticalFadingEdgeEnabled(false);
			scrollView.setSmoothScrollingEnabled(true);
			textView = (TextView) scrollView.findViewById(R.id.textView);
			upButton.setOnClickListener(new ScrollUpClickListener(this));
			downButton.setOnClickListener(new ScrollDownClickListener(this));
			addView(root);
			upButton.setVisibility(View.INVISIBLE);
			downButton.setVisibility(View.INVISIBLE);
			handler = new ScrollHandler(this);
			Message message = handler.obtainMessage(1);
			handler.sendMessageDelayed(message, 500L);
		}
	}

	/**
	 * Posts two checks, at 200 ms and 1000 ms, so a scroll still moving at the first check is
	 * caught by the second.
	 */
	public void scheduleArrowUpdate() {
		View view = upButton;
		if (view != null) {
			handler.sendMessageDelayed(handler.obtainMessage(3), 200L);
			handler.sendMessageDelayed(handler.obtainMessage(3), 1000L);
		}
	}

	final void updateArrowVisibility() {
		int scrollY = scrollView.getScrollY();
		int height = scrollView.getHeight();
		// How far the text can scroll: text 1000 px tall in a 400 px view gives 600. A 2 px
		// tolerance applies at both ends, so scrollY 1 hides the up arrow and 598 or more hides
		// the down arrow.
		int maxScroll = textView.getHeight() - height;
		if (upButton.getVisibility() != View.GONE) {
			if (scrollY <= 2) {
				upButton.setVisibility(View.INVISIBLE);
			} else {
				upButton.setVisibility(View.VISIBLE);
			}
		}
		if (downButton.getVisibility() != View.GONE) {
			if (scrollY >= maxScroll - 2) {
				downButton.setVisibility(View.INVISIBLE);
			} else {
				downButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The arrows are reset to INVISIBLE first, which clears any earlier GONE, so the content check
	 * 300 ms later counts their heights again; the animation restart is posted at the same time.
	 */
	public void setTextLayer(CompressedTextElement layer, boolean firstFlag,
			boolean secondFlag) {
		textView.setText(layer.getText());
		int[] colors = BaseLayerView.resolveColors(getContext(), layer,
				true);
		textView.setTextColor(colors[0]);
		setBackgroundColor(colors[2]);
		// TextView.setTextSize(float) takes scaled pixels.
		textView.setTextSize((float) colors[1]);
		textView.setTypeface(Typeface.DEFAULT, colors[3]);
		upButton.setVisibility(View.INVISIBLE);
		downButton.setVisibility(View.INVISIBLE);
		scrollView.fullScroll(33);
		invalidate();
		requestLayout();
		Message message = handler.obtainMessage(2);
		handler.sendMessageDelayed(message, 300L);
		handler.sendMessageDelayed(handler.obtainMessage(1), 300L);
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		textView.setOnClickListener(listener);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		boolean flag = super.dispatchTouchEvent(motionEvent);
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			scheduleArrowUpdate();
		}
		return flag;
	}

	/**
	 * Text that overflows by no more than the two arrow heights counts as fitting: text 450 in a
	 * 400 view with arrows 30 + 30 gives 50 <= 60, so both arrows go GONE. Otherwise only the down
	 * arrow shows. Arrows that are already GONE count as 0 height.
	 */
	final void updateArrowsForContent() {
		int textHeight = textView.getHeight();
		int scrollHeight = scrollView.getHeight();
		int useless;
		if (upButton.getVisibility() != View.GONE) {
			useless = upButton.getHeight() + downButton.getHeight();
		} else {
			useless = 0;
		}
		if (textHeight - scrollHeight <= useless) {
			upButton.setVisibility(View.GONE);
			downButton.setVisibility(View.GONE);
			return;
		} else {
			upButton.setVisibility(View.INVISIBLE);
			downButton.setVisibility(View.VISIBLE);
			return;
		}
	}

	/**
	 * Returns the inner scroll view rather than this frame.
	 */
	public View getAnimationView() {
		return scrollView;
	}

}
