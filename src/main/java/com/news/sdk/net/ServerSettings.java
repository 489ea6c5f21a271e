package com.news.sdk.net;

import java.io.InputStream;
import java.util.Properties;

/**
 * The news API settings from news_server.properties on the class path: the server host and the
 * protocol codec's key.
 */
public class ServerSettings {

    private static Properties properties;

    public static synchronized String get(String name) {
        if (properties == null) {
            properties = new Properties();
            try {
                InputStream in = ServerSettings.class.getClassLoader().getResourceAsStream("news_server.properties");
                if (in != null) {
                    properties.load(in);
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return properties.getProperty(name, "");
    }
}
