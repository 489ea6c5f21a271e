/*
 * Clickable link span that paints its text in the link colour, optionally underlined, briefly
 * highlights its range when clicked, and passes its url and the view to an optional listener. On
 * click it captures the TextView's SpannableString, sets one reused background span over start to
 * end, and asks mSpanHandler to remove it 500 ms later. The range comes only from setPosition, not
 * from where the span is attached, so callers must set it to the span's own range.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.personal;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;

public class SimpleUrlSpan extends ClickableSpan {
    private Context context;
    private String url;
    private TextView mTextView;
    private OnUrlClickListener mUrlClickListener;
    /**
     * Defaults to true; only the three-argument constructor changes it.
     */
    private boolean needUnderLine = true;
    SpannableString mBackgroundSpand;
    private BackgroundColorSpan mHighlightSpan;
    /**
     * Both stay 0 until setPosition is called, so a click before that highlights an empty range.
     */
    int start;
    int end;

    /**
     * Message 1 paints the range red and message 2 removes the click highlight. Both do nothing until a
     * click has captured the text.
     */
    private Handler mSpanHandler = new Handler() {
        // Created at field initialisation with Handler(), so the span must be built on a thread
        // with a Looper.
        public void handleMessage(Message msg) {
            if (mBackgroundSpand == null) {
                return;
            }
            if (msg.what == 1)
                mBackgroundSpand.setSpan(new BackgroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            else if (msg.what == 2 && mHighlightSpan != null)
                mBackgroundSpand.removeSpan(mHighlightSpan);
        }
    };

    public SimpleUrlSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public SimpleUrlSpan(Context context, String url, boolean needLine) {
        this.context = context;
        this.url = url;
        this.needUnderLine = needLine;
    }

    @Override
    public void onClick(View view) {
        // The URL listener is called even when view is null or not a TextView; only the highlight
        // needs a TextView.
        if (view != null && view instanceof TextView) {
            mTextView = (TextView) view;
            CharSequence text = mTextView.getText();
            // Text that isn't a SpannableString gets no highlight, yet the removal is still posted
            // and acts on any text captured by an earlier click.
            if (text != null && text instanceof SpannableString) {
                mBackgroundSpand = (SpannableString) text;
                // One span object is created and reused, so setting it again moves it to the new
                // range and the delayed removeSpan takes off exactly this span.
                if (mHighlightSpan == null)
                    mHighlightSpan = new BackgroundColorSpan(ApplicationInit.appContext.getResources().getColor(R.color.sc_white14));
                mBackgroundSpand.setSpan(mHighlightSpan, start, end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // The highlight is removed after 500 ms.
            if (null != mSpanHandler)
                mSpanHandler.sendEmptyMessageDelayed(2, 500);
        }
        if (mUrlClickListener != null) {
            mUrlClickListener.onClick(url, view);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Colour follows the paint's linkColor; whether the text is underlined follows
        // needUnderLine.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(needUnderLine);
    }

    public void setOnUrlClickListener(OnUrlClickListener urlClickListener) {
        mUrlClickListener = urlClickListener;
    }

    /**
     * Applied with SPAN_EXCLUSIVE_INCLUSIVE, so setPosition(3, 8) highlights characters 3 to 7.
     */
    public void setPosition(int s, int e) {
        start = s;
        end = e;
    }

    public interface OnUrlClickListener {
        void onClick(String url, View view);
    }
}
