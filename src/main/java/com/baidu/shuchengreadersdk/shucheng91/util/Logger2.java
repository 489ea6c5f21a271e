/*
 * Callers can pass info, warnings and errors, with or without a tag and a throwable, and every
 * call returns at once with no output.
 */
package com.baidu.shuchengreadersdk.shucheng91.util;

/**
 * 日志接口的空实现
 */
public class Logger2 {

    public static void logInfo(String msg){

    }

    public static void logWarn(String msg){

    }


    public static void logError(String msg){

    }


    public static void logInfoWithTag(String msg,String tag){

    }


    public static void logInfoWithError(String msg,String tag,Throwable e){

    }


    public static void logWarnWithError(String msg,String tag,Throwable e){

    }


    public static void logErrorWithError(String msg,String tag,Throwable e){

    }

    /**
     * Takes the tag before the message, unlike the other methods, which take the message first;
     * this one also does nothing.
     */
    public static void error(String tag, String msg, Throwable e){

    }
}
