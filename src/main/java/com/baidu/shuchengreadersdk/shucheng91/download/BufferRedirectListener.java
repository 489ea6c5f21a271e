/*
 * Appends each redirect payload to the StringBuilder shared with the completion listener.
 * Redirects giving "a" then "b" leave "ab", which onComplete receives as defaultUrl.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.MessageHandler;

class BufferRedirectListener implements MessageHandler.OnReDirectListener {

    final HttpDownloader owner;
    final StringBuilder defaultUrl;

    BufferRedirectListener(HttpDownloader owner, StringBuilder defaultUrl) {
        this.owner = owner;
        this.defaultUrl = defaultUrl;
    }

    @Override
    public void onReDirectListener(int sessionId, String data) {
        defaultUrl.append(data);
    }

}//Class End.
