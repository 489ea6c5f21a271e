/*
 * Pairs a rectangle with a fill colour for TextPage's highlight pass; the constructor copies the
 * four edges, so later edits to the caller's RectF do not move it.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page;

import android.graphics.RectF;

import java.io.Serializable;

public class ColoredRect implements Serializable {
	final TextPage owner;
	public RectFex rect;
	public int color;

	public ColoredRect(TextPage owner, RectF rect, int color) {
		this.owner = owner;
		this.rect = new RectFex(rect.left, rect.top, rect.right, rect.bottom);
		this.color = color;
	}
}
