package com.news.sdk.dialog;

import android.widget.BaseAdapter;

/**
 * A list dialog's adapter with one checked row.
 */
public abstract class SelectableAdapter extends BaseAdapter {

    public abstract void setSelectedIndex(int index);

    public boolean isEmbedded() {
        return false;
    }
}
