/*
 * Exercises login and token requests against NewsServer in two ways: NetInterfaceManager's
 * singleton calls, and Volley requests built by signed and added to the queue created in setUp.
 * Responses arrive asynchronously into lists that the tests poll with waitFor. The third-party
 * test is a chain of four steps that must run in this order. A login returns the user,
 * thirdPartyLogin syncs a key, a second login shows the stored key, and a token refresh uses that
 * second login's token.
 */
package com.news.sdk.net;

import static com.news.sdk.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.news.sdk.NewsTestSupport;
import com.news.sdk.bean.UserInfoBean;
import com.news.sdk.bean.UserTokenInfo;
import com.news.sdk.net.request.RequestParams;
import com.news.sdk.net.request.UserInfoRequest;
import com.news.sdk.net.request.UserTokenRequest;
import com.news.sdk.util.AesBase64Codec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {

    private RequestQueue queue;

    @Before
    public void setUp() throws Exception {
        Application app = NewsTestSupport.setUp();
        queue = Volley.newRequestQueue(app);
    }

    /** Sends one request the way the app's user manager builds it: encrypted params plus their signature. */
    private RequestParams signed(ServerApi api, JSONObject params, String... extra) {
        RequestParams request = new RequestParams(api);
        String encrypted = AesBase64Codec.encrypt(params.toString());
        request.putExtraParam("params", encrypted);
        request.putExtraParam("sig", AesBase64Codec.encrypt("params=" + encrypted));
        // The extra arguments are read as name/value pairs. For example, ("a", "1", "b", "2") adds
        // a and b with 1 and 2 encrypted.
        for (int i = 0; i < extra.length; i += 2) {
            request.putExtraParam(extra[i], AesBase64Codec.encrypt(extra[i + 1]));
        }
        return request;
    }

    @Test
    public void touristLoginGivesTheSameAccountPerDevice() throws Exception {
        final List<UserInfoBean> users = new ArrayList<>();
        NetInterfaceManager.getInstance().touristLogin(users::add, null);
        NetInterfaceManager.getInstance().touristLogin(users::add, null);
        waitFor(() -> users.size() == 2);
        assertFalse(users.get(0).getUserId().isEmpty());
        // Two tourist logins from one device return the same non-empty user id, flagged FORMAL_NO.
        assertEquals(users.get(0).getUserId(), users.get(1).getUserId());
        assertEquals(UserInfoBean.FORMAL_NO, users.get(0).getFormalFlag());
    }

    @Test
    public void thirdPartyLoginSyncsTheKeyAndTheTokenRefreshes() throws Exception {
        JSONObject login = new JSONObject().put("third_platform", "1").put("open_id", "wx-42").put("nick_name", "Reader");
        final List<UserInfoBean> users = new ArrayList<>();
        queue.add(new UserInfoRequest(signed(ServerApi.THIRDPARTYLOGIN, login), users::add, null));
        waitFor(() -> users.size() == 1);
        final UserInfoBean user = users.get(0);
        // A third-party login returns a formal user carrying the nick name that was sent.
        assertEquals(UserInfoBean.FORMAL_YES, user.getFormalFlag());
        assertEquals("Reader", user.getNickName());

        // the secret key is stored with the server through the SDK, and comes back on the next login
        user.setBaiduSecretKey("secret-1");
        final List<String> synced = new ArrayList<>();
        // One string arriving in synced marks the key sync as done; the next login is sent only
        // after that.
        NetInterfaceManager.getInstance().thirdPartyLogin(user, synced::add, null);
        waitFor(() -> synced.size() == 1);
        queue.add(new UserInfoRequest(signed(ServerApi.THIRDPARTYLOGIN, login), users::add, null));
        waitFor(() -> users.size() == 2);
        // The repeated login with the same params returns the key stored by the sync.
        assertEquals("secret-1", users.get(1).getBaiduSecretKey());

        // the refresh token sits in the token's open-id slot, as the parser stores it
        UserTokenInfo token = users.get(1).getTokenInfo();
        JSONObject refresh = new JSONObject().put("open_id", user.getUserId()).put("grant_type", "refresh_token").put("refresh_token", token.getOpenId());
        final List<UserTokenInfo> tokens = new ArrayList<>();
        queue.add(new UserTokenRequest(signed(ServerApi.REFRESHTOKEN, refresh), tokens::add, null));
        waitFor(() -> tokens.size() == 1);
        // The refreshed access token is non-empty and differs from the one the login returned.
        assertNotEquals(token.getAccessToken(), tokens.get(0).getAccessToken());
        assertTrue(tokens.get(0).getAccessToken().length() > 0);
    }
}
