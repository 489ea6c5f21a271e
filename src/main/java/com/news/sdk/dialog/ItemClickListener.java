/*
 * Handles a row tap in a ListDialog. It notifies the optional itemCallback, moves the adapter's
 * check mark and redraws, then stores the position so the confirm button reports it.
 */
package com.news.sdk.dialog;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ListDialog dialog;

    ItemClickListener(ListDialog listDialog) {
        this.dialog = listDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (dialog.itemCallback != null) {
            dialog.itemCallback.onItemSelected(adapterView, view, position, id);
        }
        dialog.adapter.setSelectedIndex(position);
        dialog.adapter.notifyDataSetChanged();
        dialog.selectedIndex = position;
    }

}
