package com.welsatix.image;

import com.welsatix.utils.MTByteBufferCache;

import java.util.List;

/**
 * Owns the pixel buffers of one gift's frames, in the order GiftInfo.getFramePaths gives them.
 */
public class MTImageManager
{
	public enum ImageState { RunNone, RunInit, RunOk, RunErr }

	final MTByteBufferCache bufferCache;

	public MTImageManager(List<String> framePaths)
	{
		bufferCache = new MTByteBufferCache(framePaths);
	}

	/**
	 * Decodes the request's current frame into its buffer; 0, or -16 when the frame cannot be
	 * read.
	 */
	public int loadImage(ImageRequest request)
	{
		return request.loadFrame(request.frameIndex);
	}
}
