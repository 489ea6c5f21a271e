/*
 * Collects redirect targets of a file download into the builder that FileProcessCompleteListener2
 * later reads.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;

class FileRedirectListener2 implements MessageHandler.OnReDirectListener {
    final DownloadFetcher owner;
    final StringBuilder urlBuilder;

    FileRedirectListener2(DownloadFetcher downloadFetcher, StringBuilder stringBuilder) {
        this.owner = downloadFetcher;
        this.urlBuilder = stringBuilder;
    }

    @Override
    public void onReDirectListener(int sessionId, String redirectUrlString) {
        // Appends rather than replaces, so two redirects yield both URLs joined together.
        urlBuilder.append(redirectUrlString);
    }
}
