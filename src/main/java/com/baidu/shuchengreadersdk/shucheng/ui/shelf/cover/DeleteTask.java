package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import android.os.AsyncTask;

import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookFileNames;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfDbHelper;
import com.baidu.shuchengreadersdk.shucheng91.favorite.BookmarkDatabase;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;

/**
 * Deletes the confirmed books off the main thread, then reports back to the owner's handler with
 * message 2.
 */
class DeleteTask extends AsyncTask<Void, Object, Integer> {
    final DeleteClickListener listener;

    DeleteTask(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Integer result) {
        onDeleteFinished(result);
    }

   @Override
   protected Integer doInBackground(Void... voids) {
        return deleteInBackground(voids);
    }

    protected Integer deleteInBackground(Void... params) {
        // Each book's file and its shelf, bookmark and history records are removed; the shelf
        // list the screen shows changes on the main thread once they are gone.
        for (int i = 0; i < this.listener.items.size(); i++) {
            BookInfo book = (BookInfo)this.listener.items.get(i);
            BookFileNames.deleteBookFile(null, null, book.getFile(),
                    new BookShelfDbHelper(this.listener.owner.activity), new BookmarkDatabase(), new ReadHistoryDao());
        }
        // The returned value is always null.
        return null;
    }

    /**
     * Runs on the main thread. The deleted books leave the shelf list, then message 2 hides the
     * waiting state and notifies listeners.
     */
    protected void onDeleteFinished(Integer result) {
        for (int i = 0; i < this.listener.items.size(); i++) {
            this.listener.owner.removeBookInfo((BookInfo) this.listener.items.get(i));
        }
        if (this.listener.owner.handler != null) {
            this.listener.owner.handler.sendMessage(this.listener.owner.handler.obtainMessage(2));
        }
    }
}
