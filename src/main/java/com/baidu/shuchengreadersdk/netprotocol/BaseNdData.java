/*
 * Base for protocol data that is built from a byte array through the subclass's parseData. The
 * static helpers turn response text into ints, floats, longs and booleans, falling back to a
 * default and logging instead of throwing. Other helpers split text on a separator and strip one
 * pair of matching quotes from a value. The nested Pagination carries paging counters that can be
 * copied from another instance.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.util.Locale;

/**
 * BaseNdData是网络协议组数据基类
 */
public abstract class BaseNdData implements Serializable {
    protected static final long serialVersionUID = 1L;
    private static final String TAG = "BaseNdData";
    public static final int RESULT_SUCCSSED = 10000;
    public static final int RESULT_COMMONERROR = 10001;
    public static final int RESULT_SERVEREXCEPTION = 10002;
    public static final int RESULT_PARAMERERROR = 10003;
    public static final int RESULT_SEVER_RESPONSE_ERROR = -99;
    public int resultState;

    /**
     * error message.
     */
    public String errMsg;

 

    /**
     * These type tags are final instance fields, not static ones, so every instance carries its
     * own copy of the values 0 to 4.
     */
    protected final byte ND_TYPE_INT = 0;
    protected final byte ND_TYPE_LONG = 1;
    protected final byte ND_TYPE_DOUBLE = 2;
    protected final byte ND_TYPE_FLOAT = 3;
    protected final byte ND_TYPE_STRING = 4;

    /**
     * Default Constructor
     */
    public BaseNdData() {

    }

    /**
     * parseData runs inside the base constructor, before the subclass's field initializers, so any
     * initializer in a subclass overwrites what parseData stored.
     */
    public BaseNdData(byte[] data) {
        parseData(data);
    }


    /**
     * The method is package-private, so only subclasses in this package can implement it.
     */
    abstract void parseData(byte[] data);

    protected static int parseInt(String s) {
        return parseInt(s, 0);
    }

    /**
     * Null, empty or malformed text such as "12a" is caught and logged, and defaultVal is
     * returned, so "12a" with default 5 gives 5.
     */
    protected static int parseInt(String str, int defaultVal) {
        int result = defaultVal;
        try {
            result = Integer.parseInt(str);
        } catch (Exception e) {
            Log.e(TAG, "$$  ERROR: [parseInt]: " + str);
        }

        return result;
    }

    protected static float parseFloat(String str) {
        return parseFloat(str, 0.0f);
    }

    /**
     * Float.parseFloat throws on null and on malformed text; both cases are caught here and
     * defaultVal is returned.
     */
    protected static float parseFloat(String str, float defaultVal) {
        float result = defaultVal;
        try {
            result = Float.parseFloat(str);
        } catch (Exception e) {
            Log.e(TAG, "$$  [parseFloat]" + str);
        }

        return result;
    }

    protected static long parseLong(String str) {
        return parseLong(str, 0l);
    }

    /**
     * Unlike the other parsers, this logs the exception message rather than the input text.
     */
    protected static long parseLong(String str, long defaultVal) {
        long result = defaultVal;
        try {
            result = Long.parseLong(str);
        } catch (Exception e) {
            Log.e(TAG, "[parseLong]" + e.getMessage());
        }

        return result;
    }

    /**
     * The quote signs that withoutForeAftInterpunction strips when no sign is given, applied
     * single quote first, then double quote.
     */
    private static final String[] INTERPUNCTIONS = { "'", "\"" };


    /**
     * Only "1", or "true" in any letter case, gives true, so "0", "yes" and "" give false. A null
     * str throws inside toLowerCase, is caught, and also gives false.
     */
    protected static boolean parseBoolean(String str) {
        boolean flag = false;
        try {
            if ("1".equals(str)) {
                flag = true;
            }else if("true".equals(str.toLowerCase(Locale.getDefault()))){
                flag=true;
            }
        } catch (Exception e) {
            Log.e(TAG, "$$  [parseBoolean]: " + str);
        }

        return flag;
    }

    public static final String SEPARATOR = "#";

    protected static String[] split(String source) {
        return split(source, SEPARATOR);
    }

    /**
     * Returns null, not an empty array, for null or empty source. The separator is a regular
     * expression, and trailing empty parts are dropped, so "a#b##" gives two elements.
     */
    protected static String[] split(String source, String separator) {
        String[] array = null;
        if (!TextUtils.isEmpty(source)) {
            array = source.split(separator);
        }

        return array;
    }



    /**
     * Example: the text 'x' wrapped in double quotes loses its single quotes first and then its
     * double quotes, giving x. The trim runs only at the end, so a value with a leading space
     * keeps its quotes and is only trimmed.
     */
    protected static String withoutForeAftInterpunction(String str, String s_sign) {
        String retStr = str;
        if (TextUtils.isEmpty(s_sign)) {
            for (String sign : INTERPUNCTIONS) {
                retStr = withoutForeAftSingleSign(retStr, sign);
            }
        } else {
            retStr = withoutForeAftSingleSign(retStr, s_sign);
        }

        if (!TextUtils.isEmpty(retStr)) {
            retStr = retStr.trim();
        }

        return retStr;
    }

    /**
     * Removes exactly one character from each end, so c is expected to be one character long. The
     * text is returned unchanged when the inner part contains c after its first position, as in
     * "'a'b'".
     */
    private static String withoutForeAftSingleSign(String str, String c) {
        String retStr = str;
        if ((!TextUtils.isEmpty(str)) && str.length() > 1 && str.startsWith(c) && str.endsWith(c)) {
            retStr = str.substring(1, str.length() -1);  //去掉首尾各一个字符
            if (retStr.indexOf(c) > 0) {
                retStr = str;
            }
        }

        return retStr;
    }

    /**
     * The pagination information of given query operation; when the amount of
     * records of query operations is big,the operation can be separated into many
     * times;
     */
    public static class Pagination implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * The amount of whole record
         */
        public int recordNum;

        /**
         * each pagination's size
         */
        public int pageSize;

        /**
         * The index of current pagination
         */
        public int pageIndex;

        /**
         * The amount of whole paginations;
         */
        public int pageNum;


        /**
         * Default Constructor: Do nothing in this method
         */
        public Pagination() {

        }

        /**
         * Copies all four counters from info; a null info leaves this object unchanged.
         */
        public void setPageInfo(Pagination info) {
            if (info == null) {
                return;
            }

            recordNum = info.recordNum;
            pageSize = info.pageSize;
            pageIndex = info.pageIndex;
            pageNum = info.pageNum;
        }

        @Override
        public String toString() {
            String format = "recordNum: %s, pageSize: %s, pageIndex: %s, pageNum: %s";

            return String.format(format, recordNum, pageSize,
                    pageIndex, pageNum);
        }
    }

}
