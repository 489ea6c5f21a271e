package com.baidu.shuchengreadersdk.shucheng.api;

/**
 * Result listener. Callers compare code against ResultCode values such as RESULT_CODE_OK.
 */
public interface ICallback<T> {

    /**
     * 请求回调结果
     *
     * @param code 状态码
     * @param msg  详细消息
     * @param data 对应的数据
     */
    void onCallback(int code, String msg, T data);
}
