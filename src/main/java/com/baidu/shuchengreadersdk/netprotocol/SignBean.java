/*
 * Parses the daily sign-in reply with Gson. The fields start with capitals because Gson matches
 * them to JSON keys exactly, so renaming them would leave them unfilled.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;

/** Reply to the daily sign-in: whether it counted and the gift coins it gave. */
public class SignBean extends BaseBean {

    private int Status;
    private String Message;
    private int GiftCoin;
    private int UserTotalGiftCoin;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public int getGiftCoin() {
        return GiftCoin;
    }

    public int getUserTotalGiftCoin() {
        return UserTotalGiftCoin;
    }

    public static SignBean getIns(String json) {
        SignBean bean = null;
        try {
            bean = new Gson().fromJson(json, SignBean.class);
        } catch (Exception e) {
            // A parse failure is printed and null is returned.
            e.printStackTrace();
        }
        return bean;
    }
}
