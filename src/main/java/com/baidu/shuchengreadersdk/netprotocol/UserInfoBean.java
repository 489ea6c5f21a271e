/*
 * Parses the user-info reply with Gson into balances, head image, a sex code and a sign-in flag.
 * getUSexy turns the sex number into an enum, and isSignIn turns the sign-in number into a
 * boolean.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;

/** The signed-in user's balances, head image, sex and today's sign-in. */
public class UserInfoBean extends BaseBean {

    private float userTotalCoin;
    private float userTotalGiftCoin;
    private String userHeadImg;
    private int userSex;
    private int isSignIn;

    public float getUserTotalCoin() {
        return userTotalCoin;
    }

    public float getUserTotalGiftCoin() {
        return userTotalGiftCoin;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    /** 1 boy, 2 girl, anything else secret. */
    public NdDataConst.USexy getUSexy() {
        // Example: userSex 0, which is also its value when the key is absent, gives SECRET.
        return userSex == 1 ? NdDataConst.USexy.BOY
                : userSex == 2 ? NdDataConst.USexy.GIRL : NdDataConst.USexy.SECRET;
    }

    public boolean isSignIn() {
        // The raw int is handed unchanged to the inherited parseBoolean.
        return parseBoolean(isSignIn);
    }

    public static UserInfoBean getIns(String json) {
        try {
            return new Gson().fromJson(json, UserInfoBean.class);
        } catch (Exception e) {
            // Malformed JSON gives null without logging.
            return null;
        }
    }
}
