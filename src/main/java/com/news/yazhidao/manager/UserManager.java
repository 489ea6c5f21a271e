/*
 * Holds the signed-in user and drives account requests. The current user lives in ObjectStorage
 * under "user_info"; every read and write uses that key, and the listener classes save their
 * results back through saveUserInfo. login chooses between fetching a tourist account, opening the
 * login screen, or binding the book SDK and logging into the partner SDK. Direct requests are
 * encoded, signed and sent through one lazily created Volley queue; tourist and upload calls go
 * through NetInterfaceManager.
 */
package com.news.yazhidao.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.PlatformDb;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.bralefen.sdk.shell.HJSDK;
import com.news.NewsApp;
import com.news.sdk.bean.UserInfoBean;
import com.news.sdk.bean.UserTokenInfo;
import com.news.sdk.net.NetInterfaceManager;
import com.news.sdk.net.ServerApi;
import com.news.sdk.net.request.RequestParams;
import com.news.sdk.net.request.UserInfoRequest;
import com.news.sdk.net.request.UserTokenRequest;
import com.news.sdk.util.AesBase64Codec;
import com.news.sdk.util.Logger2;
import com.news.sdk.util.ObjectStorage;
import com.news.sdk.util.device.DeviceInfo;
import com.news.yazhidao.activity.UcenterLoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserManager {

	private static final String TAG = "UserManager";
	private static UserManager instance;
	private static RequestQueue sRequestQueue;

	/**
	 * Created on first use from the application object and shared by every request this class
	 * sends directly.
	 */
	private static synchronized RequestQueue getRequestQueue() {
		if (sRequestQueue == null) {
			sRequestQueue = Volley.newRequestQueue(NewsApp.getApplication());
		}
		return sRequestQueue;
	}

	public UserManager() {
	}

	/**
	 * Creates the instance on first call; the public constructor still allows other instances.
	 */
	public static UserManager getInstance() {
		if (instance == null) {
			instance = new UserManager();
		}

		return instance;
	}

	public void requestTouristAccount() {
	    UserInfoBean localBean = (UserInfoBean)ObjectStorage.getInstance().loadObject("user_info");
	    Logger2.verbose(TAG, "requestTouristRequest local bean = " + localBean);
	    // Asks the server only when no stored user has an id; TouristBeanListener saves the
	    // result.
	    if (null == localBean || TextUtils.isEmpty(localBean.getUserId())) {
	    	NetInterfaceManager.getInstance().touristLogin(new TouristBeanListener(this), null);
	    }
	}

	public void fetchTouristAccount(Response.Listener<UserInfoBean> listener) {
		UserInfoBean user = (UserInfoBean)ObjectStorage.getInstance().loadObject("user_info");
		Logger2.verbose(TAG, "handlerTouristBean = " + user);
	    // Same check as requestTouristAccount, but the caller's listener decides what to do with
	    // the result. When a user with an id is already stored, the listener is never called.
	    if (null == user || TextUtils.isEmpty(user.getUserId())) {
	    	NetInterfaceManager.getInstance().touristLogin(listener, null);
	    }
	}
	
	public void clearSession() {
	    ;
	}

	public void saveUserInfo(UserInfoBean bean) {
		// Replaces any user stored before; getCurrentUser returns whatever was saved here last.
		ObjectStorage.getInstance().saveObject(bean, "user_info");
	}

    /**
     * 用第三方账号登陆、注册
     */
	public void loginWithPlatform(PlatformDb db, Response.Listener<UserInfoBean> listener) {
	    loginWithPlatform(db, listener, null);
	}

    public void loginWithPlatform(PlatformDb db, Response.Listener<UserInfoBean> listener, Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        JSONObject jsonParam = new JSONObject();
        try {
            String platformName = db.getPlatformNname();
            String pType = "1";
            // Platform names map to type codes: Wechat "1", QQ "2", SinaWeibo "3". Any other name
            // keeps the default "1".
            if (platformName.equals("Wechat")) {
                pType = "1";
            } else if (platformName.equals("QQ")) {
                pType = "2";
            } else if (platformName.equals("SinaWeibo")) {
                pType = "3";
            }

            jsonParam.put("ip_address", DeviceInfo.getIpAddress());
            jsonParam.put("third_platform", pType);
            jsonParam.put("open_id", db.getUserId());
            jsonParam.put("nick_name", db.getUserName());
            jsonParam.put("sex", db.getUserGender());
            jsonParam.put("head_image", db.getUserIcon());
            jsonParam.put("device_name", DeviceInfo.getDeviceName());
            jsonParam.put("os_version", DeviceInfo.getOsVersion());
            jsonParam.put("device_id", DeviceInfo.getDeviceId());
            jsonParam.put("app_ver", DeviceInfo.getAppVersion());
            jsonParam.put("ch", DeviceInfo.getChannel());
            jsonParam.put("clienttype", "0");
        } catch (Exception e) {
        }

        // The JSON body is AES/Base64 encoded into "params", and "sig" is the encoding of the
        // string "params=" followed by that encoded value.
        String paramsStr = AesBase64Codec.encrypt(jsonParam.toString());
        params.put("params", paramsStr);
        params.put("sig", AesBase64Codec.encrypt("params=" + paramsStr));
        RequestParams requestParams = buildRequest(ServerApi.THIRDPARTYLOGIN, params);
        UserInfoRequest request = new UserInfoRequest(requestParams, listener, errorListener);
        // All calls share one Volley queue.
        RequestQueue queue = getRequestQueue();
        queue.add(request);
    }

	private RequestParams buildRequest(ServerApi method, Map<String, String> params) {
        RequestParams requestParams = new RequestParams(method);
        // Each map entry becomes an extra parameter; a null map gives a request with only the
        // method.
        if (null != params) {
        	for (Map.Entry<String, String> entry : params.entrySet()) {
        		requestParams.putExtraParam(entry.getKey(), entry.getValue());
        	}
        }
        return requestParams;
    }

	public UserInfoBean getCurrentUser() {
		return (UserInfoBean)ObjectStorage.getInstance().loadObject("user_info");
	}

	public void uploadUserInfo(UserInfoBean user, Response.Listener<String> l) {
    	// Sent through NetInterfaceManager rather than this class's queue.
    	NetInterfaceManager.getInstance().thirdPartyLogin(user, l, null);
    }
	
	public void login(Activity activity) {
		UserInfoBean sTourist = getCurrentUser();
		// No stored user or no id: fetch a tourist account and let LoginResultListener save it and
		// continue. A stored user still marked FORMAL_NO goes to the login screen. Otherwise the
		// stored user is bound and logged in, and both calls return early unless the flag is
		// FORMAL_YES.
		if (null == sTourist || TextUtils.isEmpty(sTourist.getUserId())) {
			fetchTouristAccount(new LoginResultListener(this, activity));
		} else {
			// Not yet a formal account: open the login screen
			if(sTourist.getFormalFlag() == UserInfoBean.FORMAL_NO) {
				startLoginActivity(activity);
			} else {
				bindShucheng(activity, sTourist);
				loginPartner(activity, sTourist);
			}
		}
	}
	
	public void startLoginActivity(Context context) {
    	Intent intent = new Intent(context, UcenterLoginActivity.class);
		// NEW_TASK lets the activity start from a context that is not an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
	
	public void loginPartner(Activity activity, UserInfoBean sTourist) {
		// Needs an id, a user name, token info and the FORMAL_YES flag, otherwise nothing is sent;
		// the access token itself may still be null.
		if(sTourist == null || TextUtils.isEmpty(sTourist.getUserId()) ||TextUtils.isEmpty(sTourist.getUserName()) || sTourist.getTokenInfo() == null || sTourist.getFormalFlag() != UserInfoBean.FORMAL_YES) return;
		HJSDK.Login.login(activity, sTourist.getUserName(), sTourist.getTokenInfo().getAccessToken(), new PartnerLoginListener(this));
	}
	public void bindShucheng(Context context, UserInfoBean sTourist) {
		if(sTourist == null || TextUtils.isEmpty(sTourist.getUserId())||sTourist.getFormalFlag() != UserInfoBean.FORMAL_YES) return;
		String appId = sTourist.getUserId();
		// The current secret key is passed both as the token and as the old key, so the listener
		// uploads the user info only when this key was empty.
		String oauthToken = sTourist.getBaiduSecretKey();
		String username = sTourist.getNickName();
		Shucheng.getInstance().bindUser(oauthToken, appId, username, new ShuchengLoginListener(this, sTourist, oauthToken, context));
	}
	public void refreshToken() {
		requestRefreshToken(new TokenRefreshListener(this));
	}
	
	public void requestRefreshToken(Response.Listener<UserTokenInfo> listener) {
		UserInfoBean sTourist = UserManager.getInstance().getCurrentUser();
		// The request goes out only for a stored user with an id, token info, and an open id in
		// that token info.
		boolean invalidToken = sTourist == null || sTourist.getUserId() == null || sTourist.getTokenInfo() == null || sTourist.getTokenInfo().getOpenId()==null;
		if(invalidToken){
			Logger2.debug(TAG, "refreshtoken invalid");
			return;
		}
		String openId = sTourist.getUserId();
		String refreshToken = sTourist.getTokenInfo().getOpenId();
		Map<String, String> params = new HashMap<>();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("open_id", openId);
            jsonParam.put("grant_type", "refresh_token");
            jsonParam.put("refresh_token", refreshToken);
        } catch (Exception e) {
        }

        // As in loginWithPlatform, the JSON is encoded into "params" and signed, and each field is
        // also sent separately in encoded form.
        String paramsStr = AesBase64Codec.encrypt(jsonParam.toString());
        params.put("params", paramsStr);
        params.put("open_id", AesBase64Codec.encrypt(openId));
        params.put("grant_type", AesBase64Codec.encrypt("refresh_token"));
        params.put("refresh_token", AesBase64Codec.encrypt(refreshToken));
        params.put("sig", AesBase64Codec.encrypt("params=" + paramsStr));
        RequestParams requestParams = buildRequest(ServerApi.REFRESHTOKEN, params);
        // No error listener is given, so a failed refresh leaves the stored tokens unchanged.
        UserTokenRequest request = new UserTokenRequest(requestParams, listener, null);
        RequestQueue queue = getRequestQueue();
        queue.add(request);
	}

}
