package com.news.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.news.sdk.adapter.ChannelAdapter;
import com.news.sdk.net.bean.ChannelItem;

/**
 * The grid of the user's channels: a long press picks a channel up and lifting the finger over
 * another cell moves it there.
 */
public class DragGrid extends GridView implements AdapterView.OnItemLongClickListener {

    private int dragPosition = INVALID_POSITION;

    public DragGrid(Context context) {
        super(context);
        setOnItemLongClickListener(this);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(this);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        dragPosition = position;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragPosition = INVALID_POSITION;
        }
        if (dragPosition != INVALID_POSITION && ev.getAction() == MotionEvent.ACTION_UP) {
            moveItem(dragPosition, pointToPosition((int) ev.getX(), (int) ev.getY()));
            dragPosition = INVALID_POSITION;
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Moves the channel at from to the cell at to, shifting the ones between.
     */
    public void moveItem(int from, int to) {
        if (from == to || to == INVALID_POSITION || !(getAdapter() instanceof ChannelAdapter)) {
            return;
        }
        ChannelAdapter adapter = (ChannelAdapter) getAdapter();
        ChannelItem item = adapter.getItems().remove(from);
        adapter.getItems().add(to, item);
        adapter.notifyDataSetChanged();
    }
}
