/*
 * Status codes passed as the code argument of ICallback.onCallback. The success codes for general
 * requests, payment and user actions are all 0, so a caller can compare against any of them.
 */
package com.baidu.shuchengreadersdk.shucheng.api;

public interface ResultCode {

    int RESULT_CODE_ERROR_UNKNOWN = -50000;

    int RESULT_CODE_OK = 0;

    int PAY_RESULT_CODE_SUCCESS = 0;

    int PAY_RESULT_CODE_CANCEL = -1001;

    int PAY_RESULT_CODE_FAIL = -1002;

    int PAY_RESULT_CODE_SUBMIT = -1003;

    int USER_RESULT_SUCCESS = 0;

    int USER_RESULT_FINISH = 6;

    int USER_RESULT_FAIL = -2001;

}
