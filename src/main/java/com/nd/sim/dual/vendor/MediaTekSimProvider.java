package com.nd.sim.dual.vendor;

import android.content.Context;

import com.nd.sim.dual.SimManager;

/** MediaTek (Gemini) phones: the SIMs are read through the MTK TelephonyManagerEx. */
public class MediaTekSimProvider extends SimManager {

    public MediaTekSimProvider(Context context, String subscriberTag) throws Exception {
        super(context, subscriberTag);
    }
}
