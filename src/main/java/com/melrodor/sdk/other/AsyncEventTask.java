package com.melrodor.sdk.other;

/**
 * Sends one event batch; runs like any other request.
 */
public class AsyncEventTask extends RequestRunner {
}
