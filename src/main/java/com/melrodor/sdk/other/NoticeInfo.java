/*
 * Plain data holder pairing an Android Notification with its display settings, text, icon resource
 * and screen position; it has no behavior of its own.
 */
package com.melrodor.sdk.other;

import android.app.Notification;

public class NoticeInfo {

	public Notification notification;
	public int priority;
	public long timeout;
	public String name;
	public boolean enabled;
	public boolean vibrate;
	public boolean sound;
	public int iconRes;
	public String text;
	
	public float posX;
	public float posY;

}
