/*
 * Sends the request's security params as an encrypted text body and decodes the encrypted reply
 * into a JSONObject. getRequestBody serializes mSecurityPostParams to JSON, encrypts it with
 * PayloadCrypto and posts it as UTF-8 plain text. parseJsonObj reads the body, takes the payload
 * from an "errno"/"data" envelope when there is one, then decrypts it and parses the result.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.crypto.PayloadCrypto;
import com.bralefen.sdk.hjbase.utils.GsonUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityPostJsonRequest extends JsonRequest {
    private static final String TAG = SecurityPostJsonRequest.class.getSimpleName();
    public SecurityPostJsonRequest(String url, JsonRequestListener listener) {
        super(1, url, listener);
    }
    @Override
    public RequestBody getRequestBody() {
        // A null or empty params map still yields a body: the empty string is encrypted and sent.
        String json = "";
        if (mSecurityPostParams!=null && mSecurityPostParams.size()>0){
            json=GsonUtils.toJson(mSecurityPostParams);
        }
        LogUtils.d(TAG,"getRequestBody:onFailure:json:length:"+json.length());
        String Jcontent= PayloadCrypto.encrypt(json);
        LogUtils.d(TAG,"getRequestBody:onFailure:jcontent:"+Jcontent);
        return RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), Jcontent);
    }

    @Override
    protected JSONObject parseJsonObj(Response response) {
        JSONObject jsonObj = null;
        if (response != null) {
            try {
                // OkHttp lets a response body be read only once, so the whole text is kept here.
                String bodyStr = response.body().string();
                try {
                    JSONObject ojb = new JSONObject(bodyStr);
                    int errno = ojb.getInt("errno");
                    // Only errno 0 switches to the "data" field; a non-zero errno, or a body that
                    // is not such an envelope, leaves the raw body to be decrypted as it is.
                    if(errno==0){
                        bodyStr = ojb.getString("data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String data = PayloadCrypto.decrypt(bodyStr);
                jsonObj = new JSONObject(data);
            } catch (JSONException e) {
                jsonObj = null;
                e.printStackTrace();
            } catch (IOException e) {
                jsonObj = null;
                e.printStackTrace();
            }
        }
        return jsonObj;
    }
}
