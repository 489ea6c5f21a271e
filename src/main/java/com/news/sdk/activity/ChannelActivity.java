/*
 * Lets the user move channels between two grids and keeps both lists until the screen is left. A
 * tap copies the tapped cell into a bitmap, adds the item to the other adapter, and posts a task
 * that flies the copy across with moveAnim. DragAnimationListener then removes the item from the
 * grid it left. On back, ChannelSaveTask runs on a pool thread and the user's list goes back as
 * the activity result.
 */
package com.news.sdk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.news.sdk.R;
import com.news.sdk.adapter.ChannelAdapter;
import com.news.sdk.dao.ChannelManager;
import com.news.sdk.net.bean.ChannelItem;
import com.news.sdk.util.ThreadPool;
import com.news.sdk.view.DragGrid;
import com.news.sdk.view.NewsMainView;

import java.util.ArrayList;

/**
 * Channel editor: a tap moves a channel between the user's grid and the other grid, a long press
 * reorders the user's grid. Leaving saves both lists and returns the user's channels.
 */
public class ChannelActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The user's grid is a DragGrid, which gives the long press reordering; the other grid is a
     * plain GridView.
     */
    DragGrid userGridView;
    GridView otherGridView;
    ChannelAdapter userAdapter;
    ChannelAdapter otherAdapter;
    /**
     * When true, onItemClick returns at once and no cell moves.
     */
    boolean isMoving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_manager);
        userGridView = (DragGrid) findViewById(R.id.userGridView);
        otherGridView = (GridView) findViewById(R.id.otherGridView);
        // Each adapter gets a new ArrayList built from the manager's list, so adding to or
        // removing from a grid changes that list and not the one the manager returned.
        userAdapter = new ChannelAdapter(this, new ArrayList<ChannelItem>(ChannelManager.getInstance().getSelectedChannels()));
        otherAdapter = new ChannelAdapter(this, new ArrayList<ChannelItem>(ChannelManager.getInstance().getUnselectedChannels()));
        userGridView.setAdapter(userAdapter);
        otherGridView.setAdapter(otherAdapter);
        // Both grids share this listener; onItemClick tells them apart by comparing parent with
        // userGridView.
        userGridView.setOnItemClickListener(this);
        otherGridView.setOnItemClickListener(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isMoving) {
            return;
        }
        // The copy is taken before any adapter change, so the bitmap shows the cell as it was
        // tapped.
        ImageView moveView = copyView(view);
        int[] startLocation = new int[2];
        // Window coordinates, the same frame that moveAnim uses for the copy's margins.
        view.getLocationInWindow(startLocation);
        if (parent == userGridView) {
            ChannelItem item = userAdapter.itemAt(position);
            // The item is first added to the target grid with that grid's last cell hidden; the
            // posted task then runs the move.
            otherAdapter.setLastItemVisible(false);
            otherAdapter.addItem(item);
            // Posted with a 50 ms delay rather than run now, so it runs after this click handling
            // has returned.
            userGridView.postDelayed(new ChannelDragToMineTask(this, moveView, startLocation, item, position), 50L);
        } else {
            ChannelItem item = otherAdapter.itemAt(position);
            userAdapter.setLastItemVisible(false);
            userAdapter.addItem(item);
            otherGridView.postDelayed(new ChannelDragToOtherTask(this, moveView, startLocation, item, position), 50L);
        }
    }

    /**
     * Flies a copy of a cell from one grid to the other; DragAnimationListener then removes it from
     * the grid it came from.
     */
    void moveAnim(ImageView moveView, int[] startLocation, int[] endLocation, ChannelItem item, GridView fromGrid) {
        // The copy goes into the window's decor view with margins equal to the cell's window
        // location, so it is drawn over both grids at the cell's spot.
        ViewGroup container = (ViewGroup) getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = startLocation[0];
        params.topMargin = startLocation[1];
        container.addView(moveView, params);
        // The offsets are end minus start, e.g. a start of (100, 400) and an end of (300, 200)
        // move the copy 200 right and 200 up.
        TranslateAnimation animation = new TranslateAnimation(0, endLocation[0] - startLocation[0], 0, endLocation[1] - startLocation[1]);
        animation.setDuration(300L);
        // The copy does not stay at the end point when the animation stops; the listener takes it
        // out of the container.
        animation.setFillAfter(false);
        animation.setAnimationListener(new DragAnimationListener(this, container, moveView, fromGrid));
        moveView.startAnimation(animation);
    }

    private ImageView copyView(View view) {
        // Dropping the old cache first makes the next getDrawingCache render the cell as it looks
        // now.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap cache = view.getDrawingCache();
        ImageView copy = new ImageView(this);
        // With no cache the copy stays an empty ImageView, and the animation still runs.
        if (cache != null) {
            // The bitmap is copied because disabling the drawing cache below releases the cached
            // one.
            copy.setImageBitmap(Bitmap.createBitmap(cache));
        }
        view.setDrawingCacheEnabled(false);
        return copy;
    }

    @Override
    public void onBackPressed() {
        // Saving runs off the main thread, so leaving the screen does not wait for it.
        ThreadPool.execute2(new ChannelSaveTask(this));
        Intent data = new Intent();
        data.putExtra("user_select", new ArrayList<ChannelItem>(userAdapter.getItems()));
        // The result is set before super.onBackPressed finishes the activity, since a result set
        // after finishing does not reach the caller.
        setResult(NewsMainView.RESULT_CHANNEL_CHANGED, data);
        super.onBackPressed();
        // Called after finishing, so it sets the exit animation of this screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
