/*
 * Holds a bitmap placed at (x, y) on its owning TextPage, which draws it there; recycle frees the
 * bitmap only when the block was built recyclable.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page;

import android.graphics.Bitmap;

import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;

import java.io.Serializable;

public class BitmapBlock implements Serializable {
	final TextPage owner;
	protected boolean recyclable;
	protected float x;
	protected float y;
	protected Bitmap bitmap;

	public BitmapBlock(TextPage owner, Bitmap bitmap, float x, float y, boolean recyclable) {
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.bitmap = bitmap;
		this.recyclable = recyclable;
	}

	/**
	 * Non-recyclable blocks keep their bitmap. Otherwise the bitmap is recycled and the reference
	 * dropped, unless BitmapUtils reports it invalid.
	 */
	protected void recycle() {
		if (recyclable) {
			if(!BitmapUtils.isBitmapInvalid(bitmap)){
				bitmap.recycle();
				bitmap = null;
			}
		}
	}
}
