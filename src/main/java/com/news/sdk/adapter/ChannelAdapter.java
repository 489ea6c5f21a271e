/*
 * Supplies grid cells for a list of channel items, each cell showing the item's name in a text
 * view. Two display flags blank a cell's text without removing the cell: lastItemVisible for the
 * final position and selectedPosition for one chosen position. The list passed in is stored by
 * reference and changed in place by addItem and removeSelected, which both trigger a redraw.
 * setItems and setLastItemVisible only change state and leave the redraw to the caller.
 */
package com.news.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.news.sdk.R;
import com.news.sdk.net.bean.ChannelItem;

import java.util.List;

public class ChannelAdapter extends BaseAdapter {

    public List<ChannelItem> items;
    private TextView itemText;
    private Context context;
    /**
     * When false, the last position is drawn with empty text but keeps its grid slot.
     */
    boolean lastItemVisible = true;

    /**
     * Position whose text is blanked; -1 means none. removeSelected needs it to be a valid index.
     */
    public int selectedPosition = -1;

    public ChannelAdapter(Context context, List<ChannelItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return itemAt(i);
    }

    public ChannelItem itemAt(int pos) {
        return items == null || items.size() == 0 ? null : items.get(pos);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call and convertView is not reused, so itemText always
        // refers to the cell bound most recently.
        view = LayoutInflater.from(this.context)
                .inflate(R.layout.channel_manager_other_gridview_item, null);

        itemText = (TextView) view.findViewById(R.id.text_item);
        ChannelItem item = itemAt(i);

        itemText.setText(item.getName());

        // Example: with five items and lastItemVisible false, position 4 shows "" while positions
        // 0 to 3 show their names.
        if (!lastItemVisible && i == items.size() - 1) {
            itemText.setText("");
        }
        if (selectedPosition == i) {
            itemText.setText("");
        }
        return view;
    }

    public List<ChannelItem> getItems() {
        return items;
    }

    public void addItem(ChannelItem item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void removeSelected() {
        // selectedPosition is an int, so this calls List.remove(int) and removes by index.
        // Resetting it to -1 afterwards stops any later cell from being blanked.
        this.items.remove(this.selectedPosition);
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setItems(List<ChannelItem> items) {
        // Replaces the list without calling notifyDataSetChanged, so the caller must trigger the
        // refresh.
        this.items = items;
    }

    public boolean getLastItemVisible() {
        return lastItemVisible;
    }

    public void setLastItemVisible(boolean lastItemVisible) {
        this.lastItemVisible = lastItemVisible;
    }
}
