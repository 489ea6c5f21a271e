/*
 * Drives the recommendation page's views through one load. onStart shows only the spinner.
 * onResult hides the spinner and shows the pager of books, a no-recommendation text when the list
 * is empty, or a network tip whose text opens settings when the result is null. Either way
 * initialLoad is cleared, so RecommendLoadTask no longer switches tabs on an empty scan.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.RecommendBean;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.text.format.HtmlTextFormatter;

import java.util.ArrayList;

class RecommendLoadCallback implements RecommendListener {
    final ExitMenuDialog.ContentLoader outer;

    RecommendLoadCallback(ExitMenuDialog.ContentLoader outer) {
        this.outer = outer;
    }

    @Override
    public void onStart() {
        this.outer.dialog.recommendPage.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the pager's space in the layout while loading.
        this.outer.dialog.recommendPage.findViewById(R.id.pager_layout).setVisibility(View.INVISIBLE);
        this.outer.dialog.recommendPage.findViewById(R.id.layout_none).setVisibility(View.GONE);
        this.outer.dialog.recommendPage.findViewById(R.id.layout_none2).setVisibility(View.GONE);
    }

    @Override
    public void onResult(ArrayList<?> result) {
        this.outer.dialog.recommendPage.findViewById(R.id.loading).setVisibility(View.GONE);
        if (result != null) {
            // The unchecked cast assumes the loader delivers RecommendData items; any other
            // element type would fail only when an item is read.
            this.outer.dialog.recommendBooks = (ArrayList<RecommendBean.RecommendData>) result;
            if (this.outer.dialog.recommendBooks.size() > 0) {
                this.outer.dialog.recommendPage.findViewById(R.id.pager_layout).setVisibility(View.VISIBLE);
                this.outer.dialog.showRecommendPages();
            } else {
                // For an empty list, layout_none stays hidden and layout_none2 carries the message
                // instead.
                this.outer.dialog.recommendPage.findViewById(R.id.layout_none).setVisibility(View.GONE);
                TextView textView = (TextView) this.outer.dialog.recommendPage.findViewById(R.id.layout_none2);
                textView.setText(R.string.sc_no_recomend);
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            // A null result is the failure case, kept apart from an empty list.
            this.outer.dialog.recommendPage.findViewById(R.id.layout_none).setVisibility(View.VISIBLE);
            View findViewById = this.outer.dialog.recommendPage.findViewById(R.id.custom_webview_error_btn_retry);
            TextView textView2 = (TextView) this.outer.dialog.recommendPage.findViewById(R.id.tip2);
            textView2.setText(HtmlTextFormatter.format("请检查网络<font color=\"#277fcd\">设置</font>"));
            // The retry button is hidden; the tip text itself opens network settings.
            findViewById.setVisibility(View.GONE);
            textView2.setOnClickListener(new NetworkSettingsClickListener(this));
        }
        this.outer.dialog.initialLoad = false;
    }
}
