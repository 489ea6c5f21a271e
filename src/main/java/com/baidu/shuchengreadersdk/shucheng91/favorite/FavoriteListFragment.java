/*
 * Lists a reader's saved book notes from the read-history database, lets the user open, edit or
 * delete them, and opens a note's book at its stored position. The Bundle given to onCreate or
 * onRestoreState is kept in arguments and drives each reload: its type key picks a query by an id
 * list or by book, and onReload rebuilds favorites, feeds the single BookNoteAdapter and switches
 * between the empty layout and the list layout. Each delete that reaches the database opens a
 * fresh ReadHistoryDao, closes it in finally and then calls onReload, so the screen is rebuilt
 * even when the delete fails. Opening a note goes through openFavorite, which either hands a
 * result back to the calling screen and finishes, or closes another reader and calls openFile to
 * choose a reader by file type.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.common.text.NoteTextHelper;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ndview.BookNoteAdapter;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity;
import com.nd.android.pandareaderlib.parser.ndb.NdbDocument;
import com.nd.android.pandareaderlib.parser.umd.UmdParser;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * The activity field and the lifecycle and menu hooks come from FavoriteBase; this class adds the
 * views, the note list and the dialogs on top of them.
 */
public class FavoriteListFragment extends FavoriteBase {

    private View rootView;

    private View noneLayout;
    private ImageView noneImage;
    private TextView noneText;
    private TextView noneDetail;

    private View hasLayout;
    private ListView listView;

    /**
     * Both listeners get this fragment at construction and are attached to the list in initViews;
     * the click side ends in openFavorite and the long-click side in showOperation.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new FavoriteItemClickListener(this);

    private AdapterView.OnItemLongClickListener onItemLongClickListener = new ItemLongClickListener(this);

    /**
     * Holds the query keys read on each reload: type, ids, bookName, bookID, url, chapterIndex,
     * chapterName and editMode; it is replaced by onRestoreState without an immediate reload.
     */
    private Bundle arguments;

    /**
     * Package-private so the listener classes can read it; onReload sets it from the editMode key,
     * or to false when there are no arguments.
     */
    boolean editMode;

    private boolean pendingLoad;

    /**
     * Stays null when the query finds no rows or the type is neither 0 nor 1, so callers such as
     * deleteFavorites must handle null.
     */
    private ArrayList<ChapterItem> favorites;
    /**
     * Created once by the first reload with arguments and reused afterwards; only that first
     * creation attaches it to listView.
     */
    private BookNoteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The incoming Bundle is used as the query arguments, not only as restored state, so a
        // null Bundle leads onReload straight to the empty state.
        arguments = savedInstanceState;

        rootView = View.inflate(activity, R.layout.sc_label_nddata, null);

        resetState();

