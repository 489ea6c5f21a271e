/*
 * Row click handler for BookMarkListFragment: it reads the clicked view's tag and passes a
 * BookRecord tag to onItemSelected, which opens that bookmark.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;

class OwnerItemClickListener
  implements AdapterView.OnItemClickListener
{
  final BookMarkListFragment owner;

  OwnerItemClickListener(BookMarkListFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Object localObject = paramView.getTag();
    // Rows whose tag is null or not a BookRecord are ignored, and the position and id are not
    // used.
    if ((localObject != null) && ((localObject instanceof BookRecord)))
    {
      BookRecord localBookRecord = (BookRecord)localObject;
      this.owner.onItemSelected(localBookRecord);
    }
  }
}
