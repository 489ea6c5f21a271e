/*
 * Holds one expanded frame, with its image path, start and length in milliseconds, and its frame
 * index.
 */
package com.welsatix.image;

class FrameInfo
{
	public String path = "";
	public double startMs = 0;
	public double durationMs = 0;
	public int index = 0;
	
	final GiftInfo owner;
	
	FrameInfo(GiftInfo o)
	{
		owner = o;
	}
}
