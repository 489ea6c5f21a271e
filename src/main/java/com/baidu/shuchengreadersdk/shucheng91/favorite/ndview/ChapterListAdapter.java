/*
 * Adapter for a chapter list of BookRecords, each shown in an NdChapterView with its name and
 * percentage at a fixed 60 dp row height. selectedPosition marks the current reading point: that
 * row gets a highlight background, red text and a "selected" tag. A view with that tag is never
 * reused for another row. setItems and clearItems reset the selection to -1, so
 * setSelectedPosition must be called after loading new items.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.ndview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;

import java.util.ArrayList;

public class ChapterListAdapter extends BaseAdapter {
	private ArrayList<BookRecord> items = new ArrayList<BookRecord>();
	/**
	 * Replaced in the constructor by 60 dp converted to pixels; 60 is only the value before that.
	 */
	private int itemHeight = 60;
	private Context context = null;
	/**
	 * -1 means no row is highlighted.
	 */
	private int selectedPosition = -1;

	public ChapterListAdapter(Context context) {
		itemHeight = AppUtils.dipToPx(60);
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
	public void clearItems(){
		items.clear();
		notifyDataSetChanged();
		selectedPosition=-1;
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null instead of throwing.
		return position >= 0 && position < items.size() ? (items.get(position)) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setItems(ArrayList<BookRecord> items) {
		selectedPosition = -1;
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View paramView, ViewGroup paramViewGroup) {
		View rst;
		// A position equal to the list size gets a themed text row with the search-new-chapter
		// prompt instead of a chapter. getCount does not count this row.
		if (position == items.size()) {
			TextView view = new TextView(context);
			rst = view;
			view.setTextSize(17);
			view.setText(context.getString(R.string.sc_search_new_chapter));
			view.setTextColor(ApplicationInit.appContext.getResources().getColorStateList(R.color.sc_list_text_selector));
			view.setMaxLines(2);
			view.setGravity(Gravity.CENTER_VERTICAL);
			view.setLayoutParams(new AbsListView.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					itemHeight));
			view.setBackgroundResource(R.drawable.sc_list_selector);
			view.setPadding(10, 0, 10, 0);
			ThemeManager.getInstance().applyTheme(rst,false);
		} else {
			NdChapterView view;
			// A recycled view is reused only if it is an NdChapterView whose tag is not
			// "selected"; otherwise a fresh view is built. Both paths then set the name, percent,
			// height and colors.
			if (paramView!=null && paramView instanceof NdChapterView && (paramView.getTag()==null
					|| !((String)paramView.getTag()).equals("selected"))) {
				view = (NdChapterView) paramView;
				rst=view;
				view.setChapterName(items.get(position).getCover());
				view.setPercentView(items.get(position).getProgress());
			} else {
				view = new NdChapterView(context);
				rst = view;
				view.setChapterName(items.get(position).getCover());
				view.setPercentView(items.get(position).getProgress());
			}
			view.setLayoutParams(new AbsListView.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					itemHeight));
			if (position == selectedPosition) { // 当前阅读点用红色
				// The tag keeps later getView calls from recycling the highlighted view for
				// another row.
				view.setTag(new String("selected"));
				view.setBackgroundResource(R.drawable.sc_list_height_selector);
				view.setColor(ApplicationInit.appContext.getResources().getColor(R.color.sc_red1));
			} else {
				// Clearing the tag makes this view reusable for other rows.
				view.setTag(null);
				view.setBackgroundResource(R.drawable.sc_list_selector);
				view.setColor(ApplicationInit.appContext.getResources().getColorStateList(R.color.sc_uniform_list_text_selector));
			}
			view.setPadding(10, 0, 10, 0);
		}
		return rst;
	}
}
