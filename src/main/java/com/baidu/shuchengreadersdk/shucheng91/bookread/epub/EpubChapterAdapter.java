/*
 * Backs a collapsible chapter tree list. Chapters are kept as a flat list in reading order, each
 * with a level, and a chapter's descendants are the entries after it that have a greater level.
 * Visible row positions are mapped to chapter indices by skipping the descendants of collapsed
 * chapters. Toggling a chapter adds or removes the rows it shows or hides from the visible row
 * count, which is first set from outside through setCount.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.epub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.ArrayList;
import java.util.List;

public class EpubChapterAdapter extends BaseAdapter implements View.OnClickListener{
	
	private List<EpubChapter> chapters = new ArrayList<EpubChapter>();
	
	private Context context;
	
	int defaultSpacing = 20;
	int grayColor = -12303292;
	int parentHeight;
	int childHeight;
	
	/**
	 * Index into the full chapter list, not a visible row; -1 means nothing is selected.
	 */
	int selectedPosition = -1;
	/**
	 * Rows the list shows. It is set by setCount and then kept current by toggleChapter;
	 * addChapter does not change it.
	 */
	int visibleCount = 0;
	
	public EpubChapterAdapter(Context context) {
		super();
		this.context = context;	
		parentHeight = AppUtils.dipToPx(60.0F);
		childHeight = AppUtils.dipToPx(50.0F);
	}
	
	public void setCount(int count){
		visibleCount = count;
	}

	@Override
	public int getCount() {
		return visibleCount;
	}
	
	public int selectPosition(int selectedPosition){
		this.selectedPosition = selectedPosition;
		// Out-of-range input clears the selection. Otherwise the chapter's ancestors are expanded
		// so it can be reached, and its visible row is returned.
		if (this.selectedPosition < 0 || this.selectedPosition >= chapters.size()) {
			this.selectedPosition  = -1;
			return -1;
		}
		
		expandAncestors(this.selectedPosition, chapters.get(this.selectedPosition).getLevel());
		return getSelectedPosition();
	}
	
	// Expands every collapsed ancestor of the chapter at currentIndex
	private void expandAncestors(int currentIndex,int currentLevel){
		// The first earlier entry with a lower level is the parent. Its own ancestors are expanded
		// first through the recursion, then the parent itself if it is collapsed, and the scan
		// stops.
		for (int j = currentIndex-1; j >=0 ; j--) {
			if (chapters.get(j).getLevel() < currentLevel) {
				if (j > 0 && j < chapters.size() && chapters.get(j).getLevel() > 1) 
				{
					expandAncestors(j,chapters.get(j).getLevel());
				}
				if (!chapters.get(j).isExpanded()) 
				{
					toggleChapter(j);
				}
				break;
			}
		}		
	}	
	
	public void addChapter(EpubChapter chapter){
		chapters.add(chapter);
		notifyDataSetChanged();
	}
	
	@Override
	public Object getItem(int position) {
		return chapters.get(getChapterIndex(position));
	}

	@Override
	public long getItemId(int position) {
		return getChapterIndex(position);
	}

	@Override
	public void onClick(View v) {
		// The clicked view's id is taken as a visible row position, not a chapter index.
		toggleAt(v.getId());
	}

	public boolean toggleAt(int index) {
		return toggleChapter(this.getChapterIndex(index));
	}
	
	public boolean toggleChapter(int index) {
		// Expanding a chapter that has no children changes nothing and returns false.
		if (index >= chapters.size()) {
			return false;
		} else if (this.chapters.get(index).isExpanded()) {
			this.chapters.get(index).setExpanded(false);				
			// Only rows that were showing are subtracted, so entries under a collapsed child are
			// not counted.
			visibleCount -= countVisibleChildren(index, this.chapters.get(index).getLevel());
			this.notifyDataSetChanged();
			return true;
		} else if (this.chapters.get(index).hasChild()) {
			this.chapters.get(index).setExpanded(true);
			visibleCount += countVisibleChildren(index, this.chapters.get(index).getLevel());
			this.notifyDataSetChanged();
			Logger2.e(visibleCount);
			return true;
		}

		return false;
	}

	// Maps a visible list position to the index in the full chapter list
	public int getChapterIndex(int position) {
		// Each step moves one visible row and jumps over the descendants of a collapsed parent.
		// With levels 1,2,2,1 and chapter 0 collapsed, position 1 goes from index 0 to 0+2, then
		// 3.
		int index = 0;
		int tmp = 0;
		
		while (tmp != position) {
			if (chapters.get(index).hasChild() && !chapters.get(index).isExpanded()) {
				index += countDescendants(index, chapters.get(index).getLevel());
			}
			index++;
			tmp++;
		}
		
		return index;
	}
	
	public int getSelectedPosition(){
		int index = 0;
		int position = 0;
		if (selectedPosition == 0) {
			return 0;
		}
		// Walks visible rows the same way as getChapterIndex. If the selected chapter lies inside
		// a collapsed chapter, the walk jumps past it and -1 is returned; -1 is also returned when
		// nothing is selected.
		while (index < selectedPosition) {
			if (chapters.get(index).hasChild() && !chapters.get(index).isExpanded()) {
				index += countDescendants(index, chapters.get(index).getLevel());
			}
			index++;
			position++;
			if (index == selectedPosition) {
				return position;
			}
		}
		return -1;
	}
	/**
	 * Counts rows shown under a chapter: each direct child, plus that child's shown rows when it
	 * is expanded. The descendants of a child with children are then skipped so they are not
	 * counted twice.
	 */
	private int countVisibleChildren(int index, int level) {
		int count = 0;
		
		for (int i = index + 1; i < chapters.size(); i++) {
			if (chapters.get(i).getLevel() <= level) {
				break;
			}
			
			count++;
			if (chapters.get(i).hasChild() && chapters.get(i).isExpanded()) {
				int childCount = countVisibleChildren(i, chapters.get(i).getLevel());
				count += childCount;
				i += countDescendants(i, chapters.get(i).getLevel());
			} else if (chapters.get(i).hasChild()) {
				i += countDescendants(i, chapters.get(i).getLevel());
			}
		}
		
		return count;
	}
	
	/**
	 * Counts every entry nested under a chapter, whatever its expanded state.
	 */
	private int countDescendants(int index, int level) {
		int count = 0;
		
		for (int i = index + 1; i < chapters.size(); i++) {
			if (chapters.get(i).getLevel() <= level) {
				break;
			}
			
			count++;
			if (chapters.get(i).hasChild()) {
				int childCount = countDescendants(i, chapters.get(i).getLevel());
				count += childCount;
				i += childCount;
			}
		}
		
		return count;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int chapterIndex = getChapterIndex(position);
		Logger2.e(position);
		Logger2.e(chapterIndex);
		Logger2.e(chapters.size());
		// Indents 25 pixels per level below the top. A level 3 chapter gets 50, plus the base 10
		// added below, so 60 on the left.
		int padding = 25 * (chapters.get(chapterIndex).getLevel() - 1);
			// A new view is built for every row; convertView is not reused.
			NdEpubChapterView view = new NdEpubChapterView(context,position);
			view.setChapterName(chapters.get(chapterIndex).getName());
			view.setHasChild(chapters.get(chapterIndex).hasChild());
			view.setExpanded(chapters.get(chapterIndex).isExpanded());
			view.setClickListener(this);
		
		if(chapterIndex == selectedPosition){
			view.setTag(new String("selected"));
			view.setBackgroundResource(R.drawable.sc_list_height_selector);
			view.setColor(context.getResources().getColor(R.color.sc_red1));
		}else{
			view.setBackgroundResource(R.drawable.sc_list_selector);
			view.setColor(context.getResources().getColorStateList(R.color.sc_uniform_list_text_selector));
		}
		
		view.setPadding(padding + 10, 0, 10, 0);
		view.setIsChild(chapters.get(chapterIndex).getLevel() > 1);
		
		// Nested chapters use the 50dp row height, top-level ones 60dp.
		if(chapters.get(chapterIndex).getLevel() > 1){
			 view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, childHeight));
		}else{
			view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, parentHeight));
		}
		return view;
	}



}
