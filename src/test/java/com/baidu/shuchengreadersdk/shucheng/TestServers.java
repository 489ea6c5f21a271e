package com.baidu.shuchengreadersdk.shucheng;

import bookserver.BookServer;

/** Starts the book server stand-in for a test. */
public final class TestServers {

    private TestServers() {
    }

    public static void startBookServer() {
        try {
            BookServer.start();
        } catch (IllegalStateException portTaken) {
            // Another test sandbox or test run already serves the stand-in on its port.
        }
    }
}
