/*
 * Feeds a list of ArticleInfo items into a LiveGridView as LiveItemView cells. Rows are recycled
 * through convertView, and each new cell gets the click listener held when it is created. A cell
 * is bound to its item only while the grid is not measuring and the refresh layout is idle.
 * setItems replaces the list and appendItems extends it, and both refresh the grid.
 */
package com.news.yazhidao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.news.yazhidao.model.ArticleInfo;
import com.news.yazhidao.view.LiveGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播活动的数据适配器
 */
public class LiveItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * Public and replaced by reference in setItems, so it may be the caller's own list object.
     */
    public List<ArticleInfo> items = new ArrayList<ArticleInfo>();
    private LiveItemClickListener clickCallback;
    private String sourceTag;
    private BGARefreshLayout refreshLayout;

    public LiveItemAdapter(Context context, String sourceTag) {
        this.context = context;
        this.sourceTag = sourceTag;
    }

    public void setClickCallback(LiveItemClickListener l) {
        clickCallback = l;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveItemView itemView;
        if (convertView == null) {
            itemView = new LiveItemView(context);
            // Only cells created after setClickCallback get the listener; cells that already exist
            // keep whatever they were given.
            itemView.setOnClickItemCallback(clickCallback);
            convertView = itemView;
        } else {
            itemView = (LiveItemView) convertView;
        }

        // parent must be a LiveGridView or the cast fails. Binding is skipped while measuring,
        // during a refresh, and on every call when setRefreshLayout was never called; a recycled
        // cell that is skipped keeps showing its previous item.
        if (!((LiveGridView) parent).measuring && (refreshLayout != null && refreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE)) {
        	ArticleInfo item = (ArticleInfo) getItem(position);
            itemView.bind(item, position, sourceTag);
        }

        return convertView;
    }

    public void setRefreshLayout(BGARefreshLayout l) {
        this.refreshLayout = l;
    }

    /**
     * Null is ignored; an empty list clears the grid. The list is kept rather than copied, so
     * later appendItems calls add into the caller's list.
     */
    public void setItems(List<ArticleInfo> list) {
        if (list != null) {
            this.items = list;
            notifyDataSetChanged();
        }
    }

    public void appendItems(List<ArticleInfo> list) {
        // Null or empty input leaves the data unchanged and sends no change notification.
        if (list == null || list.size() == 0) {
            return;
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    private void removeRedundancy(List<FocusInfo> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        try {
            list.removeAll(FocusInfo.getRedundancy(list));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
