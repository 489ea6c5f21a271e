/*
 * Finds, for a two-SIM device, which column names the SMS, MMS and call-log providers use to tag
 * rows by SIM, and binds the phone and SMS binder services of SIM 1 and SIM 2. The constructor
 * sets the SIM-2 name suffix from the model, then calls loadSimCards. loadSimCards binds both SIMs
 * through bindTelephony before probing the three tables in turn, storing matches in simIdColumn,
 * phoneTypeColumn and slotColumn. Subclasses override the probing, the binding or the state and
 * subscriber lookups.
 */
package com.nd.sim.dual;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.ITelephony;
import android.provider.Telephony;
import com.nd.dualsim.DualSimManager;
import com.nd.dualsim.PhoneServices;
import com.nd.dualsim.PhoneSimProvider;
import com.nd.dualsim.SimConfig;
import com.nd.common.util.CursorGuard;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class BaseSimProvider implements PhoneSimProvider {
	protected String model;
	protected HashMap<Integer, PhoneServices> telephonyServices;
	protected HashMap<Integer, SimConfig> simCards;
	protected Context context;
	protected ContentResolver resolver;
	protected String phoneServiceName = "phone";
	protected String smsServiceName = "isms";
	protected String simIdColumn = null;
	protected String phoneTypeColumn = null;
	protected String slotColumn = null;
	protected String suffix;
	
	public BaseSimProvider(Context context, String model) throws Exception {
		this.context = context;
		this.model = model;
		this.resolver = context.getContentResolver();
		// Must run before loadSimCards, because bindTelephony(2) appends suffix to the service
		// names.
		initSuffix();
		simCards = new HashMap<Integer, SimConfig>();
		loadSimCards();
	}
	
	protected void loadSimCards() throws Exception {
		Cursor cursor = null;
		if (telephonyServices == null) {
			telephonyServices = new HashMap<Integer, PhoneServices>();
		}
		// Cleared so a repeat call rebinds from scratch; a SIM whose binding fails is left out of
		// the map.
		telephonyServices.clear();
		bindTelephony(1);
		bindTelephony(2);
		
		//表一判断 ("phonetype" or "band" here ends the lookup)
		try
		{
			// Only the column list of the unfiltered query is read; phonetype or band returns from
			// the whole method, skipping the MMS and call-log probes, while finally still closes
			// the cursor.
			cursor = CursorGuard.wrap(resolver.query(Telephony.Sms.CONTENT_URI, null, null, null, null));
			if(cursor == null)
			{
				;
			}
			else if(cursor.getColumnIndex("phonetype") != -1)
			{
				simIdColumn = "phonetype";
				return;
			}
			else if(cursor.getColumnIndex("band") != -1)
			{
				simIdColumn = "band";
				return;
			}
			else if(cursor.getColumnIndex("sim_slot") != -1)
			{
				simIdColumn = "sim_slot";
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
		//表二判断 ("phonetype" here ends the lookup)
		try
		{
			// In the MMS probe only phonetype ends the method; band is recorded and probing
			// continues.
			cursor = CursorGuard.wrap(resolver.query(Telephony.Mms.CONTENT_URI, null, null, null, null));
			if(cursor == null)
			{
				;
			}
			else if(cursor.getColumnIndex("phonetype") != -1)
			{
				phoneTypeColumn = "phonetype";
				return;
			}
			else if(cursor.getColumnIndex("band") != -1)
			{
				phoneTypeColumn = "band";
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
			// Returns without setting slotColumn when the query gives no cursor or neither column
			// exists.
			if(cursor == null)
			{
				return;
			}
			else if(cursor.getColumnIndex("simnum") != -1)
			{
				slotColumn = "simnum";
			}
			else if(cursor.getColumnIndex("sim_id") != -1)
			{
				slotColumn = "sim_id";
			}
			else
			{
				return;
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
	
	private void initSuffix() {
		suffix = "2";
		// For example, simId 2 binds "phone2" and "isms2" by default, or "phone_msim" and
		// "isms_msim" when the model string contains the checked substring.
		if (model.indexOf("7562i") > -1) {
			suffix = "_msim";
		}
	}

	protected void bindTelephony(int simId) {
		String phoneName;
		String smsName;
		if (simId == 1) {
			phoneName = phoneServiceName;
			smsName = smsServiceName;
		} else {
			phoneName = phoneServiceName + suffix;
			smsName = smsServiceName + suffix;
		}
	    try {
			// A null binder for either name gives a null interface, and then no entry is stored
			// for this SIM.
			ITelephony phone = ITelephony.Stub.asInterface((IBinder)DualSimManager.serviceGetter.invoke(null, phoneName));
			ISms sms = ISms.Stub.asInterface((IBinder)DualSimManager.serviceGetter.invoke(null, smsName));
			if (phone != null && sms != null) {
				int phoneType = 0;
				try {
					// If this call fails, phoneType stays 0.
					phoneType = phone.getActivePhoneType();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				int type = mapPhoneType(phoneType);
				// Keyed by simId, so two SIMs of the same phone type each keep their entry.
				telephonyServices.put(simId, new PhoneServices(phone, sms));
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	
	public int mapPhoneType(int phoneType) {
		// Only type 1 maps to 1; every other value, including the 0 left by a failed lookup, maps
		// to 0.
		return phoneType == 1 ? 1 : 0;
	}
	
	@Override
	public int getSimState(Context context, int slot) {
		// Fixed value for every slot unless a subclass supplies a device lookup.
		return 0x5;
	}	
	
	@Override
	public String getSubscriberId(int slotId) {
		return null;
	}
}
