/*
 * Matches the device's Build.MODEL once, in the constructor, against a few fixed profiles, and
 * exposes the resulting flags and values through a singleton held by DeviceAdapterHolder. Scale
 * and font offset read as zero unless the matched profile enables them. applyDeviceScale remaps a
 * scale for just one profile.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.os.Build;

/**
 * 提供针对不同设备的适配。
 */
public class DeviceAdapter {

	private DeviceProfile profile = new DeviceProfile();
	private boolean supportsScale;
	private boolean supportsTint;
	private boolean hasFontOffset;

	public static DeviceAdapter getInstance() {
		return DeviceAdapterHolder.instance;
	}

	DeviceAdapter() {
		this.profile.model = Build.MODEL;
		this.profile.scale = 0.0f;
		this.supportsScale = false;
		this.supportsTint = false;
		this.hasFontOffset = false;
		// Matching uses DeviceProfile.equals, which also accepts a model that merely starts with
		// the profile name. The first matching branch wins and the later branches are skipped.
		if (this.profile.equals(DeviceProfiles.zteU880)) {
			this.supportsScale = true;
			this.supportsTint = true;
			this.profile.scale = DeviceProfiles.zteU880.scale;
		} else if (this.profile.equals(DeviceProfiles.mi1s)) {
			this.supportsScale = true;
			this.profile.scale = DeviceProfiles.mi1s.scale;
		} else if (this.profile.equals(DeviceProfiles.meizuM9)) {
			this.supportsScale = true;
			this.profile.scale = DeviceProfiles.meizuM9.scale;
		} else if (this.profile.equals(DeviceProfiles.m032)) {
			this.hasFontOffset = true;
			this.profile.fontOffset = DeviceProfiles.m032.fontOffset;
		} else if (this.profile.equals(DeviceProfiles.huaweiU9510e)) {
			this.supportsScale = true;
			this.supportsTint = true;
			this.profile.scale = DeviceProfiles.huaweiU9510e.scale;
		}

	}

	public boolean getSupportsScale() { // CHECKSTYLE:off
		return this.supportsScale;
	} // CHECKSTYLE:on

	public boolean getSupportsTint() { // CHECKSTYLE:off
		return this.supportsTint;
	} // CHECKSTYLE:on

	public boolean getHasFontOffset() { // CHECKSTYLE:off
		return this.hasFontOffset;
	} // CHECKSTYLE:on

	public float getScale() {
		// Unmatched devices, and profiles that only set a font offset, get 0 here even though
		// scale may hold a value.
		return this.supportsScale ? this.profile.scale : 0.0F;
	}

	public int getFontOffset() {
		return this.hasFontOffset ? this.profile.fontOffset : 0;
	}

	/**
	 * 把传进来的scale，通过设备优化，缩放到实际的屏幕分辩率上。
	 * 
	 * 目前的物理按比例缩放
	 */
	public float applyDeviceScale(float orig) {
		if (this.profile.equals(DeviceProfiles.meizuM9)) {
			// Linear remap that keeps 1.0 at 1.0: orig 0 becomes 0.47 and orig 0.5 becomes 0.47 +
			// 0.265 = 0.735.
			float scale = 0.47F + orig * 0.53F;
			return scale;
		} else {
			// 目前的只适配了魅族初代，其它的，再说
			return orig;
		}
	}

}
