package com.melrodor.sdk.other;

/**
 * Status of an offerwall request, as the server's status field or as found by the client.
 */
public enum ErrorCode {
    SUCCESS(0, "success"),
    NET_ERROR(1, "network error"),
    DATA_ERROR(2, "data error"),
    DATA_DECRYPT_FAILURE(3, "data decrypt failure"),
    AD_SWITCH_CLOSE(4, "offerwall is switched off"),
    SERVER_ERROR(5, "server error");

    public final int code;
    private final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** A code the client does not know counts as SERVER_ERROR. */
    public static ErrorCode fromCode(int code) {
        for (ErrorCode e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return SERVER_ERROR;
    }

    public static String getMessage(ErrorCode e) {
        return e == null ? null : e.message;
    }
}
