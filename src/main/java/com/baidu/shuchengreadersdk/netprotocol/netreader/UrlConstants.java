/*
 * Holds the addresses of the book store's web pages and the deep link that opens the reader. Every
 * web address is built by getWebHost while the class is being initialized, so SdkConfig.debugMode
 * must already be set by the time the class is first used; changing it later does not affect these
 * constants. Pages that need a book id end either in "bkid=", which the caller appends to, or in
 * "%s", which the caller fills with String.format.
 */
package com.baidu.shuchengreadersdk.netprotocol.netreader;

import com.baidu.shuchengreadersdk.shucheng.common.SdkConfig;

/**
 * 网络资源地址
 */
public class UrlConstants {

    //open the reader: {bookId}, {bookName}
    static final String URL_ACTION_READER = "bdsc://launch/com.baidu.shucheng91.bookread.text.TextViewerActivity?bookId=%s&bookName=%s";

    /**
     * The test host below is used only when SdkConfig.debugMode is true at the moment getWebHost
     * runs.
     */
    private static final String URL_QA_WEB_HOST = "http://qa.web.example:8091";
    private static final String URL_WEB_HOST = "https://web.example";

    //调试模式使用测试地址
    private static String getWebHost() {
        // The debug flag picks which of the two hosts is passed to ServerHosts.get together with
        // the key "book.web.host".
        return ServerHosts.get("book.web.host", SdkConfig.debugMode ? URL_QA_WEB_HOST : URL_WEB_HOST);
    }

    static final String URL_WEB_STORE_TAB0 = getWebHost() + "/recommend";//推荐
    static final String URL_WEB_STORE_TAB1 = getWebHost() + "/top";//排行
    static final String URL_WEB_STORE_TAB2 = getWebHost() + "/category";//分类
    static final String URL_WEB_STORE_TAB3 = getWebHost() + "/boy";
    static final String URL_WEB_STORE_TAB4 = getWebHost() + "/girl";
    /**
     * The book id is appended as is; for example, id 123 gives the host plus "/book?bkid=123".
     */
    static final String URL_WEB_BOOK_INFO = getWebHost() + "/book?bkid=";//详情 baseurl needs to attach bookId
    static final String URL_WEB_RECHARGE_CENTER = getWebHost() + "/billing";//充值中心
    static final String URL_WEB_USER_LOGIN = getWebHost() + "/login?r=1";//登陆注册
    static final String URL_WEB_USER_PROFILE = getWebHost() + "/profile";//用户中心
    static final String URL_WEB_USER_BIND = getWebHost() + "/profile/phone";//绑定账号
    static final String URL_WEB_USER_FAVORITE = getWebHost() + "/profile?tab=collection";//我的收藏
    static final String URL_WEB_USER_MSG = getWebHost() + "/profile?tab=letter";//我的消息
    static final String URL_WEB_USER_COMMENT = getWebHost() + "/profile?tab=comment";//我的评论
    static final String URL_WEB_ABOUT = getWebHost() + "/about";//关于我们
    static final String URL_WEB_FREE = getWebHost() + "/special/limitfree";//限免

    static final String URL_WEB_BOOK_COMMENT = getWebHost() + "/book/interaction?bkid=";//互动 baseurl needs to attach bookId
    static final String URL_WEB_SEARCH = getWebHost() + "/search";//搜索
    /**
     * This one does not go through getWebHost, so debug mode does not change it; the search word
     * is appended after "word=".
     */
    public static final String URL_WEB_BAIDU_SEARCH = "http://baidu.mobi/s?from=1429b&word=";//baidu search
    static final String URL_WEB_FEEDBACK = getWebHost() + "/help/book?t=2";//意见反馈
    static final String URL_WEB_MONEY_HISTORY = getWebHost() + "/profile/rechargehistory";//充值记录
    static final String URL_WEB_TICKET_HISTORY = getWebHost() + "/profile/bookticket";
    static final String URL_WEB_SEARCH_KEYWORD = getWebHost() + "/search?keyword=";//search keyword

    static final String URL_WEB_COLLECTION_LIST = getWebHost() + "/profile/collectionList";//收藏列表
    static final String URL_WEB_CONSUME_HISTORY = getWebHost() + "/profile/consumehistory";//消费记录

    //get the Bookdetail: {bookId}
    final static String URL_BOOK_DETAIL = getWebHost() + "/book?bkid=%s";

}
