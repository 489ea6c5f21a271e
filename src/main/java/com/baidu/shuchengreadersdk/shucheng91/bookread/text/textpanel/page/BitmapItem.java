/*
 * Describes an image on a TextPage by three strings, with a position and a bitmap supplied later;
 * TextPage draws the bitmap at (x, y) and calls recycleBitmap when it clears.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page;

import android.graphics.Bitmap;

import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;

import java.io.Serializable;

public class BitmapItem implements Serializable {
	final TextPage owner;
	protected String first;
	protected String second;
	protected String third;
	protected float x;
	protected float y;
	protected Bitmap bitmap;

	public BitmapItem(TextPage owner, String first, String second, String third) {

		this.owner = owner;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Coordinates are in the page's own space; drawAt translates the canvas before drawing.
	 */
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public String getFirst(){
		return first;
	}
	
	public String getSecond(){
		return second;
	}
	public String getThird(){
		return third;
	}
	public void setBitmap(Bitmap b) {
		this.bitmap = b;
	}
	
	/**
	 * The field is nulled only after recycling, so a bitmap that BitmapUtils reports invalid stays
	 * referenced.
	 */
	public void recycleBitmap(){
		if(!BitmapUtils.isBitmapInvalid(bitmap)){
			bitmap.recycle();
			bitmap = null;
		}
	}
}
