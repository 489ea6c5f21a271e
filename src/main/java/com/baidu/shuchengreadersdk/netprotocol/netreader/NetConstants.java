/*
 * Holds the reply codes that BDWXResponse compares against and the endpoint URLs of the book API.
 * Each URL joins the host chosen by getHost to a fixed path and is computed once as the class
 * initializes, so all URLs share one host for the life of the process. URL_CHECK_SOFT_UPGRADE and
 * URL_APP_UPDATE resolve to the same path. URL_CREATE_ORDER carries a %s for String.format to fill
 * with the amount.
 */
package com.baidu.shuchengreadersdk.netprotocol.netreader;

import com.baidu.shuchengreadersdk.shucheng.common.SdkConfig;

public class NetConstants {

    /**
     * Same digits as CODE_NEED_RECHARGE, but as a String.
     */
    public static final String STATE_ND_RECHARGE = "10001";

    /**
     * 0 means success; BDWXResponse starts code at -1 so that an unparsed reply never reads as
     * success.
     */
    public static final int CODE_SUCCSSED = 0;
    public static final int CODE_NEED_RECHARGE = 10001;
    /**
     * BDWXResponse checks for this code in both constructors and then posts a runnable to the
     * current activity's UI thread.
     */
    public static final int CODE_TOKEN_EXCEPTION = 10002;

    public static final int CODE_SHELF_OFF = 10004;

    /**
     * Declared above every URL field, because static initializers run in text order. Being
     * compile-time constants, they are also inlined, so getHost never sees them as null.
     */
    private static final String URL_HOST = "https://books-api.example";
    //qa环境
    private static final String URL_QA_HOST = "http://qa.books-api.example:8090";

    /**
     * 老数据同步接口
     */
    protected static final String URL_SYNC_OLD_91DATA = getHost() + "/v1/91data/rsync";
    /**
     * 登录接口
     */
    protected static final String URL_USER_LOGIN = getHost() + "/v1/91user/login";
    /**
     * 获取用户信息接口
     */
    protected static final String URL_USER_INFO = getHost() + "/v1/91user/info";
    /**
     * 用户中心推荐位接口
     */
    protected static final String URL_USER_RECOMMEND = getHost() + "/v1/api9001/centerad";

    /**
     * 猜你喜欢接口
     */
    protected static final String URL_BOOK_RECOMMEND = getHost()+ "/v1/recommend/love";

    /**
     * 检测消息推送状态接口
     */
    protected static final String URL_BOOK_PUSH_CHECK = getHost() + "/v1/91user/pushcheck";

    /**
     * 书籍更新检查接口
     */
    protected static final String URL_BOOK_UPDATE_CHECK = getHost() + "/v1/91book/updatecheck";

    /**
     * 用户签到接口
     */
    protected static final String URL_SIGN = getHost() + "/v1/91user/sign/set";

    /**
     * app启动页广告数据接口
     */
    protected static final String URL_AVD_INIT = getHost() + "/v1/api9001/launchad";

    /**
     * 已购章列表
     */
    protected static final String URL_PURCHASED_CHAPTER = getHost() + "/v1/91book/get_book_chapter_buy";

    /**
     * 批量购买模式
     */
    protected static final String URL_BATCH_PURCHASE_MODE = getHost() + "/v1/api9001/buychplist";

    /**
     * PDF插件
     */
    protected static final String URL_PLUGIN_PDF = getHost() + "/v1/91down/pdf";

    /**
     * 单章购买(章节阅读过程中)
     */
    protected static final String URL_CHAPTER_BUY = getHost() + "/v1/91recharge/chapter";

    /**
     * 更新章节推送设置
     */
    protected static final String URL_CHAPTER_PUSH_SET = getHost() + "/v1/91book/pushset";

    /**
     * 书架广告位
     */
    protected static final String URL_BOOK_SHELF_ADV = getHost() + "/v1/api9001/bookad";

    /**
     * 章节表接口
     */
    protected static final String URL_CHAPTER_LIST = getHost() + "/v1/91book/get_book_chapter_list";



    /**
     * 软件升级
     */
    protected static final String URL_CHECK_SOFT_UPGRADE = getHost() + "/v1/91down/upgrade";

    /**
     * 可下载的章节列表接口
     */
    protected static final String URL_CHAPTER_CAN_DOWNLOAD = getHost() + "/v1/91book/get_book_chapter_read_list";


    /**
     * 字体插件
     */
    protected static final String URL_PLUGIN_FONT =  getHost() + "/v1/91down/fonts";

    /**
     * 上传用户头像接口
     */
    protected static final String URL_UPLOAD_USER_IMG =  getHost() + "/v1/api9001/upuserimg";

    /**
     * 书籍详情
     */
    protected static final String URL_BOOK_DETAIL = getHost() + "/v1/91book/get_book_base_info";


    /**
     * 设置分享领取奖励
     */
    protected static final String URL_SHARE_GET_COIN =  getHost() + "/v1/91gift/setshare";

    /**
     * 批量购买（全本）总价信息
     */
    protected static final String URL_BATCH_PURCHASE_SUM_PRICE =  getHost() + "/v1/api9001/downloadall";

    /**
     * 批量购买特定范围内章节信息
     */
    protected static final String URL_BATCH_PURCHASE =  getHost() + "/v1/91recharge/sc_down";

    /**
     * 应用内升级
     */
    protected static final String URL_APP_UPDATE =  getHost() + "/v1/91down/upgrade";

    /**
     * 小说阅读过程中广告接口
     */
    protected static final String URL_BOOK_AD =  getHost() + "/v1/api9001/readad";

    /**
     * 开屏配置
     */
    static final String URL_OPERATE_SPLASH_CONFIG =  getHost() + "/v1/api9001/startad";

    /**
     * 书城tab
     */
    protected static final String URL_BOOK_STORE_TAB =  getHost() + "/v1/layout/nav";

    /**
     * 检查渠道是否免费
     */
    protected static final String URL_CHECK_CHANNEL_FREE =  getHost() + "/v1/book/check_channel_free";

    /**
     * 根据bduss获取用户信息
     */
    protected static final String URL_BDUSS_GET_USER_INFO = getHost() + "/v2/user/get_bduss_user_info";

    /**
     * 创建订单，needmoney 为金额
     */
    protected static final String URL_CREATE_ORDER = getHost() + "/v1/91recharge/prepay?type=1&needmoney=%s";

    /**
     * Unlike the other URLs, which are protected or package-private, this one is public and can be
     * used outside the package.
     */
    public static final String URL_AUTO_REGISTER = getHost() + "/v1/user/auto_register_tao";

    /**
     * The "book.api.host" setting (ServerHosts) and SdkConfig.debugMode are read only while this
     * class initializes. Changing them afterwards does not alter the URLs already built, so they
     * must be set before NetConstants is first used.
     */
    private static String getHost() {
        // The QA host is passed as the fallback when SdkConfig.debugMode is true, and the
        // production host otherwise. ServerHosts.get receives that fallback with the
        // "book.api.host" key, and whatever it returns becomes the prefix of every URL here.
        return ServerHosts.get("book.api.host", SdkConfig.debugMode ? URL_QA_HOST : URL_HOST);
    }

}
