/*
 * Appends each redirect payload to the StringBuilder shared with FileProcessCompleteListener,
 * which passes its text on as defaultUrl. Without a redirect it stays empty.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;

class FileRedirectListener implements MessageHandler.OnReDirectListener {

    final HttpDownloader owner;
    final StringBuilder defaultUrl;

    FileRedirectListener(HttpDownloader owner, StringBuilder defaultUrl) {
        this.owner = owner;
        this.defaultUrl = defaultUrl;
    }

    @Override
    public void onReDirectListener(int sessionId, String data) {
        defaultUrl.append(data);
    }

}//Class End.
