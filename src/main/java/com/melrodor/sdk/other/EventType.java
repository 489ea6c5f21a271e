package com.melrodor.sdk.other;

/**
 * Kinds of reported events; value is the number sent to the server.
 */
public enum EventType {
    APP_LAUNCH_DURATION(1),
    APP_DOWNLOAD_START(2),
    APP_DOWNLOAD_COMPLETED(3),
    APP_INSTALL_OPEN(4),
    APP_INSTALLED(5),
    APP_ACTIVATED(6);

    public final int value;

    EventType(int value) {
        this.value = value;
    }
}
