/*
 * Parses a JSON reply shaped as {msg, code, result} into three fields, from either a String or raw
 * bytes. Both constructors read msg, then code, then result, and swallow any parse failure. An
 * instance therefore always exists but may hold only the fields read before the failure.
 * decodeUnicode is a separate static helper that expands backslash escapes.
 */
package com.baidu.shuchengreadersdk.netprotocol.netreader;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.payment.StoppableRunnable;

import org.json.JSONObject;

public class BDWXResponse {
    private String msg;
    /**
     * -1 marks a code that was never parsed, either because the input was null or because parsing
     * failed before "code" was read; it is kept apart from CODE_SUCCSSED, which is 0.
     */
    private int code = -1;
    private String result;

    /**
     * Null input returns at once, leaving msg and result null and code -1. getString and getInt
     * throw when "msg" or "code" is missing, which skips every later step.
     */
    public BDWXResponse(String json){
        if(json == null){
            return;
        }
        try {
            JSONObject rootJson = new JSONObject(json);

            setMsg(rootJson.getString("msg"));

            int mCode = rootJson.getInt("code");
            setCode(mCode);

            // result may be an object or an array. optJSONObject yields null for anything that is
            // not an object. getJSONArray then throws for a string or a missing key, leaving
            // result null while msg and code stay set.
            JSONObject mResult = rootJson.optJSONObject("result");
            if(mResult == null){
                setResult(rootJson.getJSONArray("result").toString());
            }else{
                setResult(mResult.toString());
            }

            if(mCode == NetConstants.CODE_TOKEN_EXCEPTION){
                // Token 异常时切换到界面线程处理
                BaseActivity ac = ActivityStack.getInstance().getCurrent();
                if(null != ac){
                    ac.runOnUiThread(new StoppableRunnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        }catch (Exception e){
            // Both catch blocks only print the trace, so callers must check getCode or the null
            // fields rather than expect an exception.
            e.printStackTrace();
        }catch (OutOfMemoryError error){
            error.printStackTrace();
        }

    }

    public BDWXResponse(byte[] bytes){
        if(bytes == null){
            return;
        }
        try {
            String json = new String(bytes);
            JSONObject rootJson = new JSONObject(json);
            setMsg(rootJson.getString("msg"));
            int mCode = rootJson.getInt("code");
            setCode(mCode);

            // Unlike the String constructor, optString never throws here: a missing key gives ""
            // and an object or array gives its JSON text. The bytes above are decoded with the
            // platform default charset.
            setResult(rootJson.optString("result"));

            if(mCode == NetConstants.CODE_TOKEN_EXCEPTION){
                // Token 异常时切换到界面线程处理
                BaseActivity ac = ActivityStack.getInstance().getCurrent();
                if(null != ac){
                    ac.runOnUiThread(new StoppableRunnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }catch (OutOfMemoryError error){
            error.printStackTrace();
        }

    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len;) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }

                    }
                    outBuffer.append((char) value);
                } else {
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    outBuffer.append(aChar);
                }
            } else
                outBuffer.append(aChar);
        }
        return outBuffer.toString();
    }

}
