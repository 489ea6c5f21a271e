/*
 * Positive-button handler of the clear-all dialog: it dismisses the dialog, builds a BookRecord
 * from the fragment's arguments and passes it to onItemsCleared, which deletes and reloads.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;

class DeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final BookMarkListFragment owner;

  DeleteConfirmListener(BookMarkListFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    BookRecord localBookRecord = new BookRecord();
    // bookName goes into path and bookID into title, the two fields onItemsCleared passes to
    // deleteBookmarksByFileAndBook.
    localBookRecord.setPath(this.owner.arguments.getString("bookName"));
    localBookRecord.setTitle(this.owner.arguments.getString("bookID"));
    this.owner.onItemsCleared(localBookRecord);
  }
}
