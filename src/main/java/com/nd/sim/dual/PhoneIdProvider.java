/*
 * Replaces the base column probing with lookups for a phone_id column in the SMS and MMS tables
 * and sim_id in the call log, each probe setting its field only on a match.
 */
package com.nd.sim.dual;

import android.content.Context;
import android.database.Cursor;

import android.provider.Telephony;
import com.nd.dualsim.PhoneSimProvider;
import com.nd.common.util.CursorGuard;

public class PhoneIdProvider extends BaseSimProvider implements PhoneSimProvider {

	public PhoneIdProvider (Context context, String model) throws Exception {
		super(context, model);
	}
	
	@Override
	protected void loadSimCards() throws Exception {
		Cursor cursor = null;
		try
		{
			//表一判断
			cursor = CursorGuard.wrap(resolver.query(Telephony.Sms.CONTENT_URI, null, null, null, null));
			// A null cursor or a missing column leaves the field unchanged, and unlike the base
			// probes none of these returns early.
			if(cursor == null)
			{
				;
			}
			else if(cursor.getColumnIndex("phone_id") != -1)
			{
				simIdColumn = "phone_id";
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
			else if(cursor.getColumnIndex("phone_id") != -1)
			{
				phoneTypeColumn = "phone_id";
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
