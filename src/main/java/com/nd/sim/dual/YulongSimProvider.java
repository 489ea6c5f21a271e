/*
 * Provider for a vendor telephony stack: it probes vendor-specific SIM column names in the SMS,
 * MMS and call-log tables, and reads SIM state from a vendor manager class through reflection.
 */
package com.nd.sim.dual;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import android.provider.Telephony;
import com.nd.common.util.CursorGuard;

import java.lang.reflect.Method;

public class YulongSimProvider extends BaseSimProvider {

	public YulongSimProvider(Context context, String model) throws Exception {
		super(context, model);
	}
	
	@Override
	protected void loadSimCards() throws Exception {
		Cursor cursor = null;
		try
		{
			//表一判断
			cursor = CursorGuard.wrap(resolver.query(Telephony.Sms.CONTENT_URI, null, null, null, null));
			if(cursor == null)
			{
				;
			}
			else if(cursor.getColumnIndex("itemInfoid") != -1)
			{
				simIdColumn = "itemInfoid";
			}
		}
		finally
		{
			if(cursor != null)
			{
				cursor.close();
				cursor = null;
			}
		}
		//表二判断
		try
		{
			cursor = CursorGuard.wrap(resolver.query(Telephony.Mms.CONTENT_URI, null, null, null, null));
			if(cursor == null)
			{
				;
			}
			else if(cursor.getColumnIndex("type") != -1)
			{
				phoneTypeColumn = "type";
			}
		}
		finally
		{
			if(cursor != null)
			{
				cursor.close();
				cursor = null;
			}
		}

		//表三判断
		try
		{
			cursor = 
				CursorGuard.wrap(resolver.query(android.provider.CallLog.Calls.CONTENT_URI, null, null, null, null));
			if(cursor == null)
			{
				;
			}
			else if(cursor.getColumnIndex("phone_type") != -1) {
				slotColumn = "phone_type";
			}
			else if(cursor.getColumnIndex("moduletype") != -1)
			{
				slotColumn = "moduletype";
			}
						
			
		}
		finally
		{
			if(cursor != null)
			{
				cursor.close();
				cursor = null;
			}
		}			

	}
	
	@Override
	public int getSimCount() {
		return 2;
	}	
	
	@Override
	public int getSimState(Context context, int slotId) {
		int ret = 0;
		Class<?> clazz;
		try {
			clazz = Class.forName("com.yulong.android.telephony.CPTelephonyManager");
			Method method;
			method = clazz.getMethod("getDefault");
			Object manager;
			// The null argument list calls the static no-argument getDefault.
			manager = method.invoke(null, null);
			Method methodSS = clazz.getMethod("getDualSimStateBySlotId", int.class);
			// The state is logged; any exception, including a missing class or a null result
			// failing to unbox, yields 5, the same fixed value as the base default.
			ret = (Integer)methodSS.invoke(manager, slotId);
            Log.i("lll", "YulongDualSim---------140--------SIMState=" + ret);
		} catch (Exception e) {
            ret = 5;
		} 

		return ret;
	}	
}
