/*
 * Holds the user data parsed from a registration or login JSON reply. Gson writes the fields
 * directly by name, and RegisterUser.ins reads them through the getters when copying into an
 * AuthorizeLoginBean.
 */
package com.baidu.shuchengreadersdk.shucheng.common.net.bean;

/**
 * 注册用户实体
 */
public class RegisterUserBean {
    /**
     * Field names, including their capital letters and underscores, are the JSON keys Gson
     * matches. Renaming one leaves it unset after parsing, with no error.
     */
    private String Token;
    /**
     * 书城nick名
     */
    private String Nick;
    /**
     * 用户交易币
     */
    private int UserTotalCoin;
    /**
     * 交易币
     */
    private int UserTotalGiftCoin;
    /**
     * Int fields stay 0 when the reply lacks the key. ConsumeCount and CollectCount are copied to
     * the matching counts on AuthorizeLoginBean.
     */
    private int ConsumeCount;
    private int CollectCount;
    /**
     * Copied into AuthorizeLoginBean as the account, not under its own name.
     */
    private String UID;
    /**
     * RegisterUser.ins does not copy SessionID, Has_Psw, UserVipLevel, Balance, Bind_Phone or
     * Login_Type. Within this code they are read only through this bean's getters.
     */
    private String SessionID;
    /**
     * Typed as String, so the value is stored as received and not interpreted here.
     */
    private String Has_Psw;
    /**
     * 头像地址
     */
    private String Pic;
    /**
     * VIP等级
     */
    private int UserVipLevel;
    /**
     * 书城余额
     */
    private int Balance;
    /**
     * 用户已绑定的手机号
     */
    private String Bind_Phone;
    /**
     * 使用的第三方登陆类型
     */
    private String Login_Type;

    /**
     * Copied through AuthorizeLoginBean.setOauthKey, although the JSON key here is Oauthkey with a
     * lower-case k.
     */
    private String Oauthkey;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String nick) {
        Nick = nick;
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

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    public String getHas_Psw() {
        return Has_Psw;
    }

    public void setHas_Psw(String has_Psw) {
        Has_Psw = has_Psw;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public int getUserVipLevel() {
        return UserVipLevel;
    }

    public void setUserVipLevel(int userVipLevel) {
        UserVipLevel = userVipLevel;
    }

    public int getBalance() {
        return Balance;
    }

    public void setBalance(int balance) {
        Balance = balance;
    }

    public String getBind_Phone() {
        return Bind_Phone;
    }

    public void setBind_Phone(String bind_Phone) {
        Bind_Phone = bind_Phone;
    }

    public String getLogin_Type() {
        return Login_Type;
    }

    public void setLogin_Type(String login_Type) {
        Login_Type = login_Type;
    }

    public String getOauthkey() {
        return Oauthkey;
    }

    public void setOauthkey(String oauthkey) {
        Oauthkey = oauthkey;
    }
}
