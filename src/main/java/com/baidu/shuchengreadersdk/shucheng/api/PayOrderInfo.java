/*
 * Carries the details of one payment order (id, product name, amount and extra info). Every field
 * and accessor is static, so the whole process holds a single set of values: a setter call
 * replaces what any earlier order stored, and a PayOrderInfo instance carries no data of its own.
 */
package com.baidu.shuchengreadersdk.shucheng.api;

public class PayOrderInfo {

    private static String payOrderId;

    private static String productName;

    private static double amount;

    private static String extInfo;

    public static String getPayOrderId() {
        return payOrderId;
    }

    public static void setPayOrderId(String payOrderId) {
        PayOrderInfo.payOrderId = payOrderId;
    }

    public static String getProductName() {
        return productName;
    }

    public static void setProductName(String productName) {
        PayOrderInfo.productName = productName;
    }

    /**
     * The amount is a double here; the built-in handler in Shucheng narrows it to float before
     * building the recharge address.
     */
    public static double getAmount() {
        return amount;
    }

    public static void setAmount(double amount) {
        PayOrderInfo.amount = amount;
    }

    public static String getExtInfo() {
        return extInfo;
    }

    public static void setExtInfo(String extInfo) {
        PayOrderInfo.extInfo = extInfo;
    }
}
