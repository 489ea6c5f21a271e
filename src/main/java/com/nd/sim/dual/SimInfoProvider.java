/*
 * Provider for devices that expose a multi-SIM telephony manager and a siminfo table. loadSimCards
 * probes the SMS, MMS and call-log tables for their SIM column names, each by a fixed priority
 * list, then reads every siminfo row into a SimConfig kept in simInfos keyed by slot. SIM state
 * and subscriber id come from the manager's default instance through reflection, each taking the
 * slot or id as an argument.
 */
package com.nd.sim.dual;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import android.provider.Telephony;
import com.nd.dualsim.PhoneSimProvider;
import com.nd.dualsim.SimConfig;
import com.nd.common.util.CursorGuard;

import java.lang.reflect.Method;
import java.util.HashMap;

public class SimInfoProvider extends BaseSimProvider implements PhoneSimProvider{
	
	public SimInfoProvider(Context context, String model) throws Exception {
		super(context, model);
		// The super constructor has already run this override once; this second run builds a new
		// simInfos map and repeats the probes.
		loadSimCards();
	}



	@Override
	protected void loadSimCards() throws Exception {
		Cursor cursor = null;
		// A fresh map on each run, so rows from an earlier run are not kept.
		simInfos = new HashMap<Integer, SimConfig>();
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
				// First match wins: sim_id, then phonetype, then sub_id; if none exists
				// simIdColumn keeps its previous value.
				simIdColumn = "sim_id";
			}
			else if(cursor.getColumnIndex("phonetype") != -1)
			{
				simIdColumn = "phonetype";
			}
			else if(cursor.getColumnIndex("sub_id") != -1)
			{
				simIdColumn = "sub_id";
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
			else if(cursor.getColumnIndex("simtype") != -1)
			{
				// Checked in this order and the first present column is kept; for example a table
				// with both sim_id and subtype yields sim_id.
				slotColumn = "simtype";
			}
			else if(cursor.getColumnIndex("sim_id") != -1)
			{
				slotColumn = "sim_id";
			}
			else if(cursor.getColumnIndex("subscription") != -1)
			{
				slotColumn = "subscription";
			}
			else if(cursor.getColumnIndex("simid") != -1)
			{
				slotColumn = "simid";
			}
			else if(cursor.getColumnIndex("subtype") != -1)
			{
				slotColumn = "subtype";
			}
			else if(cursor.getColumnIndex("sub_id") != -1)
			{
				slotColumn = "sub_id";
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
		
		
        Uri uri = Uri.parse("content://telephony/siminfo");
        Cursor mCursor = null;
		try {
			mCursor = CursorGuard.wrap(resolver.query(uri, null, null, null, null));
			if (mCursor != null) {
	            while(mCursor.moveToNext()){
	            	SimConfig simCard = new SimConfig();
	            	int columnIndex;
	            	columnIndex = mCursor.getColumnIndex("_id");
	            	if(columnIndex != -1)
	            	{
	            		// Each column is read only if present; _id becomes the map key through
	            		// getSimSlot, and the siminfo slot column goes into simType.
	            		simCard.setSimSlot(mCursor.getInt(columnIndex));
	            	}
	            	columnIndex = mCursor.getColumnIndex("display_name");
	            	if(columnIndex != -1)
	            	{
	            		simCard.setImsi(mCursor.getString(columnIndex));
	            	}
	            	columnIndex = mCursor.getColumnIndex("number");
	            	if(columnIndex != -1)
	            	{
	            		simCard.setMsisdn(mCursor.getString(columnIndex));
	            	}

	            	columnIndex = mCursor.getColumnIndex("icc_id");
	            	if(columnIndex != -1)
	            	{
	            		simCard.setIccid(mCursor.getString(columnIndex));
	            	}
	            	
	            	columnIndex = mCursor.getColumnIndex("slot");
	            	if(columnIndex != -1)
	            	{
	            		simCard.setSimType(mCursor.getInt(columnIndex));
	            	}
					// Rows sharing a key overwrite earlier ones; an exception ends the loop
					// silently but keeps the rows already stored.
					simInfos.put(simCard.getSimSlot(), simCard);
	            }
			}
		} catch (Exception e) {
		}
		finally
		{
			if (mCursor != null) {
				mCursor.close();
			}
		}


	}

	@Override
	public int getSimCount() {
		return 2;
	}	
	
	/**
	 * No initializer, so the value assigned during the super constructor is not reset once it
	 * returns.
	 */
	protected HashMap<Integer, SimConfig> simInfos;
	
	@Override
	public int getSimState(Context context, int slot) {
		int simState = 0x0;
		try {
			Class<?> clazz = Class.forName("android.telephony.MSimTelephonyManager");
			Method method;
			// Here getDefault takes no argument and getSimState takes the slot; any failure
			// returns 0.
			method = clazz.getMethod("getDefault");
			Object ins;	
			ins = method.invoke(null);
			Method method1 = clazz.getMethod("getSimState", int.class);
			simState = (Integer) method1.invoke(ins, slot);
		} catch (Exception ex) {
			;
		}
		return simState;
	}
	
	@Override
	public String getSubscriberId(int SubId) {
		String id = null;
		try
		{
			Class<?> clazz = Class.forName("android.telephony.MSimTelephonyManager");
			Method method;
			method = clazz.getMethod("getDefault");
			Object ins;	
			ins = method.invoke(null);
			Method method1 = clazz.getMethod("getSubscriberId", int.class);
			// Failures are logged with the exception and the method returns null.
			id = (String)method1.invoke(ins, SubId);
		}
		catch (Exception ex)
		{
			Log.i("lll", "err", ex);
		}
		return id;
	}
}
