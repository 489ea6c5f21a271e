/*
 * Gson holder for a sale or offer reply: a status code plus two lists of SaleInfo options, one
 * under the Panda key and one under the Custom key. getIns parses JSON and returns null on any
 * exception. SaleInfo carries an offer's ID, name, integer value, discount text, link and
 * remaining chapter count, plus a local type that is not set by the six-argument constructor.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SaleBean extends BaseBean

{

    /**
     * Fixes the Java serialization version for this class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The three STATUS_ constants name the values 0, 1 and 2 that Status may carry.
     */
    public final static int STATUS_UNCKECK = 0;
    public final static int STATUS_CHECKED = 1;
    public final static int STATUS_GONE = 2;
    
    
    private int Status ;
    /**
     * Both lists start empty, but Gson replaces them when the JSON holds the matching key.
     */
    private ArrayList<SaleInfo> PandaMulityWMLInfoList = new ArrayList<SaleInfo>();

    private ArrayList<SaleInfo> CustomMulityWMLInfoList = new ArrayList<SaleInfo>();


    public int getStatus()
    {
        return Status;
    }

    public void setStatus(int status)
    {
        Status = status;
    }

    public ArrayList<SaleInfo> getPandaMulityWMLInfoList()
    {
        return PandaMulityWMLInfoList;
    }

    public void setPandaMulityWMLInfoList(ArrayList<SaleInfo> pandaMulityWMLInfoList)
    {
        PandaMulityWMLInfoList = pandaMulityWMLInfoList;
    }

    /**
     * Catches every exception, prints it and returns null, so a null result means the parse
     * failed.
     */
    public static SaleBean getIns(String json)
    {
        Gson gson = new Gson();
        SaleBean ndata = null;
        try
        {
            ndata = gson.fromJson(json, SaleBean.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ndata;

    }

    public ArrayList<SaleInfo> getCustomMulityWMLInfoList()
    {
        return CustomMulityWMLInfoList;
    }

    public void setCustomMulityWMLInfoList(ArrayList<SaleInfo> customMulityWMLInfoList)
    {
        CustomMulityWMLInfoList = customMulityWMLInfoList;
    }

    public static class SaleInfo {

        private String AutoID;
        private String Name;
        private int Value;
        private String Discount;
        private String Href ;
        private long SurplusChpCount;//剩余章节数
        /**
         * The key is lowercase, unlike the other fields, so Gson fills it only from a JSON key
         * spelled "type"; otherwise it keeps 0.
         */
        private int type = 0;
        
        public SaleInfo(){}

        /**
         * Copies all seven fields including type, producing a separate SaleInfo that shares the
         * same String references.
         */
        public SaleInfo(SaleInfo info)
        {
            type = info.getType();
            AutoID = info.getAutoID();
            Name = info.getName();
            Value = info.getValue();
            Discount = info.getDiscount();
            Href = info.getHref();
            SurplusChpCount = info.getSurplusChpCount();
        }
        
        /**
         * Leaves type at its default 0; callers that need another type must call setType
         * afterwards.
         */
        public SaleInfo(String autoID, String name, int value, String discount, String href, long surplusChpCount)
        {
            AutoID = autoID;
            Name = name;
            Value = value;
            Discount = discount;
            Href = href;
            SurplusChpCount = surplusChpCount;
        }



        public String getAutoID() {
            return AutoID;
        }


        public void setAutoID(String autoID) {
            AutoID = autoID;
        }


        public String getName() {
            return Name;
        }


        public void setName(String name) {
            Name = name;
        }


        public int getValue() {
            return Value;
        }


        public void setValue(int value) {
            Value = value;
        }


        public String getDiscount() {
            return Discount;
        }


        public void setDiscount(String discount) {
            Discount = discount;
        }


        public String getHref() {
            return Href;
        }


        public void setHref(String href) {
            Href = href;
        }


        public int getType()
        {
            return type;
        }


        public void setType(int type)
        {
            this.type = type;
        }


        public long getSurplusChpCount()
        {
            return SurplusChpCount;
        }


        public void setSurplusChpCount(long surplusChpCount)
        {
            SurplusChpCount = surplusChpCount;
        }

        
    }

}
