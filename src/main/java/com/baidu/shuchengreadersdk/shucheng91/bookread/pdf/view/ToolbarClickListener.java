/*
 * Routes toolbar clicks by view id to PdfViewActivity. The actions are bookmark toggling, opening
 * PdfInfoActivity with the current page, closing the reader, showing dialog 2100, and stepping
 * back or forward through the navigator's history. Back and forward moves keep the reader view,
 * seek bar and page indicator on the same page through sectOffset.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.Intent;
import android.view.View;

import com.baidu.shuchengreadersdk.R;

class ToolbarClickListener implements View.OnClickListener {
    final PdfViewActivity activity;

    ToolbarClickListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_bookmark) {
            // The bookmark is toggled only when initFragmentManager returns false.
            if (!activity.initFragmentManager()) {
                activity.toggleBookmark();
            }
        } else if (id == R.id.txt_content) {
            activity.hideMenu();
            activity.prepareOutline();
            // The menu is hidden and the outline prepared before PdfInfoActivity starts. Request
            // code 5300 identifies its result.
            Intent intent = new Intent(activity, PdfInfoActivity.class);
            intent.putExtra("absolutePath", activity.absolutePath);
            intent.putExtra("sectOffset", activity.getCurrentIndex());
            intent.putExtra("isFromExternal", false);
            activity.startActivityForResult(intent, 5300);
        } else if (id == R.id.top_back) {
            activity.finish();
        } else if (id == R.id.tv_percent) {
            // Clearing the three toolbar listeners means later taps on those views no longer reach
            // this handler until listeners are set again.
            activity.findViewById(R.id.txt_bookmark).setOnClickListener(null);
            activity.findViewById(R.id.txt_content).setOnClickListener(null);
            activity.findViewById(R.id.top_back).setOnClickListener(null);
            if (activity.screenController != null) {
                activity.screenController.hide(true, activity.settings.isFullScreen());
            }
            activity.showDialog(2100);
        } else if (id == R.id.button_backwark) {
            // Back and forward do nothing while the reader view reports that it is busy. Example:
            // if getBackTarget() returns 12, sectOffset becomes 12, and the view, bar and
            // indicator all show page 12.
            if (activity.readerView == null || !activity.readerView.isBusy()) {
                if (activity.navigator.canGoBackward()) {
                    activity.sectOffset = activity.navigator.getBackTarget();
                    if (activity.readerView != null)
                        activity.readerView.setDisplayedViewIndex(activity.sectOffset);
                    if (activity.progressSeekBar != null)
                        activity.progressSeekBar.setProgress(activity.sectOffset);
                    activity.updatePageIndicator(activity.sectOffset);
                }
            }
        } else if (id == R.id.button_forware) {
            // The forward move applies the same busy check and the same updates, using
            // getForwardTarget() instead.
            if (activity.readerView == null || !activity.readerView.isBusy()) {
                if (activity.navigator.canGoForward()) {
                    activity.sectOffset = activity.navigator.getForwardTarget();
                    if (activity.readerView != null)
                        activity.readerView.setDisplayedViewIndex(activity.sectOffset);
                    if (activity.progressSeekBar != null)
                        activity.progressSeekBar.setProgress(activity.sectOffset);
                    activity.updatePageIndicator(activity.sectOffset);
                }
            }
        } else if (id == R.id.bookmark_ayout) {
        }
    }
}
