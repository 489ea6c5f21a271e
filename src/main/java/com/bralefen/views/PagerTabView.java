/*
 * Extends the sliding tab strip so its colours, heights, divider padding and text size can come
 * from layout attributes or a theme style, applied once after the parent constructor. Each value
 * read from the styled attributes is passed to the matching parent setter only when present; the
 * text colour is always set, from a given colour state list or a bundled one.
 */
package com.bralefen.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.astuetz.PagerSlidingTabStrip;
import com.bralefen.sdk.base.R;

public class PagerTabView extends PagerSlidingTabStrip {

	public PagerTabView(Context context) {
		super(context);
		initTheme(context, null);
	}

	public PagerTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTheme(context, attrs);
	}

	public PagerTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTheme(context, attrs);
	}
	
	private void initTheme(Context context, AttributeSet attrs){
		// Attributes fall back to the hjPagerTabViewStyle theme attribute. Colours left unset are
		// skipped via hasValue and -1 marks other attributes left unset, so the parent's default stays.
		final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.HjPagerTabView, R.attr.hjPagerTabViewStyle, 0);
		
		// Colours use hasValue rather than a -1 check because -1 is a valid colour, opaque white.
		int backgroundColor = arr.getColor(R.styleable.HjPagerTabView_hjPagerTabViewBackground, -1);
		if(arr.hasValue(R.styleable.HjPagerTabView_hjPagerTabViewBackground)){
			setBackgroundColor(backgroundColor);
		}
		
		int indicatorColor = arr.getColor(R.styleable.HjPagerTabView_hjPagerTabViewIndicatorColor, -1);
		if(arr.hasValue(R.styleable.HjPagerTabView_hjPagerTabViewIndicatorColor)){
			setIndicatorColor(indicatorColor);
		}
		
		// Dimensions are truncated to whole pixels, so a 2.7 pixel height becomes 2.
		int indicatorHeight = (int)arr.getDimension(R.styleable.HjPagerTabView_hjPagerTabViewIndicatorHeight, -1);
		if(indicatorHeight != -1){
			setIndicatorHeight(indicatorHeight);
		}
		
		int underlineColor = arr.getColor(R.styleable.HjPagerTabView_hjPagerTabViewUnderlineColor, -1);
		if(arr.hasValue(R.styleable.HjPagerTabView_hjPagerTabViewUnderlineColor)){
			setUnderlineColor(underlineColor);
		}
		
		int underlineHeight = (int)arr.getDimension(R.styleable.HjPagerTabView_hjPagerTabViewUnderlineHeight, -1);
		if(underlineHeight != -1){
			setUnderlineHeight(underlineHeight);
		}
		
		int dividerColor = arr.getColor(R.styleable.HjPagerTabView_hjPagerTabViewDividerColor, -1);
		if(arr.hasValue(R.styleable.HjPagerTabView_hjPagerTabViewDividerColor)){
			setDividerColor(dividerColor);
		}
		
		int dividerPadding = (int)arr.getDimension(R.styleable.HjPagerTabView_hjPagerTabViewDividerPadding, -1);
		if(dividerPadding != -1){
			setDividerPadding(dividerPadding);
		}
		
		// Text size is passed as whole pixels as returned by getDimension.
		int textSize = (int)arr.getDimension(R.styleable.HjPagerTabView_hjPagerTabViewTextSize, -1);
		if(textSize != -1){
			setTextSize(textSize);
		}
		
		// Without a text colour resource the bundled tab text colour list supplies the colour.
		int textColorResId = arr.getResourceId(R.styleable.HjPagerTabView_hjPagerTabViewTextColorResId, -1);
		if(textColorResId != -1){
			setTextColorStateList(textColorResId);
		} else {
			setTextColorStateList(R.drawable.hj_ui_tab_text_color);
		}
		
		// Recycling hands the array back to the system, so it must follow every read above.
		arr.recycle();
	}

	/**
	 * The tab strip takes a single text colour, so a colour state list gives its default colour.
	 */
	private void setTextColorStateList(int resId) {
		setTextColor(getResources().getColorStateList(resId).getDefaultColor());
	}
}
