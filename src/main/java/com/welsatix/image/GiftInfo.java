/*
 * Loads a gift animation description from config.ini in a base directory and turns it into a timed
 * list of frame image paths. loadConfig reads the whole file into one string. parseJson fills
 * images and their segments, then buildFrames expands every segment into FrameInfo entries with
 * millisecond start times. getFramePath maps a clock value to a frame path, counting from the time
 * of its first call. reset clears the lists and state so another config can be loaded; release
 * also sets both lists to null.
 */
package com.welsatix.image;

import android.util.JsonReader;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class GiftInfo
{
	private static final String TAG = "MTGiftInfoManager";
	private List<GiftImage> images = null;
	private List<FrameInfo> frames = null;
	private String basePath = "";
	/**
	 * Integer.MIN_VALUE means no time has been seen yet; getFramePath replaces it with its first
	 * argument.
	 */
	private long baseTime = Integer.MIN_VALUE;
	
	private boolean started = false;
	/**
	 * Read only by buildFrames, so it must be set before loadConfig to change the built timeline.
	 */
	public boolean repeatEnabled = false;
	
	public GiftInfo()
	{
		images = new ArrayList<GiftImage>();
		frames = new ArrayList<FrameInfo>();
	}
	/**
	 * Returns 0 on success, -1 if the file cannot be read, or the first nonzero code from
	 * parseJson or buildFrames. Earlier results are not cleared, so call reset before loading
	 * another config.
	 */
	public int loadConfig(String basePath)
	{
		String s = "";
		String path = basePath + "/config.ini";
		int r = 0;
		
		try
		{
			InputStreamReader streamReader = new InputStreamReader(new FileInputStream(path));
			BufferedReader bufferedReader = new BufferedReader(streamReader);
			while (true)
			{
				String line = bufferedReader.readLine();
				if (line == null)
					break;
				else
					s += line;
			}
			bufferedReader.close();
			streamReader.close();
		}
	    catch(IOException e)
	    {
	    	e.printStackTrace();
	    	return -1;
	    }
		
		// Stored before buildFrames runs, because it is the prefix of every frame path.
		this.basePath = basePath;
		
		r = parseJson(s);
		// Frames are built only when parsing succeeded.
		if (0 == r)
			r = buildFrames();
		
		return r;
	}
	public int start()
	{
		started = true;
		return 0;
	}
	public int setStarted(boolean started)
	{
		this.started = started;
		return 0;
	}
	public int setRepeatEnabled(boolean enabled)
	{
		repeatEnabled = enabled;
		return 0;
	}
	/**
	 * Returns the path of the frame whose span contains time minus baseTime, or null if there are
	 * no frames or no frame matches, for example past the end of the timeline. Frame starts are in
	 * milliseconds, so time must be too.
	 */
	public String getFramePath(long time)
	{
		String path = null;
		
		if (false == frames.isEmpty())
		{
			if (Integer.MIN_VALUE == baseTime)
				baseTime = time;
			
			// estimate the frame index from the first frame's duration, then search around it
			long t = time - baseTime;
			// With 40 ms frames starting at zero, t = 130 gives v = 3, and frame 3 spans 120 to
			// 160. The estimate is exact only for equal frames starting at zero, so the code below
			// searches from it.
			long v = t / (long)frames.get(0).durationMs;
			
			// An estimate past the last frame starts the search at the last frame.
			if (v >= frames.size())
				v = frames.size() - 1;
			if (v < frames.size())
			{
				FrameInfo frame = frames.get((int)v);
				if (null == frame)
				{
					for (int i = 0; i < frames.size(); i++)
					{
						frame = frames.get(i);
						if (null == frame)
							break;
						if (0 == compareFrame(frame, t))
						{
							path = frame.path;
							break;
						}
					}
				}
				else
				{
					// A negative result means t lies before this frame, so earlier frames are
					// scanned; a positive one scans later frames. Each scan stops at the first
					// match.
					int r = compareFrame(frame, t);
					if (0 == r)
						path = frame.path;
					else if (r < 0)
					{
						for (int i = (int) (v - 1); i >= 0; i--)
						{
							frame = frames.get(i);
							if (null == frame)
								break;
							if (0 == compareFrame(frame, t))
							{
								path = frame.path;
								break;
							}
						}
					}
					else if (r > 0)
					{
						for (int i = (int) (v + 1); i < frames.size(); i++)
						{
							frame = frames.get(i);
							if (null == frame)
								break;
							if (0 == compareFrame(frame, t))
							{
								path = frame.path;
								break;
							}
						}
					}
				}
			}
		}
		return path;
	}
	/**
	 * Lists paths in frame order, repeats included, so one file can appear several times. Null
	 * frames and empty paths are skipped.
	 */
	public List<String> getFramePaths()
	{
		List<String> paths = new ArrayList<String>();
		
		for (int i = 0; i < frames.size(); i++)
		{
			FrameInfo frame = frames.get(i);
			if ((null != frame) && (false == frame.path.isEmpty()))
			{
				paths.add(frame.path);
			}
		}
		
		return paths;
	}
	public int getImageCount()
	{
		return images.size();
	}
	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to getImageCount()-1. The null check
	 * only covers null entries and yields 0.
	 */
	public double getImageStartY(int index)
	{
		double v = 0;
		GiftImage image = images.get(index);
		if (null != image)
			v = image.startY;
		return v;
	}
	public int getImageInverse(int index)
	{
		int v = 0;
		GiftImage image = images.get(index);
		if (null != image)
			v = image.inverse;
		return v;
	}
	public int getImageWidth(int index)
	{
		int v = 0;
		GiftImage image = images.get(index);
		if (null != image)
			v = image.width;
		return v;
	}
	public int getImageHeight(int index)
	{
		int v = 0;
		GiftImage image = images.get(index);
		if (null != image)
			v = image.height;
		return v;
	}
	public String getBasePath()
	{
		return basePath;
	}
	/**
	 * Returns the object to its constructed state. The null checks let it run after release.
	 */
	public void reset()
	{
		if (null != frames)
			frames.clear();
		if (null != images)
		{
			for (int i = 0; i < images.size(); i++)
			{
				GiftImage image = images.get(i);
				if (null != image)
				{
					if (null != image.segments)
					{
						image.segments.clear();
						image.segments = null;
					}
				}
			}
			images.clear();
		}
		basePath = "";
		baseTime = Integer.MIN_VALUE;
		started = false;
		repeatEnabled = false;
	}
	public void release()
	{
		// Runs reset first so each segment list is cleared before the image and frame lists are
		// dropped.
		reset();
		images = null;
		frames = null;
	}
	// 0 if time lies within the frame, -1 before it, 1 after it
	private int compareFrame(FrameInfo frame, long time)
	{
		// -2 is never returned, because the three tests below cover every time.
		int r = -2;
		// Both ends are inclusive and truncated to whole milliseconds. A time on a shared boundary
		// matches both neighbouring frames, and whichever is checked first wins.
		if ((time >= (long)frame.startMs) && (time <= (long)(frame.startMs + frame.durationMs)))
			r = 0;
		else if (time < (long)frame.startMs)
			r = -1;
		else if (time > (long)(frame.startMs + frame.durationMs))
			r = 1;
		return r;
	}
	/**
	 * Expects a top-level object whose first key is imageList: an array of image objects, each
	 * with an optional animation array of segment objects. Returns 0, -19 for empty input, or -17
	 * for an unknown key, a wrong structure or a reader error. Images completed before an error
	 * stay in images.
	 */
	private int parseJson(String json)
	{
		int r = 0;
		
		if (json.isEmpty())
			r = -19;
		else
		{
			JsonReader reader = new JsonReader(new StringReader(json));
			try
			{
				reader.beginObject();
				String n = reader.nextName();
				if (n.equals("imageList"))
				{
					reader.beginArray();
					while (reader.hasNext())
					{
						GiftImage image = new GiftImage(this);
						reader.beginObject();
						while (reader.hasNext())
						{
							n = reader.nextName();
							switch (n)
							{
							case "animation":
								image.segments = new ArrayList<AnimationSegment>();
								reader.beginArray();
								while (reader.hasNext())
								{
									AnimationSegment seg = new AnimationSegment(this);
									reader.beginObject();
									while (reader.hasNext())
									{
										n = reader.nextName();
										switch (n)
										{
										case "duration":
											seg.duration = reader.nextDouble();
											break;
										case "startTime":
											seg.startTime = reader.nextDouble();
											break;
										case "from":
											seg.frameStart = reader.nextInt();
											break;
										case "end":
											seg.frameEnd = reader.nextInt();
											break;
										case "repeatNum":
											seg.repeatNum = reader.nextInt();
											break;
										default:
											// Any segment key not listed above aborts the whole
											// parse.
											Log.e(TAG, "parseJson: unkown name:");
											r = -17;
											break;
										}
										// r is checked after each switch so an error leaves every
										// nested loop without calling end methods on a partly read
										// object.
										if (r < 0)
											break;
									}
									if (r < 0)
										break;
									else
									{
										reader.endObject();
										image.segments.add(seg);
									}
								}
								if (r < 0)
									break;
								else
									reader.endArray();								
								break;
							case "imageWidth":
								image.width = reader.nextInt();
								break;
							case "imageHeight":
								image.height = reader.nextInt();
								break;
							case "inverse":
								image.inverse = reader.nextInt();
								break;
							case "giftStartY":
								image.startY = reader.nextDouble();
								break;
							case "giftId":
					            image.giftId = reader.nextString();
					            break;
							case "giftImageIdentity":
					            image.imageIdentity = reader.nextString();
					            break;
							case "animationDuration":
								image.animationDuration = reader.nextDouble();
								break;
							case "giftDescSpace":
								image.descSpace = reader.nextInt();
								break;
							case "giftDescDirection":
								image.descDirection = reader.nextInt();
								break;
							case "giftDescInverse":
								image.descInverse = reader.nextInt();
								break;
							default:
								// Any image key not listed above aborts the parse with -17,
								// whether or not animation is present.
								Log.e(TAG, "parseJson: have no animation");
								r = -17;
								break;
							}
							if (r < 0)
								break;
						}
						if (r < 0)
							break;
						else
						{
							reader.endObject();
							images.add(image);
						}
					}
					if (r < 0)
						;
					else
					{
						reader.endArray();
						// A key after imageList makes this call throw, and the catch below turns
						// that into -17.
						reader.endObject();
						reader.close();
					}
				}
				else
				{
					r = -17;
					Log.e(TAG, "parseJson: name is not imagelist");
				}
			}
			catch(IOException | RuntimeException e)
			{
				e.printStackTrace();
				r = -17;
				Log.e(TAG, "parseJson: error fatal");
			}
		}
		
		return r;
	}
	// expands every animation segment into one timed entry per frame image
	private int buildFrames()
	{
		int r = 0;
		
		// -21 when parsing produced no images.
		if (images.isEmpty())
			r = -21;
		else
		{
			for (int i = 0; i < images.size(); i++)
			{
				GiftImage image = images.get(i);
				if (null == image)
					break;
				else
				{
					for (int j = 0; (null != image.segments) && (j < image.segments.size()); j++)
					{
						AnimationSegment seg = image.segments.get(j);
						if (null == seg)
						{
							r = -18;
							break;
						}
						else
						{
							// Frames 0 to 24 over a 1.0 s duration give 25 frames, so step is 0.04
							// s and each frame lasts 40 ms.
							double step = seg.duration / (double)((seg.frameEnd - seg.frameStart) + 1);
							double time = seg.startTime;
							
							int repeat = seg.repeatNum;
							// An image with one segment plays once while repetition is disabled;
							// otherwise repeatNum is used, and a repeatNum of 0 adds no frames.
							if ((false == repeatEnabled) && (image.segments.size() <= 1))
								repeat = 1;
							for (int p = 0; p < repeat; p++)
							{
								int frame = seg.frameStart;
								for (int k = 0; frame <= seg.frameEnd; frame++, k++)
								{
									FrameInfo frameInfo = new FrameInfo(this);
									frameInfo.index = frame;
									// Repeat p starts p durations after startTime. With startTime
									// 0.5, duration 1.0 and step 0.04, repeat 1 frame k=2 starts
									// at (0.5+1.0+0.08)*1000 = 1580 ms.
									frameInfo.startMs = (time + p * seg.duration + k * step) * 1000;
									frameInfo.durationMs = step * 1000;
									// For example, identity gift and frame 7 give
									// basePath/gift/gift_7.png.
									frameInfo.path = basePath + "/" + image.imageIdentity + "/" + image.imageIdentity + "_" + frameInfo.index + ".png";
									// Frames are appended by image, then segment, then repeat.
									// getFramePath's directional search relies on start times
									// growing with list position.
									frames.add(frameInfo);
								}
							}
						}
					}
				}
			}
		}
		
		return r;
	}
}
