/*
 * Describes a device by model name with an optional scale and font offset, and treats two profiles
 * as equal by model prefix rather than by all fields.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

/**
 * 设备特征定义
 */
class DeviceProfile {
	public String model;
	public float scale;
	public int fontOffset;

	public DeviceProfile() {
	}

	public DeviceProfile(String model, float scale) {
		this.model = model;
		this.scale = scale;
	}
	
	public DeviceProfile(String model, float scale, int fontOffset) {
		this.model = model;
		this.scale = scale;
		this.fontOffset = fontOffset;
	}

	/**
	 * 通过名称比较两个设备规格是否一样（相同或以对方名称开头）。
	 */
	@Override
	public boolean equals(Object o) {
		boolean rst = super.equals(o);
		if (!rst && o != null) {
			if (o instanceof DeviceProfile) {
				DeviceProfile p = (DeviceProfile) o;
				// Prefix match: a model "MI 1S Pro" equals the profile "MI 1S", but not the other
				// way round. this.model must be non-null or the call throws NullPointerException.
				rst = this.model.equals(p.model)
						|| this.model.startsWith(p.model);
			}
		}
		return rst;
	}

}