        initViews();
        onReload();
    }

    private void resetState() {
        pendingLoad = false;
        editMode = false;
    }

    /**
     * Starts with the empty layout visible and the list hidden, so the screen has a defined state
     * before the first query; setEmptyState switches these two later.
     */
    private void initViews() {
        noneLayout = rootView.findViewById(R.id.layout_none);
        noneLayout.setVisibility(View.VISIBLE);
        noneImage = (ImageView) rootView.findViewById(R.id.image);
        noneImage.setImageResource(R.drawable.sc_booknote_none);
        noneText = (TextView) rootView.findViewById(R.id.text);
        noneText.setText(R.string.sc_booknote_none);
        noneDetail = (TextView) rootView.findViewById(R.id.detail);
        noneDetail.setText(R.string.sc_booknote_detail);
        noneDetail.setVisibility(View.VISIBLE);

        hasLayout = rootView.findViewById(R.id.layout_has);
        hasLayout.setVisibility(View.GONE);
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setOnItemClickListener(onItemClickListener);
        listView.setOnItemLongClickListener(onItemLongClickListener);
    }

    /**
     * A null note does nothing. For a text chapter screen the shelf entry is updated first: a
     * non-empty summary is stored as the book id, otherwise the path is reset.
     */
    void openFavorite(ChapterItem note) {
        if (note != null) {
            android.content.Intent toIntent1;

            // Only in this branch can a .txt note return to the caller instead of opening a new
            // reader; the shelf update above runs for every extension on this screen type.
            if (((BaseActivity) activity).getActivityType().equals(ActivityType.text_chapter)) {
                String bookId = note.getSummary();
                if (!TextUtils.isEmpty(bookId)) {
                    BookShelfManager2.setBookId(note.getBookName(), bookId);
                } else {
                    BookShelfManager2.resetPath(note.getBookName());
                }
                Bundle toBundle = new Bundle();
                String itemPath = note.getBookName();
                // lastIndexOf gives -1 when there is no dot, and max turns that into 0 so the
                // whole path becomes the suffix; for "/books/a.TXT" the suffix is ".TXT",
                // lowercased to ".txt".
                int start = Math.max(0, itemPath.lastIndexOf('.'));
                String suffix = itemPath.substring(start);
                if (suffix.toLowerCase(Locale.getDefault()).equals(".txt")) {
                    toIntent1 = new android.content.Intent(activity, TextViewerActivity.class);

                    toBundle.putString("absolutePath", note.getBookName());
                    toBundle.putLong("location", note.getStartOffset());
                    toBundle.putInt("sectOffset", note.getSectionIndex());
                    toBundle.putInt("actualOffset", (int) note.getLastReadTime());
                    toIntent1.putExtras(toBundle);

                    ChapterLoader.reset();
                    // The target position goes back to the calling activity through result code 45
                    // and this activity finishes; the return skips openFile and the delayed finish
                    // below.
                    activity.setResult(45, toIntent1);
                    activity.finish();
                    return;
                }
            }

            // Outside the chapter screen, an activity on the ActivityStack that matches
            // ActivityTypeFilter is closed before the new reader opens, so two readers are not
            // left on the stack.
            if (!(activity instanceof ROChapterActivity)) {
                BaseActivity mBaseActivity = ActivityStack.getInstance().find(
                        new ActivityTypeFilter(this));
                if (mBaseActivity != null) {
                    mBaseActivity.finish();
                }
            }

            openFile(note);

            // Screens of type ndbtype1, ndz_chapter and ndbtype1_online stay open; any other
            // screen is finished 1000 ms later on the main thread by FinishRunnable, after the new
            // reader has been started.
            if (activity != null
                    && !((BaseActivity) activity).getActivityType().equals(ActivityType.ndbtype1)
                    && !((BaseActivity) activity).getActivityType().equals(ActivityType.ndz_chapter)
                    && !((BaseActivity) activity).getActivityType().equals(
                    ActivityType.ndbtype1_online)) {
                new Handler(Looper.getMainLooper()).postDelayed(new FinishRunnable(this), 1000);
            }

        }

    }

    /**
     * A valid NDB file opens in the text reader. A non-empty publisher sends the note to
     * NdActionDispatcher without checking that the file exists. Otherwise the extension picks the
     * reader, and unknown extensions open nothing.
     */
    final void openFile(ChapterItem note) {
        // Null returns before any file is touched, so callers may pass the note straight from the
        // list.
        if (note == null) {
            return;
        }
        // The NDB check runs before the existence check, so a missing file is reported with a
        // toast only on the extension path.
        NdbDocument ndbFile = new NdbDocument(note.getBookName());
        if (ndbFile.isNdbFile() && !ndbFile.hasError() && ndbFile.getHeader() != null) {
            // A readable NDB book opens in the text reader at the note, as the store opens it.
            android.content.Intent toIntent = new android.content.Intent(activity, TextViewerActivity.class);
            toIntent.putExtra("absolutePath", note.getBookName());
            toIntent.putExtra("location", note.getStartOffset());
            toIntent.putExtra("sectOffset", note.getSectionIndex());
            toIntent.putExtra("actualOffset", (int) note.getLastReadTime());
            activity.startActivity(toIntent);
        } else if (note.getPublisher() != null && !note.getPublisher().equals("")) {
            NdActionDispatcher.create(activity).openNoteItem(note);
        } else {
            String itemPath = note.getBookName();
            File file = new File(itemPath);
            // A missing file shows a short toast and opens nothing; every extension branch below
            // runs only for an existing file.
            if (!file.exists()) {
                ToastUtil.showShortRes(R.string.sc_common_message_fileNotExist);
            } else {
                Bundle toBundle = new Bundle();
                String fullPath = note.getBookName();
                // Same suffix rule as in openFavorite, but lowercased once here; every reader
                // extra is then copied from the note's fields into one shared Bundle.
                int start = Math.max(0, fullPath.lastIndexOf('.'));
                String suffix = fullPath.substring(start).toLowerCase(Locale.getDefault());
                if (suffix.equals(".txt")) {
                    android.content.Intent toIntent = new android.content.Intent(activity, TextViewerActivity.class);

                    toBundle.putString("absolutePath", note.getBookName());
                    toBundle.putLong("location", note.getStartOffset());
                    toBundle.putInt("sectOffset", note.getSectionIndex());
                    toBundle.putInt("actualOffset", (int) note.getLastReadTime());
                    toIntent.putExtras(toBundle);
                    // Only the .txt branch resets ChapterLoader and waits for a result (request
                    // code 0); the html, chm, umd and epub branches start the reader without a
                    // result.
                    ChapterLoader.reset();
                    activity.startActivityForResult(toIntent, 0);

                } else if (suffix.equals(".html") || suffix.equals(".htm")) {
                    android.content.Intent toIntent = new android.content.Intent(activity, TextViewerActivity.class);

                    toBundle.putString("absolutePath", note.getBookName());
                    toBundle.putLong("location", note.getStartOffset());
                    toBundle.putInt("sectOffset", note.getSectionIndex());
                    toBundle.putInt("actualOffset", (int) note.getLastReadTime());
                    toIntent.putExtras(toBundle);
                    activity.startActivity(toIntent);

                } else if (suffix.equals(".chm")) {
                    android.content.Intent toIntent = new android.content.Intent(activity, TextViewerActivity.class);

                    toBundle.putString("absolutePath", note.getBookName());
                    toBundle.putLong("location", note.getStartOffset());
                    toBundle.putInt("sectOffset", note.getSectionIndex());
                    // chm and epub books also pass chapterIndex, taken from the note's word count
                    // field, which the other formats do not send.
                    toBundle.putInt("chapterIndex", note.getWordCount());
                    toBundle.putInt("actualOffset", (int) note.getLastReadTime());
                    toIntent.putExtras(toBundle);
                    activity.startActivity(toIntent);

                } else if (suffix.endsWith(".umd")) {
                    UmdParser parser = new UmdParser(note.getBookName());
                    int type = parser.getType();
                    // Only a parser type of 1 opens the reader; any other type leaves the switch
                    // without opening anything and without a message.
                    switch (type) {
                    case 1:
                        android.content.Intent toIntent = new android.content.Intent(activity, TextViewerActivity.class);

                        // The chapter name extra for umd is taken from the note's cover url field.
                        toBundle.putString("chapterName", note.getCoverUrl());
                        toBundle.putString("absolutePath", note.getBookName());
                        toBundle.putLong("location", note.getStartOffset());
                        toBundle.putInt("sectOffset", note.getSectionIndex());
                        toBundle.putInt("actualOffset", (int) note.getLastReadTime());
                        toIntent.putExtras(toBundle);
                        activity.startActivity(toIntent);
                        break;
                    }

                } else if (suffix.endsWith(".epub")) {
                    android.content.Intent toIntent = new android.content.Intent(activity, TextViewerActivity.class);

                    toBundle.putString("absolutePath", note.getBookName());
                    toBundle.putLong("location", note.getStartOffset());
                    toBundle.putInt("sectOffset", note.getSectionIndex());
                    toBundle.putInt("chapterIndex", note.getWordCount());
                    toBundle.putInt("actualOffset", (int) note.getLastReadTime());
                    toIntent.putExtras(toBundle);
                    activity.startActivity(toIntent);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
        case 996:
            onReload();
            break;

        case 998:
            deleteFavorites(favorites);
            break;

        case 999:
            showOperation(1, null);
            break;

        default:
            handled = false;
            break;
        }

        return handled || super.onMenuItemSelected(item);
    }

    /**
     * Commands 0 to 4 each build one dialog; any other value does nothing. The note is passed to
     * the listener classes, which carry out the chosen action.
     */
    public void showOperation(int command, final ChapterItem note) {
        switch (command) {
        case 0: {
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setTitle(R.string.sc_bookMark_message_isDelTheBookNote);
            // The confirm button of this single-note delete dialog goes to DeleteClickListener
            // together with the note, the cancel button to CancelClickListener.
            builder.setPositiveButton(R.string.sc_common_btn_confirm, new DeleteClickListener(this, note));
            builder.setNegativeButton(R.string.sc_cancel, new CancelClickListener(this));
            builder.show();
            break;
        }

        case 1: {
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setTitle(R.string.sc_bookMark_message_isDelAllBookNote);
            builder.setPositiveButton(R.string.sc_common_btn_confirm, new RefreshClickListener(this));
            builder.setNegativeButton(R.string.sc_cancel, new DismissDialogListener(this));
            builder.show();
            break;
        }

        case 2: {
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setTitle(R.string.sc_fileoperationtitle);
            // Each entry of sc_history_operation goes to ItemActionDialogListener with the note;
            // this case builds the dialog with create() before show(), the others call show()
            // directly.
            builder.setItems(R.array.sc_history_operation,
                    new ItemActionDialogListener(this, note));
            builder.setNegativeButton(R.string.sc_cancel, new ConfirmClickListener(this));
            builder.create().show();
            break;
        }
        case 3: {
            // Editing needs an existing note, so a null note returns before any dialog is built.
            if (null == note) {
                return;
            }
            EditText editText = new EditText(activity);
            editText.setLines(3);
            editText.setGravity(Gravity.TOP);
            editText.setHint(activity.getString(R.string.sc_hint_booknote));
            // The note text is capped at 250 characters by the length filter; the three-line box
            // shows its hint when the note is empty.
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(250) });
            // The note's file path field holds the note text here; it is turned into plain text
            // and trimmed before it is shown for editing.
            String mark = NoteTextHelper.toPlainText(note.getFilePath()).trim();
            editText.setText(mark);

            ThemeManager.getInstance().applyTheme(editText, false);

            DialogBuilder builder = new DialogBuilder(activity).setTitle(R.string.sc_note_mark);
            builder.setView(editText);
            // The EditText is handed to SaveNoteClickListener so the typed text can be read when
            // the user confirms.
            builder.setPositiveButton(R.string.sc_common_btn_confirm, new SaveNoteClickListener(this, note,
                    editText));
            builder.setNegativeButton(R.string.sc_cancel, new DismissClickListener(this));
            builder.show();
            break;
        }

        // Same item dialog as command 2 but with the sc_history_operation_2 entries and
        // ItemActionListener.
        case 4:
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setTitle(R.string.sc_fileoperationtitle);
            builder.setItems(R.array.sc_history_operation_2,
                    new ItemActionListener(this, note));
            builder.setNegativeButton(R.string.sc_cancel, new CloseClickListener(this));
            builder.show();
            break;
        }
    }

    /**
     * Deletes one note, using its chapter count field as the database id; a null note skips the
     * delete but still closes the database and reloads.
     */
    public void updateItem(ChapterItem note) {
        ReadHistoryDao dataSource = null;
        try {
            dataSource = new ReadHistoryDao();
            dataSource.openDatabase();
            if (note != null) {
                dataSource.deleteNoteById(note.getChapterCount());
            }
        } catch (Exception e) {
            Logger2.e(e);
        } finally {
            if (dataSource != null && dataSource.isDatabaseOpen()) {
                dataSource.closeDatabase();
            }
            // Reloading in finally refreshes the list after success, after a failure logged by
            // Logger2, and after a null note.
            onReload();
        }
    }

    /**
     * Deletes all notes that match the book keys of the current arguments, the same keys onReload
     * uses for its by-book query.
     */
    public void addFavorite() {
        ReadHistoryDao dataSource = null;
        try {
            dataSource = new ReadHistoryDao();
            dataSource.openDatabase();
            // The early return still runs the finally block, so the database is closed and the
            // screen reloads even when there are no arguments.
            if (arguments == null) {
                return;
            }
            // Only type 1 deletes anything; type 0 and any other type just reload.
            switch (arguments.getInt("type", 0)) {
            case 1: {
                dataSource.deleteNotesByBook(arguments.getString("bookName"),
                        arguments.getString("bookID"), arguments.getString("url"),
                        arguments.getInt("chapterIndex", -1), arguments.getString("chapterName"));
                break;
            }
            }
        } catch (Exception e) {
            Logger2.e(e);
        } finally {
            if (dataSource != null && dataSource.isDatabaseOpen()) {
                dataSource.closeDatabase();
            }
            onReload();
        }
    }

    /**
     * Only notes whose isCompleted flag is set are deleted, in one database call with their ids
     * joined by commas.
     */
    public void deleteFavorites(ArrayList<ChapterItem> favorites) {
        if (favorites == null || favorites.isEmpty()) {
            return;
        }
        // For notes with ids 5, 7 and 9 where only 5 and 9 are completed, the loop builds "5,9";
        // the first id is written without a comma.
        String ids = "";
        int k = favorites.size();
        for (int i = 0; i < k; i++) {
            if (!favorites.get(i).isCompleted()) {
                continue;
            }
            if (ids.equals("")) {
                ids = String.valueOf(favorites.get(i).getChapterCount());
            } else {
                ids += "," + String.valueOf(favorites.get(i).getChapterCount());
            }
        }

        // When no note is marked, the method returns without opening the database and without
        // reloading.
        if (TextUtils.isEmpty(ids)) {
            return;
        }

        ReadHistoryDao dataSource = null;
        try {
            dataSource = new ReadHistoryDao();
            dataSource.openDatabase();
            dataSource.deleteNotesByIds(ids);
        } catch (Exception e) {
            Logger2.e(e);
        } finally {
            if (dataSource != null && dataSource.isDatabaseOpen()) {
                dataSource.closeDatabase();
            }
            onReload();
        }

    }

    @Override
    public void onReload() {
        super.onReload();

        if (favorites != null) {
            favorites.clear();
            favorites = null;
        }

        if (arguments != null) {
            int type = arguments.getInt("type", 0);

            editMode = arguments.getBoolean("editMode", false);

            // Type 0 loads notes by the ids string and type 1 by book; any other type leaves
            // favorites null, which the adapter then receives.
            switch (type) {

            case 0:
                favorites = queryFavorites(arguments.getString("ids"));
                break;

            case 1:
                favorites = queryFavoritesByBook(arguments.getString("bookName"),
                        arguments.getString("bookID"), arguments.getString("url"),
                        arguments.getInt("chapterIndex", -1), arguments.getString("chapterName"));
                break;

            }

            // The first reload creates the adapter with RefreshCallback and attaches it; later
            // reloads swap in the new list and notify the adapter instead of creating a new one.
            if (adapter == null) {
                adapter = new BookNoteAdapter(activity);
                adapter.setListener(new RefreshCallback(this));
                adapter.setItems(favorites);
                if (listView != null) {
                    listView.setAdapter(adapter);
                }
            } else {
                adapter.setItems(favorites);
                adapter.notifyDataSetChanged();
            }

            // State 2 shows the list when the adapter has at least one row; state 1 shows the
            // empty layout, including when favorites is null.
            int size = adapter != null && adapter.getCount() > 0 ? 2 : 1;
            setEmptyState(size);
        } else {
            // Without arguments nothing is queried and the adapter is left untouched; only the
            // empty layout is shown.
            editMode = false;
            setEmptyState(1);
        }

    }

    /**
     * State 1 shows the empty layout, state 2 the list; any other value changes nothing. The null
     * checks allow calls before initViews has found the views.
     */
    private void setEmptyState(int state) {
        switch (state) {
        case 1:
            if (noneLayout != null)
                noneLayout.setVisibility(View.VISIBLE);
            if (hasLayout != null)
                hasLayout.setVisibility(View.GONE);
            break;
        case 2:
            if (noneLayout != null)
                noneLayout.setVisibility(View.GONE);
            if (hasLayout != null)
                hasLayout.setVisibility(View.VISIBLE);
            break;

        default:
            break;
        }
    }

    /**
     * Returns null when there are no rows; if an exception stops the loop partway, the notes read
     * so far are still returned, sorted.
     */
    private ArrayList<ChapterItem> queryFavorites(String ids) {
        ArrayList<ChapterItem> list = null;

        Cursor cursor = null;

        ReadHistoryDao dataSource = null;
        try {
            dataSource = new ReadHistoryDao();
            dataSource.openDatabase();
            cursor = dataSource.queryNotesByIds(ids);

            if (cursor != null && cursor.getCount() > 0) {
                int count = cursor.getCount();

                // Rows are read from the last to the first; because the sort in finally is stable,
                // that reversed order is kept among notes with equal sort keys.
                cursor.moveToLast();
                String name = null;

                for (int i = 0; i < count; i++) {
                    if (list == null) {
                        list = new ArrayList<ChapterItem>();
                    }
                    ChapterItem note = new ChapterItem();
                    // The stored path of column 1 is resolved through PathUtil; when that gives
                    // null, the raw column value is used as the book name.
                    name = PathUtil.resolvePath(cursor.getString(1));

                    if (name == null) {
                        name = cursor.getString(1);
                    }
                    // Column 0 becomes the chapter count field, which the delete methods later use
                    // as the note id; column 17 becomes the last read time, sent to the reader as
                    // actualOffset.
                    note.setChapterCount(cursor.getInt(0));
                    note.setSummary(cursor.getString(12));
                    note.setBookName(name);
                    note.setIndex(cursor.getInt(8));
                    note.setBookId(cursor.getLong(6));
                    note.setStartOffset(cursor.getLong(3));
                    note.setChapterName(cursor.getString(2));
                    note.setSectionIndex(cursor.getInt(4));
                    note.setCoverUrl(cursor.getString(9));
                    note.setWordCount(cursor.getInt(10));
                    note.setSource(cursor.getString(14));
                    note.setLastReadTime(cursor.getLong(17));
                    note.setFileSize(cursor.getLong(18));
                    note.setPageCount(cursor.getInt(19));
                    note.setFilePath(cursor.getString(20));
                    note.setPublisher(cursor.getString(15));

                    list.add(note);

                    cursor.moveToPrevious();
                }
            }
        } catch (Exception e) {
            Logger2.e(e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (dataSource != null && dataSource.isDatabaseOpen()) {
                dataSource.closeDatabase();
            }
            // Sorting runs in finally after the cursor and the database are closed, and also after
            // a failure; a null list is skipped by sortByTime.
            sortByTime(list);
        }
        return list;
    }

    /**
     * Reads the notes of one book with the same row mapping and ordering as queryFavorites; only
     * the book name is chosen differently.
     */
    private ArrayList<ChapterItem> queryFavoritesByBook(String bookName, String bookID, String url, int beginIndex,
                                                        String chapterName) {
        ArrayList<ChapterItem> list = null;

        Cursor cursor = null;

        ReadHistoryDao dataSource = null;
        try {
            dataSource = new ReadHistoryDao();
            dataSource.openDatabase();
            cursor = dataSource.queryNotes(bookName, bookID, url);
            if (cursor != null && cursor.getCount() > 0) {
                int count = cursor.getCount();

                cursor.moveToLast();
                String name = null;

                for (int i = 0; i < count; i++) {
                    if (list == null) {
                        list = new ArrayList<ChapterItem>();
                    }
                    ChapterItem note = new ChapterItem();

                    // With a non-empty url every row gets the same name: the bookName argument, or
                    // the name AppUtils derives from the url when bookName is empty; without a url
                    // each row's stored path is resolved as in queryFavorites.
                    if (url != null && !url.equals("")) {
                        if (TextUtils.isEmpty(bookName)) {
                            name = AppUtils.getBookName(url);
                        } else {
                            name = bookName;
                        }
                    } else {
                        name = PathUtil.resolvePath(cursor.getString(1));
                        if (name == null) {
                            name = cursor.getString(1);
                        }
                    }

                    note.setChapterCount(cursor.getInt(0));
                    note.setSummary(cursor.getString(12));
                    note.setBookName(name);
                    note.setIndex(cursor.getInt(8));
                    note.setBookId(cursor.getLong(6));
                    note.setStartOffset(cursor.getLong(3));
                    note.setChapterName(cursor.getString(2));
                    note.setSectionIndex(cursor.getInt(4));
                    note.setCoverUrl(cursor.getString(9));
                    note.setWordCount(cursor.getInt(10));
                    note.setSource(cursor.getString(14));
                    note.setLastReadTime(cursor.getLong(17));
                    note.setFileSize(cursor.getLong(18));
                    note.setPageCount(cursor.getInt(19));
                    note.setFilePath(cursor.getString(20));
                    note.setPublisher(cursor.getString(15));
                    list.add(note);

                    cursor.moveToPrevious();
                }
            }
        } catch (Exception e) {
            Logger2.e(e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (dataSource != null && dataSource.isDatabaseOpen()) {
                dataSource.closeDatabase();
            }
            sortByTime(list);
        }
        return list;
    }

    /**
     * 按时间排列列表
     *
     * @param list
     */
    private void sortByTime(ArrayList<ChapterItem> list) {
        // A new formatter is built on each call, so no formatter instance is shared between sorts.
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        Comparator<ChapterItem> c = new NoteDateComparator(this, df);
        if (list != null)
            Collections.sort(list, c);
    }

    @Override
    public View getContentView() {
        return rootView;
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        arguments = bundle;
    }

}
