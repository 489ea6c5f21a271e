/*
 * Wraps the server's reply to a recharge-order request, parsed with Gson by getIns. Getters expose
 * the order id, name and amount, and any of these missing from the JSON stays null or 0.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;

/**
 * A recharge order created by the server; order_money is in cents.
 */
public class OrderBean extends BaseBean {

    private String order_id;
    private String order_name;
    private int order_money;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_name() {
        return order_name;
    }

    public int getOrder_money() {
        return order_money;
    }

    public static OrderBean getIns(String json) {
        OrderBean bean = null;
        try {
            bean = new Gson().fromJson(json, OrderBean.class);
        } catch (Exception e) {
            // Malformed JSON is printed and getIns returns null, so callers must check the result.
            e.printStackTrace();
        }
        return bean;
    }
}
