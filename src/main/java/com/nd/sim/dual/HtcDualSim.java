/*
 * Dual-SIM provider that subclasses GenericDualSim and overrides loadSimCards, getSimCount and
 * getSimState with the same steps as its parent. loadSimCards empties telephonyServices and probes
 * the SMS, MMS and call-log providers for the sim_slot, type and phone_type columns. getSimCount
 * reports two cards, and getSimState asks a telephony manager class loaded by name. Each probe
 * closes its cursor in a finally block.
 */
package com.nd.sim.dual;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.util.Log;

import com.nd.common.util.CursorGuard;
import android.provider.Telephony;

import java.lang.reflect.Method;
import java.util.HashMap;

public class HtcDualSim extends GenericDualSim
{
    public HtcDualSim(Context context, String subscriberTag) throws Exception
    {
        super(context, subscriberTag);
    }

    /**
     * The three probes are independent. Each sets its field (simIdColumn, phoneTypeColumn or
     * slotColumn) only when the column exists. An exception from a query leaves this method after
     * the cursor opened so far is closed.
     */
    @Override
    protected void loadSimCards() throws Exception
    {
        if (telephonyServices == null)
        {
            telephonyServices = new HashMap<>();
        }
        telephonyServices.clear();

        Cursor cursor = null;
        try
        {
            cursor = CursorGuard.wrap(resolver.query(Telephony.Sms.CONTENT_URI, null,
                    null, null, null));
            if (cursor != null)
            {
                if (cursor.getColumnIndex("sim_slot") != -1)
                {
                    simIdColumn = "sim_slot";
                }
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }

        cursor = null;
        try
        {
            cursor = CursorGuard.wrap(resolver.query(Telephony.Mms.CONTENT_URI, null, null,
                    null, null));
            if (cursor != null)
            {
                if (cursor.getColumnIndex("type") != -1)
                {
                    phoneTypeColumn = "type";
                }
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }

        cursor = null;
        try
        {
            cursor = CursorGuard.wrap(resolver.query(CallLog.Calls.CONTENT_URI, null, null,
                    null, null));
            if (cursor != null)
            {
                if (cursor.getColumnIndex("phone_type") != -1)
                {
                    slotColumn = "phone_type";
                }
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    @Override
    public int getSimCount()
    {
        return 2;
    }

    /**
     * getDefault is invoked with a null receiver, so it has to be static for the call to succeed.
     * The returned instance receives getIccState with slot 10 for simId 0 and slot 11 for every
     * other simId; for example, simId 1 gives 11. Any reflective or cast failure yields 5.
     */
    @Override
    public int getSimState(Context context, int simId)
    {
        int simState;
        try
        {
            Class<?> managerClass = Class.forName("com.htc.service.HtcTelephonyManager");
            Method getIccState = managerClass.getMethod("getIccState", int.class);
            Method getDefault = managerClass.getMethod("getDefault", null);
            // the HTC manager addresses the two SIM slots as 10 and 11
            int slot = simId == 0 ? 10 : 11;
            simState = (Integer) getIccState.invoke(getDefault.invoke(null, null), slot);
            Log.i("lll", "HTCDualSim---------140--------SIMState=" + simState);
        }
        catch (Exception e)
        {
            simState = 5;
        }
        return simState;
    }
}
