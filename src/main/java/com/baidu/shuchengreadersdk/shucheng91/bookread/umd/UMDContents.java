/*
 * Activity that shows a UMD book's table of contents in pages of 20 chapters and opens the text
 * viewer at a chosen chapter. onCreate parses the book into the instance parser and the static
 * chapter tables, then loadContent either jumps straight to the saved reading position in the
 * viewer or, through StartupThread and LocationHandler, scrolls the list to the chapter of the
 * offset passed in the intent. currentPage, selectedPage and pageSelection are shared by the
 * paging and list methods, and refreshChapterList rebuilds the adapter for currentPage from the
 * static chapters. The static helpers map text offsets to chapters of the most recently loaded
 * book for other callers, and the viewer reports back under request code 1001.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.umd;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.browser.iconifiedText.IconifiedAdapter;
import com.baidu.shuchengreadersdk.shucheng91.browser.iconifiedText.IconifiedItem;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.common.content.ContentActivity;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.nd.android.pandareaderlib.parser.umd.ChapterList;
import com.nd.android.pandareaderlib.parser.umd.UmdBook;
import com.nd.android.pandareaderlib.parser.umd.UmdLoader;
import com.nd.android.pandareaderlib.parser.umd.UmdParser;
import com.nd.android.pandareaderlib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class UMDContents extends ContentActivity{
    /**
     * Static so that the static helpers can be called without an instance; loadBook overwrites it
     * on each load.
     */
    private static ChapterList chapters;
    /**
     * Start offset of each chapter in ascending order, searched by findChapterIndex; it is set
     * together with chapters in loadBook.
     */
    private static int[] chapterOffsets;
    
    /**
     * Result of UmdLoader.load; only the value 1 lets a list click or a saved position open the
     * viewer.
     */
    private int sourceType = 0;
    
    private UmdBook parser = new UmdBook();
    
    private String bookPath = null;
    private boolean noChapters = false;

    /**
     * When true, a chapter click only sets resultCode as the result and finishes instead of
     * opening the viewer.
     */
    private boolean returnResult = false;
    /**
     * Records whether openSavedPosition launched the viewer, in which case the startup scroll is
     * skipped.
     */
    private boolean openedInViewer;
	
    private String fromSource = null;
    /**
     * Static, so the this.resultCode passed to setResult in onListItemClick is this value, not the
     * onActivityResult parameter.
     */
    public static int resultCode = 3;

    private com.baidu.shuchengreadersdk.shucheng91.browser.iconifiedText.IconifiedAdapter chapterAdapter = null;
    private int chapterCount = 0;

    /**
     * One-based page of 20 chapters currently listed.
     */
    private int currentPage = 1;
    /**
     * Row within the selected page to highlight, from chapterIndex % 20.
     */
    private int pageSelection = -1;
    private int selectedPage = -1;              // 选中页号
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.ListScrollBar);
		loadBook();
		loadContent();
	}

	@Override
    protected void onDestroy() {
    	super.onDestroy();
    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}

    /**
     * Created during construction with no Looper argument, so it binds to the thread that builds
     * the activity and goToOffset runs there, not on StartupThread.
     */
    Handler locationHandler = new LocationHandler(this);

    // Index of the chapter that contains location + sectOffset, or -1 if none
	static int findChapterIndex(long location, int sectOffset) {
        int i;
        int topPageIndex = -1;
        // The relative offset is added first, so the search uses the absolute position; offsets
        // [0, 100, 250] with location 150 and sectOffset 1 search for 151.
        location = location + sectOffset;
        int length = chapterOffsets.length;
        for (i = 0; i < length; i++) {
            if (location <= chapterOffsets[i]) {
                // An exact match gives that chapter; otherwise the position lies in the previous
                // chapter, so 151 gives index 1, and anything below the first offset gives 0.
                topPageIndex = location == chapterOffsets[i] ? i : (i == 0 ? 0 : i - 1);
                break;
            } else if(i == length - 1 && location >= chapterOffsets[length - 1]) {
                topPageIndex = i;
                break;
            }
        }
        // Fallback for a forward step of 1 that ended beyond the last chapter start, which maps to
        // the last chapter.
        if(topPageIndex == -1){
            if(sectOffset == 1 && length > 0 && location >= chapterOffsets[length-1]){
                topPageIndex = length-1;
            }
        }
        return topPageIndex;
    }
    
    // 开新也前读取断点记录
    private boolean openSavedPosition() {
        // Only a book opened from the file browser with a usable source type skips the contents
        // list and goes straight to the stored position.
        if(fromSource != null && fromSource.equals("FileBrowser")
                && sourceType == 1) {
            long location = 0;
            int chapterOffset = 0;
            int actualOffset = 0;
            ReadHistoryDao readHistoryDao = new ReadHistoryDao();
            readHistoryDao.openDatabase();
            FavoriteItem his = readHistoryDao.findHistoryByFile(this.bookPath);
            if (his != null) {
                // The history row reuses FavoriteItem fields: lastModified holds the absolute
                // location, count the relative offset and priority the actual offset; all stay 0
                // with no history.
                location = his.getLastModified();
                chapterOffset = his.getCount();
                actualOffset = his.getPriority();
            }
            readHistoryDao.closeDatabase();
            Intent readIntent = new Intent(this, TextViewerActivity.class);
            readIntent.putExtra("from", "FileBrowser");
            readIntent.putExtra("absolutePath", this.bookPath);
            readIntent.putExtra("location", location);
            readIntent.putExtra("sectOffset", chapterOffset);
            readIntent.putExtra("actualOffset", actualOffset);
            // Request code 1001 routes the viewer's answer to onActivityResult.
            startActivityForResult(readIntent, 1001);
            return true;
        } else {
            return false;
        }
    }
	
    /**
     * Returns the start offset of the chapter before (sectOffset 1) or after (sectOffset 2) the
     * one containing location + sectOffset, else -1; with offsets [0, 100, 250] and location 150,
     * case 1 gives 0 and case 2 gives 250.
     */
    public static int getAdjacentOffset(long location, int sectOffset) {
        int result = -1;
        int chapterIndex = UMDContents.findChapterIndex(location, sectOffset);
        if(chapterIndex != -1) {
            switch(sectOffset) {
                case 1:
                    if (chapterIndex > 0) {
                        result = UMDContents.chapterOffsets[chapterIndex-1];
                    }
                    break;
                case 0:
                    break;
                case 2:
                    if(chapterIndex < UMDContents.chapterOffsets.length) {
                        if(chapterIndex+1 < UMDContents.chapterOffsets.length) {
                            result = UMDContents.chapterOffsets[chapterIndex+1];
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }
    
   /**
    * Returns the title of the chapter containing location, or "" when no chapter matches or the
    * lookup throws.
    */
   public static String getChapterName(long location) {
        String chapterName = "";
        int chapterIndex = UMDContents.findChapterIndex(location, 0);
        try {
            if (chapterIndex != -1 && chapterIndex < UMDContents.chapters.size()) {
                chapterName = UMDContents.chapters.get(chapterIndex).getTitle();
            }
        } catch(Exception e) {
            LogUtil.error(e);
        }
        return chapterName;
    }	
   
	/**
	 * Reads the path and caller from the extras, parses the file, and loads it into parser, whose
	 * chapter data then fill the static tables.
	 */
	private void loadBook() {
		final Intent intent = getIntent();
		final Bundle b = intent.getExtras();
		this.bookPath = new String(b.getString("absolutePath"));
		this.fromSource = b.getString("from");
		try {
			UmdParser umdParser = new UmdParser(this.bookPath);
            umdParser.parse();
			// Any parse or load failure is logged and leaves sourceType at 0, which disables
			// opening the viewer.
			sourceType = UmdLoader.load(this.bookPath, this.parser);
		} catch(Exception e) {
			LogUtil.error(e);
		}
		// Also after a failure, so the statics hold this book's chapters (none if it could not be
		// parsed) and not the previous book's.
		chapterOffsets = this.parser.chapterOffsets;
		chapters = this.parser.getChapters();
		
	}
    
    /**
     * Clamps index to 1..last page, then redraws only if the page changed; with 45 chapters, 5
     * becomes 3, and with 40 chapters the last page is 2.
     */
    public void goToPage(int index) {

        // Check if page is in range
        if (index <= 0) {
            index = 1;
        }
        // The test compares against size / 20 + 1, so with 40 chapters index 3 also takes this
        // branch and is reduced to 2.
        if (index >= (parser.getChapters().size() / 20 + 1)) {
            if (parser.getChapters().size() % 20 == 0) {
                index = parser.getChapters().size() / 20;
            } else {
                index = parser.getChapters().size() / 20 + 1;
            }
        }

        // Only refresh UI if new page is different than current
        if(index != currentPage) {
            currentPage = index;
            updatePageLabel(currentPage);
            refreshChapterList();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    /**
     * Jumps the list to the page and row of chapterIndex; index 45 gives page 3 and row 5, and -1
     * gives page 1 with selection -1 by integer division.
     */
    final void goToOffset(int chapterIndex) {
        selectedPage = chapterIndex / 20 + 1;
        currentPage = selectedPage;
        pageSelection = chapterIndex % 20;
        updatePageLabel(currentPage);
        refreshChapterList();

        if(currentPage == selectedPage) {
            listView.setSelection(pageSelection);
            listView.requestFocus();
        }

        selectTab(0);
        setViewMode(0);
        
        // The page bar is shown only when the chapters need more than one page.
        if (parser.getChapterCount() > 20) {
            pageBar.setVisibility(View.VISIBLE);
        } else {
            pageBar.setVisibility(View.GONE);
        }
    }
    
    /**
     * Total pages is size / 20, plus one when a partial page remains.
     */
    private void updatePageLabel(int index) {
        if (parser.getChapters().size() % 20 == 0) {
            updatePageInfo(index, parser.getChapters().size() / 20);
            pageText.setText(index + "/" + (parser.getChapters().size() / 20));
        } else {
            updatePageInfo(index, parser.getChapters().size() / 20 + 1);
        }
    }

    /**
     * Rebuilds the adapter for currentPage; on page 3 with 45 chapters, index starts at 40,
     * chapters 40 to 44 are added, and the loop stops when index reaches 46.
     */
    private void refreshChapterList() {
        chapterCount = chapters.size();
        final List<IconifiedItem> items = new ArrayList<IconifiedItem>();
        int index = (currentPage - 1) * 20;
        if(!chapters.isEmpty()) {
            for (int i = 0; i < 20; i++) {
                index++;
                if (index > chapterCount) {
                    break;
                }
                items.add(new IconifiedItem(chapters.get(index - 1).getTitle(), null));
            }
        } else {
                // With no chapters, a single placeholder row is shown. onListItemClick then opens the
                // book at location 0.
                noChapters = true;
                items.add(new IconifiedItem(getString(R.string.sc_no_chapter), null));
        }
        chapterAdapter = new IconifiedAdapter(this);
        chapterAdapter.setItems(items);
        listView.setAdapter(chapterAdapter);
        
        // The highlight is set only while the page holding the selected chapter is shown.
        if(currentPage == selectedPage) {
            chapterAdapter.setSelectedPosition(pageSelection);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        if (requestCode == 1001) {
            // Result 1000 means the viewer returned a position, which is mapped to a chapter and
            // shown; any other result closes the contents as well.
            if(resultCode == 1000) {
                int sectOffset = data.getIntExtra("offset", 0);
                long location = data.getLongExtra("totalOffset", 0);
                int chapterIndex = UMDContents.findChapterIndex(location, sectOffset);
                goToOffset(chapterIndex);
            } else {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initFragmentManager() {
        super.initFragmentManager();
    }

    @Override
    protected void loadContent() {
        super.loadContent();
        // The startup scroll runs only when no saved position sent the user to the viewer; it then
        // uses the intent's "totalOffset" and "offset".
        if(!(openedInViewer = openSavedPosition())) {
            new StartupThread(this).start();
        }
    }

    @Override
    protected boolean onBackKey() {
        return super.onBackKey();
    }

    @Override
    protected void onBackClicked() {
        super.onBackClicked();
        finish();
    }

    @Override
    protected void onPrevPageClick(View view) {
        super.onPrevPageClick(view);
        if (currentPage > 1) {
            currentPage--;
            updatePageLabel(currentPage);
            refreshChapterList();

        } else {
            // Going back from page 1 wraps to the last page. With 45 chapters that is page
            // 3.
            currentPage = (parser.getChapters().size() - 1) / 20 + 1;
            updatePageLabel(currentPage);
            refreshChapterList();
        }
    }

    @Override
    protected void onNextPageClick(View view) {
        super.onNextPageClick(view);
        // Wraps to page 1 after the last page; with 45 chapters on page 3, 60 is not below 45, so
        // page 1 follows.
        if (currentPage * 20 < parser.getChapters().size()) {
            currentPage++;
            updatePageLabel(currentPage);
            refreshChapterList();
        } else {
            currentPage = 1;
            updatePageLabel(currentPage);
            refreshChapterList();
        }
    }

    @Override
    protected void onPageNumberInput(String text) {
        super.onPageNumberInput(text);
        // Empty input is ignored; text that is not a number jumps to the last page, which goToPage
        // then clamps.
        if (!text.equals("")) {
            int indexnum = currentPage;
            try {
                indexnum = Integer.parseInt(text);
            } catch (NumberFormatException nfe) {
                indexnum = parser.getChapters().size() / 20 + 1;
                LogUtil.warn(nfe);
            }
            goToPage(indexnum);
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        super.onListItemClick(parent, view, position, id);
        chapterAdapter.setSelectedPosition(position);
        chapterAdapter.notifyDataSetChanged();
        // Clicks do nothing unless the book loaded with source type 1; otherwise this activity
        // always finishes afterwards.
        if(sourceType == 1) {
            BaseActivity activity;
            if(this.returnResult) {
                setResult(this.resultCode);
            } else {
                // An already open text viewer is closed before a new one is started for the chosen
                // chapter.
                activity = ActivityStack.getInstance()
                    .find(new TextViewActivityFilter(this));
                if (activity != null) {
                    activity.finish();
                }
                Intent i = new Intent(this, TextViewerActivity.class);
                Bundle b = new Bundle();

                if(!noChapters) {
                    // The row maps back to a chapter as (currentPage - 1) * 20 + position, so row
                    // 3 on page 2 is chapter 23.
                    b.putLong("location", parser.getChapterLocation((currentPage - 1) * 20    // Text offset
                            + position));
                } else {
                    b.putLong("location", 0);                           // noChapters
                }

                b.putInt("sectOffset", 0);                                       // Relative Offset
                b.putString("absolutePath", bookPath);

                i.putExtras(b);
                this.startActivityForResult(i, 1001);
            }
            this.finish();
        }
    }
    
    @Override
    protected void onListItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        super.onListItemLongClick(parent, view, position, id);
    }
    
    @Override
    protected void onMenuClicked() {
        super.onMenuClicked();
    }
    
    @Override
    protected Bundle getBookInfo() {
        // Type 1 marks a local book file, identified by the intent's file path, book id and
        // original url.
        Bundle b = new Bundle();
        b.putInt("type", 1);
        b.putString("bookName", getIntent().getStringExtra("filepath"));
        b.putString("bookID", getIntent().getStringExtra("markBookId"));
        b.putString("url", getIntent().getStringExtra("key_primeval_url"));
		    b.putInt("chapterIndex",getIntent().getIntExtra("chapterIndex",-1));
        b.putString("chapterName", getIntent().getStringExtra("chapterName"));
        return b;
    }

    @Override
    protected Bundle getNoteInfo() {
        Bundle b = new Bundle();
        String filepath = getIntent().getStringExtra("filepath");
        String bookId = getIntent().getStringExtra("markBookId");
        String primevalurl = getIntent().getStringExtra("key_primeval_url");
		int chapterIndex = getIntent().getIntExtra("chapterIndex",-1);
		String chapterName = getIntent().getStringExtra("chapterName");
        // Without a file path the info is type 0 and names the note ids from the intent instead.
        if (!TextUtils.isEmpty(filepath)) {
            b.putInt("type", 1);
            b.putString("bookName", filepath);
            b.putString("bookID", bookId);
            b.putString("url", primevalurl);
			b.putInt("chapterIndex",chapterIndex);
            b.putString("chapterName", chapterName);
        }else{
            b.putInt("type", 0);
            b.putString("bookName",getIntent().getStringExtra("booknoteids"));
        }
        return b;
    }
    
}
