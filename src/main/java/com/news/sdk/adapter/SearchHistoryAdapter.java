/*
 * Lists search-history entries, one row per ConfigEntry showing its name. getView reuses recycled
 * rows: it inflates a new row only when convertView is null and caches that row's title view in a
 * SearchHistoryHolder stored as the view's tag, so later binds skip findViewById.
 */
package com.news.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.news.sdk.R;
import com.news.sdk.net.bean.ConfigEntry;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

    private List<ConfigEntry> items;
    private LayoutInflater inflater;

    public SearchHistoryAdapter(Context context, List<ConfigEntry> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHistoryHolder holder;
        // The tag is set only on rows inflated here, so every recycled convertView that reaches
        // the else branch already carries a holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_history_listview_item, null);
            holder = new SearchHistoryHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.history_listview_item_title);
            convertView.setTag(holder);
        } else {
            holder = (SearchHistoryHolder) convertView.getTag();
        }

        ConfigEntry entry = items.get(position);

        holder.title.setText(entry.getName());

        return convertView;
    }
}
