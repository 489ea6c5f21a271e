/*
 * Dual-SIM provider that probes the SMS, MMS and call-log providers for the sim_id, type and
 * simid-or-sim_id columns, and reports two SIM cards. It also declares PhoneSimProvider directly
 * alongside its base class.
 */
package com.nd.sim.dual;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import com.nd.common.util.CursorGuard;
import com.nd.dualsim.PhoneSimProvider;
import android.provider.Telephony;

public class SimIdDualSim extends BaseSimProvider implements PhoneSimProvider {
	public SimIdDualSim(Context context, String subscriberTag) throws Exception {
		super(context, subscriberTag);
	}

	/**
	 * The call-log probe prefers "simid" and falls back to "sim_id" only when the first is absent.
	 * Each field stays as it was when no candidate column exists. Query exceptions propagate after
	 * the cursor is closed.
	 */
	@Override
	protected void loadSimCards() throws Exception {
		Cursor cursor = null;
		try {
			cursor = CursorGuard.wrap(resolver.query(Telephony.Sms.CONTENT_URI, null, null, null, null));
			if (cursor != null) {
				if (cursor.getColumnIndex("sim_id") != -1) {
					simIdColumn = "sim_id";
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
				if (cursor.getColumnIndex("simid") != -1) {
					slotColumn = "simid";
				}
				else if (cursor.getColumnIndex("sim_id") != -1) {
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
}
