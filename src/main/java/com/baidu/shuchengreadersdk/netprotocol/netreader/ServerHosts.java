package com.baidu.shuchengreadersdk.netprotocol.netreader;

import java.io.InputStream;
import java.util.Properties;

/**
 * Server hosts setting: "hosts.properties" on the class path may name the book API host
 * ("book.api.host") and the web store host ("book.web.host"), and a system property of the same
 * name takes precedence; without either the built-in hosts stay.
 */
public final class ServerHosts {

    private static Properties hosts;

    private ServerHosts() {
    }

    public static synchronized String get(String key, String builtIn) {
        if (hosts == null) {
            hosts = new Properties();
            try (InputStream in = ServerHosts.class.getClassLoader().getResourceAsStream("hosts.properties")) {
                if (in != null) {
                    hosts.load(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return System.getProperty(key, hosts.getProperty(key, builtIn));
    }
}
