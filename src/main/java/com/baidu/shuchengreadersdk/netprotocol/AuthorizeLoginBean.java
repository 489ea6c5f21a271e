/*
 * Holds the account, token, display data and coin and count totals of an authorized login, decoded
 * from JSON by getIns. Unlike the other response beans here it has no base class, so it carries
 * only the fields declared in it. Gson matches JSON keys to the field names exactly, so the
 * response must use Account, Token and so on, but lowercase oauthKey.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.google.gson.Gson;

public class AuthorizeLoginBean {
    private String Account;
    private String Token;
    private String NickName;
    private String UserHeadImg;
    /**
     * The coin and count totals are ints, so Gson needs whole numbers that fit in 32 bits and
     * throws on fractions or larger values.
     */
    private int UserTotalCoin;
    private  int UserTotalGiftCoin;
    private int ConsumeCount;
    private int CollectCount;
    private String oauthKey;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getUserHeadImg() {
        return UserHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        UserHeadImg = userHeadImg;
    }

    public int getUserTotalCoin() {
        return UserTotalCoin;
    }

    public void setUserTotalCoin(int userTotalCoin) {
        UserTotalCoin = userTotalCoin;
    }

    public int getUserTotalGiftCoin() {
        return UserTotalGiftCoin;
    }

    public void setUserTotalGiftCoin(int userTotalGiftCoin) {
        UserTotalGiftCoin = userTotalGiftCoin;
    }

    public int getConsumeCount() {
        return ConsumeCount;
    }

    public void setConsumeCount(int consumeCount) {
        ConsumeCount = consumeCount;
    }

    public int getCollectCount() {
        return CollectCount;
    }

    public void setCollectCount(int collectCount) {
        CollectCount = collectCount;
    }

    public String getOauthKey() {
        return oauthKey;
    }

    public void setOauthKey(String oauthKey) {
        this.oauthKey = oauthKey;
    }

    /**
     * A new Gson is built on each call. A null or empty string gives null, and a key whose value
     * has the wrong type makes Gson throw instead of skipping that field.
     */
    public static AuthorizeLoginBean getIns(String data) {
        Gson g = new Gson();
        return g.fromJson(data, AuthorizeLoginBean.class);
    }
}
