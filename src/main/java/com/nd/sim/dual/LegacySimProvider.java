/*
 * Inherits all base behaviour, restating only the fixed SIM count of two.
 */
package com.nd.sim.dual;

import android.content.Context;

public class LegacySimProvider extends BaseSimProvider {

	public LegacySimProvider(Context context, String model)
			throws Exception {
		super(context, model);
	}
	
	@Override
	public int getSimCount() {
		return 2;
	}

}
