/*
 * Records everything one rendered page needs, then draws it onto a Canvas. A layout pass calls
 * prepare and then fills the page with per-character text and positions, line segments, highlight
 * rectangles and characters, images and bitmap blocks. drawAt or drawAtY later replays these in a
 * fixed back-to-front order. drawAt also draws a progress mark and percentage, computed once from
 * the first line's file offset and cached until clear resets it. clear recycles image bitmaps and
 * empties the lists so the object can be reused.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile.TextLine;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.ReadProgressTracker;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;

public class TextPage implements Serializable {
	/**
	 * Holds two floats per character of text, x then y. The 3272 floats fit 1636 characters;
	 * drawing more throws the IndexOutOfBoundsException that drawContent catches.
	 */
	private float[] textPositions;
	private StringBuffer text;

	/**
	 * Packed as four floats per segment in the order passed to addLine; only the first lineCount *
	 * 4 entries are drawn.
	 */
	private float[] lines;
	private int lineCount = 0;
	private boolean drawProgress = false;

	private int highlightColor;
	private ArrayList<ColoredRect> highlights;
	private StringBuffer highlightText;
	private float[] highlightPositions;

	private ArrayList<BitmapItem> images;
	private ArrayList<BitmapBlock> blocks;

	private boolean fullFile;

	private long fileLength;
	private boolean atStart = false;
	/**
	 * Snapshot of text built on the first draw; prepare and clear set it back to null so the next
	 * draw picks up new text.
	 */
	String cachedText = null;
	/**
	 * Percentage shown by drawPercent; null means it has not yet been computed for this content.
	 */
	Float progress = null;

	public void setFileLength(long l) {

		fileLength = l;
	}

	public void setDrawProgress(boolean dp) {
		drawProgress = dp;
	}

	/**
	 * Lists and arrays are allocated once and kept across reuse. Only the flags, the cached string
	 * and lineCount are reset here, so existing text, highlights, images and progress remain until
	 * clear.
	 */
	public void prepare() {
		fullFile = false;
		atStart = false;
		if (highlights == null) {
			highlights = new ArrayList<ColoredRect>();
		}
		if (images == null) {
			images = new ArrayList<BitmapItem>();
		}
		if (blocks == null) {
			blocks = new ArrayList<BitmapBlock>();
		}
		if (highlightPositions == null) {
			highlightPositions = new float[2];
		}
		if (textPositions == null) {
			textPositions = new float[3272];
		}
		if (text == null) {
			text = new StringBuffer();
		}
		cachedText = null;
		lineCount = 0;
	}

	/**
	 * Assumes prepare has run. Unlike clear, it drops entries without recycling their bitmaps.
	 */
	public void clearLists() {
		
		blocks.clear();
		images.clear();
	}

	/**
	 * Recycles image bitmaps, and block bitmaps marked recyclable, before emptying the lists; the
	 * arrays and buffers are kept for reuse.
	 */
	public void clear() {
		fullFile = false;
		if (text != null) {
			text.delete(0, text.length());
		}
		if (highlightText != null) {
			highlightText.delete(0, highlightText.length());
		}
		if (highlights != null) {
			highlights.clear();
		}
		if (images != null) {
			for (BitmapItem item : images) {
				item.recycleBitmap();
			}
			images.clear();
		}
		if (blocks != null) {
			for (BitmapBlock item : blocks) {
				item.recycle();
			}
			blocks.clear();
		}
		cachedText = null;
		lineCount = 0;
		progress = null;
		atStart = false;
	}

	public void clearHighlightsAndBlocks() {
		if(blocks != null) {
			blocks.clear();
		}
		
		if(highlights != null) {
			highlights.clear();
		}
	}

	public StringBuffer getText() {
		return text;
	}

	public float[] getTextPositions() {
		return textPositions;
	}

	public void addHighlight(ColoredRect rect) {
		if (highlights != null) {
			highlights.add(rect);
		}
	}

	/**
	 * Example: the third call, with lineCount 2, requests room for 12 floats and then writes
	 * indexes 8 to 11.
	 */
	public void addLine(float x, float y, float w, float h) {
		if (lines == null) {
			lines = new float[20 * 4];
		}
		lines = AppUtils.ensureFloatArray(lines, (lineCount + 1) * 4);

		lines[lineCount * 4] = x;
		lines[lineCount * 4 + 1] = y;
		lines[lineCount * 4 + 2] = w;
		lines[lineCount * 4 + 3] = h;

		lineCount++;
	}

	public void addBlock(BitmapBlock bb) {
		if (blocks != null && bb != null) {
			blocks.add(bb);
		}
	}

	public void addImage(BitmapItem item) {
		if (images != null && item != null) {
			images.add(item);
		}
	}

	public void setFullFile(boolean full) {
		fullFile = full;
	}

	public boolean isFullFile() {
		return fullFile;
	}

	public void setHighlightColor(int col) {
		highlightColor = col;
	}

	/**
	 * Positions take two floats per character, so the nth character (counting from 1) stores x and
	 * y at indexes 2n-2 and 2n-1, after room for (length+1)*2 floats is requested.
	 */
	public void addHighlightChar(char c, float x, float y) {

		if (highlightText == null) {
			highlightText = new StringBuffer();
		}
		if (highlightPositions == null) {
			this.highlightPositions = new float[15 * 4];
		}

		this.highlightPositions = AppUtils.ensureFloatArray(highlightPositions, (highlightText.length() + 1) * 2);

		highlightText.append(c);
		highlightPositions[(highlightText.length() - 1) * 2] = x;
		highlightPositions[(highlightText.length() - 1) * 2 + 1] = y;

	}

	/**
	 * Skips the progress mark and percentage that drawAt adds.
	 */
	public void drawAtY(Canvas canvas, float y, Paint paint, boolean drawFooter) {
		canvas.save();
		canvas.translate(0, y);
		drawContent(canvas, paint, drawFooter);
		canvas.restore();
	}

	/**
	 * Only the first TextLine is used, as the reference for progress. With null or empty lines,
	 * progress is taken from offset 0.
	 */
	public void drawAt(Canvas canvas, float x, float y, Paint paint, boolean drawFooter, LinkedList<TextLine> lines) {
		canvas.save();
		canvas.translate(x, y);
		drawContent(canvas, paint, drawFooter);
		if (lines == null || lines.size() == 0) {
			drawPercent(null, canvas);
		} else {
			drawPercent(lines.get(0), canvas);
		}
		canvas.restore();
	}

	/**
	 * Later passes paint over earlier ones: footer, highlight rectangles, highlight characters,
	 * line segments, images, blocks, then the main text on top.
	 */
	private void drawContent(Canvas canvas, Paint paint, boolean drawFooter) {
		if (drawFooter) {
			ReadProgressTracker.getInstance().drawFooter(canvas);
		}

		if (highlights != null && highlights.size() != 0) {
			drawHighlights(canvas, paint);
		}
		if (highlightText != null) {
			drawHighlightText(canvas, paint);
		}

		if (lineCount > 0) {
			drawLines(canvas, paint);
		}

		if (images != null && images.size() > 0) {
			drawImages(canvas, paint);
		}

		if (blocks != null && blocks.size() > 0) {
			drawBlocks(canvas, paint);
		}

		if (cachedText == null) {
			cachedText = text.toString();
		}
		// drawChars checks the bounds before drawing, so text too long for textPositions is
		// reported and not drawn, while the rest of the page still appears.
		try {
			drawString(cachedText, textPositions, paint, canvas);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}

	}

	/**
	 * On the first call this computes progress as the file offset of the first line's start, or
	 * fileLength when the page is flagged fullFile, as a share of fileLength. Example: offset 500
	 * of 2000 gives 25.0, formatted as "25.0%". Later calls reuse progress and choose the start
	 * mark from atStart or a value under 0.0001.
	 */
	private void drawPercent(TextLine firstLine, Canvas canvas) {
		if (progress == null) {
			long position = 0;
			if (firstLine != null) {
				position = firstLine.getFileOffset(firstLine.getStartOffset());
			}
			// An offset of up to 3 at a line start still counts as the beginning of the file.
			if (position <= 3 && (firstLine == null || firstLine.getStartOffset() == 0)) {
				atStart = true;
				ReadProgressTracker.getInstance().drawStartMark(canvas);
			} else {
				ReadProgressTracker.getInstance().drawProgressMark(canvas);
			}

			if (fullFile) {
				position = fileLength;
			}
			// Guards the division; a zero length shows 0.0%.
			if (fileLength == 0) {
				Logger2.e("fileLength = 0 !");
				progress = 0F;
			} else {
				progress = (float) position * 100 / fileLength;
			}

		} else {
			if (atStart || progress.floatValue() < 0.0001) {
				ReadProgressTracker.getInstance().drawStartMark(canvas);
			} else {
				ReadProgressTracker.getInstance().drawProgressMark(canvas);
			}
		}
		DecimalFormat form = new DecimalFormat("###0.0");
		try {
			String message = form.format(progress) + "%";
			ReadProgressTracker.getInstance().drawPercentText(canvas, message, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void drawImages(Canvas canvas, Paint paint) {
		for (BitmapItem item : images) {
			if(!BitmapUtils.isBitmapInvalid(item.bitmap)){
				canvas.drawBitmap(item.bitmap, item.x, item.y, paint);
			}
		}
	}

	private void drawBlocks(Canvas canvas, Paint paint) {
		for (BitmapBlock item : blocks) {
			if(!BitmapUtils.isBitmapInvalid(item.bitmap)){
				canvas.drawBitmap(item.bitmap, item.x, item.y, paint);
			}
		}
	}

	private void drawHighlights(Canvas canvas, Paint paint) {
		// Restores the caller's paint colour afterwards, since each rectangle overwrites it.
		int c = paint.getColor();
		for (ColoredRect cr : highlights) {
			paint.setColor(cr.color);
			canvas.drawRect(cr.rect, paint);
		}
		paint.setColor(c);
	}

	private final void drawLines(Canvas canvas, Paint paint) {
		canvas.drawLines(lines, 0, lineCount * 4, paint);
	}

	private void drawHighlightText(Canvas canvas, Paint paint) {
		int c = paint.getColor();
		paint.setColor(highlightColor);
		drawString(highlightText.toString(), highlightPositions, paint, canvas);
		paint.setColor(c);
	}

	/**
	 * Draws the specified chars array.
	 *
	 * @param chars
	 *            The array of chars to be drawn
	 * @param positions
	 *            Positions of each chars
	 * @param paint
	 *            The paint used to draw the text
	 * @throws IndexOutOfBoundsException
	 *             if index < 0
	 *             or index + count > chars.length
	 *             or count * 2 > positions.length
	 */
	public static void drawChars(@NonNull char[] chars, int index, int count, @NonNull float[] positions, @NonNull Paint paint,
			Canvas canvas) {
		if (index < 0 || index + count > chars.length || count * 2 > positions.length) {
			throw new IndexOutOfBoundsException();
		}
		// Each char is drawn separately at its own position pair, which is why count * 2 floats
		// are required.
		for (int i = 0; i < count; ++i) {
			canvas.drawText(chars, index + i, 1, positions[i * 2], positions[i * 2 + 1], paint);
		}
	}

	/**
	 * Draws the specified string.
	 *
	 * @param string
	 *            The string to be drawn
	 * @param positions
	 *            Positions of each chars
	 * @param paint
	 *            The paint used to draw the text
	 * @throws IndexOutOfBoundsException
	 *             if (string.length() * 2) > positions.length
	 */
	public static void drawString(@NonNull String string, @NonNull float[] positions, @NonNull Paint paint, Canvas canvas) {
		drawChars(string.toCharArray(), 0, string.length(), positions, paint, canvas);
	}

}
