/*
 * Backs a chapter list view with one ROChapterItem row per ChapterInfo. getView reuses or builds a
 * row, and bindChapter fills it by picking one display state in order: downloaded with no download
 * in progress, waiting on a running download, bought (logged in and in the selected id set), free,
 * or priced. The selected ids come from setSelectedIds and the highlighted row from the
 * constructor or setSelectedPosition; both are read on every bind. The labels are resolved once
 * from the application context when the class loads.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.purchase.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.Set;

public class ChapterListAdapter extends BaseAdapter
{
  /**
   * ApplicationInit.appContext must be set before this class is first used.
   */
  private static String freeLabel = ApplicationInit.appContext.getString(R.string.sc_free);
  private static String subscribeLabel = ApplicationInit.appContext.getString(R.string.sc_label_subscribemanager);
  private static String purchasedLabel = ApplicationInit.appContext.getString(R.string.sc_chapter_purchased);
  private Context context;
  private ChapterInfo[] chapters;
  private int selectedPosition;
  /**
   * The constructor replaces this with 60dp converted to pixels.
   */
  private int itemHeight = 60;
  private ChapterActionListener listener;
  private Set<String> selectedIds;

  public ChapterListAdapter(Context context, ChapterInfo[] chapters, int splist, ChapterActionListener listener)
  {
    this.context = context;
    this.chapters = chapters;
    this.selectedPosition = splist;
    this.listener = listener;
    this.itemHeight = AppUtils.dipToPx(60.0F);
  }

  public void setSelectedIds(Set<String> ids)
  {
    this.selectedIds = ids;
  }

  @Override
  public int getCount()
  {
    return this.chapters == null ? 0 : this.chapters.length;
  }

  @Override
  public Object getItem(int position)
  {
    // Returns the position itself, not the chapter.
    return position;
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  private View getItemView(int position, View view)
  {
    ROChapterItem chapterItem = null;
    // A row tagged "selected" by bindChapter is never recycled; a new item with the fixed row
    // height is built instead.
    if ((view == null) || (!(view instanceof ROChapterItem)) || ((view.getTag() != null) && (((String)view.getTag()).equals("selected"))))
    {
      chapterItem = new ROChapterItem(this.context);
      chapterItem.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.itemHeight));
    }
    else
    {
      chapterItem = (ROChapterItem)view;
    }

    ChapterInfo info = this.chapters[position];
    bindChapter(position, info, chapterItem, isChapterSelected(info), this.selectedPosition == position, this.listener);

    return chapterItem;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent)
  {
    return getItemView(position, view);
  }

  private boolean isChapterSelected(ChapterInfo info)
  {
    // Matches on either the chapter id or the resource id.
    return (this.selectedIds != null) && (info != null) && ((this.selectedIds.contains(info.getChapterId())) || (this.selectedIds.contains(info.getResourceId())));
  }

  /**
   * Does nothing when info or item is null. The waiting click listener and the original price are
   * reset first, because a recycled row may still hold them from another chapter.
   */
  public static void bindChapter(int position, ChapterInfo info, ROChapterItem item, boolean isSelected, boolean position_selected, ChapterActionListener listener)
  {
    if ((info == null) || (item == null))
      return;
    item.setChapterName(info.getChapterName());
    item.setId(position);
    item.setItemId(info.getResourceId());
    item.setWaittingClickListener(null);
    float coin = info.getCoin();
    boolean licensed = info.isLicensed();

    String pricestr;

    item.setCoinOriginal("");
    // The selected row gets the highlight colour and the "selected" tag; other rows get their
    // default colours, background and a null tag.
    if (position_selected)
    {
      item.setTag(new String("selected"));
      item.setColor(ApplicationInit.appContext.getResources().getColor(
        R.color.sc_red1));
    }
    else
    {
      item.setTag(null);
      item.chapterNameView.setTextColor(ApplicationInit.appContext.getResources().getColor(R.color.sc_black1));
      item.originalPriceView.setTextColor(ApplicationInit.appContext.getResources().getColor(R.color.sc_gray1));
      item.priceView.setTextColor(ApplicationInit.appContext.getResources().getColor(R.color.sc_gray1));
      item.setBackgroundResource(R.drawable.sc_list_selector);
    }
    String localFilePath = ChapterManager.getChapterPath(info);
    // A local file counts as downloaded only when no progress entry exists for its resource id and
    // name, so a chapter still downloading falls through to the next branch.
    if ((!TextUtils.isEmpty(localFilePath)) && (!DownloadManager2.hasProgress(DownloadManager2.buildProgressKey(info.getResourceId(), info.getChapterName()))))
    {
      pricestr = subscribeLabel;
      item.setChapterPrice("");
      item.setCoinOriginal("");
      item.setCoinVisibility(8);
      item.setHintDownloadVisibility(8);
      item.setWaittingDownloadVisibility(8);
    }
    else if ((DownloadManager2.isTaskAlive()) && ((info.isLicensed() == false) || ((UserSession.getCurrentUser() != null) && (isSelected == true))) && (DownloadManager2.canDownload(info)))
    {
      // The waiting state needs a live download task, a chapter that is free or bought, and
      // canDownload. The row shows the current percent and, when a listener exists, sends clicks
      // through ChapterClickListener.
      pricestr = "";
      item.setChapterPrice("");
      item.setCoinOriginal("");
      item.setCoinVisibility(8);
      item.setHintDownloadVisibility(8);
      item.setWaittingDownloadVisibility(0);
      item.setWaittingPercent(DownloadManager2.getProgress(DownloadManager2.buildProgressKey(info.getResourceId(), info.getChapterName())));
      item.setWaittingClickListener(listener != null ? new ChapterClickListener(listener, item, info) : null);
    }
    else if ((UserSession.getCurrentUser() != null) && (isSelected == true))
    {
      pricestr = purchasedLabel;
      item.setChapterPrice("");
      item.setCoinOriginal("");
      item.setCoinVisibility(8);
      item.setHintDownloadVisibility(8);
      item.setWaittingDownloadVisibility(8);
    }
    else if (licensed == false)
    {
      pricestr = freeLabel;
      item.setChapterPrice("");
      item.setCoinOriginal("");
      item.setCoinVisibility(8);
      item.setHintDownloadVisibility(8);
      item.setWaittingDownloadVisibility(8);
    }
    else
    {
      // The two spaces are appended only when coin is 0; Float.parseFloat ignores surrounding
      // whitespace, so a price of 0 still shows as 0.0.
      pricestr = coin + (coin / 10.0F == 0.0F ? "  " : "");
      int scoin = 0;
      if (info.getGiftFlag() == 1)
      {
        item.setGiftCoin();
      }
      // A licensed chapter priced at 0 shows the download hint instead of the coin icon.
      if (coin == 0.0F)
      {
        item.setCoinVisibility(8);
        item.setHintDownloadVisibility(0);
      }
      else
      {
        item.setCoinVisibility(0);
        item.setHintDownloadVisibility(8);
      }
      item.setWaittingDownloadVisibility(8);
      try
      {
        // A missing or non-numeric original price leaves scoin at 0.
        scoin = Integer.parseInt(info.getCoinOriginal());
      }
      catch (Exception e) {
        Logger2.debug(e);
      }
      // When the original price differs from the current one, it is shown divided by 100, e.g.
      // original 200 with coin 150 shows 2.0.
      if (scoin != coin)
      {
        try
        {
          if (!TextUtils.isEmpty(info.getCoinOriginal()))
            item.setCoinOriginal("" + Float.parseFloat(info.getCoinOriginal()) / 100.0F);
        }
        catch (Exception ignored)
        {
        }
      }
    }
    // A price is shown in yuan; a label (free, bought, downloaded) makes parseFloat throw and is
    // shown as it is.
    if (!TextUtils.isEmpty(pricestr))
    {
      try
      {
        // For example, coin 150 gives pricestr "150.0" and a shown price of 1.5.
        item.setChapterPrice("" + Float.parseFloat(pricestr) / 100.0F);
      }
      catch (Exception label)
      {
        item.setChapterPrice(pricestr);
      }
    }
  }

  public void setSelectedPosition(int splist)
  {
    this.selectedPosition = splist;
  }
}
