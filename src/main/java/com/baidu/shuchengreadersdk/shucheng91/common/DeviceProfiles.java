/*
 * Lists the fixed device profiles that DeviceAdapter checks in its constructor, with the scale or
 * font offset each one supplies.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

/**
 * 设备特征集合定义
 */
class DeviceProfiles {

	public static final DeviceProfile zteU880 = new DeviceProfile("ZTE-U V880",
			0.05882353f);
	public static final DeviceProfile mi1s = new DeviceProfile("MI 1S", 0.01f);
	public static final DeviceProfile meizuM9 = new DeviceProfile("meizu_m9",
			0.040000f);
	public static final DeviceProfile m032 = new DeviceProfile("M032", 0.0f,155);
	public static final DeviceProfile huaweiU9510e = new DeviceProfile(
			"HUAWEI U9510E", 0.10000f);
}
