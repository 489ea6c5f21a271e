/*
 * Probes only the SMS and call-log tables, recording sim_id as the SIM column for each when
 * present; phoneTypeColumn is never set here.
 */
package com.nd.sim.dual;

import android.content.Context;
import android.database.Cursor;

import android.provider.Telephony;
import com.nd.common.util.CursorGuard;

public class SimIdProvider extends BaseSimProvider {

	public SimIdProvider(Context context, String model) throws Exception {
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
			else if(cursor.getColumnIndex("sim_id") != -1)
			{
				simIdColumn = "sim_id";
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
		try
		{
			//表三判断
			cursor = 
				CursorGuard.wrap(resolver.query(android.provider.CallLog.Calls.CONTENT_URI, null, null, null, null));
			// A null cursor just skips the column check.
			if(cursor == null)
			{
				;
			}
			else if(cursor.getColumnIndex("sim_id") != -1)
			{
				slotColumn = "sim_id";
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
}
