/*
 * Dual-SIM provider that probes the SMS, MMS and call-log providers for sub_id, type and
 * subscription columns and reports two SIM cards. It routes per-card state and subscriber-ID
 * lookups through a multi-SIM telephony manager class loaded by name. Both reflective lookups
 * fetch the instance from a static getDefault and pass simId unchanged as the card index.
 */
package com.nd.sim.dual;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.util.Log;

import com.nd.common.util.CursorGuard;
import android.provider.Telephony;

import java.lang.reflect.Method;

public class HuaweiDualSim extends BaseSimProvider {
	public HuaweiDualSim(Context context, String subscriberTag) throws Exception {
		super(context, subscriberTag);
	}

	/**
	 * Column fields are assigned only when present, so a missing column keeps the inherited value.
	 * A query exception leaves the method once its cursor is closed.
	 */
	@Override
	protected void loadSimCards() throws Exception {
		Cursor cursor = null;
		try {
			cursor = CursorGuard.wrap(resolver.query(Telephony.Sms.CONTENT_URI, null, null, null, null));
			if (cursor != null) {
				if (cursor.getColumnIndex("sub_id") != -1) {
					simIdColumn = "sub_id";
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}

		cursor = null;
		try {
			cursor = CursorGuard.wrap(resolver.query(Telephony.Mms.CONTENT_URI, null, null, null, null));
			if (cursor != null) {
				if (cursor.getColumnIndex("type") != -1) {
					phoneTypeColumn = "type";
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}

		cursor = null;
		try {
			cursor = CursorGuard.wrap(resolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null));
			if (cursor != null) {
				if (cursor.getColumnIndex("subscription") != -1) {
					slotColumn = "subscription";
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
	}

	@Override
	public int getSimCount() {
		return 2;
	}

	/**
	 * Returns the manager's integer state as is, or 5 when the class lookup, a method lookup, the
	 * invocation or the cast fails.
	 */
	@Override
	public int getSimState(Context context, int simId) {
		int simState;
		try {
			Class<?> managerClass = Class.forName("android.telephony.MSimTelephonyManager");
			Method getSimState = managerClass.getMethod("getSimState", int.class);
			Method getDefault = managerClass.getMethod("getDefault", null);
			simState = (Integer) getSimState.invoke(getDefault.invoke(null, null), simId);
			Log.i("lll", "HuaWeiDualSim---------140--------SIMState=" + simState);
		} catch (Exception e) {
			simState = 5;
		}
		return simState;
	}

	/**
	 * Returns null on any reflective failure, so callers must handle a null subscriber ID for
	 * either card.
	 */
	@Override
	public String getSubscriberId(int simId) {
		String result;
		try {
			Class<?> managerClass = Class.forName("android.telephony.MSimTelephonyManager");
			Method getSubscriberId = managerClass.getMethod("getSubscriberId", int.class);
			Method getDefault = managerClass.getMethod("getDefault", null);
			result = (String) getSubscriberId.invoke(getDefault.invoke(null, null), simId);
			Log.i("lll", "HuaWeiDualSim---------140--------SIMState=" + result);
		} catch (Exception e) {
			result = null;
		}

		return result;
	}
}
