/*
 * Runnable that loads one request through the manager and records RunOk or RunErr, depending on
 * whether loadImage returned 0.
 */
package com.welsatix.image;

class ImageLoadTask implements Runnable
{
	final MTImageManager owner;
	private ImageRequest request = null; 
	
	public ImageLoadTask(MTImageManager o, ImageRequest req)
	{
		owner = o;
		request = req;
	}
	@Override
	public void run()
	{
		if (0 != owner.loadImage(request))
			request.state = MTImageManager.ImageState.RunErr;
		else
			request.state = MTImageManager.ImageState.RunOk;
	}
}
