package com.welsatix.image;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the decode thread's looper: a message carrying an ImageRequest loads its frame and
 * records the outcome in its state.
 */
class ImageDecodeHandler extends Handler
{
	final ImageDecodeThread thread;

	ImageDecodeHandler(ImageDecodeThread thread)
	{
		this.thread = thread;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg.obj instanceof ImageRequest)
		{
			ImageRequest request = (ImageRequest) msg.obj;
			if (0 != thread.owner.loadImage(request))
				request.state = MTImageManager.ImageState.RunErr;
			else
				request.state = MTImageManager.ImageState.RunOk;
		}
	}
}
