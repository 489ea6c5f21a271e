/*
 * Shows the bookmarks of one book in a list and switches between an empty-state layout and a list
 * layout. onCreate keeps its bundle as the arguments (type, bookName, bookID, url, chapterIndex,
 * chapterName), inflates the layout, wires the row listeners and then calls onReload. onReload
 * queries and sorts the records through the inherited query methods and hands them to the adapter.
 * Deleting one bookmark or clearing all of them opens a BookmarkDatabase, removes rows, closes the
 * database in finally and reloads. When the host activity is a BookMarkDetailActivity, an empty
 * result finishes that activity instead of showing the empty layout.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ndview.BookmarkDetailAdapter;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.ArrayList;

public class BookMarkListFragment extends FavoriteManager
{
  /**
   * EMPTY_LIST and FILL_LIST are the only states showState acts on; any other value leaves the
   * layouts as they are.
   */
  private static final int EMPTY_LIST = 1;
  private static final int FILL_LIST = 2;
  /**
   * Bundle from onCreate, read by onReload and by DeleteConfirmListener; while it is null,
   * onReload always shows the empty state.
   */
  Bundle arguments;
  private BookmarkDetailAdapter adapter;
  private ListView listView;
  private AdapterView.OnItemClickListener itemClickListener = new OwnerItemClickListener(this);
  private AdapterView.OnItemLongClickListener itemLongClickListener = new OwnerItemLongClickListener(this);
  private View noneLayout;
  private ImageView noneImage;
  private TextView noneText;
  private TextView noneDetail;
  private View hasLayout;
  /**
   * 0 queries every bookmark of the book and 1 also filters by url and chapter; any other value
   * leaves the list null, so the empty state follows.
   */
  private int type;
  private View rootView;

  private void initHeader()
  {
  }

  private void initViews()
  {
    this.noneLayout = this.rootView.findViewById(R.id.layout_none);
    this.noneLayout.setVisibility(View.VISIBLE);
    this.noneImage = ((ImageView)this.rootView.findViewById(R.id.image));
    this.noneImage.setImageResource(R.drawable.sc_bookmark_none);
    this.noneText = ((TextView)this.rootView.findViewById(R.id.text));
    this.noneText.setText(R.string.sc_bookmark_none);
    this.noneDetail = ((TextView)this.rootView.findViewById(R.id.detail));
    this.noneDetail.setText(R.string.sc_bookmark_detail);
    // The detail hint is visible only for type 1; INVISIBLE keeps its space in the layout.
    this.noneDetail.setVisibility(this.type == 1 ? View.VISIBLE : View.INVISIBLE);
    this.hasLayout = this.rootView.findViewById(R.id.layout_has);
    // Views start in the empty state, and onReload switches to the list once it finds records.
    this.hasLayout.setVisibility(View.GONE);
    this.listView = ((ListView)this.rootView.findViewById(R.id.listView));
    this.listView.setOnItemClickListener(this.itemClickListener);
    this.listView.setOnItemLongClickListener(this.itemLongClickListener);
  }

  @Override
  public void onItemSelected(BookRecord paramBookRecord)
  {
    super.onItemSelected(paramBookRecord);
    openFavorite(paramBookRecord);
  }

  @Override
  public void onItemDeleted(BookRecord paramBookRecord)
  {
    super.onItemDeleted(paramBookRecord);
    BookmarkDatabase localBookmarkDatabase = null;
    try
    {
      localBookmarkDatabase = new BookmarkDatabase();
      localBookmarkDatabase.openDatabase();
      // A null record skips the delete, but finally still closes the database and reloads.
      if (paramBookRecord != null)
        localBookmarkDatabase.deleteBookmark(paramBookRecord.getPath(), paramBookRecord.getCover(), paramBookRecord.getType(), paramBookRecord.getNote(), paramBookRecord.getUpdateTime(), paramBookRecord.getOffset(), paramBookRecord.getStatus());
    }
    catch (Exception localException)
    {
      Logger2.error(localException);
    }
    finally
    {
      if ((localBookmarkDatabase != null) && (localBookmarkDatabase.isOpen()))
        localBookmarkDatabase.closeDatabase();
      // Reloading in finally refreshes the list even when opening the database or deleting throws.
      onReload();
    }
  }

  @Override
  public void onItemsCleared(BookRecord paramBookRecord)
  {
    super.onItemsCleared(paramBookRecord);
    BookmarkDatabase localBookmarkDatabase = null;
    try
    {
      localBookmarkDatabase = new BookmarkDatabase();
      localBookmarkDatabase.openDatabase();
      // Bookmarks are matched by the record's path and title, which DeleteConfirmListener fills
      // from bookName and bookID.
      if (paramBookRecord != null)
        localBookmarkDatabase.deleteBookmarksByFileAndBook(paramBookRecord.getPath(), paramBookRecord.getTitle());
    }
    catch (Exception localException)
    {
      Logger2.error(localException);
    }
    finally
    {
      if ((localBookmarkDatabase != null) && (localBookmarkDatabase.isOpen()))
        localBookmarkDatabase.closeDatabase();
      onReload();
    }
  }

  @Override
  public void onStart()
  {
    super.onStart();
    // On each start the list is re-queried only inside BookMarkDetailActivity, so bookmarks
    // changed elsewhere show up.
    if ((this.activity != null) && ((this.activity instanceof BookMarkDetailActivity)))
      onReload();
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  @Override
  public void onPause()
  {
    super.onPause();
  }

  @Override
  public void onStop()
  {
    super.onStop();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public boolean onMenuItemSelected(MenuItem paramMenuItem)
  {
    boolean result = false;
    boolean handled;
    switch (paramMenuItem.getItemId())
    {
    case 999:
    {
      // Menu item 999 only asks for confirmation; the actual clear runs in DeleteConfirmListener,
      // and cancelling deletes nothing.
      CustomDialog.DialogBuilder localDialogBuilder = new CustomDialog.DialogBuilder(this.activity);
      localDialogBuilder.setMessage(R.string.sc_bookMark_message_isDelAllBookMark);
      localDialogBuilder.setPositiveButton(R.string.sc_common_btn_confirm, new DeleteConfirmListener(this));
      localDialogBuilder.setNegativeButton(R.string.sc_cancel, new DeleteCancelListener(this));
      localDialogBuilder.show();
      handled = true;
      break;
    }
    default:
      handled = false;
      break;
    }
    // Items this switch does not handle go to the superclass, and the result is true if either
    // side handled the item.
    if ((handled) || (super.onMenuItemSelected(paramMenuItem)))
      result = true;
    return result;
  }

  @Override
  public void onReload()
  {
    super.onReload();
    if (this.arguments != null)
    {
      ArrayList<BookRecord> bookmarks = null;
      switch (this.type)
      {
      case 0:
        bookmarks = queryFavorites(this.arguments.getString("bookName"), this.arguments.getString("bookID"));
        sortFavorites(bookmarks);
        break;
      case 1:
        // chapterIndex falls back to -1 when the bundle has no such key.
        bookmarks = queryFavoritesFiltered(this.arguments.getString("bookName"), this.arguments.getString("bookID"), this.arguments.getString("url"), this.arguments.getInt("chapterIndex", -1), this.arguments.getString("chapterName"));
        sortFavorites(bookmarks);
        break;
      default:
        break;
      }
      // The first reload creates the adapter and attaches it to the list; later reloads swap the
      // items and notify the list.
      if (this.adapter == null)
      {
        this.adapter = new BookmarkDetailAdapter(this.activity);
        this.adapter.setItems(bookmarks);
        if (this.listView != null)
          this.listView.setAdapter(this.adapter);
      }
      else
      {
        this.adapter.setItems(bookmarks);
        this.adapter.notifyDataSetChanged();
      }
      int state;
      // A null or empty query result gives a count of 0, which selects EMPTY_LIST.
      if ((this.adapter != null) && (this.adapter.getCount() > 0))
        state = FILL_LIST;
      else
        state = EMPTY_LIST;
      showState(state);
      return;
    }
    showState(EMPTY_LIST);
  }

  private void showState(int paramInt)
  {
    switch (paramInt)
    {
    case EMPTY_LIST:
      // In the detail activity an empty list closes the screen; for example, clearing the last
      // bookmark reloads, finds 0 rows and finishes.
      if ((this.activity != null) && ((this.activity instanceof BookMarkDetailActivity)))
      {
        this.activity.finish();
        break;
      }
      if (this.noneLayout != null)
        this.noneLayout.setVisibility(View.VISIBLE);
      if (this.hasLayout != null)
        this.hasLayout.setVisibility(View.GONE);
      break;
    case FILL_LIST:
      if (this.noneLayout != null)
        this.noneLayout.setVisibility(View.GONE);
      if (this.hasLayout != null)
        this.hasLayout.setVisibility(View.VISIBLE);
      break;
    default:
      break;
    }
  }

  @Override
  public View getContentView()
  {
    return this.rootView;
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.arguments = paramBundle;
    int i;
    // A null bundle gives type 0 and leaves arguments null, so onReload shows the empty state.
    if (paramBundle != null)
      i = paramBundle.getInt("type", 0);
    else
      i = 0;
    this.type = i;
    // The root view must be inflated before initViews looks up its children, and onReload runs
    // last because it needs listView to attach the adapter.
    this.rootView = View.inflate(this.activity, R.layout.sc_label_nddata, null);
    initHeader();
    initViews();
    onReload();
  }
}
