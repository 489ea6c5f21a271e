/*
 * Mutable holder for one signed-in user's profile, tokens and counters. It is filled by
 * LoginService's appliers and held by UserSession. Most String fields start as "" so callers can
 * compare without null checks, while headImg and sessionKey start as null. isValid requires both a
 * uid and an access token.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.user;

import android.text.TextUtils;

public class UserInfo {
    private int vipLevel = 0;

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    private String uid = "";                // 用户UID
    /**
     * No setter exists, so it stays "".
     */
    private String account = "";                // 用户账号
    private int userType;            // 用户登录类型
    private int bindState;            // 用户绑定状态
    private int loginFlag;            // 用户登陆标识
    private String nickName = "";            // 用户昵称
    /**
     * Starts at 1, the same value both LoginService appliers write.
     */
    private int loginMode = 1;            // 登陆方式
    private String loginToken = "";            // 登陆Token
    private String bindPhone = "";            // 绑定电话
    private boolean hasPassword;        // 是否设置过了密码
    /**
     * Checked by UserSession.isLoggedIn. It is distinct from sessionKey, which is what
     * UserSession.getAccessToken returns.
     */
    private String accessToken = "";
    private String headImg;
    /**
     * These four counters default to 0; applyAuthorizeBean overwrites each only when the reply
     * value is not -1.
     */
    private int totalCoin;
    private int giftCoin;
    private int consumeCount;
    private int collectCount;
    public final void setExpLevel(int expLevel) {
        this.expLevel = expLevel;
    }
    public final int getReadCount() {
        return readCount;
    }
    public final void setReadCount(int readCount) {
        this.readCount = readCount;
    }
    /**
     * LoginManager sets this to 5 before sending a login request.
     */
    private int readCount;
    /**
     * Filled from LoginBean's login type by applyLoginBean; it has no getter.
     */
    private int expLevel;
    /**
     * Set by applyAuthorizeBean from the session's current user, and returned by
     * UserSession.getAccessToken.
     */
    private String sessionKey;
    public final String getUid() {
        return uid;
    }
    public final void setUid(String uid) {
        this.uid = uid;
    }
    public final String getAccount() {
        return account;
    }
    public final void setUserType(int userType) {
        this.userType = userType;
    }
    public final void setBindState(int bindState) {
        this.bindState = bindState;
    }
    public final void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }
    public final void setLoginMode(int loginMode) {
        this.loginMode = loginMode;
    }
    public final String getNickName() {
        return nickName;
    }
    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public final String getLoginToken() {
        return loginToken;
    }
    public final void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }
    public final void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }
    public final void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }
    public final String getAccessToken() {
        return accessToken;
    }
    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }

    public int getGiftCoin() {
        return giftCoin;
    }

    public void setGiftCoin(int giftCoin) {
        this.giftCoin = giftCoin;
    }

    public int getConsumeCount() {
        return consumeCount;
    }

    public void setConsumeCount(int consumeCount) {
        this.consumeCount = consumeCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Both values must be non-null and non-empty; for example uid "123" with accessToken "" is
     * invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(accessToken);
    }

}
