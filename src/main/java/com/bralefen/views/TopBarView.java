/*
 * Builds a title bar by inflating a layout into this RelativeLayout, with a left icon button, a
 * centre title and a right text button. After inflation the three views are looked up and theme
 * attributes resize or restyle them; public setters then change titles, right-button text,
 * visibility and listeners. By default the left button finishes the hosting Activity.
 */
package com.bralefen.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;

public class TopBarView extends RelativeLayout {

	private ImageView mLeft;
	private TextView mCenter;
	private TextView mRight;
	
	public TopBarView(Context context) {
		super(context);
		init(context, null);
	}
	
	public TopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public TopBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs){
		// Inflation runs even in the layout editor so the preview shows the bar; the lookups and
		// theme reading after it are skipped there, leaving the fields null.
		LayoutInflater.from(context).inflate(R.layout.hj_ui_top_bar, this);
		
		if(isInEditMode()){
			return;
		}
		
		mLeft = (ImageView) findViewById(R.id.top_bar_left_btn);
		mLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The view's context is cast to an Activity; the isFinishing check avoids
				// finishing it twice.
				Activity a = (Activity)getContext();
				if(!a.isFinishing()){
					a.finish();
				}
			}
		});
		mCenter = (TextView) findViewById(R.id.top_bar_center_top_tv);
		mRight = (TextView) findViewById(R.id.top_bar_right_btn);
		
		initTheme(context, attrs);
	}
	
	private void initTheme(Context context, AttributeSet attrs){
		// Values come from the layout, then the hjTopBarStyle theme attribute, then the default
		// style; zero, or -1 for alignment, means unset, so the inflated layout's own values stay.
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.HjTopBar, R.attr.hjTopBarStyle, R.style.HjTopBarStyleDefault);
		
		int height = (int) arr.getDimension(R.styleable.HjTopBar_hjHeight, 0);
		if(height != 0){
			// Height is set on the inner top_bar view, not on this layout.
			ViewGroup topBar = (ViewGroup) findViewById(R.id.top_bar);
			android.view.ViewGroup.LayoutParams lp = topBar.getLayoutParams();
			lp.height = height;
			topBar.setLayoutParams(lp);
		}
		
		int background = arr.getColor(R.styleable.HjTopBar_hjBackground, 0);
		if(background != 0){
			setBackgroundColor(background);
		}
		
		int iconResId = arr.getResourceId(R.styleable.HjTopBar_hjIconDrawable, 0);
		if(iconResId != 0){
			mLeft.setImageResource(iconResId);
		}
		
		int iconW = (int)arr.getDimension(R.styleable.HjTopBar_hjIconWidth, 0);
		if(iconW != 0){
			android.view.ViewGroup.LayoutParams lp = mLeft.getLayoutParams();
			lp.width = iconW;
			mLeft.setLayoutParams(lp);
		}
		
		int iconH = (int)arr.getDimension(R.styleable.HjTopBar_hjIconHeight, 0);
		if(iconH != 0){
			android.view.ViewGroup.LayoutParams lp = mLeft.getLayoutParams();
			lp.height = iconH;
			mLeft.setLayoutParams(lp);
		}
		
		float textSize = arr.getDimension(R.styleable.HjTopBar_hjTextSize, 0);
		if(textSize != 0){
			// getDimension already returns pixels, so the size is set in pixel units to avoid
			// scaling it twice.
			mCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
		
		int textAlign = arr.getInt(R.styleable.HjTopBar_hjTextAlign, -1);
		if(textAlign != -1){
			LayoutParams lp = (LayoutParams) mCenter.getLayoutParams();
			// Align 0 centres the title horizontally and 1 places it right of the back button;
			// other values leave the rules unchanged.
			if(textAlign == 0){
				lp.addRule(CENTER_HORIZONTAL);
			} else if(textAlign == 1){
				lp.addRule(RelativeLayout.RIGHT_OF, R.id.top_bar_left_btn);
			}
			mCenter.setLayoutParams(lp);
		}
		
		int textColor = arr.getColor(R.styleable.HjTopBar_hjTextColor, 0);
		if(textColor != 0){
			mCenter.setTextColor(textColor);
		}
		
		arr.recycle();
	}
	
	/**
	 * Replaces the default finish-on-click behaviour of the left button.
	 */
	public void setBackClickListener(OnClickListener l){
		mLeft.setOnClickListener(l);
	}
	
	public void setText(int id){
		mCenter.setText(id);
	}
	public void setText(CharSequence text){
		mCenter.setText(text);
	}
	public void setRightText(int id){
		mRight.setText(id);
	}
	public void setRightText(CharSequence text){
		mRight.setText(text);
	}
	public void setRightTextColor(int color){
		mRight.setTextColor(color);
	}
	public void setRightVisibility(int visibility){
		mRight.setVisibility(visibility);
	}
	public void setRightClickListener(OnClickListener l){
		mRight.setOnClickListener(l);
	}
	
}
