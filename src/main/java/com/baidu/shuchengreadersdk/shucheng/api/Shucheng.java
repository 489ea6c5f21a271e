/*
 * Single entry point for the host app: it holds configuration (credentials, debug flag, theme
 * color and title), the registered payment and login handlers, and methods that open the reader,
 * catalog, book detail and store screens. init must run before startReader, startCatalog and
 * bindUser, because it creates the reader launcher and stores the application context those
 * methods use. When no payment handler is registered, getPay hands out a built-in one that opens
 * the recharge web page. bindUser registers the user on the server and, on success, makes that
 * user the current session.
 */
package com.baidu.shuchengreadersdk.shucheng.api;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.AuthorizeLoginBean;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetConstants;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.common.SdkConfig;
import com.baidu.shuchengreadersdk.shucheng.common.net.NetRequestManager;
import com.baidu.shuchengreadersdk.shucheng.common.net.bean.RegisterUser;
import com.baidu.shuchengreadersdk.shucheng.network.BookReaderLauncher;
import com.baidu.shuchengreadersdk.shucheng.network.MainViewBuilder;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.main.MainActivity;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.LoginService;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;

import java.util.HashMap;

/**
 * 功能描述：对外的操作类
 */
public class Shucheng {

    /**
     * Application context set by init; used by bindUser to reach NetRequestManager.
     */
    private Context mContext;

    private BookReaderLauncher mReadBookHelper;

    private ISCLogin mLogin;

    private ISCPay mPay;

    private int mBaseColor = Color.parseColor("#00BF99");

    private String mBaseTitleStr = "阅读中心";

    private static Shucheng instance;

    private Shucheng() {

    }

