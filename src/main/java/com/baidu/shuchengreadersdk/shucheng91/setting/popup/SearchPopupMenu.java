/*
 * Search popup with a keyword field and a start button. The constructor inflates the layout, then
 * finishShow wires the views, and clicks on the start button reach the setListener listener
 * through SearchClickListener. Touches are routed by whether they land inside the top view's
 * screen bounds.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.popup;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.widget.EditText;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.AppConfig2;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextPanel;
import com.baidu.shuchengreadersdk.shucheng91.common.view.WordLimitTextWatcher;

public class SearchPopupMenu extends BaseSearchPopupMenu{
    private View topView;

    private View searchStartButton = null;
    private EditText keywordText = null;
    /**
     * Package-visible so SearchClickListener can call it. It is null until setListener is called.
     */
    View.OnClickListener listener;

    public SearchPopupMenu(Context context, boolean fullScreen, TextPanel texTextPanel) {
        super(context, fullScreen, texTextPanel);
        setContentView(R.layout.sc_layout_search_popmenu);

        // setContentView must come first, because finishShow looks up views inside that layout.
        finishDismiss();
        finishShow();
    }

    public void finishDismiss(){
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void finishShow(){
        topView = findView(R.id.top_view);
        // The middle view also gets a SearchClickListener, but only clicks on the start button are
        // passed on.
        View view = findView(R.id.middle_view);
        view.setOnClickListener(new SearchClickListener(this));

        searchStartButton = findView(R.id.search_start_button);
        searchStartButton.setOnClickListener(new SearchClickListener(this));

        keywordText = (EditText) findView(R.id.keyword_text);
        // When AppConfig2 enables it, the keyword field gets a watcher built with a limit of 100.
        if (AppConfig2.getInstance().isWordLimitEnabled()) {
            WordLimitTextWatcher wordLimitTextWatcher = new WordLimitTextWatcher(keywordText, 100);
            keywordText.addTextChangedListener(wordLimitTextWatcher);
        }
    }

    @Override
    protected void onShowStart() {
    }

    @Override
    protected void onHideStart() {
    }

    public View startDismiss() {
        return searchStartButton;
    }


    private boolean isTouchOutside(View v,MotionEvent event){
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Edges count as inside. At location (0, 200) with a height of 150, raw Y values 200
        // through 350 are inside, and 199 or 351 are outside.
        int right = left +v.getWidth();
        int bootom = top + v.getHeight();
        if(event.getRawX() < left    //左边
            ||event.getRawX() > right //右边
            ||event.getRawY() < top  //上边
            ||event.getRawY() > bootom ){// 下边
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches outside go through the superclass dispatch. Touches inside go straight to the
        // window's view hierarchy and skip it. topView is set in finishShow.
        if (isTouchOutside(topView, event)) {
            return super.dispatchTouchEvent(event);
        } else {
            return  getWindow().superDispatchTouchEvent(event);
        }
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        // Returning false means no search is launched from this popup.
        return false;
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return null;
    }

    public EditText getKeywordText() {
        return keywordText;
    }
}
