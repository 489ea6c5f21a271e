/*
 * Backs the shelf manager screen: it ticks books, counts them, and deletes the ticked ones after
 * confirmation. mergeFileLists copies the ticked books into a dialog whose confirm button runs
 * DeleteClickListener, which starts DeleteTask. That task removes the files and records in the
 * background, then drops the books from the shared list and sends message 2 to the handler, which
 * refreshes the screen and the listeners. Selection state lives on the inherited book list, which
 * all these classes read through this object.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommDialog;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.BookLoader;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;
import com.baidu.shuchengreadersdk.shucheng91.zone.BookUpdateCache;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.File;
import java.util.ArrayList;

public class ShelfDeleter extends BookShelfManager {

    Activity activity;
    private FileOpener fileManager;
    /**
     * Built with the default constructor, so it delivers on the looper of the thread that creates
     * this object; the delete and reload paths both send to it.
     */
    Handler handler = new DeleteHandler(this);

    public ShelfDeleter(Activity activity, boolean init) {
        this.activity = activity;
        this.fileManager = FileOpener.create(this.activity);
        initZone(init);
     }

     /**
      * Creates the update cache only once; when the flag is false it also starts loading updates,
      * whose callback reloads from the database and sends message 0.
      */
     private void initZone(boolean synk) {
        if (onlineProvider == null) {
            onlineProvider = new BookUpdateCache();
            if (!synk) {
                onlineProvider.loadUpdates(null, new ReloadCallback(this));
            }
        }
    }

    /**
     * Flips the tick of the first book whose file path equals the given string. Reaching an entry
     * without a file throws, and the catch absorbs it, so an unmatched path changes nothing.
     */
    public void scanPath(String path) {
        try {
            for (int i = 0; i < this.bookInfos.size(); i++) {
                BookInfo book = this.bookInfos.get(i);
                if (book.getFile().toString().equals(path)) {
                    book.setSelected(!book.isSelected());
                    return;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
       }
    }

    /**
     * Same search as scanPath, keyed on the given book's path.
     */
    public void toggleItem(BookInfo file) {
        try {
            for (int i = 0; i < this.bookInfos.size(); i++) {
                BookInfo book = this.bookInfos.get(i);
                if (book.getFile().toString().equals(file.getFile().toString())) {
                    book.setSelected(!book.isSelected());
                    return;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ticks or clears the books; the shelf's blank trailing entry (no file) is no book and stays
     * unticked.
     */
    public void selectAll(boolean check) {
        try {
            for (int i = 0; i < this.bookInfos.size(); i++){
                if (this.bookInfos.get(i).getFile() != null) {
                    this.bookInfos.get(i).setSelected(check);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The books listed, without the blank trailing entry.
     */
    public int getBookCount() {
        int result = 0;
        for (int i = 0; i < this.bookInfos.size(); i++) {
            if (this.bookInfos.get(i).getFile() != null) {
                result ++;
            }
        }
        return result;
    }

    /**
     * Counts the ticked entries, which is the same number the delete dialog will report.
     */
    public int refreshFiles() {
        int result = 0;
        try {
            for (int i = 0; i < this.bookInfos.size(); i++) {
                if (this.bookInfos.get(i).isSelected()) {
                    result ++;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return  result;
    }

     /**
      * Example: three ticked books give a three-item list and a dialog whose text includes the
      * count 3.
      */
     public void mergeFileLists() {
        ArrayList<BookInfo> fileList = new ArrayList<BookInfo>();
        for (int i = 0; i < this.bookInfos.size(); i++) {
           if (this.bookInfos.get(i).isSelected()) {
               fileList.add(bookInfos.get(i));
            }
        }
        addFavoriteFiles(fileList).show();
    }

    private Dialog addFavoriteFiles(ArrayList<BookInfo> itemlist) {
        CommDialog dialog = new CommDialog(this.activity,
                this.activity.getString(R.string.sc_delete_hint),
                this.activity.getString(R.string.sc_delete_dialog_text, new Object[]{Integer.valueOf(itemlist.size())}),
                this.activity.getString(R.string.sc_delete),
                this.activity.getString(R.string.sc_cancel), 80);
        dialog.setLeftClickListener(new DeleteClickListener(this, dialog, itemlist));
        return dialog;
    }

    @Override
    public void openBook(BookInfo info) {
        File f = info.getFile();
        if (!f.exists()) {
            f = new File(f.getAbsolutePath());
        }
        this.fileManager.openFile(f);
        removeBookRecord(BookShelfManager2.findBookId(f.getAbsolutePath()));
    }

    /**
     * An empty or null id skips all database work; otherwise the loader is closed in every case,
     * and exceptions are only logged.
     */
    private void removeBookRecord(String id) {
        if (!TextUtils.isEmpty(id)) {
            BookLoader bookDb = new BookLoader(this.activity);
            try {
                bookDb.open();
                if (!TextUtils.isEmpty(id) && bookDb.deleteRecord(id)) {
                    this.onlineProvider.removeBook(id);
                }
            } catch (Exception e) {
                Logger2.e(e);
            } finally {
                bookDb.close();
            }
        }
    }
}
