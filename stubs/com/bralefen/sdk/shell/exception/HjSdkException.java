/*
 * Stand-in for the live SDK's SDK exception (no registry serves the SDK). Thrown when a call needs HJSDK.init first.
 */
package com.bralefen.sdk.shell.exception;

public class HjSdkException extends Exception {
    public HjSdkException(String message) {
        super(message);
    }
}
