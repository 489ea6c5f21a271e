/*
 * Keeps a first-in, first-out queue of image requests guarded by the worker's own lock. Each run
 * takes at most one request from the head, loads it through the manager and marks it RunOk or
 * RunErr.
 */
package com.welsatix.image;

import java.util.ArrayList;
import java.util.List;

class ImageQueueWorker implements Runnable
{
	final MTImageManager owner;
	private List<ImageRequest> queue = null;
	
	public ImageQueueWorker(MTImageManager o)
	{
		owner = o;
		queue = new ArrayList<ImageRequest>();
	}
	public int enqueue(ImageRequest task)
	{
		int r = 0;
		
		// Returns -19 for a null request and adds nothing.
		if (null == task)
			r = -19;
		else
		{
			synchronized(this)
			{
				queue.add(task);
			}
		}
		
		return r;
	}
	public int clearQueue()
	{
		synchronized(this)
		{
			if (null != queue)
				queue.clear();
		}
		return 0;
	}
	public void release()
	{
		clearQueue();
		queue = null;
	}
	@Override
	public void run()
	{
		ImageRequest request = null;
		// Only the removal holds the lock; loading runs outside it, so enqueue is not blocked
		// during a load.
		synchronized (this)
		{
			if (queue.size() > 0)
			{
				request = queue.get(0);
				queue.remove(0);
			}
		}
		
		if (null != request)
		{
			if (0 != owner.loadImage(request))
				request.state = MTImageManager.ImageState.RunErr;
			else
				request.state = MTImageManager.ImageState.RunOk;
		}
	}
}
