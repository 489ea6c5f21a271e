// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (vendor library, not served). There is no
// WeChat or Weibo here: showUser signs in as the user that sharesdk.properties (stubs/, on the class
// path) sets for this platform, or ends in the error or cancel set there. A system property
// "sharesdk.<Platform>.<key>" overrides a value of the file.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private static Properties settings;
    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    static synchronized String setting(String platform, String key) {
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = Platform.class.getClassLoader().getResourceAsStream("sharesdk.properties")) {
                if (in != null) {
                    settings.load(new java.io.InputStreamReader(in, "UTF-8"));
                }
            } catch (Exception e) {
                // no settings: every platform is absent
            }
        }
        String k = platform + "." + key;
        return System.getProperty("sharesdk." + k, settings.getProperty(k, ""));
    }

    public boolean isClientValid() {
        return Boolean.parseBoolean(setting(name, "client"));
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Asks for the user's profile; the answer comes on the main thread. account null: the signed-in user. */
    public void showUser(String account) {
        final PlatformActionListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                String result = setting(name, "result");
                if ("cancel".equals(result)) {
                    l.onCancel(Platform.this, ACTION_USER_INFOR);
                } else if (!"complete".equals(result)) {
                    l.onError(Platform.this, ACTION_USER_INFOR, new Throwable(name + " authorization failed: " + result));
                } else {
                    db.signIn();
                    HashMap<String, Object> profile = new HashMap<>();
                    profile.put("id", db.getUserId());
                    profile.put("nickname", db.getUserName());
                    profile.put("gender", db.getUserGender());
                    profile.put("icon", db.getUserIcon());
                    l.onComplete(Platform.this, ACTION_USER_INFOR, profile);
                }
            }
        });
    }
}
