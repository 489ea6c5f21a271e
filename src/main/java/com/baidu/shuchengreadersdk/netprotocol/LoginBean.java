/*
 * Holds a user's login result, decoded from a JSON response by getIns. It covers identity and
 * session values, profile details, balance, VIP level and the flags that steer the client after
 * login. Gson maps each JSON key onto the field of the same name, underscores included, and the
 * accessors only read and write those fields.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;

public class LoginBean extends BaseBean {
    /**
     * The JSON keys must match these names exactly, such as Login_Type or Bind_Phone, because Gson
     * uses the field names as keys and there are no annotations.
     */
    private String UID;
    private String Token;
    /**
     * Login_Type and Gender are plain integer codes with no mapping in this class, so their
     * meaning lies with the server and callers.
     */
    private int Login_Type;
    /**
     * Has_Psw and ShowInfoWindow need JSON true or false; when the key is absent, the field stays
     * false.
     */
    private boolean Has_Psw;
    private String Pic;
    private String Bind_Phone;
    private String Nick;
    private String Third_Name;
    private int Gender;
    /**
     * Balance and UserVipLevel are ints, so fractional or out-of-range JSON numbers make Gson
     * throw for the whole response.
     */
    private int Balance;
    private boolean ShowInfoWindow;//是否显示完善用户信息弹窗
    /**
     * GiftCoinMessage is passed through as received, and when the key is missing it stays null,
     * not an empty string.
     */
    private String GiftCoinMessage;
    private int UserVipLevel;
    /**
     * SessionID is held next to Token, and the two are separate fields with separate accessors.
     */
    private String SessionID;

    public int getUserVipLevel() {
        return UserVipLevel;
    }

    public void setUserVipLevel(int userVipLevel) {
        UserVipLevel = userVipLevel;
    }

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getLogin_Type() {
        return Login_Type;
    }

    public void setLogin_Type(int login_Type) {
        Login_Type = login_Type;
    }

    public boolean isHas_Psw() {
        return Has_Psw;
    }

    public void setHas_Psw(boolean has_Psw) {
        Has_Psw = has_Psw;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getBind_Phone() {
        return Bind_Phone;
    }

    public void setBind_Phone(String bind_Phone) {
        Bind_Phone = bind_Phone;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String nick) {
        Nick = nick;
    }

    public String getThird_Name() {
        return Third_Name;
    }

    public void setThird_Name(String third_Name) {
        Third_Name = third_Name;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public int getBalance() {
        return Balance;
    }

    public void setBalance(int balance) {
        Balance = balance;
    }

    public boolean isShowInfoWindow() {
        return ShowInfoWindow;
    }

    public void setShowInfoWindow(boolean showInfoWindow) {
        ShowInfoWindow = showInfoWindow;
    }

    public String getGiftCoinMessage() {
        return GiftCoinMessage;
    }

    public void setGiftCoinMessage(String giftCoinMessage) {
        GiftCoinMessage = giftCoinMessage;
    }

    /**
     * Builds a fresh Gson each call. A null or empty string gives null, so check the result before
     * reading the fields.
     */
    public static LoginBean getIns(String data) {
        Gson g = new Gson();
        return g.fromJson(data, LoginBean.class);
    }
}
