/*
 * Runs an Android Looper on its own thread and attaches an ImageDecodeHandler built from this
 * thread. Callers start the thread, wait in waitUntilReady, and later call requestStop to quit the
 * loop.
 */
package com.welsatix.image;

import android.os.Handler;
import android.os.Looper;

import com.welsatix.utils.MTByteBufferCache;

import java.util.HashMap;
import java.util.List;

class ImageDecodeThread extends Thread
{
	final MTImageManager owner;
	
	private List<String> paths = null;
	private HashMap<String, ImageRequest> requests = null;
	
	private MTByteBufferCache cache = null;
	
	private volatile boolean ready = false;
	private volatile boolean stopRequested = false;
	
	private volatile Handler handler = null;
	
	public ImageDecodeThread(MTImageManager o, List paths, HashMap requests, MTByteBufferCache cache)
	{
		super();
		owner = o;
		this.paths = paths;
		this.requests = requests;
		this.cache = cache;
	}
	public void requestStop()
	{
		stopRequested = true;
		// Reads the volatile handler once, so the null check and the quit use the same value.
		Handler h = handler;
		if (h != null)
			h.getLooper().quit();
	}
	public void waitUntilReady()
	{
		// Polls every millisecond until run has prepared the Looper.
		while (false == ready)
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	}
	@Override
	public void run()
	{
		Looper.prepare();
        ready = true;

        handler = new ImageDecodeHandler(this);
		
		// If stop was requested before handler was set, requestStop could not quit the loop, so
		// the loop is not entered.
		if (!stopRequested)
			Looper.loop();
	}
}
