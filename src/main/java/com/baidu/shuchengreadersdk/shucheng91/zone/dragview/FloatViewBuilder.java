package com.baidu.shuchengreadersdk.shucheng91.zone.dragview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * Builds the floating drag view from a snapshot of a list item.
 */

public class FloatViewBuilder implements DragSortListView.FloatViewManager {

	// listview
	private ListView listView;

	// drag view
	private ImageView floatImageView;

	// bitmap
	private Bitmap floatBitmap;

	// id of the child view to snapshot, 0 for the whole item
	private int sourceViewId;

    // black by default
    private int backgroundColor = Color.BLACK;

	/*
	 * @param listView
	 * @param sourceViewId
	 */

	public FloatViewBuilder(ListView listView, int sourceViewId) {
		this.listView = listView;
		this.sourceViewId = sourceViewId;
	}

    /**
     * set drag item background color
     * @param backgroundColor
     */

    public void setBackgroundColor(int backgroundColor){
        this.backgroundColor = backgroundColor;
    }

	/*
	 *  Creates the floating view for the item at the given position.
	 */

	@Override
	public View onCreateFloatView(int position) {
		// source view
		View item = listView.getChildAt(position + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());
		if (item == null) {
			return null;
		} else {
			item.setPressed(false);

			// drag item
			item = sourceViewId!=0 && item.findViewById(sourceViewId)!=null?item.findViewById(sourceViewId):item;

			item.setDrawingCacheEnabled(true);
			// Create a copy of the drawing cache
			floatBitmap = Bitmap.createBitmap(item.getDrawingCache());
			item.setDrawingCacheEnabled(false);

			if (floatImageView == null) {
				floatImageView = new ImageView(listView.getContext());
			}
			floatImageView.setBackgroundColor(backgroundColor);
			floatImageView.setPadding(0, 0, 0, 0);
			floatImageView.setImageBitmap(floatBitmap);
			floatImageView.setLayoutParams(new ViewGroup.LayoutParams(item.getWidth(), item.getHeight()));
			return floatImageView;
		}
	}

	@Override
	public void onDragFloatView(View floatView, Point floatPoint, Point touchPoint) {
		System.out.println("do nothing");
	}

	/*
	 * Releases the floating view.
	 * 
	 * @param floatView
	 */
	@Override
	public void onDestroyFloatView(View floatView) {
		// recycle float image
		((ImageView)floatView).setImageDrawable(null);
		floatBitmap.recycle();
		floatBitmap = null;
	}
}
