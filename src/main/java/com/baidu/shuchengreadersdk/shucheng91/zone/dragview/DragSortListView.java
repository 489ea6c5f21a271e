package com.baidu.shuchengreadersdk.shucheng91.zone.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The served drag-sort list (com.mobeta.android.dslv) under the name this package uses:
 * maxScrollSpeed is the maximum scroll speed, dragState the drag state (4 while an item is
 * dragged) and cancelDragAndClearState() cancels a drag.
 */
public class DragSortListView extends com.mobeta.android.dslv.DragSortListView {

    float maxScrollSpeed = 0.5f;
    int dragState;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMaxScrollSpeed(float max) {
        super.setMaxScrollSpeed(max);
        maxScrollSpeed = max;
    }

    @Override
    public boolean startDrag(int position, View floatView, int dragFlags, int deltaX, int deltaY) {
        boolean started = super.startDrag(position, floatView, dragFlags, deltaX, deltaY);
        if (started) {
            dragState = 4;
        }
        return started;
    }

    @Override
    public boolean stopDrag(boolean remove, float velocityX) {
        dragState = 0;
        return super.stopDrag(remove, velocityX);
    }

    public void cancelDragAndClearState() {
        cancelDrag();
        dragState = 0;
    }
}
