package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;

/**
 * Base of the pages in the SDK's main pager. The host activity offers back presses and touches
 * to the current page first; each hook answers false when the page does not take the event.
 */
public abstract class BaseFragment2 extends Fragment {

    /** The host activity, kept from onAttach (BookShelfFragment reads it). */
    protected Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /** Steps back inside the page (e.g. web history); false when there is nothing to go back to. */
    public boolean goBack() {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public boolean consumeBackPressed() {
        return false;
    }
}
