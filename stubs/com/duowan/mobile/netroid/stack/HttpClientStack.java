// Stand-in for Netroid's HttpClientStack (the pre-API-9 stack): the same connection as HurlStack.
package com.duowan.mobile.netroid.stack;

public class HttpClientStack extends HurlStack {
    public HttpClientStack(String userAgent) {
        super(userAgent, null);
    }
}
