/*
 * Holds the result of a chapter push setting request, decoded from JSON by getIns. It has the same
 * action status, message and count fields as ActionBean, but without Limit or FormList. Gson fills
 * each field from the JSON key with the identical name.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;

public class ChapterPushSetBean extends BaseBean {
    /**
     * The JSON keys must match these field names exactly, such as EnumActionNewStatus or
     * ActionNewCountString, or the field keeps its default.
     */
    private int ActionNewStatus;
    //动作操作状态
    private int EnumActionNewStatus;
    //结果信息
    private String Message;
    // 动作操作次数
    private int ActionNewCount;
    // 次数字符串
    private String ActionNewCountString;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getActionNewStatus() {
        return ActionNewStatus;
    }

    public void setActionNewStatus(int actionNewStatus) {
        ActionNewStatus = actionNewStatus;
    }

    public int getActionNewCount() {
        return ActionNewCount;
    }

    public void setActionNewCount(int actionNewCount) {
        ActionNewCount = actionNewCount;
    }

    public int getEnumActionNewStatus() {
        return EnumActionNewStatus;
    }

    public void setEnumActionNewStatus(int enumActionNewStatus) {
        EnumActionNewStatus = enumActionNewStatus;
    }

    public String getActionNewCountString() {
        return ActionNewCountString;
    }

    public void setActionNewCountString(String actionNewCountString) {
        ActionNewCountString = actionNewCountString;
    }

    /**
     * A null or empty string returns null, and malformed JSON throws, so no partly filled bean
     * ever comes back.
     */
    public static ChapterPushSetBean getIns(String data) {
        Gson g = new Gson();
        return g.fromJson(data, ChapterPushSetBean.class);
    }
}
