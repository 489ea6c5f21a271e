/*
 * Manages shelf cover images. It looks up each book's cover record through the database helper and
 * extracts a cover from the book's source image, scaled to a base size taken from the default
 * cover and the screen width. Covers are stored as cache files in a custom binary layout and read
 * back through BitmapCache. Folder covers are composited from up to four entries into a 2×2 grid
 * and saved under a key built from the folder and its entries. The one shared instance keeps
 * lazily computed sizes and drawables, a cached listing of the covers directory, and pixel buffers
 * that writeBitmap and readBitmap share under the instance lock.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.channel.DeviceSdk;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.network.cache.BitmapCache;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.CoverDrawable;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class BookShelfManager {
    
    /**
     * Created in the constructor with the application context; every cover-record lookup
     * (getCoverType, getCoverDrawable, needsCover) goes through it.
     */
    private BookShelfDbHelper dbHelper = null; 
    
    /**
     * Pixel size of the folder tile bitmap, read lazily; zero means not read yet, and either
     * getter fills both fields at once.
     */
    private int coverWidth;
	private int coverHeight;
	
	/**
	 * Loaded from resources on first use and then reused; computeCoverSize, getCoverWidth and
	 * getCoverHeight cast these to BitmapDrawable.
	 */
	private Drawable defaultCover = null;
	private Drawable folderCover = null;
    
    /**
     * Package-private so that InstanceHolder creates the shared instance;
     * ApplicationInit.appContext must already be set, because the database helper is built here.
     */
    BookShelfManager() {
		super();
		dbHelper = new BookShelfDbHelper(ApplicationInit.appContext);
    }
    
    /**
     * The instance is created when InstanceHolder is first initialized, so the first call here
     * also runs the constructor.
     */
    public static final BookShelfManager getInstance() {
        return InstanceHolder.instance;
    }

	/**
	 * A null name, a missing record or a record whose type is not 2 gives -1. For type 2,
	 * coverPath holds a number; values from 0 to 5 are returned, and a non-numeric coverPath lets
	 * parseInt throw NumberFormatException.
	 */
	public int getCoverType(String name) {
		if (name != null) {
			CoverCacheEntry cache = new CoverCacheEntry();
			boolean ret = dbHelper.getCacheEntry(name, cache);
			if (ret && cache != null && cache.type == 2) {
				if( cache.type == 1 ){
					return 0;
				}else if( cache.type == 2 ){
					int type = Integer.parseInt(cache.coverPath);
					if( type > -1 && type <= 5 ){
						return type;  
					} 
				}
			}
		}
		return -1;
	}
	
	/**
	 * Uses the same lookup as getCoverType, but maps the number to a drawable.
	 * getCoverDrawableByType maps only 0, so types 1 to 5 return null; every other case falls back
	 * to the default cover.
	 */
	public Drawable getCoverDrawable(String name) {
		if (name != null ) {
			CoverCacheEntry cache = new CoverCacheEntry();
			boolean ret = dbHelper.getCacheEntry(name, cache);
			if (ret && cache != null && cache.type == 2) {
				if( cache.type == 1 ){
					return getDefaultCover();
				}else if( cache.type == 2 ){
					int type = Integer.parseInt(cache.coverPath);
					if( type > -1 && type <= 5 ){
						return getCoverDrawableByType(type);
					}
				}
			}
		}
		return getDefaultCover();
	}
	
	/**
	 * Loaded once and cached; computeCoverSize bases the cover size on this bitmap's size.
	 */
	public final Drawable getDefaultCover() {
		if (defaultCover == null) {
			defaultCover = ApplicationInit.appContext.getResources().getDrawable(R.drawable.sc_shelf_default_cover);
		}
		return defaultCover;
	}
	
	
	/**
	 * 判断一个文件是否需要重新抽取封面
	 * 
	 * @param filePath 路径 
	 * @return 真/假
	 */
    public boolean needsCover(String filePath) {
		// Extraction is needed when no record exists or the record's type is neither 1 nor 2; a
		// type of 1 or 2 means the book's cover state is already recorded.
		CoverCacheEntry cache = new CoverCacheEntry();
		boolean ret = dbHelper.getCacheEntry(filePath, cache);
		if( !ret || cache == null || 
				( cache.type != 2 && cache.type != 1)){
			return true;
		}
    	return false;
    }
    
	
	/**
	 * Delegates the format test to BookFileNames.isNdl; cacheFolderCovers uses it to pick which
	 * entries get covers extracted.
	 */
	public final boolean isNdlCover(String filePath){
    	return BookFileNames.isNdl(filePath);
    }
	
	/**
	 * 判断是否有封面文件
	 * 
	 * @param filePath 路径 
	 * @return 真/假
	 */
    public boolean hasCoverFile(String filePath) {
    	boolean hasCover = false;
    	// The check is only whether the cache path exists; the file's contents are checked later
    	// by loadBitmapFile, which deletes a file that cannot be read.
    	String coverPath = BookFileNames.getCachePath(filePath);
    	File coverFile =  new File(coverPath);
		if( coverFile != null && coverFile.exists() ){
			hasCover = true;
		}
		return hasCover;
    }

	/**
	 * 根据文件路径抽取封面
	 * 
	 * @param filePath 书文件位置
	 * @param needDecode 是否需要重新抽取封面
	 */
    public Bitmap loadCoverBitmap(String filePath, boolean needDecode ) {
		Bitmap coverBitmap = null;
		String coverPath = BookFileNames.getCachePath(filePath);
		File coverFile =  new File(coverPath);
		// With needDecode false, a missing cache file returns null at once; otherwise ensureCover
		// tries to write the file, and the same File is checked again, because exists() asks the
		// file system on every call.
		if( coverFile == null || !coverFile.exists() ){
			if( !needDecode ){
				return null;
			}else{
				// 抽取封面
				ensureCover(filePath);
			}
		}
		if( coverFile != null && coverFile.exists() ){
			// loadBitmapFile checks BitmapCache by path first, so repeated loads of one cover
			// decode the file only once.
			coverBitmap = loadBitmapFile(coverFile);
			return coverBitmap;
		} 
		return coverBitmap;
	}
    
	/**
	 * 根据文件路径获取到封面
	 */
	public Bitmap getCoverBitmap(String filePath, int coverBaseWidth,  
			int coverBaseHeight ){
		// Returns the book's cover at exactly coverBaseWidth × coverBaseHeight, falling back to a
		// default cover for the path when none can be loaded.
		Bitmap coverBitmap = null;
		if (filePath != null) {
		    // Extraction is tried only when needsCover says so; a book whose record has type 1 or
		    // 2 goes straight to the default cover below.
		    if (needsCover(filePath)) {
		        coverBitmap = loadCoverBitmap(filePath, true);
		    }
		}
		
		if (coverBitmap == null) {
		    // The fallback comes from the other BookShelfManager class in the shelf.cover package,
		    // not from this one.
		    coverBitmap = com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookShelfManager.getDefaultCoverByType(filePath); 
		}
		
	    if (coverBitmap != null ) {
	    	// A bitmap of any other size is rescaled; for example, a 200×280 cover requested at
	    	// 100×140 becomes a new 100×140 bitmap. If scaling runs out of memory, the error is
	    	// logged and the unscaled bitmap is returned.
	    	if (coverBitmap.getWidth() != coverBaseWidth || coverBitmap.getHeight() != coverBaseHeight) {
	    		try {
		    		Logger2.e("Bitmap.createScaledBitmap old width " + coverBitmap.getWidth() + " old height " 
		    				+ coverBitmap.getHeight() + "new width " + coverBaseWidth + " new height " + coverBaseHeight);
		    		coverBitmap = Bitmap.createScaledBitmap(coverBitmap, coverBaseWidth, coverBaseHeight, true);
	    		} catch(java.lang.OutOfMemoryError err) {
	    			Logger2.e(err);
	    		}
	    	} 
    	}
		return coverBitmap;
	}
	
	
    
	
	/**
	 * 获取文件的封面
	 * 
	 * @return 真/假
	 */
	public boolean ensureCover(String filePath) {
		// Returns true if the cache file already existed or was just written; returns false if
		// decoding gave null or any exception was thrown and logged.
		boolean hasCover = true;
		if( !hasCoverFile(filePath) ){
			try {
				Bitmap bitmap = decodeCover(filePath);
				if( bitmap != null ){
					// saveCoverBitmap recycles the bitmap after writing, so it must not be used
					// after this call.
					saveCoverBitmap(filePath, bitmap);
				}else{
					hasCover = false;
				}
			} catch (Exception e) {
				Logger2.e(e);
				hasCover = false;
			}			
		}
		return hasCover;
	}
	
	/**
	 * 抽取文件封面
	 * 
	 * @param filePath 路径
	 */
	public Bitmap decodeCover(String filePath) {
	    // The image path comes from BookFileNames.getSourcePath; a null result means there is
	    // nothing to decode and null is returned.
	    String sourcePath =BookFileNames.getSourcePath(filePath); 
	    Bitmap coverBitmap = null;
        if( sourcePath != null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel and has no alpha, which halves the memory of
            // ARGB_8888.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inJustDecodeBounds= false;
            Bitmap bitmap =  BitmapFactory.decodeFile(sourcePath, opts);
            if (bitmap == null) {
				Logger2.e(" null error " + sourcePath);
			} else {
					// Any size other than the base size is scaled to it; a bitmap already at the
					// base size is returned as decoded.
					if (bitmap.getWidth() != getCoverBaseWidth() ||
							bitmap.getHeight() != getCoverBaseHeight()) {
						coverBitmap = Bitmap.createScaledBitmap(bitmap, getCoverBaseWidth(),
								getCoverBaseHeight(), true);
					} else {
						coverBitmap = bitmap;
					}
			}
        }
        return coverBitmap;
	}
	

	/**
	 * Renders the bundled NDL background with the given title drawn on it through CoverDrawable,
	 * and returns the result as a bitmap.
	 */
	public Bitmap createNdlCover(String title) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inJustDecodeBounds= false;
        Bitmap bitmap =  BitmapFactory.decodeResource(ApplicationInit.appContext.getResources(), R.drawable.sc_cover_ndl);

		CoverDrawable cd = new CoverDrawable(bitmap, ApplicationInit.appContext.getResources());
		cd.setCompositeEnabled(false);
		cd.setTitleVisible(true);
		cd.setTitleText(title);
		cd.setTitleStyle(1);
		Bitmap ret = cd.toBitmap();
		
		return ret;
	}
	
	/**
	 * 保存图片到文件
	 * 
	 * @param filePath 路径
	 * @param bit 位图
	 */
	public void saveCoverBitmap(String filePath, Bitmap bit) {
		
		// An empty path writes nothing, and the bitmap is not recycled in that case.
		if(TextUtils.isEmpty(filePath)) return;
		try {
			String savePath = BookFileNames.getCachePath(filePath);
			// The target is the cache path that BookFileNames derives from the book path, the same
			// file that hasCoverFile and loadCoverBitmap check.
			DataOutputStream ddout = new DataOutputStream(new FileOutputStream(new File(savePath)));
			writeBitmap(bit, ddout);
			ddout.close();
			// The bitmap is recycled after a successful write, and the covers directory listing is
			// cleared so the next ready-made lookup lists the directory again.
			if( !bit.isRecycled() ){
				bit.recycle();
			}
			
			/* 刷一下缓存 */
			coverNames = null;
		} catch (IOException e) {
			Logger2.logException(e);
		}
	}
	
	/**
	 * Writes to the exact path given. Unlike saveCoverBitmap, it neither recycles the bitmap nor
	 * clears the directory listing; getFolderCover does that itself.
	 */
	public void writeCoverBitmap(String filePath, Bitmap bit) {
		
		if(TextUtils.isEmpty(filePath)) return;
		try {
			String savePath = filePath;
			DataOutputStream ddout = new DataOutputStream(new FileOutputStream(new File(savePath)));
			writeBitmap(bit, ddout);
			ddout.close();
		} catch (IOException e) {
			Logger2.logException(e);
		}
	}
	
	/**
	 * Both dimensions are read from the folder tile bitmap together, so whichever getter runs
	 * first fills both fields; getCoverX and getCoverY place tiles using these sizes.
	 */
	public int getCoverWidth() {
	    if (coverWidth == 0) {
	        BitmapDrawable dw = (BitmapDrawable)getFolderCoverDrawable();
		    coverWidth = dw.getBitmap().getWidth();
		    coverHeight = dw.getBitmap().getHeight();
	    }
	    return coverWidth;
	}
	
	public int getCoverHeight() {
	    if (coverHeight == 0) {
	        BitmapDrawable dw = (BitmapDrawable)getFolderCoverDrawable();
		    coverWidth = dw.getBitmap().getWidth();
		    coverHeight = dw.getBitmap().getHeight();
	    }
	    return coverHeight;
	}
	

	
	/**
	 * Lazily loaded and cached; its bitmap is both the tile image for subfolders and the size
	 * source for getCoverWidth and getCoverHeight.
	 */
	public Drawable getFolderCoverDrawable() {
		if (folderCover == null) {
			folderCover = ApplicationInit.appContext.getResources().getDrawable(R.drawable.sc_cover_background_min_folder);
		}
		return folderCover;
	}
	
	/**
	 * Target size for extracted covers and folder composites; zero means not computed yet, and
	 * computeCoverSize sets both fields.
	 */
	private int baseWidth = 0;
	private int baseHeight = 0;
	
	public int getCoverBaseWidth(){
		if( baseWidth == 0 ){
			computeCoverSize();
		}
		return baseWidth;
	}
	
	public int getCoverBaseHeight(){
		if( baseHeight == 0 ){
			computeCoverSize();
		}
		return baseHeight; 
	}
	
	/**
	 * Caps the cover width at a third of the screen width and keeps the default cover's aspect
	 * ratio.
	 */
	public void computeCoverSize(){
		BitmapDrawable dw = (BitmapDrawable)getDefaultCover();
		int oldWidth = dw.getBitmap().getWidth();
		int oldheight = dw.getBitmap().getHeight();
		
		int deviceWidth = DeviceSdk.getScreenWidth(ApplicationInit.appContext) / 3;
		// Example: a 200×280 default cover on a 480-pixel-wide screen gives deviceWidth 160, so
		// the base size is 160 × (280·160/200) = 160×224. On a 720-pixel screen, 240 is not below
		// 200, so the size stays 200×280. A zero screen width also keeps the resource size.
		if (deviceWidth != 0 && oldWidth != 0 && deviceWidth < oldWidth) {
			baseWidth = deviceWidth;
			baseHeight = oldheight*deviceWidth/oldWidth;
		} else {
			baseWidth = oldWidth;
			baseHeight = oldheight;
		}
	}
	
    /**
     * Only type 0 maps to a drawable; it is fetched from resources on each call rather than
     * through the cached defaultCover, and every other type returns null.
     */
    public Drawable getCoverDrawableByType(int type) {
		Drawable coverDraw = null;
		
		switch (type) {
		case 0:
			coverDraw = ApplicationInit.appContext.getResources().getDrawable(R.drawable.sc_shelf_default_cover);
			break;
		default:
			break;
		}	
		return coverDraw;
	}
    
    /**
     * Extracts covers in advance for at most the first four entries, so that the folder key and
     * composite computed afterwards see the entries' current cover state; a null list is loaded
     * from the folder.
     */
    private void cacheFolderCovers(File folder, ArrayList<File> list) {
		if (list == null) {
			list = BookFileNames.listBookFiles(folder);
		}
		int len = list.size();
		if (len == 0)
			return;
		/* 取最多4个生成集合封面 */
		for (int i = 0; i < list.size() && i < 4; i++) {
			// Skipped: directories, entries whose record says no extraction is needed, and files
			// that are not NDL. Only the remaining entries reach ensureCover.
			final File entry = list.get(i);
			if (!entry.isFile() || !needsCover(entry.getAbsolutePath())) {
				continue;
			}
			//让非ndl格式不需要解生成封面
			if (!isNdlCover(entry.getAbsolutePath())) {
				continue;
			}
			ensureCover(entry.getAbsolutePath());
		}
	}
    
    /**
     * Returns the folder's composite cover. If findReadyMade is true, it first searches the covers
     * directory by folder prefix; if no existing file is found, it builds a new 2×2 composite,
     * saves it and returns it.
     */
    public Bitmap getFolderCover(File folder,
			ArrayList<File> list, boolean findReadyMade) {
		// An empty key, for example a folder with no book entries when findReadyMade is false,
		// returns null.
		String coverFile = getFolderCoverKey(folder, list, findReadyMade);
		if (TextUtils.isEmpty(coverFile))
			return null;

		File coverKeyFile = new File(coverFile);
		Bitmap ret = null;
		// An existing cover file is loaded through BitmapCache without rebuilding anything.
		if (coverKeyFile.exists()) {
			ret = loadBitmapFile(coverKeyFile);
		} else {
			/* 找集合缓存。没有就创建集合封面 */
			if (list == null) {
				list = BookFileNames.listBookFiles(folder);
			}
			// Extraction runs before the save key is computed, because the key depends on
			// needsCover and hasCoverFile for each entry, and extraction can change both.
			cacheFolderCovers(folder, list);

			String saveKeyFile = getFolderCoverKey(folder, list, false);

			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = false;
			opt.inPreferredConfig = Bitmap.Config.ARGB_4444;

			// The composite is the base cover size, and ARGB_4444 keeps transparency where no tile
			// is drawn.
			ret = Bitmap.createBitmap(getCoverBaseWidth(),
					getCoverBaseHeight(),
					Bitmap.Config.ARGB_4444);
			Canvas canvas = new Canvas(ret);

			int realSize = list.size();

			Paint p = new Paint();
			p.setColor(Color.BLACK);
			p.setTextSize(AppUtils.spToPixelFloat(6.0f));

			// Tile index i + 1 runs from 1 to 4: getCoverX puts odd indices in the left column,
			// and getCoverY puts indices 1 and 2 in the top row.
			for (int i = 0; i < realSize && i < 4; i++) {
				final File book = list.get(i);
				String displayName = BookFileNames.getDisplayName(book.getName());

				Bitmap tempBmp = ((BitmapDrawable) BookShelfManager.getInstance()
						.getFolderCoverDrawable()).getBitmap();
				// The title rectangle is computed relative to one tile and then shifted to that
				// tile's position on the composite.
				Rect r = getTitleRect(tempBmp.getWidth(), tempBmp.getHeight());
				// 计算标题的位置
				r.left += getCoverX(i + 1);
				r.right += getCoverX(i + 1);
				r.top += getCoverY(i + 1);
				r.bottom += getCoverY(i + 1);
				// A subfolder is drawn as the folder tile with its name on it; a book gets a
				// background tile with its cover scaled on top.
				if (book.isDirectory()) {
					canvas.drawBitmap(tempBmp, getCoverX(i + 1),
							getCoverY(i + 1), null);
					drawTitle(canvas, displayName, r, p);
				} else {
					Bitmap ndlbmp = ((BitmapDrawable) ApplicationInit.appContext.getResources()
							.getDrawable(R.drawable.sc_cover_background_min))
							.getBitmap();
					canvas.drawBitmap(ndlbmp, getCoverX(i + 1),
							getCoverY(i + 1), null);
					Bitmap bmp = null;
					// A cover load is tried only when needsCover is true; otherwise, or if loading
					// fails, the bitmap of getCoverDrawable is used and the title is drawn over
					// it.
					if (needsCover(book.getAbsolutePath())) {
						bmp = loadCoverBitmap(book.getAbsolutePath(), true);
					}
					boolean isDefault = false;
					if (bmp == null) {
						bmp = ((BitmapDrawable) BookShelfManager.getInstance()
								.getCoverDrawable(book.getAbsolutePath()))
								.getBitmap();
						isDefault = true;
					}

					// The cover is scaled to the tile size minus 6 dp in each direction and moved
					// 3 dp in, leaving a 3 dp frame. At a density where 1 dp is 1 pixel, a 160×224
					// cover on an 80×112 tile is scaled by 74/160 and 106/224.
					Matrix mx = new Matrix();
					mx.postScale(
							(float) (tempBmp.getWidth() - AppUtils
									.dipToPx(6.0f))
									/ (float) bmp.getWidth(),
							(float) (tempBmp.getHeight() - AppUtils
									.dipToPx(6.0f))
									/ (float) bmp.getHeight());
					mx.postTranslate(getCoverX(i + 1)
							+ AppUtils.dipToPx(3.0f),
							getCoverY(i + 1) + AppUtils.dipToPx(3.0f));
					canvas.drawBitmap(bmp, mx,
							null);
					if (isDefault) {
						drawTitle(canvas, displayName, r, p);
					}
				}
			}

			// The directory listing is cleared and the ready-made file currently found for this
			// folder is deleted before the new file is written under saveKeyFile, so only one
			// composite per prefix remains. If both names are the same, the file is deleted and
			// then rewritten.
			try {
				/* 刷一下缓存 */
				coverNames = null;
				String realName = getFolderCoverKey(folder, list,
						true);
				if (!TextUtils.isEmpty(realName)) {
					new File(realName).delete();
				}
				writeCoverBitmap(saveKeyFile, ret);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
    
    /**
     * Draws the name on at most two lines. Each line is the longest prefix whose width is strictly
     * less than r.width(); drawing stops once not even one character fits.
     */
    public void drawTitle(Canvas canvas, String displayName, Rect r, Paint p) {
		for (int i = 0; i < 2; i++) {// 最多画2行字
			// Example: with 10-pixel characters and a 50-pixel rectangle, "ABCDEFGHIJ" gives
			// "ABCD" on line one. Line two fits only 4 of "EFGHIJ", so it drops one more character
			// and shows "EFG...".
			int lenTitle = displayName.length();
			for (; lenTitle > 0; lenTitle--) {
				int titleWidth = (int) p.measureText(displayName, 0, lenTitle);
				if (titleWidth < r.width())
					break;

			}
			// The y value is a text baseline; each line sits one text size plus 1 dp below the
			// previous one.
			int topy = (int) (r.top + (p.getTextSize() + AppUtils
					.dipToPx(1.0f)) * i);
			String line;
			if (i == 1 && lenTitle < displayName.length() && lenTitle > 1) {
				line = displayName.substring(0, lenTitle - 1) + "...";
			} else if (lenTitle > 0) {
				line = displayName.substring(0, lenTitle);
			} else
				break;
			canvas.drawText(line, r.left + 0, topy, p);
			displayName = displayName.substring(lenTitle);
		}
	}
	
	/**
	 * Gives three equal horizontal gaps around two tiles. For a base width of 160 and a tile width
	 * of 60, span is 13, so odd indices sit at x = 13 and even indices at x = 2·13 + 60 = 86.
	 */
	private int getCoverX(int index) {
		int span = (getCoverBaseWidth() - 2 * BookShelfManager.getInstance()
				.getCoverWidth()) / 3;
		if (index % 2 == 1) {
			return span;
		} else {
			return 2 * span + BookShelfManager.getInstance().getCoverWidth();
		}
	}
	
	/**
	 * Gives the same three-gap layout vertically: indices 1 and 2 sit at y = span, and indices 3
	 * and 4 sit one gap and one tile height lower.
	 */
	private int getCoverY(int index) {
		int span = (getCoverBaseHeight() - 2 * BookShelfManager.getInstance()
				.getCoverHeight()) / 3;
		if (index <= 2) {
			return span;
		} else {
			return 2 * span + BookShelfManager.getInstance().getCoverHeight();
		}
	}
	
	/**
	 * For a 100×140 tile: space is 64, left is 36/2 + 1 = 19, right is 83, top is 140·0.29 = 40,
	 * and bottom is set to space, 64.
	 */
	private Rect getTitleRect(int width, int height) {
		Rect rect = new Rect(0, 0, 0, 0);
		int space = (int) ((double) width * 0.64);
		rect.left = (width - space) / 2 + 1;
		rect.right = rect.left + space;
		rect.top = (int) ((double) height * 0.29);
		rect.bottom = space;
		return rect;
	}
    
    /**
     * Cached listing of the covers directory used by ready-made lookups; null means it must be
     * listed again, and it is cleared after each cover write.
     */
    private String[] coverNames = null;
    
    /**
     * Stays null when the path cannot be resolved, does not exist or is a file, so findCoverFile
     * then receives null.
     */
    private void loadCoverList() {
		if (coverNames == null) {
		    String dir = PathUtil.resolvePath("/covers");
		    if (dir != null) {
		    		File coverDir = new File(dir);
		    		if (coverDir.isFile() || !coverDir.exists()) {
		    			return;
		    		}
		    		coverNames = coverDir.list();
		    }
		}
	}
    
    /**
     * Builds or finds the path of a folder's composite cover. Every name starts with the folder's
     * hashCode and name followed by "_"; for example, a folder named Novels with hash 12345 gives
     * "12345Novels_".
     */
    public String getFolderCoverKey(File folder, 
			ArrayList<File> list, boolean findReadyMade) {
		final String keyPrefix = "" + folder.hashCode() + folder.getName()
				+ "_";
		String coverKeyFile = "";
		// A lookup by prefix is tried against the cached listing first. If it finds nothing, or
		// the file has since disappeared, the directory is listed again and the lookup repeated
		// once.
		if (findReadyMade) {
		    loadCoverList();
			coverKeyFile = BookFileNames.findCoverFile(keyPrefix, coverNames);
			if (TextUtils.isEmpty(coverKeyFile) || !new File(coverKeyFile).exists()) {
				coverNames = null;
				loadCoverList();
				coverKeyFile = BookFileNames.findCoverFile(keyPrefix, coverNames);
			}
		} else {
			// A null list is loaded from the folder; an empty list returns "", which
			// getFolderCover treats as having no cover.
			if (list == null) {
				list = BookFileNames.listBookFiles(folder);
			}
			if (list == null || list.size() == 0)
				return coverKeyFile;
			StringBuffer keyBuild = new StringBuffer(2048);
			/* 取最多4个生成集合封面 */
			for (int i = 0; i < list.size() && i < 4; i++) {
				final File book = list.get(i);
				keyBuild.append(book.getAbsolutePath());
				String cachekey = "";
				// The key text joins each of the first four entries' paths. For a file whose
				// record needs no extraction, or whose cache file is missing, the value of
				// getCoverType is appended, so a change in that state gives a new file name.
				if (book.isDirectory()) {
					cachekey = "";
				} else if (!needsCover(book.getAbsolutePath())
						|| !hasCoverFile(book.getAbsolutePath())) {
					cachekey = getCoverType(book.getAbsolutePath()) + "";
				} else {
					cachekey = "";
				}
				keyBuild.append(cachekey);
			}
			// The final name is the covers directory, "/_", the prefix, and BookFileNames.md5 of
			// the joined text.
			coverKeyFile = BookFileNames.getCoverDir().getAbsolutePath()
					+ "/_"
					+ keyPrefix
					+ BookFileNames.md5(keyBuild.toString())
					+ "";
		}
		return coverKeyFile;
	}
    
    /**
     * Checks the in-memory BitmapCache by path first; a bitmap that is decoded successfully is
     * added to it.
     */
    public Bitmap loadBitmapFile(File path) {
		Bitmap bitmap = BitmapCache.getBitmap(path.getPath());
		if( bitmap == null ){
			if (path != null && path.exists()) {
				try {
					FileInputStream fin = new FileInputStream(path);
					DataInputStream din = new DataInputStream(fin);
					bitmap = readBitmap(din);
					if (bitmap != null) {
						BitmapCache.putBitmap(path.getPath(), bitmap);
					} else {
						// A file that readBitmap cannot turn into a bitmap is deleted, so
						// hasCoverFile turns false and the cover can be rebuilt.
						try {
							path.delete();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					din.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
    
    
    /**
     * Scratch buffers that are grown to the largest size seen and then reused; writeBitmap and
     * readBitmap share them and use them only inside synchronized(this).
     */
    private ByteBuffer buffer = null;
	private byte[] dst = null;
	/**
	 * File layout, all big-endian ints: three zeros, config code, row bytes, height, width, byte
	 * count, then the raw pixels. For example, a 160×224 RGB_565 bitmap has 320 row bytes and
	 * 71680 pixel bytes.
	 */
	private void writeBitmap(Bitmap bitmap, DataOutputStream out) throws IOException {
		synchronized (this) {
			out.writeInt(0);
			out.writeInt(0);
			out.writeInt(0);
			out.writeInt(this.configToInt(bitmap.getConfig()));
			out.writeInt(bitmap.getRowBytes());
			out.writeInt(bitmap.getHeight());
			out.writeInt(bitmap.getWidth());
			// size is the number of pixel bytes copyPixelsToBuffer needs; the buffer is
			// reallocated only when a bigger bitmap arrives.
			int size = bitmap.getRowBytes() * bitmap.getHeight();
			if (buffer == null || size > buffer.capacity()) {
				buffer = ByteBuffer.allocate(size);
			}
			out.writeInt(buffer.capacity());
			buffer.position(0);
			bitmap.copyPixelsToBuffer(buffer);
			if( dst == null || size > dst.length ){
				dst = new byte[size];
			}
			buffer.position(0);
			buffer.get(dst);
			out.write(dst, 0, dst.length);
			out.flush();
		}
	}

	
	/**
	 * Reads the layout that writeBitmap writes. The three leading ints and the row-byte field are
	 * read only to skip them, and the config code is mapped back through intToConfig.
	 */
	private Bitmap readBitmap(DataInputStream inputStream)  throws IOException,  ClassNotFoundException{
		Bitmap mToBitmap = null;
		synchronized (this) {
			try {
				inputStream.readInt(); // 前三个值不用处理
				inputStream.readInt();
				inputStream.readInt();
				int confignumber = inputStream.readInt();
				Bitmap.Config config = this.intToConfig(confignumber);
				inputStream.readInt();
				int Height = inputStream.readInt();
				int Width = inputStream.readInt();
				int bsize = inputStream.readInt();
				// A declared byte count above 2097152 (2 MiB) is rejected with null before any
				// allocation. A 160×224 ARGB_8888 cover needs 143360 bytes, well under the limit.
				if( bsize > 2*1024*1024){
					Logger2.e("Cache file size error! + size " + bsize + " max size " + 2*1024*1024);
					return null;
				}
				if( dst == null || bsize > dst.length ){
					dst = new byte[bsize];
				}
				// Any Throwable from here on, including a failed bitmap creation or pixel copy, is
				// logged and gives null, which makes loadBitmapFile delete the file.
				inputStream.read(dst);
				if (buffer == null || bsize > buffer.capacity()) {
					buffer = ByteBuffer.allocate(bsize);
				}
				buffer.position(0);
				buffer.put(dst);
				buffer.position(0);
				mToBitmap = Bitmap.createBitmap(Width, Height, config);
				mToBitmap.copyPixelsFromBuffer(buffer);
			} catch (Throwable e) {
				Logger2.logException(e);
			}
		}
		return mToBitmap;
	}
	
	/**
	 * These codes are stored in cache files and must stay paired with intToConfig; a config
	 * outside the four listed, or null, is written as 0.
	 */
	private int configToInt(Bitmap.Config config) {
		int confignumber = 0;
		if (config == Bitmap.Config.RGB_565) {
			confignumber = 0;
		} else if (config == Bitmap.Config.ARGB_4444) {
			confignumber = 1;
		} else if (config == Bitmap.Config.ALPHA_8) {
			confignumber = 2;
		} else if (config == Bitmap.Config.ARGB_8888) {
			confignumber = 3;
		}
		return confignumber;
	}

	/**
	 * An unknown code falls back to RGB_565, the same as code 0.
	 */
	private Bitmap.Config intToConfig(int confignumber) {
		Bitmap.Config config = Bitmap.Config.RGB_565;
		switch (confignumber) {
		case 0:
			config = Bitmap.Config.RGB_565;
			break;
		case 1:
			config = Bitmap.Config.ARGB_4444;
			break;
		case 2:
			config = Bitmap.Config.ALPHA_8;
			break;
		case 3:
			config = Bitmap.Config.ARGB_8888;
			break;
		default:
			break;
		}
		return config;
	}
	
	/**
	 * Strips the part after the last dot from file names only. A null file gives "", and a name
	 * whose only dot is first, such as ".cover", is kept whole.
	 */
	public static String getBaseName(File file) {
		String res = "";
		if (file != null) {
			res = file.getName();
			if (!file.isDirectory()) {
				int index = res.lastIndexOf('.');
				if (index > 0) {
					res = res.substring(0, index);
				}
			}
		}
		return res;
	}

}
