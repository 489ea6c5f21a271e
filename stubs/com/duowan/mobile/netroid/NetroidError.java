// Stand-in for Netroid (com.duowan.mobile.netroid, a Volley fork that no registry serves):
// the error a request fails with.
package com.duowan.mobile.netroid;

public class NetroidError extends Exception {
    public NetroidError(String message, Throwable cause) {
        super(message, cause);
    }
}
