/*
 * Hosts the book-note list in edit mode. A FavoriteListFragment delegate is created through
 * ActivityFactory with a bundle that carries the "booknoteids" intent extra as "ids" and editMode
 * set to true. Its view is placed in the frame container under a title bar with a back button.
 * Lifecycle callbacks and finish are forwarded to the delegate when it exists.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.os.Bundle;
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

public class BookNoteEditListActivity extends BaseActivity {


    /**
     * Null until ActivityFactory returns a delegate; the forwarding methods skip it while null.
     */
    private ActivityDelegate contentController;

    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sc_label_nddata);
        initFragmentManager();
        setupTopBar();
        loadContent();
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
        if (contentController != null)
            contentController.onStop();
    }

    @Override
    public void finish() {
        // The delegate's onDestroy runs as soon as finish is called, after the base finish,
        // instead of waiting for the activity's own onDestroy.
        super.finish();
        if (contentController != null)
            contentController.onDestroy();
    }

    private void initFragmentManager() {

    }

    private void setupTopBar() {
        TextView title = (TextView) this.findViewById(R.id.name_label);
        title.setText(R.string.sc_book_note);
        TextView commonBack = (TextView) this.findViewById(R.id.common_back);
        commonBack.setBackgroundResource(R.drawable.sc_btn_topbar_back_selector);
        commonBack.setText("");
        commonBack.setOnClickListener(new CloseActivityListener(this));
        container = (FrameLayout) this.findViewById(R.id.frame);
    }

    private void loadContent() {
        if (contentController == null) {
            Bundle bundle = new Bundle();
            // The ids string is null if the intent lacks "booknoteids"; it is passed on unchanged.
            bundle.putString("ids", getIntent().getStringExtra("booknoteids"));
            bundle.putBoolean("editMode", true);
            contentController = ActivityFactory.create(FavoriteListFragment.class, this, bundle);
            // The view is attached only if the factory produced a delegate with a content view and
            // the frame was found; otherwise nothing is shown.
            if (contentController != null
                    && contentController.getContentView() != null
                    && container != null) {
                FrameLayout.LayoutParams lpt = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                container.addView(contentController.getContentView(), lpt);
                contentController.show2();
            }
        } else {
            // On later calls a fresh bundle with the same ids and edit flag goes to the existing
            // delegate through onRestoreState, before the delegate reloads and shows.
            Bundle nbundle = new Bundle();
            nbundle.putString("ids", getIntent().getStringExtra("booknoteids"));
            nbundle.putBoolean("editMode", true);
            contentController.onRestoreState(nbundle);
            contentController.onReload();
            contentController.show2();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Menu handling is not forwarded to the delegate here; both menu methods defer to the base
        // class.
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
