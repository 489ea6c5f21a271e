/*
 * Process-wide login state: one static current user plus the registered listeners. setCurrentUser
 * stores the user, saves its uid, updates the tracker profile and calls onUserInfoLoaded.
 * notifyUserInfoListeners sends onUserInfoChanged.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.user;

import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.util.SensorsTracker;

import app.channel.DeviceSdk;

import java.util.ArrayList;
import java.util.List;

public class UserSession {

    private static UserInfo currentUser;

    private static List<UserInfoListener> listeners = new ArrayList<UserInfoListener>();

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    /**
     * The user must be non-null, since its uid is read right away.
     */
    public static void setCurrentUser(UserInfo currentUser) {
        UserSession.currentUser = currentUser;
        DeviceSdk.saveUserId(ApplicationInit.appContext, currentUser.getUid());
        SensorsTracker.setProfile(ApplicationInit.appContext);
        // Listeners are copied under the lock and called outside it. A callback may therefore
        // register another listener without a ConcurrentModificationException, and the new one is
        // not called this round.
        List<UserInfoListener> snapshot;
        synchronized (listeners) {
            snapshot = new ArrayList<UserInfoListener>(listeners);
        }
        for (UserInfoListener listener : snapshot) {
            listener.onUserInfoLoaded(currentUser);
        }
    }

    public static boolean isLoggedIn() {
        return currentUser != null && !TextUtils.isEmpty(currentUser.getAccessToken());
    }

    public static String getUid() {
        return currentUser != null ? currentUser.getUid() : "";
    }

    /**
     * Returns the session key, not the accessToken field, and is empty when no user is set.
     */
    public static String getAccessToken() {
        return currentUser != null ? currentUser.getSessionKey() : "";
    }

    /**
     * Throws IllegalArgumentException for null, and IllegalStateException for a listener already
     * registered by equals.
     */
    public static void addUserInfoListener(UserInfoListener userInfoUpdateListener) {
        if (userInfoUpdateListener == null) {
            throw new IllegalArgumentException("userInfoUpdateListener不能为空");
        }
        synchronized (listeners) {
            if (listeners.contains(userInfoUpdateListener)) {
                throw new IllegalStateException(userInfoUpdateListener + "已经注册过");
            }
            listeners.add(userInfoUpdateListener);
        }
    }

    public static void notifyUserInfoListeners() {
        for (UserInfoListener listener : listeners) {
            listener.onUserInfoChanged();
        }
    }

    /**
     * Listeners are not notified here.
     */
    public static void clearCurrentUser() {
        currentUser = null;
    }
}
