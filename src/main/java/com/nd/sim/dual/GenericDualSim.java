/*
 * Dual-SIM provider that probes the SMS, MMS and call-log providers for the column names its
 * inherited fields hold, reports two SIM cards, and asks a telephony manager class loaded by name
 * for each card's state. loadSimCards first empties the inherited telephonyServices map, creating
 * it when absent. It then runs three independent queries, and each one closes its cursor in a
 * finally block.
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

public class GenericDualSim extends BaseSimProvider
{
    public GenericDualSim(Context context, String subscriberTag) throws Exception
    {
        super(context, subscriberTag);
    }

    /**
     * Each probe assigns its field only when the column exists, so an absent column leaves the
     * inherited value as it was. A failing query propagates out of this method after its finally
     * block has closed the cursor.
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
     * Loads the manager class by name, gets an instance from its static getDefault and calls
     * getIccState with the mapped slot: simId 0 gives 10, and any other value, such as 1 or 3,
     * gives 11. Any failure, including a missing class or method or a failed cast, returns 5.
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
