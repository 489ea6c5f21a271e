/*
 * Shelf list adapter that draws each BookInfo from the shared shelf manager as a
 * NewBookListStyleView row, or draws one empty-view row when the shelf has no books. getCount and
 * getView handle that empty case the same way. createItemView reuses or builds a row, and bindItem
 * fills its text and its update or selection state. bindItem also starts the asynchronous cover
 * load, whose result comes back through one shared CoverImageCallback.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.CoverCallback;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.ShelfDeleter;

public class BookListAdapter
extends BookShelfAdapter
{
  /**
   * One callback serves every row and matches each result to its row through the tag that bindItem
   * sets on the view.
   */
  protected CoverCallback coverCallback = new CoverImageCallback(this);
  
  public BookListAdapter(Activity activity, ShelfDeleter shelfDeleter, boolean manageMode)
  {
    super(activity, shelfDeleter, manageMode);
  }
  
  private View createItemView(int position, View convertView)
  {
    BookInfo bookInfo = this.shelfManager.getBookInfos().get(position);
    NewBookListStyleView itemView;
    // The recycled view may be the empty view when the shelf has just gained books, so only a
    // NewBookListStyleView is reused.
    if ((convertView != null) && ((convertView instanceof NewBookListStyleView))) {
      itemView = (NewBookListStyleView)convertView;
    } else {
      itemView = new NewBookListStyleView(this.activity);
    }
    // Only the last row hides its divider while keeping its space.
    if (position == getCount() - 1) {
      itemView.setDividerVisible(View.INVISIBLE);
    } else {
      itemView.setDividerVisible(View.VISIBLE);
    }
    bindItem(itemView, bookInfo);
    return itemView;
  }
  
  private void bindItem(NewBookListStyleView itemView, BookInfo bookInfo)
  {
    // The tag is set before loadCover so the cover callback can reject a bitmap that arrives after
    // the row was rebound to another book.
    itemView.setTag(bookInfo);
    itemView.setBookName(bookInfo.getFilePath(), bookInfo.getStatus() == 0);
    // A positive read percent counts as an update; in manage mode the row shows its selection
    // state instead of the update marker.
    boolean hasUpdate;
    if (bookInfo.getReadPercent() > 0) {
      hasUpdate = true;
    } else {
      hasUpdate = false;
    }
    if (!this.manageMode) {
      itemView.setIsExistUpdate(hasUpdate);
    } else {
      itemView.setSelStatus(true, bookInfo.isSelected());
    }
    itemView.setCoverBorderVisible(true);
    // Rows without a file get no cover load and are hidden.
    if (bookInfo.getFile() != null)
    {
      this.shelfManager.loadCover(bookInfo, itemView, true, this.coverCallback);
      itemView.setVisibility(View.VISIBLE);
    }
    else
    {
      itemView.setVisibility(View.GONE);
    }
    String subTitle;
    // A titled book with an update shows its last chapter and gets an update time from
    // getCoverUrl(); a titled book without one shows its current chapter name.
    if (bookInfo.hasTitle())
    {
      if (hasUpdate)
      {
        subTitle = bookInfo.getLastChapter();
        itemView.setUpdateTime(bookInfo.getCoverUrl());
      }
      else
      {
        subTitle = bookInfo.getChapterName();
      }
    }
    else if (bookInfo.getFile() != null)
    {
      // local file: show its extension
      String path = bookInfo.getFile().getAbsolutePath();
      // For "/books/a.txt" the dot index is 8, which gives "TXT"; a path with no dot gives -1, so
      // the whole path is upper-cased.
      int dotIndex = path.lastIndexOf('.');
      subTitle = path.substring(dotIndex + 1).toUpperCase();
    }
    else
    {
      subTitle = "";
    }
    itemView.setSubTitle(subTitle);
  }
  
  @Override
  public int getCount()
  {
    int size = this.shelfManager.getBookInfos().size();
    int count = size;
    // With no books, the count is 1 only when an empty view exists, so getView can show it;
    // without one the list stays blank.
    if (size == 0)
    {
      count = size;
      if (this.emptyView != null) {
        count = 1;
      }
    }
    return count;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // For the empty view and for a lone book row, the minimum height is the parent height less its
    // first child's height, e.g. 1200 - 200 = 1000 px. With no children, nothing is subtracted.
    int headerHeight = 0;
    if (this.shelfManager.getBookInfos().size() == 0)
    {
      convertView = this.emptyView;
      if (parent.getChildCount() > 0) {
        headerHeight = parent.getChildAt(0).getHeight();
      }
      convertView.setMinimumHeight(parent.getHeight() - headerHeight);
      return convertView;
    }
    convertView = createItemView(position, convertView);
    convertView.setOnClickListener(this.clickListener);
    convertView.setOnLongClickListener(this.longClickListener);
    convertView.setBackgroundResource(R.drawable.sc_shelf_book_list_selector);
    if (getCount() <= 1)
    {
      if (parent.getChildCount() > 0) {
        headerHeight = parent.getChildAt(0).getHeight();
      }
      convertView.setMinimumHeight(parent.getHeight() - headerHeight);
    }
    else
    {
      // With more than one row the minimum height is reset to 0, because a recycled row may still
      // carry the stretched height.
      convertView.setMinimumHeight(0);
    }
    return convertView;
  }
}
