/*
 * Dispatches clicks in the reader's main menu to the menu's listener. Every click first records a
 * read status keyed by the menu's hash code; then the view id picks the action. Back, share and
 * comment close the menu before the callback; catalog, day/night, font, setting and search hide it
 * without animation; chapter steps and bookmark leave it open; any other id just closes it.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

class ReaderMenuClickListener implements View.OnClickListener {

	
	final ReaderMenu menu;
	
	ReaderMenuClickListener(ReaderMenu menu) {
		this.menu = menu;
	}
	
    @Override
    public void onClick(View v) {
        
    	AppUtils.setReadStatus(menu.hashCode(), 800);
    	
		if (v.getId() == R.id.top_back) {
			menu.dismiss();
			menu.menuListener.onBack();
		} else if (v.getId() == R.id.menu_btn) {
			menu.menuListener.onBookmark();
		} else if (v.getId() == R.id.bookmark) {
			menu.menuListener.onBookmark();
		} else if (v.getId() == R.id.share) {
			menu.dismiss();
			menu.menuListener.onShare();
		} else if (v.getId() == R.id.comment) {
			menu.dismiss();
			menu.menuListener.onComment();
		} else if (v.getId() == R.id.middle_view) {
			// A tap in the middle first closes an open sub-menu; only when none is open does it
			// hide the extra view and close the menu.
			if (menu.subMenuView.getVisibility() == View.VISIBLE) {
				menu.subMenuView.setVisibility(View.GONE);
			} else {
				if (menu.extraView.getVisibility() == View.VISIBLE) {
					menu.extraView.setVisibility(View.GONE);
				}
				menu.dismiss();
			}
		} else if (v.getId() == R.id.pre_chapter) {
			menu.menuListener.onPreviousChapter();
		} else if (v.getId() == R.id.next_chapter) {
			menu.menuListener.onNextChapter();
		} else if (v.getId() == R.id.menu_catalog) {
			menu.hideMenuWithoutAnimation();
			menu.menuListener.onCatalog();
		} else if (v.getId() == R.id.menu_day_night_mode) {
			menu.hideMenuWithoutAnimation();
			menu.menuListener.onNightMode();
		} else if (v.getId() == R.id.menu_font) {
			menu.hideMenuWithoutAnimation();
			menu.menuListener.onFontSetting();
		} else if (v.getId() == R.id.menu_setting) {
			menu.hideMenuWithoutAnimation();
			menu.menuListener.onReadSetting();
		} else if (v.getId() == R.id.searching) {
			menu.hideMenuWithoutAnimation();
			menu.menuListener.onSearch();
		} else if (v.getId() == R.id.chapter_back) {
			// go back to the first recorded chapter
			if (menu.chapterHistory.size() == 2) {
				menu.menuListener.onChapterBack(menu.chapterHistory.peekFirst().intValue());
				menu.chapterHistory.clear();
			}
		} else {
			menu.dismiss();
		}
	}
    
    
	
}
