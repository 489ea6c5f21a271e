/*
 * Click handler for the search popup. A click on the search start button is passed on to the
 * listener set on the popup.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.popup;

import android.view.View;

import com.baidu.shuchengreadersdk.R;

class SearchClickListener implements View.OnClickListener {

    final SearchPopupMenu popup;

    SearchClickListener(SearchPopupMenu popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.search_start_button){
            // The listener must be set through setListener first, or this call throws
            // NullPointerException.
            popup.listener.onClick(v);
        }
        if(v.getId() == R.id.middle_view){

        }
    }
}
