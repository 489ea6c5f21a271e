/*
 * Shows a book's chapters as a paged list of 20 per page, marks the chapter last read, and hands
 * the picked chapter back to the caller as an activity result. onCreate reads the extras and
 * starts LoadChaptersThread, which fills chapterItems and pages from the read-history and chapter
 * tables and then has UpdateHandler call refreshView. refreshView also binds the chapter-split
 * service when the stored split state calls for it. ServiceCallback then relays progress and
 * completion through EventHandler, which reloads and redraws. All these classes share
 * chapterItems, pages and the paging fields, and each reload expects both lists to be cleared
 * first.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile;

import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.SmartSplitChapter;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.SplitChapterClient;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.SplitService;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.content.ContentActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.db.BookImporter;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ndview.ChapterListAdapter;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.ArrayList;

public class ChapterIdentify extends ContentActivity {

	/**
	 * Book path from the absolutePath extra; it keys the history, chapter and split-state queries.
	 */
	private String bookPath;
	/**
	 * Origin of the request; only the value FileBrowser allows the continue-last entry.
	 */
	private String from;
	/**
	 * Null unless the caller passed a chapter name; a null name is one condition for adding the
	 * continue-last entry.
	 */
	private String chapterName = null;
	/**
	 * Never set to true in this class, so onBackKey always defers to the superclass.
	 */
	private boolean backEnabled = false;
	/**
	 * Holds only the current page's records, so its selected position is an index within that
	 * page.
	 */
	private ChapterListAdapter chapterAdapter = new ChapterListAdapter(this);
	
	/**
	 * 所有章节数据
	 */
	ArrayList<BookRecord> chapterItems = null;
	/**
	 * 分页后的章节数据
	 */
	ArrayList<ArrayList<BookRecord>> pages = new ArrayList<ArrayList<BookRecord>>();
	/**
	 * 当前页章节数据
	 */
	private ArrayList<BookRecord> currentPage = null;
	/**
	 * Opened before and closed after each use; it reads chapters and split state for a book path
	 * and deletes them.
	 */
	private BookImporter chapterDb = new BookImporter();
	/**
	 * 当前页码
	 */
	private int pageIndex = 1;
	/**
	 * 总页数
	 */
	private int pageCount = 1;
	/**
	 * 每页章节数
	 */
	private final int pageSize = 20;
	/**
	 * 当前页选中位置
	 */
	private int selection = 0;
	/**
	 * 上次阅读页
	 */
	private int lastReadPage = -1;
	/**
	 * 上次阅读页的位置
	 */
	private int lastReadPos = -1;
	
	/**
	 * Set by ChapterServiceConnection on connect; cleared on disconnect or by
	 * ServiceCallback.onStatus, and null until a connection arrives.
	 */
	SplitService service = null;
	/** Set while the split service is bound or its bind is pending; cleared by each unbind. */
	boolean bound = false;
	
	/**
	 * Both handlers are built with the activity, so their messages run on that thread's looper;
	 * this one redraws after the background load.
	 */
	Handler updateHandler = new UpdateHandler(this);
	/**
	 * Applies split progress and split completion sent by serviceCallback.
	 */
	Handler eventHandler = new EventHandler(this);
	
	/**
	 * Registered with the split service on each connect.
	 */
	SplitChapterClient serviceCallback = new ServiceCallback(this);

	/**
	 * The same instance goes to bindService and unbindService; an unbind with any other object
	 * would not match the bind.
	 */
	ServiceConnection serviceConnection = new ChapterServiceConnection(this);
	@Override
	public ActivityType getActivityType() {
		return ActivityType.text_chapter;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras must be read first because the background load uses bookPath and chapterName.
		readIntentExtras();
		loadContent();
	}

	/**
	 * 读取Extras
	 */
	private void readIntentExtras() {
		bookPath = getIntent().getExtras().getString("absolutePath");
		chapterName = getIntent().getExtras().getString("chapterName");
		from = getIntent().getExtras().getString("from");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The bound guard prevents a second unbind when onStatus has already unbound.
		stopSplitService();
	}

	private boolean isFromFileBrowser() {
		return from != null && from.equals("FileBrowser");
	}
	
	/**
	 * Puts page pageIndex (1-based) into the adapter and highlights lastReadPos only on the
	 * last-read page. It sets the content state to 2 when startSplitService binds the split
	 * service, 1 when the page is empty, else 0. Unlike a page switch, it scrolls to selection, so
	 * the first display lands on the last-read chapter.
	 */
	final void refreshView() {
		if(pages.size() > 0) {
			currentPage = pages.get(pageIndex - 1);
			chapterAdapter.setItems(pages.get(pageIndex - 1));
		} else {
			chapterAdapter.clearItems();
		}
		
		if(pageIndex == lastReadPage) {
			chapterAdapter.setSelectedPosition(lastReadPos);
		} else {
			chapterAdapter.setSelectedPosition(-1);
		}
		int code;
		// Runs on every refresh, so each reload checks the split state again and may bind again.
		if(startSplitService()) {
			code = 2;
		} else if(chapterAdapter.getCount() == 0) {
			code = 1;
		} else {
			code = 0;
		}
		showContentState(code);
		// The page bar is shown only when there is more than one page.
		if(pageCount > 1) {
			pageBar.setVisibility(View.VISIBLE);
		} else {
			pageBar.setVisibility(View.GONE);
		}
		listView.setAdapter(chapterAdapter);
		listView.setSelection(selection);
		listView.requestFocus();
		updatePageInfo(pageIndex, pageCount);
		refreshStatus(0);
	}


	/**
	 * 跳转页
	 */
	public void gotoPage(int page) {
	
		// Clamps out-of-range input; with 3 pages, 0 becomes 1 and 9 becomes 3.
		if (page <= 0) {
			page = 1;
		} else if (page > pageCount) {
			page = pageCount;
		}
		
		pageIndex  = page;
		currentPage = pages.get(pageIndex - 1);
		chapterAdapter.setItems(currentPage);
		updatePageInfo(pageIndex, pageCount);
		if(pageIndex == lastReadPage) {
			chapterAdapter.setSelectedPosition(lastReadPos);
		} else {
			chapterAdapter.setSelectedPosition(-1);
		}		
		// Page switches scroll to the top instead of to selection.
		listView.setSelection(0);
		listView.requestFocus();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	
	/**
	 * Builds chapterItems from an optional continue-last record plus every stored chapter. It then
	 * cuts them into pages of pageSize and finds the last-read chapter by comparing each record's
	 * update time with lastPos. It appends to pages without clearing it, so every caller clears
	 * pages first.
	 */
	final void loadChapters() {
		chapterItems = new ArrayList<BookRecord>();
		// Stays -1 when no history row gives a reading position.
		long lastPos = -1;
		Cursor cursor = null;
		ReadHistoryDao dao = new ReadHistoryDao();
		try {
			dao.openDatabase();
			try {
				cursor = dao.queryHistoryByFile(bookPath);
				int count = cursor.getCount();
				// The continue-last entry is added only for a FileBrowser request with no chapter
				// name and exactly one history row. Its label goes into the cover field, and
				// column 2 becomes both its update time and lastPos.
				if (chapterName == null && isFromFileBrowser() && cursor != null && count == 1) {
					cursor.moveToFirst();
					BookRecord record = new BookRecord();
					record.setPath(cursor.getString(0));
					record.setCover(getString(R.string.sc_continue_last));
					record.setUpdateTime(cursor.getLong(2));
					lastPos = cursor.getLong(2);
				
					record.setOffset(cursor.getInt(3));
					record.setProgress(cursor.getInt(7));
					chapterItems.add(record);
				}
			} catch (Exception e) {
				Logger2.e(e);
			} finally {
				dao.closeCursor(cursor);
			}
			// Falls back to the chapter-specific history only when the first query set no
			// position.
			if (lastPos < 0) {
				try {
					cursor = dao.queryHistoryByChapter(bookPath, chapterName);
					if (cursor != null) {
						if (cursor.getCount() > 0) {
							cursor.moveToFirst();
							lastPos = cursor.getLong(2);
						}
					}
				} catch (Exception e) {
					Logger2.e(e);
				} finally {
					dao.closeCursor(cursor);
				}
			}
			
		} catch (Exception e2) {
			Logger2.e(e2);
		} finally {
			try {
				dao.closeDatabase();
			} catch (Exception e) {
				Logger2.printException(e);
			}
		}
	
		try {
			chapterDb.open(this);
			try {
				// Each row becomes a record; column 2, the value later compared with lastPos, goes
				// into updateTime.
				cursor = chapterDb.queryChapters(bookPath, chapterName); 			
				for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()){
					BookRecord record = new BookRecord();
					record.setPath(cursor.getString(0));
					record.setNote(cursor.getString(4));
					record.setCover(cursor.getString(1));
					record.setUpdateTime(cursor.getLong(2));
				
					record.setProgress(cursor.getInt(5));
					chapterItems.add(record);
				}
				cursor.close();
				
			} catch (Exception e) {
				Logger2.printException(e);
			} finally{
				chapterDb.close();
			}
			
			// Pages start at multiples of pageSize. The first branch fills full pages that are not
			// last, and the else branch fills the last page. At an exact multiple the last page is
			// full too: 40 chapters give pages 0–19 and 20–39.
			if (chapterItems != null) {
				boolean find = false;
				int total = chapterItems.size();
				for (int start = 0; start < total; start += pageSize) {		
					ArrayList<BookRecord> page = new ArrayList<BookRecord>();
					page.clear();
					if (start + pageSize < total) {
						for (int i = start; i < start + pageSize; ++i) {
							// The first record past lastPos marks the chapter before it as last
							// read. A match at index 25 gives start 20, page 2 and selection 5,
							// then 4, which is index 24. A match at index 20 gives page 2 and
							// selection 0, which moves back to page 1, position 19.
							if(!find && chapterItems.get(i).getUpdateTime() > lastPos) {
								find = true;
								pageIndex = (start / pageSize) + 1;
								selection = i - start;
								if(selection == 0 && pageIndex != 1) {
									--pageIndex;
									selection = pageSize -1;
								} else if(i == 0) {
									selection = 0;
								} else {
									--selection;
								}
								lastReadPage = pageIndex;
								lastReadPos = selection;
								
							}
							page.add(chapterItems.get(i));
						}
					} else {
						for (int i = start; i < total; ++i) {
							if(!find && chapterItems.get(i).getUpdateTime() > lastPos) {
								find = true;
								pageIndex = (start / pageSize) + 1;
								selection = i - start ;
								if(selection == 0 && pageIndex != 1) {
									--pageIndex;
									selection = pageSize -1;
								} else {
									--selection;
								}
								lastReadPage = pageIndex;
								lastReadPos = selection;
							}
							page.add(chapterItems.get(i));
						}
						// Only the last page reaches here. With no match, the last chapter is
						// marked. For example, 45 chapters give position 4 and 40 chapters give
						// 19.
						if(!find) {
							pageIndex = (start / pageSize) + 1;
							selection = total - start - 1;
							lastReadPage = pageIndex;
							lastReadPos = selection;		
						}
					}
					
					pages.add(page);
				}
			} 
		
			// An empty book still counts as one page, so the page info reads 1 of 1.
			pageCount = pages.size();
			if(pageCount == 0) {
				pageCount = 1;
			}
			
		} catch (Exception e) {
			Logger2.printException(e);
		}
	}
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean flag = false;
		menu.clear();
		// Clear (id 0) and reset (id 1) are offered only while the content panel is visible.
		if(contentPanel != null && contentPanel.getVisibility() == View.VISIBLE) {
			flag = true;
			menu.add(0, 0, 0, getResources().getString(R.string.sc_common_button_clear)).setIcon(R.drawable.sc_ic_menu_delete);
			menu.add(0, 1, 0, getResources().getString(R.string.sc_common_button_reset)).setIcon(R.drawable.sc_contentsearch);		
		}
		return flag || super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = false;
		switch(item.getItemId()) {
		// Deletes the stored chapters and split record, then reloads on the UI thread; the lists
		// are cleared first because loadChapters appends.
		case 0:
			flag = true;
			chapterDb.open(this);
			
			try {
				chapterDb.deleteChapters(bookPath);
				chapterDb.deleteSplitRecord(bookPath);
			} catch(Exception e) {
				Logger2.printException(e);
			} finally {
				chapterDb.close();
			}
			
			chapterItems.clear();
			pages.clear();
			loadChapters();
			hideWaiting();	
			refreshView();
			break;
		// Cancels any running split and blocks the UI thread for 500 ms before deleting the stored
		// data, then shows the splitting state and binds again.
		case 1:
			flag = true;
			if(service != null) {
				try {
					service.cancelSplit();
					Thread.sleep(500);
				} catch (Exception e) {
					Logger2.e(e);
				}
			}
			
			chapterDb.open(this);
			
			try {
				chapterDb.deleteChapters(bookPath);
				chapterDb.deleteSplitRecord(bookPath);
			} catch(Exception e) {
				Logger2.printException(e);
			} finally {
				chapterDb.close();
			}
			
			chapterItems.clear();
			pages.clear();
			chapterAdapter.clearItems();
			showContentState(2);
			startSplitService();
			
			// Starts identification only if a connection already exists; a new connection starts
			// it in onServiceConnected unless a splitter is active.
			if(service != null) {
				try {
					service.startIdentify();
				} catch (Exception e) {
					Logger2.e(e);
				}
			}
			break;
		}
		return flag || super.onOptionsItemSelected(item);
	}
	
	/**
	 * Binds SmartSplitChapter when the stored split state is neither 0 nor 2, or when a splitter
	 * is already active, forwarding the extras. It returns true in that case even if bindService
	 * failed, and false otherwise or on an exception; bound keeps bindService's own result.
	 */
	private boolean startSplitService() {
		boolean success = true;
		chapterDb.open(this);
		try{
			int flag = chapterDb.getSplitState(getIntent().getStringExtra("absolutePath"), 
					getIntent().getStringExtra("chapterName"));
			if((flag != 2 && flag != 0) || SmartSplitChapter.isSplitterActive()) {
				String path = getIntent().getStringExtra("absolutePath");
				Intent intent = new Intent(this, SmartSplitChapter.class);
			 	Bundle bundle = new Bundle();
			 	bundle.putString("absolutePath",path);
			 	bundle.putString("chapterName", getIntent().getStringExtra("chapterName"));
			 	bundle.putInt("code", getIntent().getIntExtra("code", 0));
			 	bundle.putInt("request",getIntent().getIntExtra("request", 0));
			 	intent.putExtras(bundle);
			 	bound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
			} else {
				success = false;
			}
		} catch (Exception e) {
			Logger2.e(e);
			success = false;
		} finally {
			chapterDb.close();
		}	
		return success;
	}
	
	/**
	 * Unbinds while bound, also when the connection has not arrived yet. onStatus clears the flag
	 * after its own unbind, so the connection is not unbound twice.
	 */
	private void stopSplitService() {
		if(bound) {
			try {
				Logger2.e("manual unbind");
				bound = false;
				unbindService(serviceConnection);
			} catch (Exception e) {
				Logger2.printException(e);
			}
		}
	}
	
	
	@Override
	protected void initFragmentManager() {
		super.initFragmentManager();
	}

	@Override
	protected void loadContent() {
		super.loadContent();
		// The wait indicator is hidden in onStateChanged or after a clear.
		showWaitingCancelable(false, 0);
		new LoadChaptersThread(this).start();
	}
	
	@Override
	protected boolean onBackKey() {
		return backEnabled || super.onBackKey();
	}
	

	@Override
	protected void onBackClicked() {
		super.onBackClicked();
		finish();
	}
	
	@Override
	protected void onPrevPageClick(View v) {
		super.onPrevPageClick(v);
		// Wraps around, so page 1 goes to the last page.
		if(pageIndex <= 1) {
			pageIndex = pageCount;
			currentPage = pages.get(pageIndex - 1);
			chapterAdapter.setItems(currentPage);
		} else {
			pageIndex -= 1;
			currentPage = pages.get(pageIndex - 1);
			chapterAdapter.setItems(currentPage);
		}	
		updatePageInfo(pageIndex, pageCount);
		if(pageIndex == lastReadPage) {
			chapterAdapter.setSelectedPosition(lastReadPos);
		} else {
			chapterAdapter.setSelectedPosition(-1);
		}
		listView.setSelection(0);
		listView.requestFocus();
		
	}
	
	@Override
	protected void onNextPageClick(View v) {
		super.onNextPageClick(v);
		// Wraps around, so the last page goes to page 1.
		if(pageIndex >= pageCount) {
			pageIndex = 1;
			currentPage = pages.get(pageIndex - 1);
			chapterAdapter.setItems(currentPage);
		} else {
			pageIndex += 1;
			currentPage = pages.get(pageIndex - 1);
			chapterAdapter.setItems(currentPage);
		}	
		updatePageInfo(pageIndex, pageCount);
		if(pageIndex == lastReadPage) {
			chapterAdapter.setSelectedPosition(lastReadPos);
		} else {
			chapterAdapter.setSelectedPosition(-1);
		}
		listView.setSelection(0);
		listView.requestFocus();
	}
	
	@Override
	protected void onPageNumberInput(String info) {
		super.onPageNumberInput(info);
		// Empty input is ignored.
		if(!info.equals("")) {
			gotoPage(Integer.parseInt(info));
		}
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, View v, int pos, long id) {
		super.onListItemClick(parent, v, pos, id);
		chapterAdapter.setSelectedPosition(pos);
		chapterAdapter.notifyDataSetChanged();
		
		// pos indexes the current page, not chapterItems.
		BookRecord record = currentPage.get(pos);
		
		Intent intent = new Intent(this, TextViewerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("absolutePath", record.getPath());
		bundle.putString("chapterName", record.getNote());
		bundle.putLong("location", record.getUpdateTime());
		bundle.putInt("sectOffset", record.getOffset());
		bundle.putString("from", "FileBrowser");
		intent.putExtras(bundle);
		// Returns the chapter with result code 45; location is the record's update time, and
		// sectOffset is set in this class only for the continue-last record.
		setResult(45,intent);
		finish();
	}
	
	@Override
	protected void onListItemLongClick(AdapterView<?> parent, View v, int pos, long id) {
		super.onListItemLongClick(parent, v, pos, id);
	}
	
	@Override
	protected void onMenuClicked() {
		super.onMenuClicked();
	}

	@Override
	protected Bundle getBookInfo() {
		Bundle bundle = new Bundle();
		bundle.putInt("type", 1);
		bundle.putString("bookName", getIntent().getStringExtra("filepath"));
		bundle.putString("bookID", getIntent().getStringExtra(
				"markBookId"));
		bundle.putString("url",
				getIntent().getStringExtra("key_primeval_url"));
		bundle.putInt("chapterIndex",
				getIntent().getIntExtra("chapterIndex", -1));
		bundle.putString("chapterName",
				getIntent().getStringExtra(
						"chapterName"));
		return bundle;
	}

	@Override
	protected Bundle getNoteInfo() {
		Bundle bundle = new Bundle();
		String filepath = getIntent().getStringExtra("filepath");
		String markBookId = getIntent().getStringExtra(
						"markBookId");
		String primeval_url = getIntent().getStringExtra(
						"key_primeval_url");
		int chapterIndex = getIntent().getIntExtra("chapterIndex",
						-1);
		String chapterName = getIntent().getStringExtra(
						"chapterName");
		// With a file path it describes the book as type 1; otherwise it sends type 0 with the
		// booknoteids extra.
		if (!TextUtils.isEmpty(filepath)) {
			bundle.putInt("type", 1);
			bundle.putString("bookName", filepath);
			bundle.putString("bookID", markBookId);
			bundle.putString("url", primeval_url);
			bundle.putInt("chapterIndex", chapterIndex);
			bundle.putString("chapterName", chapterName);
		} else {
			bundle.putInt("type", 0);
			bundle.putString("bookName", getIntent().getStringExtra(
									"booknoteids"));
		}
		return bundle;
	}
	@Override
	protected void onStateChanged(int errorCode) {
		super.onStateChanged(errorCode);
		// Any state change hides the wait indicator.
		hideWaiting();
	}
	@Override
	protected void setTitleResource(int titleRes) {
		super.setTitleResource(titleRes);
	}
}
