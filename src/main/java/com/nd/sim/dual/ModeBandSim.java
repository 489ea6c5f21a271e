/*
 * Dual-SIM provider that overrides only loadSimCards. It empties the inherited telephonyServices
 * map, creating it when absent, and then probes the SMS and MMS providers. The call log is not
 * probed, so slotColumn is left untouched here.
 */
package com.nd.sim.dual;

import android.content.Context;
import android.database.Cursor;

import com.nd.common.util.CursorGuard;
import android.provider.Telephony;

import java.util.HashMap;

/**
 * Dual-SIM support that tells the SIM cards apart by the "mode" or "band" columns.
 */
public class ModeBandSim extends BaseSimProvider
{
    public ModeBandSim(Context context, String subscriberTag) throws Exception
    {
        super(context, subscriberTag);
    }

    /**
     * For MMS, "mode" wins over "band" when both columns exist; for example, a table with both
     * sets phoneTypeColumn to "mode". With neither column, phoneTypeColumn keeps its prior value.
     * Query exceptions propagate after the open cursor is closed.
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
            // An SMS table without a "mode" column leaves simIdColumn unchanged.
            cursor = CursorGuard.wrap(resolver.query(Telephony.Sms.CONTENT_URI, null, null,
                    null, null));
            if (cursor != null)
            {
                if (cursor.getColumnIndex("mode") != -1)
                {
                    simIdColumn = "mode";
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
            cursor = CursorGuard.wrap(resolver.query(Telephony.Mms.CONTENT_URI, null, null,
                    null, null));
            if (cursor != null)
            {
                if (cursor.getColumnIndex("mode") != -1)
                {
                    phoneTypeColumn = "mode";
                }
                else if (cursor.getColumnIndex("band") != -1)
                {
                    phoneTypeColumn = "band";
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
    }
}
