/*
 * Runnable that sends one stored URL request when run; AdItemHelper posts it to delay its second
 * impression URL.
 */
package com.news.sdk.util;

import com.news.sdk.net.NetInterfaceManager;

class DelayedUrlLoader implements Runnable
{
    final AdItemHelper owner;

    final String url;

    DelayedUrlLoader(AdItemHelper owner, String safeUrl)
    {
        this.owner = owner;
        this.url = safeUrl;
    }

    @Override
    public void run()
    {
        NetInterfaceManager.getInstance().sendUrlRequest(url);
    }
}
