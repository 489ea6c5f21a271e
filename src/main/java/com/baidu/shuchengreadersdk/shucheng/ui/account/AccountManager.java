/*
 * Process-wide singleton that holds the latest user info and slide recommendation entries and
 * passes each change to registered AccountListener objects. Construction registers a
 * LoginStateListener with UserSession, so a user-info change triggers refreshUserInfo, whose
 * response goes to UserInfoResponseHandler; that handler stores userInfo, notifies listeners and
 * then supplies an avatar. RecommendResponseHandler fills recommendEntries the same way and starts
 * each entry's icon load. needsRefresh combines the sign-in check with a per-entry read check
 * against RecommendDb and is sent through onLoginStateChanged after each successful response.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import android.graphics.drawable.Drawable;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.NdDataConst;
import com.baidu.shuchengreadersdk.netprotocol.NdDataHelper;
import com.baidu.shuchengreadersdk.netprotocol.SlideRecommandBean;
import com.baidu.shuchengreadersdk.netprotocol.UserInfoBean;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ImageCache;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadCallback;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadSource;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;
import com.baidu.shuchengreadersdk.shucheng91.recommend.RecommendDb;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.ArrayList;
import java.util.List;

public class AccountManager {


    /**
     * Created eagerly at class load, so the UserSession listener is registered the first time the
     * class is touched.
     */
    private static AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null until the first successful user-info response, which UserInfoResponseHandler writes
     * here.
     */
    UserInfoBean userInfo;

    /**
     * Null until a recommendation response with a non-null list arrives; hasInvalidEntry treats
     * null as no entries.
     */
    List<SlideRecommandBean.RecommandEntry> recommendEntries;

    /**
     * One handler instance per manager, reused for every request.
     */
    private LoadCallback<BDWXResponse> userInfoCallback = new UserInfoResponseHandler(this);
    private LoadCallback<BDWXResponse> recommendCallback = new RecommendResponseHandler(this);

    private final ResourceLoader netRequest = new ResourceLoader();
    final ImageCache imageLoader = new ImageCache();

    /**
     * add and remove lock on this list itself.
     */
    private final List<AccountListener> listeners = new ArrayList<AccountListener>();

    private AccountManager() {
        UserSession.addUserInfoListener(new LoginStateListener(this));
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * True when sign-in is needed or any recommendation entry fails isEntryValid.
     */
    public boolean needsRefresh() {
        return isSignInRequired() || hasInvalidEntry();
    }

    public boolean isSignInRequired() {
        boolean required = true;
        if (userInfo != null) {
            required = !userInfo.isSignIn();
        }
        // With no user info, required starts true, so the result is whatever
        // NdDataHelper.needSignIn returns; with info whose isSignIn is true, the result is false
        // without asking NdDataHelper.
        return required ? NdDataHelper.needSignIn() : false;
    }

    /**
     * Returns true at the first entry that isEntryValid rejects; a null or empty list gives false.
     */
    public boolean hasInvalidEntry() {
        if (recommendEntries != null) {
            for (SlideRecommandBean.RecommandEntry entry : recommendEntries) {
                if (!isEntryValid(entry)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens a new RecommendDb on each call and returns its isRead flag for the entry's ID and
     * type; any exception is logged and yields false, and the database is closed in finally
     * whenever it was constructed.
     */
    public boolean isEntryValid(SlideRecommandBean.RecommandEntry entry) {
        boolean read = false;
        RecommendDb db = null;
        try {
            try {
                db = new RecommendDb(ApplicationInit.appContext);
                db.open();
                read = db.isRead(entry.getID(), entry.getType());
            } catch (Exception e) {
                Logger2.e(e);
            }
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return read;
    }

    /**
     * Null and duplicate registrations throw instead of being ignored; duplicates are found with
     * contains, so equals decides.
     */
    public void addListener(AccountListener l) {
        if (l == null) {
            throw new IllegalArgumentException("AccountDataChangeListener不能为空！");
        }
        synchronized (listeners) {
            if (listeners.contains(l)) {
                throw new IllegalStateException(l + "已经注册过");
            }
            listeners.add(l);
        }
    }

    /**
     * Removing a listener that was never added changes nothing.
     */
    public void removeListener(AccountListener l) {
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    /**
     * Each listener is called in registration order on the caller's thread.
     */
    void notifyUserInfoChanged(UserInfoBean info) {
        for (AccountListener l : listeners) {
            l.onUserInfoChanged(info);
        }
    }

    void notifyAvatarChanged(Drawable drawable) {
        for (AccountListener l : listeners) {
            l.onAvatarChanged(drawable);
        }
    }

    void notifyRecommendChanged(List<SlideRecommandBean.RecommandEntry> entries) {
        for (AccountListener l : listeners) {
            l.onRecommendChanged(entries);
        }
    }

    void notifyRecommendIconChanged(SlideRecommandBean.RecommandEntry entry, Drawable drawable) {
        for (AccountListener l : listeners) {
            l.onRecommendIconChanged(entry, drawable);
        }
    }

    /**
     * needsRefresh is computed once, which may open RecommendDb once per entry, and the same value
     * goes to every listener.
     */
    final void notifyLoginStateChanged() {
        boolean required = needsRefresh();
        for (AccountListener l : listeners) {
            l.onLoginStateChanged(required);
        }
    }

    /**
     * Does nothing for a logged-out session, so userInfo keeps its previous value.
     */
    public void refreshUserInfo() {
        if (UserSession.isLoggedIn()) {
            String src = NetParameters.getUserInfoUrl();
            // The result is delivered to userInfoCallback, which is UserInfoResponseHandler.
            netRequest.loadAsync(LoadSource.QT, 1001, src, BDWXResponse.class, null, null, userInfoCallback, true);
        }
    }

    void loadAvatar(String src, NdDataConst.USexy sexy) {
        // AvatarLoadCallback turns an invalid result into the default drawable for sexy.
        imageLoader.loadDrawable(null, src, 0, new AvatarLoadCallback(this, sexy));
    }

    /**
     * The network is skipped when the image cache already holds a usable drawable for the entry's
     * image source; in that case no icon notification is sent from here.
     */
    final void loadRecommendIcon(SlideRecommandBean.RecommandEntry entry) {
        String src = entry.getImgSrc();
        Drawable cache = imageLoader.loadCached(src);
        if (BitmapUtils.isDrawableInvalid(cache)) {
            imageLoader.loadDrawable(0, null, src, 0, new RecommendIconCallback(this, entry));
        }
    }

    /**
     * BOY and GIRL map to their own defaults; any other value, null included, maps to the private
     * default.
     */
    Drawable getDefaultAvatar(NdDataConst.USexy sexy) {
        int resId;
        if (sexy == NdDataConst.USexy.BOY) {
            resId = R.drawable.sc_default_male;
        } else if (sexy == NdDataConst.USexy.GIRL) {
            resId = R.drawable.sc_default_female;
        } else {
            resId = R.drawable.sc_default_privary;
        }
        return ApplicationInit.appContext.getResources().getDrawable(resId);
    }
}
