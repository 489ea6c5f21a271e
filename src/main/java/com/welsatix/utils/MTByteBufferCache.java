/*
 * Turns a frame index into a direct buffer of its decoded pixels. Callers hand buffers back
 * through recycleByteBuffer so a later frame of the same byte size reuses one instead of
 * allocating. The free list is the only shared state and is guarded by its own lock, while
 * decoding runs outside it.
 */
package com.welsatix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes frame images into ARGB_8888 pixel buffers, reusing returned buffers of a fitting size.
 */
public class MTByteBufferCache
{
	private final List<String> paths;
	private final List<ByteBuffer> free = new ArrayList<ByteBuffer>();

	public MTByteBufferCache(List<String> paths)
	{
		this.paths = paths;
	}

	public ByteBuffer getByteBuffer(int index) throws IOException
	{
		if (index < 0 || index >= paths.size())
			throw new IOException("no frame " + index);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bitmap;
		InputStream in = new BufferedInputStream(new FileInputStream(paths.get(index)));
		try
		{
			bitmap = BitmapFactory.decodeStream(in, null, options);
		}
		finally
		{
			in.close();
		}
		if (null == bitmap)
			throw new IOException("cannot decode " + paths.get(index));
		int size = bitmap.getByteCount();
		ByteBuffer buffer = null;
		synchronized (free)
		{
			for (int i = 0; i < free.size(); i++)
			{
				// Only an exact capacity matches: a 100x100 ARGB_8888 frame needs 40000 bytes and
				// takes only a free 40000-byte buffer.
				if (free.get(i).capacity() == size)
				{
					buffer = free.remove(i);
					break;
				}
			}
		}
		if (null == buffer)
			buffer = ByteBuffer.allocateDirect(size);
		// clear starts the copy at position 0 whatever a previous user left behind. rewind then
		// returns the position to 0, so the reader sees the pixels from the start.
		buffer.clear();
		bitmap.copyPixelsToBuffer(buffer);
		buffer.rewind();
		bitmap.recycle();
		return buffer;
	}

	public void recycleByteBuffer(ByteBuffer buffer)
	{
		synchronized (free)
		{
			free.add(buffer);
		}
	}
}
