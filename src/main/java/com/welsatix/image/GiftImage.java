/*
 * Holds the settings of one image entry from the config. buildFrames uses its identity to build
 * frame file paths and its segments to time them.
 */
package com.welsatix.image;

import java.util.List;

class GiftImage
{
	public String imageIdentity = "";
	public int height = 0;
	public int width = 0;
	public int inverse = 0;
	public double startY = 0;
	/**
	 * Stays null when the entry has no animation key, and buildFrames then adds no frames for this
	 * image.
	 */
	public List<AnimationSegment> segments = null;
	public double animationDuration = 0.0f;
	public int descSpace = 0;
	public String giftId = "";
	public int descDirection = 0;
	public int descInverse = 0;
	final GiftInfo owner;
	
	GiftImage(GiftInfo o)
	{
		owner = o;
	}
}
