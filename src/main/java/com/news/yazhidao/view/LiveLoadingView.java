/*
 * LoadingView variant whose content is always the live_progress_dialog layout. Each constructor
 * calls the matching parent constructor, then init, which stores the context and inflates that
 * layout as the only child.
 */
package com.news.yazhidao.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.news.sdk.view.LoadingView;
import com.news.up.R;

public class LiveLoadingView extends LoadingView {
    private AnimationDrawable animationDrawable;
    private Context context;
    private ImageView loadingImage;

    public LiveLoadingView(Context context) {
        super(context);
        init(context);
    }

    public LiveLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public LiveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context cx) {
        this.context = cx;
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the layout root's own layout params are dropped and
        // addView applies defaults.
        View v = LayoutInflater.from(this.context).inflate(R.layout.live_progress_dialog, null);
        // Removes any children already present, so the inflated layout is the only child.
        removeAllViews();
        addView(v);
        this.loadingImage = (ImageView) v.findViewById(R.id.loadingIv);
    }
}
