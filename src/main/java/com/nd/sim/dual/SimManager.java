/*
 * Collects per-slot telephony and SMS service handles and the SIM records stored by the telephony
 * provider, and answers SIM count, state and subscriber-ID queries. The constructor stores the
 * context and resolver, then calls loadSimInfo. loadSimInfo registers the service pair for the GSM
 * and CDMA service names, probes the SMS, MMS and call-log providers for column names, and reads
 * the telephony provider's siminfo table into simInfos. State and subscriber-ID lookups go by
 * reflection to a telephony manager class loaded by name.
 */
package com.nd.sim.dual;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.CallLog;
import android.util.Log;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.ITelephony;
import com.nd.common.util.CursorGuard;
import com.nd.common.util.ReflectInvoker;
import com.nd.dualsim.DualSimManager;
import com.nd.dualsim.PhoneServices;
import com.nd.dualsim.PhoneSimProvider;
import com.nd.dualsim.SimConfig;
import android.provider.Telephony;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 封装SIM卡相关服务
 */
public class SimManager implements PhoneSimProvider
{
    /**
     * Service pairs keyed by the slot from phoneTypeToSlot, so only keys 0 and 1 can occur.
     */
    protected HashMap<Integer, PhoneServices> phoneServices;

    /**
     * SIM records keyed by the "_id" value of each siminfo row; a repeated key keeps the later
     * row.
     */
    protected HashMap<Integer, SimConfig> simInfos;

    protected Context context;

    protected ContentResolver contentResolver;

    protected String subscriberTag;

    /**
     * Column-name fields stay null when the probed column is absent. typeColumn and simColumn also
     * take their default name when their query throws.
     */
    protected String simIdColumn = null;

    protected String typeColumn = null;

    protected String simColumn = null;

    /**
     * contentResolver must be set before loadSimInfo runs, since every probe queries through it.
     */
    public SimManager(Context context, String subscriberTag) throws Exception
    {
        this.context = context;
        this.subscriberTag = subscriberTag;
        contentResolver = context.getContentResolver();

        loadSimInfo();
    }

    /**
     * 1.acquire PhoneServices in service manager; 2.acquire SIM card data in data base.
     */
    protected void loadSimInfo() throws Exception
    {
        // Both maps are reused and emptied, so repeated calls rebuild them instead of merging with
        // old entries.
        if (phoneServices == null)
        {
            phoneServices = new HashMap<Integer, PhoneServices>();
        }
        phoneServices.clear();
        if (simInfos == null)
        {
            simInfos = new HashMap<Integer, SimConfig>();
        }
        simInfos.clear();

        // Registers both service-name pairs. The map key comes from the phone type each service
        // reports, not from this argument.
        registerTelephony(1/* TelephonyManager.PHONE_TYPE_GSM */);
        registerTelephony(2/* TelephonyManager.PHONE_TYPE_CDMA */);

        Cursor cursor = null;
        try
        {
            // Unlike the MMS and call-log probes, this one has no catch, so a failing SMS query
            // propagates out of loadSimInfo.
            cursor = CursorGuard.wrap(contentResolver.query(Telephony.Sms.CONTENT_URI, null, null,
                    null, null));
            if (cursor != null)
            {
                if (cursor.getColumnIndex("sim_id") != -1)
                {
                    simIdColumn = "sim_id";
                }
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
                cursor = null;
            }
        }

        cursor = null;
        try
        {
            cursor = CursorGuard.wrap(contentResolver.query(Telephony.Mms.CONTENT_URI, null, null,
                    null, null));
            if (cursor != null)
            {
                if (cursor.getColumnIndex("type") != -1)
                {
                    typeColumn = "type";
                }
            }
        }
        catch (Exception e)
        {
            // fall back to the default column name when the query fails
            typeColumn = "type";
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
                cursor = null;
            }
        }

