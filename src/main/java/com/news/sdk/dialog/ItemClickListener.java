package com.news.sdk.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Runs the external callback first, then checks the tapped row and records it for confirm.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final ListDialog dialog;

    ItemClickListener(ListDialog listDialog) {
        this.dialog = listDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (dialog.itemCallback != null) {
            dialog.itemCallback.onItemSelected(adapterView, view, i, l);
        }
        dialog.adapter.setSelectedIndex(i);
        dialog.adapter.notifyDataSetChanged();
        dialog.selectedIndex = i;
    }

}
