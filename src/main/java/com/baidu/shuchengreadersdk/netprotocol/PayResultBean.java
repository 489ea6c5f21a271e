/*
 * Models the reply to a chapter purchase as Gson parses it: a top-level message plus a Data block
 * with the dialog texts, the amount needed and two outcome branches. paySuccess and payError are
 * nested objects that stay null when their key is absent, so callers test each one before use.
 * Nothing here interprets the values; every field is kept exactly as the JSON gave it.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Result of a chapter purchase: paySuccess on code 0, the pay options (payError) and amounts on
 * 10001.
 */
public class PayResultBean extends BaseBean {

    private String msg;
    private Data data;

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Parse failures are printed and give null. A reply that parses but lacks a data key gives a
     * bean whose getData returns null.
     */
    public static PayResultBean getIns(String json) {
        PayResultBean bean = null;
        try {
            bean = new Gson().fromJson(json, PayResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public static class Data {
        /**
         * Flags such as iserror, isgiftbuy and PayItem.isLastPay arrive here as strings, not
         * booleans, so callers compare their text.
         */
        private String iserror;
        private String headtitle;
        private String toptip;
        private String bottomtip;
        /**
         * needMoney is a long, unlike the int amounts in the other beans; if the key is absent it
         * stays 0.
         */
        private long needMoney;
        private String isgiftbuy;
        private String discription;
        private PayError payError;
        private PaySuccess paySuccess;

        public String getIserror() {
            return iserror;
        }

        public String getHeadtitle() {
            return headtitle;
        }

        public String getToptip() {
            return toptip;
        }

        public String getBottomtip() {
            return bottomtip;
        }

        public long getNeedMoney() {
            return needMoney;
        }

        public String getIsgiftbuy() {
            return isgiftbuy;
        }

        public String getDiscription() {
            return discription;
        }

        public PayError getPayError() {
            return payError;
        }

        public PaySuccess getPaySuccess() {
            return paySuccess;
        }

        public static class PayError {
            /**
             * paylist is null when the JSON has no paylist key.
             */
            private ArrayList<PayItem> paylist;

            public ArrayList<PayItem> getPaylist() {
                return paylist;
            }

            /**
             * Each payment option keeps its fields as the raw strings from the JSON, and no field
             * is interpreted here.
             */
            public static class PayItem {
                private String src;
                private String href;
                private String title;
                private String isLastPay;
                private String actType;

                public String getSrc() {
                    return src;
                }

                public String getHref() {
                    return href;
                }

                public String getTitle() {
                    return title;
                }

                public String getIsLastPay() {
                    return isLastPay;
                }

                public String getActType() {
                    return actType;
                }
            }
        }

        /**
         * This object is filled only when the JSON has a paySuccess object; otherwise
         * getPaySuccess returns null.
         */
        public static class PaySuccess {
            private String downloadUrl;
            private String type;
            private String returnmsg;

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public String getType() {
                return type;
            }

            public String getReturnmsg() {
                return returnmsg;
            }
        }
    }
}
