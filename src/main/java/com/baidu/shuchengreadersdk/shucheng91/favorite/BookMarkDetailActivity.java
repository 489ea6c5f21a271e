/*
 * Full-screen host for a bookmark list. It builds a title bar with a back button and a menu
 * button, shows the "showName" extra as the title, and creates a BookMarkListFragment delegate
 * through ActivityFactory with the intent extras, adding the delegate's view to the frame
 * container. Lifecycle callbacks, the back key and the options menu are forwarded to that delegate
 * once it exists. Without extras the activity finishes at once.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.activity.ActivityDelegate;
import com.baidu.shuchengreadersdk.shucheng91.activity.ActivityFactory;

public class BookMarkDetailActivity extends BaseActivity {


    /**
     * Delegate that owns the bookmark list view; it stays null until loadContent creates it, so
     * every forwarding call checks it first.
     */
    private ActivityDelegate contentController;

    private FrameLayout container;

    private TextView nameLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sc_label_layout);
        // Order matters: setupTopBar looks up nameLabel and container, which loadContent then
        // needs to set the title and attach the delegate view.
        initFragmentManager();
        setupTopBar();
        loadContent();
    }

    private void initFragmentManager() {

    }

    private void setupTopBar() {
        // title
        TextView commonBack = (TextView) this.findViewById(R.id.common_back);
        TextView rightBtn = (TextView) this.findViewById(R.id.right_view);
        commonBack.setBackgroundResource(R.drawable.sc_btn_topbar_back_selector);
        commonBack.setText("");
        commonBack.setOnClickListener(new BackClickListener(this));

        rightBtn.setOnClickListener(new MenuClickListener(this));
        nameLabel = (TextView) this.findViewById(R.id.name_label);
        container = (FrameLayout) this.findViewById(R.id.frame);
    }

    private void loadContent() {
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            if (nameLabel != null) {
                String title = intent.getString("showName");
                nameLabel.setText(title);
            }
            // The first call creates the delegate and attaches its view only if the factory
            // returned one with a content view and the frame was found; later calls reload and
            // show the existing delegate.
            if (contentController == null) {
                contentController = ActivityFactory.create(BookMarkListFragment.class, this, intent);
                if (contentController != null
                        && contentController.getContentView() != null
                        && container != null) {
                    FrameLayout.LayoutParams lpt = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    container.addView(contentController.getContentView(), lpt);
                    contentController.show2();
                }
            } else {
                contentController.onReload();
                contentController.show2();
            }
        } else {
            // No extras means there is nothing to list, so the screen closes.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (contentController != null)
            contentController.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (contentController != null)
            contentController.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (contentController != null)
            contentController.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (contentController != null) contentController.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Finishes on back, then still passes the key to the base class.
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The delegate may fill the menu only while it is showing; if it declines or is absent,
        // the base class decides.
        return (contentController != null && contentController.isShowing() ? contentController.onCreateMenu(menu) : false) || super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return (contentController != null && contentController.isShowing() ? contentController.onMenuItemSelected(item) : false) || super.onOptionsItemSelected(item);
    }


}
