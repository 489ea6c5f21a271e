package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

/**
 * Keeps the page indicator and progress bar on the page shown, and toggles the menu on a tap in
 * the middle.
 */
class PdfReaderListener implements ReaderView.ReaderListener {
    final PdfViewActivity activity;

    PdfReaderListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int index) {
        activity.sectOffset = index;
        if (activity.progressSeekBar != null) {
            activity.progressSeekBar.setProgress(index);
        }
        activity.updatePageIndicator(index);
    }

    @Override
    public void onTapCenter() {
        if (activity.menuShown) {
            activity.hideMenu();
        } else {
            activity.showMenu();
        }
    }
}
