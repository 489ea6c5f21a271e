/*
 * Creates the single ZoneSettings instance when this class is first initialized, which happens on
 * the first getInstance call.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone;

class ZoneSettingsHolder {
	static final ZoneSettings instance;

	static {
		instance = new ZoneSettings();
	}

}
