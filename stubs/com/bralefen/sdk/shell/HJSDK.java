/*
 * Stand-in for the live SDK's entry class (no registry serves the SDK): called members only.
 * Square.getTagFeeds pages the live rooms of each rank from live_rooms.json beside this file;
 * Login keeps the partner login state; LivePlay.watchLive opens a plain room screen saying which
 * room it stands in for (no video); Payment hands top-ups to the partner payment callback and
 * credits nothing itself.
 */
package com.bralefen.sdk.shell;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.hjbase.env.PartnerPaymentCallback;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.env.ShareActionCallback;
import com.bralefen.sdk.hjbase.plugin.PluginCallback;
import com.bralefen.sdk.hjdata.bean.FocusData;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.liveplay.LiveRoomActivity;
import com.bralefen.sdk.login.LoginListener;
import com.bralefen.sdk.shell.exception.HjSdkException;
import com.qihoo.livecloud.plugin.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class HJSDK {

    static Application application;
    static boolean debug;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static JSONObject rooms;

    public static void init(Application app, String appId, String appKey, String secretKey, String partnerName,
                            Object extra1, Object extra2) {
        application = app;
        AppConfig.init(app);
        SDKCore.getInstance().mSecretKey = secretKey;
    }

    public static void enableDebugMode(boolean enable) {
        debug = enable;
    }

    static synchronized JSONObject rooms() throws Exception {
        if (rooms == null) {
            try (InputStream in = HJSDK.class.getResourceAsStream("live_rooms.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                rooms = new JSONObject(out.toString("UTF-8"));
            }
        }
        return rooms;
    }

    /** The room's entry, or null when no rank lists it. */
    public static JSONObject findRoom(String roomId) throws Exception {
        JSONObject ranks = rooms().getJSONObject("ranks");
        for (java.util.Iterator<String> it = ranks.keys(); it.hasNext(); ) {
            JSONArray list = ranks.getJSONArray(it.next());
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getString("relateid").equals(roomId)) {
                    return list.getJSONObject(i);
                }
            }
        }
        return null;
    }

    public static class Login {
        static PartnerLoginCallback partnerLoginCallback;
        static String user;

        public static void setPartnerLoginCallback(PartnerLoginCallback callback) {
            partnerLoginCallback = callback;
        }

        public static boolean isLogin() {
            return user != null;
        }

        /** Signs the partner's user in; an empty name or token fails. */
        public static void login(Activity activity, String userName, String token, PartnerResultCallback callback) {
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(token)) {
                user = null;
                if (partnerLoginCallback != null) {
                    partnerLoginCallback.onPartnerLoginFail("1", "no partner user");
                }
                if (callback != null) {
                    callback.onFailure(1, "no partner user");
                }
                return;
            }
            user = userName;
            if (partnerLoginCallback != null) {
                try {
                    partnerLoginCallback.onPartnerLoginSuccess(rooms().getString("default_channel"),
                            rooms().getString("default_rank"), "hj_" + userName);
                } catch (Exception e) {
                    partnerLoginCallback.onPartnerLoginFail("2", String.valueOf(e));
                }
            }
            if (callback != null) {
                callback.onSuccess(Boolean.TRUE);
            }
        }

        /** Answers 0 at once when signed in; otherwise asks the partner to sign in first. */
        public static void checkLogin(final Activity activity, final LoginListener listener) throws HjSdkException {
            if (application == null) {
                throw new HjSdkException("HJSDK.init has not been called");
            }
            if (isLogin()) {
                listener.onLoginResult(0);
            } else if (partnerLoginCallback != null) {
                partnerLoginCallback.onPartnerLoginRequest(activity, new PartnerResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        listener.onLoginResult(isLogin() ? 0 : 1);
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        listener.onLoginResult(errorCode == 0 ? 1 : errorCode);
                    }
                });
            } else {
                listener.onLoginResult(1);
            }
        }
    }

    public static class UI {
        static ShareActionCallback shareActionCallback;
        static boolean showShareButton = true;

        public static void setShareActionCallback(ShareActionCallback callback) {
            shareActionCallback = callback;
        }

        public static void showShareButton(boolean show) {
            showShareButton = show;
        }
    }

    public static class Payment {
        static PartnerPaymentCallback partnerPaymentCallback;

        public static void setPartnerPaymentCallback(PartnerPaymentCallback callback) {
            partnerPaymentCallback = callback;
        }

        /** Hands the top-up to the partner; the SDK's balance is not changed here. */
        public static void pay(float money, String orderId, PartnerResultCallback<String> callback) {
            if (partnerPaymentCallback == null) {
                callback.onFailure(1, "no payment callback");
            } else {
                partnerPaymentCallback.onPartnerPayment(money, orderId, callback);
            }
        }
    }

    public static class Plugin {
        public static void setPluginCallback(PluginCallback callback) {
            SDKCore.getInstance().mPluginCallback = callback;
        }
    }

    public static class Square {
        /**
         * One page of the rank's rooms from offset (empty or null: the first); the next offset is
         * the room after the page, so past the last room the page is empty. Answers on the main
         * thread.
         */
        public static void getTagFeeds(final String rank, boolean refresh, final int count, final String offset,
                                       final PartnerResultCallback callback) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONArray list = rooms().getJSONObject("ranks").optJSONArray(rank);
                        if (list == null) {
                            callback.onFailure(404, "no rank " + rank);
                            return;
                        }
                        int start = TextUtils.isEmpty(offset) ? 0 : Integer.parseInt(offset);
                        int end = Math.min(list.length(), start + count);
                        FocusData data = new FocusData();
                        data.feeds = new ArrayList<>();
                        for (int i = start; i < end; i++) {
                            JSONObject r = list.getJSONObject(i);
                            FocusInfo info = new FocusInfo();
                            info.type = r.getInt("type");
                            info.feed.relateid = r.getString("relateid");
                            info.feed.title = r.getString("title");
                            info.feed.image = r.getString("image");
                            info.feed.watches = r.getInt("watches");
                            info.author.nickname = r.getString("nickname");
                            data.feeds.add(info);
                        }
                        data.offset = String.valueOf(end);
                        callback.onSuccess(data);
                    } catch (Exception e) {
                        callback.onFailure(500, String.valueOf(e));
                    }
                }
            });
        }
    }

    public static class LivePlay {
        public static void watchLive(Activity activity, String roomId) {
            activity.startActivity(new Intent(activity, LiveRoomActivity.class)
                    .putExtra(LiveRoomActivity.EXTRA_ROOM_ID, roomId));
        }
    }
}
