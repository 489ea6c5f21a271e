/*
 * Model-request counterpart of the JSON version: it posts the same encrypted body and returns the
 * decrypted reply as a string for ModelRequest to convert. getData unwraps an "errno"/"data"
 * envelope when errno is 0 and otherwise decrypts the whole body. Any failure is reported through
 * onFailure with code 2 and a parse-failure message.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.base.utils.LogUtils;
import com.qihoo.livecloud.plugin.base.network.HttpError;
import com.bralefen.sdk.hjbase.network.crypto.PayloadCrypto;
import com.bralefen.sdk.hjbase.utils.GsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityPostModelRequest<T> extends ModelRequest {
    public SecurityPostModelRequest(String url, ModelRequestListener listener) {
        this(1, url, listener);
    }

    public SecurityPostModelRequest(int method, String url, ModelRequestListener listener) {
        super(method, url, listener);
    }

    @Override
    protected String getData(Response response) {
        String data = "";
        try {
            String bodyStr = response.body().string();
            LogUtils.d("SecurityPostModelRequest","getData:bodyStr:"+bodyStr);
            try {
                JSONObject ojb = new JSONObject(bodyStr);
                int errno = ojb.getInt("errno");
                // When errno is non-zero or the body is not JSON, the raw body text itself is
                // decrypted.
                if(errno==0){
                    bodyStr = ojb.getString("data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            data = PayloadCrypto.decrypt(bodyStr);
            LogUtils.d("SecurityPostModelRequest","getData:data:"+data);
        } catch (Exception e) {
            e.printStackTrace();
            HttpError error = new HttpError(e);
            onFailure(error, 2,"解析失败");
            // Returning null rather than "" lets callers tell a failed parse, already reported
            // through onFailure, from an empty payload.
            data = null;
        }
        return data;
    }
    @Override
    public RequestBody getRequestBody() {
        // With no params, an encrypted empty string is still sent.
        String json = "";
        if (mSecurityPostParams!=null && mSecurityPostParams.size()>0){
            json= GsonUtils.toJson(mSecurityPostParams);
        }
        LogUtils.d("SecurityPostModelRequest","getRequestBody:json:length:"+json.length());
        String Jcontent=PayloadCrypto.encrypt(json);
        return RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), Jcontent);
    }
}
