/*
 * Base provider whose SIM state comes from a per-slot multi-SIM telephony manager looked up by
 * reflection.
 */
package com.nd.sim.dual;

import android.content.Context;

import java.lang.reflect.Method;

public class MultiSimStateProvider extends BaseSimProvider {

	public MultiSimStateProvider(Context context, String model) throws Exception {
		super(context, model);
	}

	@Override
	public int getSimCount() {
		return 2;
	}
	
	@Override
	public int getSimState(Context context, int slot) {
		int simState = 0x0;
		try {
			Class<?> clazz = Class.forName("android.telephony.MultiSimTelephonyManager");
			Method method;
			method = clazz.getMethod("getDefault", int.class);
			Object ins;	
			// getDefault takes the slot and getSimState takes none; any failure, such as the class
			// being absent, returns 0.
			ins = method.invoke(null, slot);
			Method method1 = clazz.getMethod("getSimState");
			simState = (Integer) method1.invoke(ins);
		} catch (Exception ex) {
			;
		}
		return simState;
	}	

}