        cursor = null;
        try
        {
            cursor = CursorGuard.wrap(contentResolver.query(
                    CallLog.Calls.CONTENT_URI, null, null, null, null));
            if (cursor != null)
            {
                if (cursor.getColumnIndex("simid") != -1)
                {
                    simColumn = "simid";
                }
            }
        }
        catch (Exception e)
        {
            // fall back to the default column name when the query fails
            simColumn = "simid";
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
                cursor = null;
            }
        }

        cursor = null;
        try
        {
            // Failures here are swallowed by the empty catch, leaving simInfos with whatever rows
            // were stored before the error.
            cursor = CursorGuard.wrap(contentResolver.query(Uri.parse("content://telephony/siminfo"), null, null, null, null));
            if (cursor != null)
            {
                while (cursor.moveToNext())
                {
                    SimConfig sim = new SimConfig();
                    // Each row becomes a SimConfig. Only columns present in the cursor are copied,
                    // and display_name is stored through setImsi.
                    if (cursor.getColumnIndex("_id") != -1)
                    {
                        sim.setSimSlot(cursor.getInt(cursor.getColumnIndex("_id")));
                    }
                    if (cursor.getColumnIndex("display_name") != -1)
                    {
                        sim.setImsi(cursor.getString(cursor.getColumnIndex("display_name")));
                    }
                    if (cursor.getColumnIndex("number") != -1)
                    {
                        sim.setMsisdn(cursor.getString(cursor.getColumnIndex("number")));
                    }
                    if (cursor.getColumnIndex("icc_id") != -1)
                    {
                        sim.setIccid(cursor.getString(cursor.getColumnIndex("icc_id")));
                    }
                    if (cursor.getColumnIndex("slot") != -1)
                    {
                        sim.setSimType(cursor.getInt(cursor.getColumnIndex("slot")));
                    }
                    simInfos.put(sim.getSimSlot(), sim);
                }
            }
        }
        catch (Exception e)
        {
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Phone type 1 uses the "phone" and "isms" service names, and any other value uses "phone0"
     * and "isms0". The binders come from DualSimManager.serviceGetter invoked with a null
     * receiver. A pair is stored only when both interfaces are non-null.
     */
    protected void registerTelephony(int phoneType)
    {
        try
        {
            String phoneServiceName = "phone";
            String smsServiceName = "isms";

            if (phoneType != 1/* TelephonyManager.PHONE_TYPE_GSM */)
            {
                phoneServiceName = "phone0";
                smsServiceName = "isms0";
            }

            ITelephony itel = ITelephony.Stub.asInterface((IBinder) DualSimManager.serviceGetter.invoke(
                    null, phoneServiceName));
            ISms sms = ISms.Stub.asInterface((IBinder) DualSimManager.serviceGetter.invoke(null,
                    smsServiceName));
            if (itel != null && sms != null)
            {
                int type = 0;
                try
                {
                    // If getActivePhoneType throws, type stays 0 and phoneTypeToSlot maps it to
                    // slot 0. When both registrations report the same type, the later put replaces
                    // the earlier pair.
                    type = itel.getActivePhoneType();
                }
                catch (RemoteException e)
                {
                    e.printStackTrace();
                }
                phoneServices.put(phoneTypeToSlot(type), new PhoneServices(itel, sms));
            }
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getSimCount()
    {
        return 2;
    }

    /**
     * GSM (1) maps to slot 1, CDMA (2) maps to slot 0, and every other type, for example 0, falls
     * to slot 0.
     */
    public int phoneTypeToSlot(int type)
    {
        int phoneType = 0;
        switch (type)
        {
            case 1:// TelephonyManager.PHONE_TYPE_GSM
                phoneType = 1;
                break;
            case 2:// TelephonyManager.PHONE_TYPE_CDMA
                phoneType = 0;
                break;
        }
        return phoneType;
    }

    /**
     * Gets the manager instance from its static getDefault and passes simId unchanged. Any failure
     * here returns 0 rather than a state from the manager.
     */
    @Override
    public int getSimState(Context context, int simId)
    {
        int simState;
        try
        {
            Class<?> managerClass = Class.forName("com.mediatek.telephony.TelephonyManagerEx");
            Method getSimState = managerClass.getMethod("getSimState", int.class);
            Method getDefault = managerClass.getMethod("getDefault", null);
            simState = (Integer) getSimState.invoke(getDefault.invoke(null, null), simId);
            Log.i("lll", "MtkDualSim------413-----------sim_id=" + simId
                    + "--------------state=" + simState);
        }
        catch (Exception e)
        {
            simState = 0;
        }
        return simState;
    }

    /**
     * Delegates to ReflectInvoker with the manager class name, the getDefault factory, the
     * getSubscriberId method, its int parameter type, and simId as the argument.
     */
    @Override
    public String getSubscriberId(int simId)
    {
        return ReflectInvoker.invokeOnInstance("com.mediatek.telephony.TelephonyManagerEx",
                "getDefault", "getSubscriberId", new Class[] { Integer.TYPE }, new Object[] { simId });
    }
}
