/*
 * Holds the result of a user action request, decoded from a JSON response by getIns. Gson fills
 * each field from the JSON key with exactly the same name and case, such as ActionNewStatus or
 * FormList, and leaves fields whose keys are absent at their defaults. The getters and setters
 * only read and write those fields.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;

public class ActionBean extends BaseBean {
    private int ActionNewStatus;
    //动作操作状态
    private int EnumActionNewStatus;
    //结果信息
    private String Message;
    // 动作操作次数
    private long ActionNewCount;
    // 次数字符串
    private String ActionNewCountString;
    /**
     * Gson keeps this initial 0 when the response has no Limit key.
     */
    private int Limit=0;
    private String FormList;

    public int getLimit() {
        return Limit;
    }

    public void setLimit(int limit) {
        Limit = limit;
    }

    public String getFormList() {
        return FormList;
    }

    public void setFormList(String formList) {
        FormList = formList;
    }

    /**
     * A null or empty string yields null rather than an empty bean, and malformed JSON makes Gson
     * throw, so callers must handle both.
     */
    public static ActionBean getIns(String data) {
        Gson g = new Gson();
        return g.fromJson(data, ActionBean.class);
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getEnumActionNewStatus() {
        return EnumActionNewStatus;
    }

    public void setEnumActionNewStatus(int enumActionNewStatus) {
        EnumActionNewStatus = enumActionNewStatus;
    }

    public int getActionNewStatus() {
        return ActionNewStatus;
    }

    public void setActionNewStatus(int actionNewStatus) {
        ActionNewStatus = actionNewStatus;
    }

    public long getActionNewCount() {
        return ActionNewCount;
    }

    public void setActionNewCount(long actionNewCount) {
        ActionNewCount = actionNewCount;
    }

    public String getActionNewCountString() {
        return ActionNewCountString;
    }

    public void setActionNewCountString(String actionNewCountString) {
        ActionNewCountString = actionNewCountString;
    }
}
