/*
 * A shelf TableLayout that stores grid settings, listeners and the item count set by its owner. In
 * onDraw it draws a centered empty-shelf picture and message when the count is zero at the library
 * root. The setters only store values; none of them lays out or redraws the view.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

public class BookShelfTableLayout extends TableLayout {
	
	private CreateFolderListener createFolderListener;
	private SwitchDataListener switchDataListener;
	
	/**
	 * Row count, column count, item size, listeners and drawView are only stored by their setters
	 * in this class.
	 */
	private int rowCount; // 显示行数
	private int colCount; // 每行显示个数
	private int itemWidth;
	private int itemHeight;
	private int itemCount;
	private boolean libRoot;
	private Paint paint;
	private ImageView drawView;
	
	public BookShelfTableLayout(Context context) {
		super(context);
		// Default item size, used until setItemWidth or setItemHeight replaces it; both
		// constructors set the same values.
		this.itemWidth = 160;
		this.itemHeight = 145;
		this.itemCount = 0;
		
		initPaint();
	}
	
	public BookShelfTableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.itemWidth = 160;
		this.itemHeight = 145;
		this.itemCount = 0;
		
		initPaint();
	}

	private void initPaint(){
		// ViewGroups skip onDraw by default; without this call the empty-shelf picture would never
		// be drawn.
		super.setWillNotDraw(false);
		paint = new Paint();
		paint.setAntiAlias(true); 
		paint.setDither(true); //设置防抖动    
		paint.setStrokeJoin(Paint.Join.ROUND);    //设置连接处的形状  
		paint.setStrokeCap(Paint.Cap.ROUND);   
		paint.setColor(getResources().getColor(R.color.sc_gray4));
		paint.setTextSize(AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0f));
	}
	
	private int getFirstVisiblePosition() {
		return 0;
	}
	
	/**
	 * Returns the value given to setItemCount, not the number of child views.
	 */
	public int getCount(){
		return itemCount;
	}
	
	public void setSwitchDataListener(SwitchDataListener switchDataListener) {
		this.switchDataListener = switchDataListener;
	}
	
	public void setCreateFolderListener(CreateFolderListener createFolderListener) {
		this.createFolderListener = createFolderListener;
	}

	public void setRowCount(int rows) {
		rowCount = rows;
	}

	public void setColCount(int colCount) {
		this.colCount = colCount;
	}
	    
	public void setItemHeight(int itemHeight) {
		this.itemHeight = itemHeight;
	}
	
	public void setItemWidth(int itemWidth) {
		this.itemWidth = itemWidth;
	}
	
	public void setItemCount(int count) {
		this.itemCount = count;
	}

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	super.onLayout(changed, l, t, r, b);
    }
    
    public void setDrawView(ImageView view) {
    	this.drawView = view;
    }
    
    public void setLibRoot(boolean root) {
    	this.libRoot = root;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	
    	// Drawn only when the count is zero and libRoot is true. The setters do not invalidate, so
    	// a change shows at the next redraw.
    	if (this.itemCount == 0 && libRoot) {
    		/* 画无书提示图片和文字 */
    		Drawable drawable = this.getResources().getDrawable(R.drawable.sc_no_book_display);
    		// Only a BitmapDrawable is drawn; any other drawable type leaves the area blank.
    		if( drawable != null && drawable instanceof BitmapDrawable ){
    			Bitmap tmpBitmap = ((BitmapDrawable)drawable).getBitmap();
        		// Example at 1 dp = 1 pixel: the picture is drawn 17.5 pixels above its centered
        		// top, and the text baseline is display_top + 87.5 + 18. The text is centered by
        		// its measured width.
        		float display_left = (getWidth() - drawable.getIntrinsicWidth())/2.0f;
        		float display_top = (getHeight() - drawable.getIntrinsicHeight())/2.0f;
        		float textSize = AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        		float free_width = AppUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.0f);
        		float text_top = display_top - free_width*0.5f;
        		canvas.drawBitmap(tmpBitmap, display_left, text_top , paint);
        		String textStr = getResources().getString(R.string.sc_shelf_no_book_display_1);
        		float text_width = paint.measureText(textStr);
        		float text_left = (getWidth() - text_width)/2;
        		float text_bottom = display_top + free_width*2.5f + textSize;
        		canvas.drawText(textStr, text_left, text_bottom, paint);
        	}
    	}
    	
    }
	
}
