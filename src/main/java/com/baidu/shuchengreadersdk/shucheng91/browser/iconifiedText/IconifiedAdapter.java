/*
 * List adapter that shows each IconifiedItem as an IconifiedTextView_list row, reusing recycled
 * rows where it can and styling the one row at selectedPosition with a highlight background and
 * red text.
 */
package com.baidu.shuchengreadersdk.shucheng91.browser.iconifiedText;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;

import java.util.ArrayList;
import java.util.List;

public class IconifiedAdapter extends BaseAdapter {
   private List<IconifiedItem> items =new ArrayList<IconifiedItem>();
   private Context context;
   int textSize = 17;
   int textColor = Color.DKGRAY;
   
   /**
    * -1 means no row is highlighted; setSelectedPosition does not refresh the list by itself.
    */
   int selectedPosition = -1;

   public IconifiedAdapter(Context mainActvity) {
      context=mainActvity;
   }

   public int getCount() {
      return items.size();
   }
   public void setSelectedPosition(int v){selectedPosition = v;}

   /**
    * Keeps the caller's list by reference and does not call notifyDataSetChanged.
    */
   public void setItems(List<IconifiedItem> items) {
      this.items = items;
   }

   public Object getItem(int position) {
      return items.get(position);
   }

   public long getItemId(int position) {
      return position;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      IconifiedTextView_list btv;
      // A recycled row tagged "selected" is not reused; a new row is built, so only unselected
      // rows are rebound.
      if (convertView == null || (convertView.getTag() != null && convertView.getTag().equals("selected"))) {
          btv = new IconifiedTextView_list(context, items.get(position));
          btv.setTextSize(textSize);
      } else {
          btv = (IconifiedTextView_list) convertView;
          btv.setText(items.get(position).getText());
          btv.setIcon(items.get(position).getIcon());
          btv.setTextSize(textSize);
      }
      // Example: with selectedPosition 2, row 2 gets the "selected" tag, the highlight selector
      // and red text, and every other row has its tag cleared and gets the normal selector and
      // color list.
      if(position == selectedPosition) {
          btv.setTag(new String("selected"));
          btv.setBackgroundResource(R.drawable.sc_list_height_selector);
          btv.setColor(ApplicationInit.appContext.getResources().getColor(R.color.sc_red1));
      } else {
          btv.setTag(null);
          btv.setBackgroundResource(R.drawable.sc_list_selector);
          btv.setColor(ApplicationInit.appContext.getResources().getColorStateList(R.color.sc_uniform_list_text_selector));
      }
      btv.setPadding(10, 0, 10, 0);
      return btv;
   }
}
