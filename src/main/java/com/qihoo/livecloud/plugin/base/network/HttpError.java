/*
 * Carries a numeric error kind, taken from the ErrorType codes, alongside the message or cause.
 */
package com.qihoo.livecloud.plugin.base.network;

/**
 * Exception for failed HTTP requests
 */
@SuppressWarnings("serial")
public class HttpError extends Exception {

    public interface ErrorType {
        int ERROR_UNKNOWN = -1;
        int ERROR_INVALID_VALUE = 1;
        int ERROR_PARSE = 2;
    }

    /**
     * Starts at -1, ERROR_UNKNOWN, and keeps that value for constructors that take no type; it can
     * be changed directly or through setErrorType.
     */
    public int mErrorType = -1;

    public HttpError(String msg) {
        super(msg);
    }

    public HttpError(String msg, int errorType) {
        super(msg);
        mErrorType = errorType;
    }

    public HttpError(String msg, Throwable cause) {
        super(msg, cause);
    }

    public HttpError(Throwable throwable) {
        super(throwable);
    }

    public HttpError(Throwable throwable, int errorType) {
        super(throwable);
        mErrorType = errorType;
    }


    public int getErrorType() {
        return mErrorType;
    }

    public void setErrorType(int errorType) {
        this.mErrorType = errorType;
    }

}
