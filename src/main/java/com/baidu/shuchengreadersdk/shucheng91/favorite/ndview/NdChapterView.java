/*
 * Row view for the chapter list: chapter name on the left and percentage on the right, both 17sp,
 * vertically centred and not clickable. The name is laid out to the left of the percent view, so a
 * long name wraps to at most two lines instead of covering the percentage. Each color setter
 * changes both texts and then reapplies the theme to each.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.ndview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;

public class NdChapterView extends RelativeLayout{

	private TextView chapterNameView=null;
	private TextView percentView=null;
	public NdChapterView(Context context){
		super(context);
		percentView=new TextView(context);
		percentView.setTextSize(17);
		percentView.setTextColor(0xff000000);
		// This id lets the chapter name's LEFT_OF rule refer to this view.
		percentView.setId(9014);
		percentView.setClickable(false);
		percentView.setGravity(Gravity.CENTER_VERTICAL);
		percentView.setBackgroundDrawable(null);
		ThemeManager.getInstance().applyTheme(percentView,false);
		LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(percentView,params);
		chapterNameView=new TextView(context);
		chapterNameView.setTextSize(17);
		chapterNameView.setTextColor(0xff000000);
		chapterNameView.setClickable(false);
		chapterNameView.setMaxLines(2);
		chapterNameView.setGravity(Gravity.CENTER_VERTICAL);
		chapterNameView.setBackgroundDrawable(null);
		ThemeManager.getInstance().applyTheme(chapterNameView,false);
		params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.LEFT_OF,9014);
		addView(chapterNameView,params);
	}
	public void setChapterName(String name){
		chapterNameView.setText(name);
	}
	public void setPercentView(int percent){
		// For example, 45 is shown as "45%".
		percentView.setText(percent+"%");
	}
	/**
	 * The int overload sets one fixed color, as used for the selected row; the ColorStateList
	 * overload lets the text color follow the view's press and focus state.
	 */
	public void setColor(int color){
		chapterNameView.setTextColor(color);
		ThemeManager.getInstance().applyTheme(chapterNameView,false);
		percentView.setTextColor(color);
		ThemeManager.getInstance().applyTheme(percentView,false);
	}
	public void setColor(ColorStateList color){
		chapterNameView.setTextColor(color);
		ThemeManager.getInstance().applyTheme(chapterNameView,false);
		percentView.setTextColor(color);
		ThemeManager.getInstance().applyTheme(percentView,false);
	}
}
