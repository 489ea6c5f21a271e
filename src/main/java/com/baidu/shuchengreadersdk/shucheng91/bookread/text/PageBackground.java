/*
 * Process-wide singleton that keeps one offscreen RGB_565 page bitmap, held with its width no
 * larger than its height, and paints the current theme background and page text into it.
 * prepareBackground sizes or reuses the bitmap for the given view size, then fills it with the
 * theme colour or tiles the theme drawable; drawPage renders a page layout on top. draw and
 * drawRect copy the whole bitmap or a region to a screen canvas, rotating it 270 degrees when that
 * canvas is wider than tall. draw paints nothing until prepareBackground has finished once.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.Theme;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemeFillType;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageLayout;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.nd.android.pandareaderlib.util.Logger2;

//页面背景缓存，负责绘制背景以及页面内容
public class PageBackground {
	
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully constructed
	 * instance, so only one PageBackground is created.
	 */
	private static volatile PageBackground instance = null;
	
	//包含内容信息
	private Bitmap pageBitmap;
	
	private Bitmap resourceBitmap;
	private int backgroundResId;
	
	//readerSettings
	private ReaderSettings settings;
	
	/**
	 * Set once prepareBackground has filled the bitmap; an allocation failure returns before this
	 * and leaves the flag as it was.
	 */
	private boolean drawn = false;
	
	private int contextHash = 0;
	
	public static PageBackground getInstance() {
		if(instance == null) {
			synchronized(PageBackground.class) {
				if(instance == null) {
					instance = new PageBackground();
				}
			}
		}
		return instance;
	}
	
	//初始化设置
	private PageBackground() {
		settings = ReaderSettings.getInstance();
	}
	
	public void attach(Activity activity) {
	}
	
	public void prepareBackground(Context context, int width, int height) {
		
		int pageWidth = width;
		int pageHeight = height;
		boolean doublePane = false;
		
		// Landscape sizes are swapped so the bitmap stays portrait; a 1280x720 view gets a
		// 720x1280 bitmap.
		if(width > height) {
			doublePane = true;
			pageWidth = height;
			pageHeight = width;
		}
		
		contextHash = context.hashCode();
		
		// A new bitmap is made only when the old one is invalid or its size differs from the
		// target; otherwise the existing one is reused and repainted.
		if(BitmapUtils.isBitmapInvalid(pageBitmap)
				|| (doublePane && pageBitmap.getHeight() < pageHeight)
				|| pageBitmap.getWidth() != pageWidth
				|| pageBitmap.getHeight() != pageHeight) {
		
			BitmapUtils.recycleBitmap(pageBitmap);
			try {
				//创建pageBitmap
				System.gc();
				pageBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.RGB_565);
				
			} catch(OutOfMemoryError e){
				
				// On OutOfMemoryError the bitmap is left null, and the method returns without
				// painting or setting drawn.
				Logger2.e(e);
				pageBitmap = null;
				return;
			} 
			
			pageBitmap.eraseColor(0xffffffff);
		} 
		
		Canvas canvas = new Canvas(pageBitmap);
		
		//背景设置
		Theme backTheme = ThemePreferences.getCurrentBackTheme();
		// A colour theme fills the whole bitmap. A drawable theme loads or reuses the resource and
		// tiles it; if loading fails, the white or previous pixels stay.
		if(backTheme.getFillType() == ThemeFillType.color) {
			pageBitmap.eraseColor(backTheme.getBackgroundColor());
		} else {
			resourceBitmap = loadResource(context, backTheme.getDrawableRes());
		
			//画背景
			if(!BitmapUtils.isBitmapInvalid(resourceBitmap)) {
				drawTiled(context, canvas, resourceBitmap, pageWidth, pageHeight, null);
			}
		}
		
		drawn = true;
	}
	
	public void drawTiled(Context context, Canvas c, Bitmap draw, int w, int h, Paint paint) {
		if( c == null || draw == null )return;

		// The kraft paper texture is stretched once over the whole canvas instead of being tiled.
		if ( backgroundResId==R.drawable.sc_background_kraft_paper ) {
			c.drawBitmap(draw, null, new RectF(0, 0, c.getWidth(), c.getHeight()), paint);
			return;
		}
		
		final int bw = draw.getWidth(), bh = draw.getHeight();

		// Tile counts round up: w=720 with a 256-pixel tile gives 2 full tiles plus a remainder,
		// so 3 columns, the last one cut off at the canvas edge.
		int wCount = w%bw==0? w/bw: w/bw+1;
		int hCount = h%bh==0? h/bh: h/bh+1;
		
		for(int i=0;i<hCount; i++ ){
			for(int j=0;j<wCount;j++){
				c.drawBitmap( draw , bw*j, bh*i, paint );
			}
		}
	}
	
	private Bitmap loadResource(Context context, int drawableRes) {
		// Returns the cached bitmap when the same resource id is already loaded. Otherwise it
		// recycles the old bitmap and decodes anew; on failure the error is logged and the field
		// may end up null.
		if(backgroundResId == drawableRes && !BitmapUtils.isBitmapInvalid(resourceBitmap)) {
			return resourceBitmap;
		}
		
		try {
			if(!BitmapUtils.isBitmapInvalid(resourceBitmap)) {
				resourceBitmap.recycle();
				resourceBitmap = null;
			}
			
			resourceBitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes);
			backgroundResId = drawableRes;
		} catch(Throwable e) {
			Logger2.d(e);
		}
		return resourceBitmap;
	}
	
	public void draw(Canvas canvas) {

		if(drawn && !BitmapUtils.isBitmapInvalid(pageBitmap)) {

			//横屏绘制
			if(canvas.getWidth() > canvas.getHeight()) {
				canvas.save();
				// A landscape canvas gets the portrait bitmap rotated 270 degrees about the point
				// (w/2, w/2), where w is the bitmap width, so that it lies across the wide canvas.
				canvas.rotate(270, pageBitmap.getWidth() / 2, pageBitmap.getWidth() / 2);
				
				canvas.drawBitmap(pageBitmap, 0, 0, null);
				canvas.restore();
			} else {
				canvas.drawBitmap(pageBitmap, 0, 0, null); 
			}
		}
	}
	
	public void drawRect(Canvas canvas, Rect src) {
		
		if(!BitmapUtils.isBitmapInvalid(pageBitmap)) {
			
			//横屏绘制
			if(canvas.getWidth() > canvas.getHeight()) {
				canvas.save();
				// moveTo maps the screen region into the bitmap's portrait coordinates, using the
				// canvas height to flip the vertical axis, before the same rotation, so only that
				// region is copied.
				Rect moveTo = new Rect(canvas.getHeight() - src.bottom, src.left, canvas.getHeight() - src.bottom +src.height(), src.right);
				canvas.rotate(270, pageBitmap.getWidth() / 2, pageBitmap.getWidth() / 2);
				canvas.drawBitmap(pageBitmap, moveTo, moveTo, null);
				canvas.restore();
			} else {
				canvas.drawBitmap(pageBitmap, src, src, null); 
			}
		}
	}
	
	public Bitmap getBitmap() {
		return pageBitmap;
	}
	
	public void drawPage(PageLayout pageLayout, Paint mPaint, boolean leftPage) {

    	if(pageLayout != null) {

    		Canvas c = new Canvas(pageBitmap);
    		c.save();
    		
    		//为示意两个页面
    		if(leftPage) {
    			// A left page is drawn into the bitmap rotated 90 degrees about the same centre
    			// point used by draw.
    			c.rotate(90, pageBitmap.getWidth() / 2,pageBitmap.getWidth() / 2);
    		}
    		
    		// Turn page mode 1 draws only the visible range, shifted by the shadow bounds; the
    		// other modes draw the whole page at offset 0.
    		if(settings.getTurnPageMode() == 1) {
				pageLayout.drawRange(c, com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.offsetByShadow(com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().left), com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds().top, mPaint);
    		} else {
    			pageLayout.drawPage(c, 0, mPaint);
    		}
    		c.restore();
    	}
	}
}
