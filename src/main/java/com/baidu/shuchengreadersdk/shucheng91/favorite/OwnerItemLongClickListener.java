/*
 * Long-press handler for bookmark rows: when the row's tag is a BookRecord, it calls the
 * fragment's showActionDialog with 2 and that record.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;

class OwnerItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final BookMarkListFragment owner;

  OwnerItemLongClickListener(BookMarkListFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Object localObject = paramView.getTag();
    if ((localObject != null) && ((localObject instanceof BookRecord)))
    {
      BookRecord localBookRecord = (BookRecord)localObject;
      this.owner.showActionDialog(2, localBookRecord);
    }
    // It returns true even for rows without a BookRecord tag, so every long press is consumed and
    // no item click follows it.
    return true;
  }
}
