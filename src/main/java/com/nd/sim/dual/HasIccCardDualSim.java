/*
 * Dual-SIM provider that probes the SMS, MMS and call-log providers for "slot" or "sim_id" columns
 * and reports two SIM cards. Unlike the providers that empty telephonyServices, its loadSimCards
 * only probes columns. Card state depends solely on whether the platform telephony service answers
 * the reflective ICC check for the given index.
 */
package com.nd.sim.dual;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import com.nd.common.util.CursorGuard;
import android.provider.Telephony;

import java.lang.reflect.Method;

/**
 * Dual-SIM support that reads the SIM state through TelephonyManager.hasIccCard.
 */
public class HasIccCardDualSim extends BaseSimProvider {
	public HasIccCardDualSim(Context context, String subscriberTag) throws Exception {
		super(context, subscriberTag);
	}

	/**
	 * SMS and MMS are both probed for the same "slot" column, filling simIdColumn and
	 * phoneTypeColumn, while the call log is probed for "sim_id". Fields stay unchanged when a
	 * column is missing, and query exceptions propagate once the cursor is closed.
	 */
	@Override
	protected void loadSimCards() throws Exception {
		Cursor cursor = null;
		try {
			cursor = CursorGuard.wrap(resolver.query(Telephony.Sms.CONTENT_URI, null, null, null, null));
			if (cursor != null) {
				if (cursor.getColumnIndex("slot") != -1) {
					simIdColumn = "slot";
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
				if (cursor.getColumnIndex("slot") != -1) {
					phoneTypeColumn = "slot";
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
				if (cursor.getColumnIndex("sim_id") != -1) {
					slotColumn = "sim_id";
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
	 * Maps the boolean result to 5 for true and 0 for false. Any exception falls through to return
	 * 5, such as a missing public hasIccCard(int), a null service from getSystemService or a
	 * non-Boolean result.
	 */
	@Override
	public int getSimState(Context context, int simId) {
		try {
			TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			Class<?> telephonyClass = tel.getClass();

			Class<?>[] parameter = new Class[1];
			parameter[0] = int.class;

			// getMethod finds only public methods, declared or inherited, taking one int
			// parameter
			Method hasIccCard = telephonyClass.getMethod("hasIccCard", parameter);

			hasIccCard.setAccessible(true);

			Object ob_has = hasIccCard.invoke(tel, simId);
			return ((Boolean) ob_has).booleanValue() ? 5 : 0;
		} catch (Exception e) {
		}

		return 5;
	}
}