    /**
     * Lazily creates the single instance on the first call; the lock is taken only while the
     * instance is still null, and the second check keeps two racing threads from each building
     * one.
     */
    public static Shucheng getInstance() {
        if (instance == null) {
            synchronized (Shucheng.class) {
                if (instance == null) {
                    instance = new Shucheng();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化操作
     *
     * @param context 上下文
     */
    public void init(Context context, String appId, String appSecret) {
        // The application context is kept instead of the caller's, so a short-lived screen is not
        // held by this long-lived singleton.
        mContext = context.getApplicationContext();
        SdkConfig.setAppCredentials(appId, appSecret);
        mReadBookHelper = new BookReaderLauncher(mContext);
        ApplicationInit init = new ApplicationInit();
        // attachBaseContext runs before onCreate, matching the order Android uses for an
        // Application.
        init.attachBaseContext(mContext);
        init.onCreate();
    }

    public void setDebug(Boolean debug) {
        // To switch the web hosts, this must be called before UrlConstants is first loaded,
        // because its addresses are fixed at class initialization.
        SdkConfig.debugMode = debug;
    }

    public void registerPay(ISCPay iscPay) {
        // A null handler is ignored, so only unRegisterPay clears the current one.
        if (iscPay != null) {
            if (mPay != iscPay) {
                mPay = iscPay;
            }
        }
    }

    public void unRegisterPay() {
        mPay = null;
    }

    public boolean hasRegisterPay() {
        return mPay != null;
    }

    /**
     * Fallback payment used by getPay when the host app has registered none; it stores the
     * listener through super.pay and then shows the recharge page in a web view.
     */
    private ISCPay mInnerPay = new ISCPay() {
        @Override
        public void pay(Context context, PayOrderInfo info, ICallback<PayOrderInfo> callback) {
            super.pay(context, info, callback);
            float amount = 0;
            String payOrderId = null, productName = null;
            // When info is null the page still opens, with amount 0 and a null order id and
            // product name; the values themselves come from the static PayOrderInfo fields, not
            // from the info object.
            if (info != null) {
                amount = (float) PayOrderInfo.getAmount();
                payOrderId = PayOrderInfo.getPayOrderId();
                productName = PayOrderInfo.getProductName();
            }
            CommWebViewActivity.openUrl(context,
                    NetParameters.getRechargeUrl(amount, payOrderId, productName));
        }
    };

    public ISCPay getPay() {
        // A registered handler always takes precedence over the built-in one.
        if (hasRegisterPay()) {
            return mPay;
        }
        return mInnerPay;
    }

    /**
     * @param baseColor like "#4b85b9"
     */
    public void setBaseColor(String baseColor) {
        try {
            // Null or empty input keeps the current color.
            if (baseColor != null && !baseColor.equals("")) {
                mBaseColor = Color.parseColor(baseColor);
            }
        } catch (Exception e) {
            // An unparseable string such as "#xyz" makes parseColor throw, and the color becomes
            // "#4b85b9", which differs from the initial "#00BF99".
            mBaseColor = Color.parseColor("#4b85b9");
        }
    }

    public int getBaseColor() {
        return mBaseColor;
    }

    /**
     * @param mBaseTitleStr like "书城"
     */
    public void setBaseTitle(String mBaseTitleStr){
        try {
            // Null or empty input keeps the current title.
            if (mBaseTitleStr != null && !mBaseTitleStr.equals("")) {
                this.mBaseTitleStr = mBaseTitleStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public String getBaseTitle(){
        return mBaseTitleStr == null ? "阅读中心" : mBaseTitleStr;
    }

    public void registerLogin(ISCLogin iscLogin) {
        // A null handler is ignored; unRegisterLogin is the way to clear it.
        if (iscLogin != null) {
            if (mLogin != iscLogin) {
                mLogin = iscLogin;
            }
        }

    }

    public void unRegisterLogin() {
        mLogin = null;
    }

    public boolean hasRegisterLogin() {
        return mLogin != null;
    }

    /**
     * Unlike getPay, there is no fallback here, so this returns null until a login handler is
     * registered.
     */
    public ISCLogin getLogin() {
        return mLogin;
    }

    /**
     * 启动阅读器
     *
     * @param bookId   book id
     * @param bookName 书名
     * @param path     本地路径
     */
    public void startReader(Context context, String bookId, String bookName, String path) {
        mReadBookHelper.openTextViewer(context, bookId, bookName, path, true);
    }

    /**
     * 跳转到书籍详情页
     *
     * @param bookId book id
     */
    public void startBookDetail(Context context, String bookId) {
        CommWebViewActivity.openUrl(context, NetParameters.getBookDetailUrl(bookId));
    }

    /**
     * 跳转到目录页
     */
    public void startCatalog(Context context, String bookId, String bookName) {
        mReadBookHelper.openOnlineChapter(context, bookId, bookName);
    }

    /**
     * 启动书城主页
     */
    public void startMain(Context context) {
        // The store's main screen is started as its own activity; inflateMainLayout instead builds
        // the same content as a view the host can embed.
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 生成书城内容视图
     */
    public View inflateMainLayout(FragmentActivity context) {
        return MainViewBuilder.createMainView(context);
    }

    /**
     * 绑定用户
     *
     * @param callback 返回绑定用户的登录信息
     */
    public void bindUser(final String oauthKey, final String taoUid, final String nickName,
                         final ICallback<AuthorizeLoginBean> callback) {
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("tao_uid", taoUid);
        params.put("oauthkey", oauthKey);
        params.put("nick", nickName);
        // RegisterUser is passed as the last argument of the request; the response arrives as an
        // AuthorizeLoginBean in the callback below.
        NetRequestManager.getInstance(mContext).enqueue(NetConstants.URL_AUTO_REGISTER, params,
                new ICallback<AuthorizeLoginBean>() {
                    @Override
                    public void onCallback(int code, String msg, AuthorizeLoginBean data) {
                        // The session is replaced only when the server reports success and returns
                        // data; on any other result the current user is left unchanged.
                        if (code == ResultCode.RESULT_CODE_OK && data != null) {
                            UserInfo userInfo = new UserInfo();
                            LoginService.applyAuthorizeBean(userInfo, data);
                            UserSession.setCurrentUser(userInfo);
                        }
                        // The caller's callback receives the code, message and data exactly as
                        // received, whether the request succeeded or failed; a null callback is
                        // allowed.
                        if (callback != null) {
                            callback.onCallback(code, msg, data);
                        }
                    }
                }, new RegisterUser());
    }

    /**
     * 是否已登录
     *
     * @return boolean
     */
    public boolean hasLogin() {
        // Both login state and logout go through UserSession, so a user bound by bindUser counts
        // as logged in here.
        return UserSession.isLoggedIn();
    }

    public void logout() {
        UserSession.clearCurrentUser();
    }
}
