/*
 * Negative-button handler of the clear-all dialog in BookMarkListFragment: it only dismisses the
 * dialog and deletes nothing.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.content.DialogInterface;

class DeleteCancelListener
  implements DialogInterface.OnClickListener
{
  final BookMarkListFragment owner;

  DeleteCancelListener(BookMarkListFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
