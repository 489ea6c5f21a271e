/*
 * Collects analytics event identifiers and a few related values. String constants name events for
 * ads, login, settings, tabs, channels, news playback and splash ads. AD_TYPE_* are int codes and
 * TAB_INDEX_* are tab positions held as strings.
 */
package com.news.sdk.util;

/**
 * Only constants; the string values, not the field names, identify an event, so changing a value
 * makes it a different event id.
 */
public class EventIds {
    /**
     * 广告
     */
    public static final String EVENT_AD_NEWSLIST_SHOW = "ad_newslist_show";

    /**
     * The news list ad group has four stages: show, click, download start and download success.
     */
    public static final String EVENT_AD_NEWSLIST_CLICK = "ad_newslist_click";

    /**
     * Download start and success are separate events, so success counts can be set against starts.
     */
    public static final String EVENT_AD_NEWSLIST_DOWNLOAD_START = "ad_newslist_download_start";

    /**
     * AD_TYPE_WEB and AD_TYPE_APK below are ints, not event names, so they cannot be passed where
     * an event id string is expected.
     */
    public static final String EVENT_AD_NEWSLIST_DOWNLOAD_SUCCEED = "ad_newslist_download_succeed";
    /**
     * 广告类型 -- 网页
     */
    public static final int AD_TYPE_WEB = 0;
    /**
     * 广告类型 -- APK
     */
    public static final int AD_TYPE_APK = 1;
    /**
     * 阅读历史
     */
    public static final String EVENT_READHISTORY_CLICK = "readhistory_click";
    //登录弹窗
    public static final String EVENT_LOGIN_POPUP_SHOW = "login_popup_show";
    /**
     * The two login events here have matching *_SUCCEED constants further down.
     */
    public static final String EVENT_WEIXIN_LOGIN = "weixin_login";
    public static final String EVENT_WEIBO_LOGIN = "weibo_login";
    //设置的推送开关
    public static final String EVENT_PUSH_SWITCH = "push_switch";
    //清理缓存
    public static final String EVENT_CLEAR_CACHE = "clear_cache";
    //新闻列表刷新
    public static final String EVENT_NEWS_UPWARDPULL_REFRESH = "news_upwardpull_refresh";
    //频道显示的次数
    public static final String EVENT_CHANNEL_SHOW = "channal_show";
    /**
     * Success counterparts of EVENT_WEIXIN_LOGIN and EVENT_WEIBO_LOGIN.
     */
    public static final String EVENT_WEIXIN_LOGIN_SUCCEED = "weixin_login_succeed";
    public static final String EVENT_WEIBO_LOGIN_SUCCEED = "weibo_login_succeed";
    //新闻页红包点击
    public static final String EVENT_NEWSPAGE_REDPACKET_CLICK = "newspage_redpacket_click";

    /**
     * tab下标
     */
    public static final String TAB_INDEX_0 = "0";
    /**
     * Tab positions are the strings "0" to "4", so compare them with equals, not ==, and convert
     * explicitly where an int index is needed.
     */
    public static final String TAB_INDEX_1 = "1";
    public static final String TAB_INDEX_2 = "2";
    public static final String TAB_INDEX_3 = "3";
    /**
     * Five indexes, 0 to 4, the same count as the EVENT_MENU_* constants below.
     */
    public static final String TAB_INDEX_4 = "4";

    /**
     * 新闻Tab
     */
    public static final String EVENT_MENU_NEWS = "menu_news";
    /**
     * 视频Tab
     */
    public static final String EVENT_MENU_VIDEO = "menu_video";

    /**
     * 直播Tab
     */
    public static final String EVENT_MENU_LIVE = "menu_live";
    /**
     * 阅读Tab
     */

    public static final String EVENT_MENU_READ = "menu_read";

    /**
     * 更多Tab
     */
    public static final String EVENT_MENU_MORE = "menu_more";
    /**
     * 新闻页搜索框点击
     */
    public static final String EVENT_NEWSPAGE_SEARCH_CLICK = "newspage_search_click";
    /**
     * 视频页搜索框点击
     */
    public static final String EVENT_SEARCH_CLICK = "search_click";
    /**
     * 阅读页读新闻tab点击次数
     */
    public static final String EVENT_READNEWS_TAB = "readnews_tab";
    /**
     * 新闻播报--下一条按钮点击
     */
    public static final String EVENT_NEWS_NEXT_CLICK = "news_next_click";
    /**
     * 新闻播报--3条新闻推荐点击
     */
    public static final String EVENT_NEWS_RECOMMEND_CLICK = "news_recommend_click";
    /**
     * 新闻播报--3条新闻推荐展示
     */
    public static final String EVENT_NEWS_RECOMMEND_SHOW = "news_recommend_show";
    /**
     * 新闻播报--首次加载刷新
     */
    public static final String EVENT_NEWS_DROPDOWN_REFRESH = "news_dropdown_refresh";
    /**
     * 频道编辑点击次数
     */
    public static final String EVENT_CHANNEL_EDIT_CLICK = "channel_edit_click";
    /**
     * 频道删除次数
     */
    public static final String EVENT_CHANNEL_DELETE = "channel_delete";
    /**
     * 频道添加次数
     */
    public static final String EVENT_CHANNEL_ADD = "channel_add";
    /**
     * 字体调节
     */
    public static final String EVENT_FONT_SIZE = "font_size";

    /**
     * 检查更新点击
     */
    public static final String EVENT_CHECK_UPDATE_CLICK = "check_update_click";

    /**
     * 开屏广告展示
     */
    public static final String EVENT_AD_SPLASH_SHOW = "ad_splash_show";
    /**
     * 开屏广告展示点击
     */
    public static final String EVENT_AD_SPLASH_CLICK = "ad_splash_click";
    /**
     * 开屏广告展--启动下载量
     */
    public static final String EVENT_AD_SPLASH_DOWNLOAD_START = "ad_splash_download_start";
    /**
     * 开屏--下载成功数量
     */
    public static final String EVENT_AD_SPLASH_DOWNLOAD_SUCCEED = "ad_splash_download_succeed";
}
