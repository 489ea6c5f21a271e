/*
 * Records redirect targets of a data download into the builder shared with
 * DataProcessCompleteListener.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;

class DataRedirectListener implements MessageHandler.OnReDirectListener {
    final DownloadFetcher owner;
    final StringBuilder urlBuilder;

    DataRedirectListener(DownloadFetcher owner, StringBuilder urlBuilder) {
        this.owner = owner;
        this.urlBuilder = urlBuilder;
    }

    @Override
    public void onReDirectListener(int sessionId, String redirectUrlString) {
        // Each redirect is appended rather than replacing the text, so redirects to a then b leave
        // ab.
        urlBuilder.append(redirectUrlString);
    }
}
