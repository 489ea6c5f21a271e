/*
 * Tracks one image load: its key, target size, current frame buffer and state. Buffers come from
 * the manager's buffer cache and are handed back before a new frame is fetched and on reset, so a
 * request holds at most one buffer.
 */
package com.welsatix.image;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ImageRequest
{
	public String key = null;
	public ByteBuffer buffer = null;
	public int width = 0;
	public int height = 0;
	public int offsetX = 0;
	public int offsetY = 0;
	public int sampleWidth = 0;
	public int sampleHeight = 0;
	public int frameIndex = 0;
	public MTImageManager.ImageState state = MTImageManager.ImageState.RunNone;
	
	final MTImageManager owner;
	
	public ImageRequest(MTImageManager o, String key, int width, int height)
	{
		owner = o;
		this.state = MTImageManager.ImageState.RunNone;
		this.state = MTImageManager.ImageState.RunInit;
		this.key = new String(key);
		this.buffer = null;
		this.width = width;
		this.height = height;
	}
	/**
	 * Returns 0, or -16 if the cache throws or returns no buffer. The previous buffer is recycled
	 * first, even when the new fetch fails.
	 */
	public int loadFrame(int index)
	{
		int r = 0;
		
		if (null != buffer)
		{
			owner.bufferCache.recycleByteBuffer(buffer);
			buffer = null;
		}
		
		try {
			frameIndex = index;
			buffer = owner.bufferCache.getByteBuffer(frameIndex);
		}
		catch(IOException e)
		{
			e.printStackTrace();
			r = -16;
		}
		
		if (null == buffer)
			r = -16;
		
		return r;
	}
	public int reset()
	{
		state = MTImageManager.ImageState.RunInit;
		if (null != buffer)
		{
			owner.bufferCache.recycleByteBuffer(buffer);
			buffer = null;
		}
		frameIndex = 0;
		offsetX = offsetY = 0;
		sampleWidth = sampleHeight = 0;
		return 0;
	}
	/**
	 * Clears key and size, then reset recycles the buffer and returns the state to RunInit.
	 */
	public int release()
	{
		key = null;
		width = height = 0;
		return reset();
	}
}
