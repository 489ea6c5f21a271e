/*
 * In-memory, process-wide map from user, book and bill type to an int, obtained through a lazily
 * created singleton. Keys include the current user's uid, so after a user switch earlier entries
 * are no longer found. Callers must check hasValue before getValue. clear empties the map and
 * drops the sale bean.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.netprotocol.SaleBean;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;

import java.util.HashMap;

public class PurchaseStateCache {
    private static PurchaseStateCache instance;
    private HashMap<String, Integer> cache = new HashMap<String, Integer>();
    private SaleBean saleBean = null;

    private PurchaseStateCache() {
    }

    public void clear() {
        cache.clear();
        this.saleBean = null;
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static PurchaseStateCache getInstance() {
        if (instance == null) {
            instance = new PurchaseStateCache();
        }
        return instance;
    }

    /**
     * Example: uid "u1", book "b7" and type 2 give "UserId=u1BookId=b7ResType=2"; with no user or
     * an empty uid, that part is empty.
     */
    private String buildKey(String bookId, int billType) {
        StringBuffer key = new StringBuffer();
        key.append("UserId=");
        UserInfo user = UserSession.getCurrentUser();
        key.append(user != null && !TextUtils.isEmpty(user.getUid()) ? user.getUid() : "");
        key.append("BookId=");
        key.append(bookId);
        key.append("ResType=");
        key.append(billType);
        return key.toString();
    }

    public boolean hasValue(String bookId, int billType) {
        final String key = buildKey(bookId, billType);
        return cache.get(key) != null;
    }

    /**
     * Unboxes the stored Integer, so a missing key throws NullPointerException.
     */
    public int getValue(String bookId, int billType) {
        final String key = buildKey(bookId, billType);
        return cache.get(key);
    }

    /**
     * Overwrites any earlier value for the same user, book and type.
     */
    public void putValue(String bookId, int billType, int price) {
        final String key = buildKey(bookId, billType);
        cache.put(key, price);
    }
}
