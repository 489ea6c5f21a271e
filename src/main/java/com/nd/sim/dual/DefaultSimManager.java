/*
 * Uses SimManager unchanged; construction passes both arguments straight to SimManager's
 * constructor.
 */
package com.nd.sim.dual;

import android.content.Context;

public class DefaultSimManager extends SimManager
{

    public DefaultSimManager(Context context, String subscriberTag) throws Exception
    {
        super(context, subscriberTag);
    }

}
