/*
 * Holds one animation segment from the config: its start time and duration in seconds, an
 * inclusive frame index range and a repeat count.
 */
package com.welsatix.image;

class AnimationSegment
{
	public double startTime = 0;
	public double duration = 0;
	public int frameStart = 0;
	public int frameEnd = 0;
	public int repeatNum = 0;
	final GiftInfo owner;
	
	AnimationSegment(GiftInfo o)
	{
		owner = o;
	}
}
