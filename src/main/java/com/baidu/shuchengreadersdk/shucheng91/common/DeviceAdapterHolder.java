/*
 * Holds the single DeviceAdapter, created when getInstance first initializes this holder class.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

class DeviceAdapterHolder {
	static final DeviceAdapter instance = new DeviceAdapter();
}
