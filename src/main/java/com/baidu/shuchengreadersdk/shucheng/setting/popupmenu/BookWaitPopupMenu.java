/*
 * Bottom sheet shown while a book is opening, with a retry button whose action the caller supplies
 * and a return button that closes both the sheet and the reader. The constructor inflates the
 * layout before looking up any child views. It wires only the return button itself. The caller
 * must call setRetryListener after construction for retry to do anything.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.menu.AbsPopupMenu;
import com.baidu.shuchengreadersdk.shucheng91.menu.PopupMenuMarker;

public class BookWaitPopupMenu extends AbsPopupMenu implements
        View.OnClickListener {

    private View loadFailView;
    private View failTextView;
    private View retryButton;
    private View returnButton;

    private ProgressBar progressBar;

    private Context context;

    public BookWaitPopupMenu(Context context) {
        // The true flag is passed unchanged to AbsPopupMenu.
        super(context, true);
        this.context = context;
        // The content view must be set before init, because findView looks children up in this
        // layout.
        setContentView(R.layout.sc_open_book_wait_layout);

        init();
    }

    private void init() {
        progressBar = (ProgressBar) findView(R.id.progressBar);
        loadFailView = findView(R.id.load_fail);
        failTextView = findView(R.id.txt_wait_fail);
        retryButton = findView(R.id.wati_btn_retry);

        returnButton = findView(R.id.wati_btn_return);
        // Only the return button is wired here; the retry button gets its listener from
        // setRetryListener.
        returnButton.setOnClickListener(this);
    }

    public void finishDismiss() {
        dismiss();
    }

    @Override
    protected void onShowStart() {
        // The show and hide hooks are paired so the sheet enters and leaves through the bottom
        // edge.
        slideInFromBottom();
    }

    @Override
    protected void onHideStart() {
        slideOutToBottom();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Dismiss notifications are ignored.
     */
    @Override
    public void onDismiss(PopupMenuMarker listener) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Return dismisses the sheet first and then finishes the host activity. The context from
        // the constructor must be a TextViewerActivity, or the cast throws ClassCastException.
        if (id == R.id.wati_btn_return) {
            finishDismiss();
            ((TextViewerActivity) context).finish();
        }
    }


    /**
     * Replaces any earlier retry listener, because a view holds one click listener.
     */
    public void setRetryListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }
}
