/*
 * Builds request URLs for the reader's server APIs and web pages. Most methods fill a HashMap with
 * query values and hand it, with a NetConstants or UrlConstants base, to addCommonParams, which
 * delegates to the NetRequestManager instance obtained for ApplicationInit.appContext. Other
 * methods return a UrlConstants value as is, or with an argument concatenated or formatted in.
 * reSetParams works differently: it rewrites an existing URL by hand, swapping its login fields
 * for those of UserSession's current user. The class has no fields, so device and session values
 * are read fresh from DeviceSdk, DualSimManager and UserSession on each call.
 */
package com.baidu.shuchengreadersdk.netprotocol.netreader;

import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng.common.net.NetRequestManager;
import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.DualSimManager;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.StringUtil;
import app.channel.DeviceSdk;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class NetParameters {
	/**
	 * Every server URL built below goes through here. Whatever NetRequestManager.buildUrl adds is
	 * applied once per call, so passing a URL that already went through here sends it through
	 * buildUrl again.
	 */
	protected static String addCommonParams(String url, Map<String, String> params) {
	    return NetRequestManager.getInstance(ApplicationInit.appContext).buildUrl(url, params);
	}
	/**
	 * 根据当前的登录状态，重新设置url中的token等参数
	 *
	 * @param url
	 *            url
	 * @return 设置token后的url
	 */
	public static  String reSetParams(String url) {
		// Null and empty input both give null, not an empty string.
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		// A URL with no query part comes back unchanged and gets no login fields.
		if (!url.contains("?")) {
			return url;
		}
		// Only the text between the first and second '?' is kept as the query; anything after a
		// second '?' is not copied into the result.
		String[] splitUrls = url.split("\\?", -1);
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(splitUrls[0]).append("?");
		String args  = splitUrls[1];
		// split("&") with no limit drops trailing empty pieces but always returns at least one
		// element, so eqs is never null; an empty query gives [""], which appends nothing.
		String[] eqs = args.split("&");
		if(eqs !=null &&eqs.length>0){
			for (int i = 0;i<eqs.length;i++){
				// These are prefix matches, so "token=abc" is removed but "tokens=abc" is kept.
				// The four keys are dropped here so the appends below do not duplicate them.
				if(eqs[i].startsWith("token=")||
						eqs[i].startsWith("bduss=")||
						eqs[i].startsWith("uid=")||
						eqs[i].startsWith("p13=")){
					continue;
				}
				// The base part cannot hold a '?' after the split, so indexOf finds the separator
				// just added. For "h/p?" the index is 3 and the length is 4, so 3 < 3 is false and
				// no '&' is added before the first kept pair. Once "a=1" is appended, the length
				// is 7 and later pairs get a leading '&'.
				if (urlBuilder.indexOf("?") < urlBuilder.length() -1) {
					urlBuilder.append("&");
				}
				urlBuilder.append(eqs[i]);
		}}



		// The login fields are always appended with a leading '&'. If every original pair was
		// removed, "h/p?token=x" becomes "h/p?&p13=...&uid=...".
		UserInfo userInfo = UserSession.getCurrentUser();
		if (userInfo == null){
			// With no current user, all four keys are still sent, each with an empty value.
			urlBuilder.append("&p13=").append("").append("&token=").append("").append("&bduss=").append("").append("&uid=").append("");
		}else{
			// p13 and uid both carry getUid(); token carries the access token and bduss carries
			// the session key.
			urlBuilder.append("&p13=").append(userInfo.getUid()).append("&token=").append(userInfo.getAccessToken()).append("&bduss=").append(userInfo.getSessionKey()).append("&uid=").append(userInfo.getUid());
		}
		url = urlBuilder.toString();
		return url;

	}


	/**
	 * 用户登录url
	 *
	 * @param info
	 *            用户信息
	 * @param isSmsLogin
	 *            是否是短信登录
	 * @return url
	 */
	public static  String getUserLoginUrl(UserInfo info, boolean isSmsLogin) {
		Map<String, String> params = new HashMap<String, String>();
		// The username is lowercased with the device's default locale, so the result can vary with
		// the system language.
		if (!TextUtils.isEmpty(info.getUid())) {
			params.put("username", info.getUid().toLowerCase(Locale.getDefault()));
		}
		String pwd = info.getAccount();
		try {
			// The account is sent as "password" only when there is no access token yet. It is
			// URL-encoded here; if encoding throws, the exception is caught and the password is
			// simply left out.
			if (TextUtils.isEmpty(info.getAccessToken()) && !TextUtils.isEmpty(pwd)) {
				pwd = URLEncoder.encode(pwd, "utf-8");
				params.put("password", pwd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// mobilekey is filled from DeviceSdk.getSimSerial and imsi from DeviceSdk.getDeviceModel,
		// and logintype from the user's getReadCount.
		params.put("mobilekey", DeviceSdk.getSimSerial(ApplicationInit.appContext));
		params.put("logintype", String.valueOf(info.getReadCount()));
		params.put("issmslogin", String.valueOf(isSmsLogin ? 1 : 0));
		params.put("imsi", DeviceSdk.getDeviceModel(ApplicationInit.appContext));

		return addCommonParams(NetConstants.URL_USER_LOGIN, params);

	}

	/**
	 * 获取用户信息{@link NetConstants#URL_USER_INFO}
	 *
	 * @return 接口URL
	 */
	public static  String getUserInfoUrl() {
		return addCommonParams(NetConstants.URL_USER_INFO, null);
	}

	public static  String getUserRecommendUrl() {
		return addCommonParams(NetConstants.URL_USER_RECOMMEND, null);
	}

	public static  String getBookRecommendUrl(String id) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("bkid", id);
		return addCommonParams(NetConstants.URL_BOOK_RECOMMEND, param);
	}

	/**
	 * 获取签到接口{@link NetConstants#URL_SIGN}
	 *
	 * @return 接口URL
	 */
	public static  String getSignUrl() {
		return addCommonParams(NetConstants.URL_SIGN, null);
	}

	/**
	 * 检测有无更新接口 {@link NetConstants#URL_BOOK_UPDATE_CHECK}
	 *
	 * @param bookIds
	 *            书籍bookIds
	 * @return 接口URL
	 */
	public static  String getBookUpdateCheckUrl(String bookIds) {
		// A null or empty bookIds leaves params null, so the URL is built with no extra query
		// values.
		Map<String, String> params = null;
		if (!TextUtils.isEmpty(bookIds)) {
			params = new HashMap<String, String>();
			// 需要检测的书
			params.put("bookIds", bookIds);
		}
		return addCommonParams(NetConstants.URL_BOOK_UPDATE_CHECK, params);
	}

	public static  String getPurchasedChapterUrl(String bookId) {
		Map<String, String> map = null;
		if (!TextUtils.isEmpty(bookId)) {
			map = new HashMap<String, String>();
			map.put("bookid", bookId);
		}
		return addCommonParams(NetConstants.URL_PURCHASED_CHAPTER, map);
	}

	/**
	 * 获取开关配置接口{@link NetConstants#URL_AVD_INIT}
	 *
	 * @return 接口URL
	 */
	public static  String getAvdInitUrl() {

		return addCommonParams(NetConstants.URL_AVD_INIT, null);
	}

    public static String getChapterPushSetUrl(String cookie, boolean stateType, String ids) {
        Map<String, String> map = new HashMap<String, String>();
        // stateType is sent as 1 or 0.
        map.put("stateType", stateType ? "1" : "0");
        map.put("bookIds", ids);
        map.put("imei", DeviceSdk.getSimSerial(ApplicationInit.appContext));
        // The cookie string is appended to the base after a literal '?' before the common
        // parameters are added, so it must already be in query form.
        return addCommonParams(NetConstants.URL_CHAPTER_PUSH_SET + "?" + cookie, map);
    }

	/**
	 * 获取PDF目录
	 */
	public static  String getPluginPDFUrl(int i, int j) {
		// A page size of 0 falls back to 5, so (2, 0) sends pi=2&ps=5. Negative sizes are passed
		// through unchanged.
		if (j == 0) {
			j = 5;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("pi", String.valueOf(i));
		params.put("ps", String.valueOf(j));
		return addCommonParams(NetConstants.URL_PLUGIN_PDF, params);
	}

	/**
	 * 获取书架广告图的数据
	 */
	public static  String getBookShelfAdvUrl() {
		return addCommonParams(NetConstants.URL_BOOK_SHELF_ADV, null);
	}

	// 读时批量购买 start
	/**
	 * 批量购买之模式接口
	 *
	 * @param chapterId
	 *            章节Id
	 * @param bookId
	 *            书籍Id
	 */
	public static  String getBatchPurchaseModeUrl(String chapterId, String bookId) {
		Map<String, String> params = new HashMap<String, String>();
		// chpid and bookid are each omitted when null or empty.
		if (!StringUtil.isEmpty(chapterId)) {
			params.put("chpid", chapterId);
		}
		if (!StringUtil.isEmpty(bookId)) {
			params.put("bookid", bookId);
		}
		return addCommonParams(NetConstants.URL_BATCH_PURCHASE_MODE, params);
	}

	/**
	 * 在章节列表中点击购买
	 *
	 * @param bookId
	 *            书籍Id
	 * @param chapterId
	 *            章节Id
	 */
	public static  String getChapterBuyUrl(String bookId, String chapterId) {
		// bkid and crid are appended to the base with UrlUtils.appendParam before the common
		// parameters are added.
		StringBuffer buf = new StringBuffer(NetConstants.URL_CHAPTER_BUY);
		UrlUtils.appendParam(buf, "bkid", bookId);
		UrlUtils.appendParam(buf, "crid", chapterId);
		addCommonParams(buf.toString(), null);
		return addCommonParams(buf.toString(), null);
	}

	/**
	 * 获取章节列表
	 *
	 * @param bookId
	 *            书籍Id
	 * @param page
	 *            页码
	 * @param pageSize
	 *            每页个数
	 * @param sort
	 *            排序方式
	 */
	public static  String getChapterListUrl(String bookId, int page, int pageSize, int sort) {
		Map<String, String> params = new HashMap<String, String>();
		// String.valueOf turns a null bookId into the text "null".
		params.put("bookid", String.valueOf(bookId));
		params.put("page", String.valueOf(page));
		params.put("pagesize", String.valueOf(pageSize));
		params.put("sort", String.valueOf(sort));
		return addCommonParams(NetConstants.URL_CHAPTER_LIST, params);
	}

	/**
	 * 获取可下载的免费章节
	 */
	public static  String getFreeChapterUrl(String qt, String bookId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("bookid", bookId);
		params.put("qt", qt);
		// sign is always the fixed value "showvip".
		params.put("sign", "showvip");
		params.put("mobilekey", DeviceSdk.getSimSerial(ApplicationInit.appContext));
		params.put("imsi", DeviceSdk.getDeviceModel(ApplicationInit.appContext));
		return addCommonParams(NetConstants.URL_CHAPTER_CAN_DOWNLOAD, params);
	}

	/**
	 * 获取批量购买总价.
	 *
	 * @param bookId
	 *            书籍id
	 * @param chapterId
	 *            起始章节id
	 * @param qt
	 *            批量购买的章节个数
	 * @param isCurrent
	 *            是否只购买当前章
	 */
	public static  String getSumPriceUrl(String bookId, String chapterId, String qt,
			String trafficParam, boolean isCurrent) {
		Map<String, String> params = new HashMap<String, String>();
		// Each of bookid, chpid and num is sent only when non-empty. iscurrent is sent as 1 when
		// true and omitted otherwise, never sent as 0.
		if (!TextUtils.isEmpty(bookId)) {
			params.put("bookid", bookId);
		}
		if (!TextUtils.isEmpty(chapterId)) {
			params.put("chpid", chapterId);
		}
		if (!TextUtils.isEmpty(qt)) {
			params.put("num", qt);
		}
		if (isCurrent) {
			params.put("iscurrent", String.valueOf(1));
		}

		return addCommonParams(NetConstants.URL_BATCH_PURCHASE_SUM_PRICE, params);

	}

	// 读时批量购买 end

	public static  String getDiscountBatchPurchaseUrl(String url) {

		Map<String, String> params = null;
		return addCommonParams(url, params);
	}

	/**
	 * 获取图书的详细信息
	 *
	 * @param bookId
	 *            书籍Id
	 */
	public static  String getBookInfoUrl(String bookId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("bookid", bookId);
		return addCommonParams(NetConstants.URL_BOOK_DETAIL, params);
	}

	/**
	 * 获取字体列表
	 */
	public static  String getPluginFontUrl(int i, int j) {
		if (j == 0) {
			j = 5;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("pi", String.valueOf(i));
		params.put("ps", String.valueOf(j));
		return addCommonParams(NetConstants.URL_PLUGIN_FONT, params);
	}

	/**
	 * 检测升级url
	 */
	public static  String getCheckSoftUpgradeUrl() {
		return addCommonParams(NetConstants.URL_CHECK_SOFT_UPGRADE, null);
	}

	/**
	 * 上传用户头像url.
	 */
	public static  String getUploadUserImgUrl() {
		return addCommonParams(NetConstants.URL_UPLOAD_USER_IMG, null);
	}

	/**
	 * 获取书籍详细使用的web url.
	 */
	public static  String getBookDetailWebUrl(String bookId) {
		// A null bookId yields the bare URL_WEB_BOOK_INFO base.
		if (bookId == null) {
			bookId = "";
		}
		return UrlConstants.URL_WEB_BOOK_INFO + bookId;
	}

	/**
	 * 分享书籍赠送奖励金币url.
	 */
	public static  String getShareGetCoinUrl() {
		return addCommonParams(NetConstants.URL_SHARE_GET_COIN, null);
	}

	/**
	 * 获取折扣总价url
	 *
	 * @param iscurrent
	 *            是否需要购买当前一章的标识
	 */
	public static  String getDiscountSumPriceUrl(String url, String bookid, String chpid,
												String buyCount, boolean iscurrent) {
		Map<String, String> params = new HashMap<String, String>();
		// bookid and chpid are put even when null or empty, unlike getSumPriceUrl, which skips
		// empty values.
		params.put("bookid", bookid);
		params.put("chpid", chpid);
		if (iscurrent) {
			// 需要购买当前一章
			params.put("iscurrent", String.valueOf(1));
		}
		return addCommonParams(url, params);
	}

	/**
	 * 批量购买
	 *
	 * @param bookId
	 *            书籍Id
	 * @param chapterId
	 *            起始章节
	 * @param qt
	 *            批量购买的章节个数
	 * @param isCurrent
	 *            是否只购买当前章
	 */
	public static  String getBatchPurchaseUrl(String bookId, String chapterId, String qt,
			String trafficParam, boolean isCurrent) {

		// This uses the same optional-field rules as getSumPriceUrl but a different base URL.
		Map<String, String> params = new HashMap<String, String>();
		if (!TextUtils.isEmpty(bookId)) {
			params.put("bookid", bookId);
		}
		if (!TextUtils.isEmpty(chapterId)) {
			params.put("chpid", chapterId);
		}
		if (!TextUtils.isEmpty(qt)) {
			params.put("num", qt);
		}
		if (isCurrent) {
			params.put("iscurrent", String.valueOf(1));
		}
		return addCommonParams(NetConstants.URL_BATCH_PURCHASE, params);

	}

	/**
	 * 获取内部书接口{@link NetConstants#URL_CHAPTER_LIST}
	 *
	 * @return 接口URL
	 */
	public static  String getBookInnerUrl(String bookId, String name) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("bookid", bookId);
		try {
			// The name is URL-decoded before being stored. If decoding throws, bookname is left
			// out and only bookid is sent.
			name = URLDecoder.decode(name, "utf8");
			params.put("bookname", name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return addCommonParams(NetConstants.URL_CHAPTER_LIST, params);
	}

	/**
	 * 检查软件自动更新
	 *
	 * @return 接口url
	 */
	public static  String getAppUpdateUrl() {
		return addCommonParams(NetConstants.URL_APP_UPDATE, null);
	}

	/**
	 * 获取广告url
	 */
	public static  String getSlidAdUrl(String url) {

		return addCommonParams(url, null);
	}

	public static String getRechargeUrl(float amount, String needMoneyItemId, String needMoneyItemName) {
		Map<String, String> param = new HashMap<String, String>();

		// The 1/0 flags report whether each of two payment app packages is installed on the
		// device.
		int isAlipay = AppUtils.isPackageInstalled(ApplicationInit.appContext, "com.alipay.android.app") ? 1 : 0;
		param.put("i_alipay", String.valueOf(isAlipay));
		int isWeChatPay = AppUtils.isPackageInstalled(ApplicationInit.appContext, "com.tencent.mm") ? 1 : 0;
		param.put("i_wx", String.valueOf(isWeChatPay));

		String isSim = "0";
        DualSimManager dualSimManager = DualSimManager.getInstance(ApplicationInit.appContext);
        // i_sim is "1" when SIM slot 1 is ready or the device is dual-SIM, and "0" otherwise.
        if (dualSimManager.isSim1Ready() || dualSimManager.isDualSim()) {
            isSim = "1";
        }
		param.put("i_sim", isSim);
		// Null SIM names for slots 0 and 1 are sent as empty strings.
		String imsiA = dualSimManager.getSimName(0);
		param.put("imsiA", imsiA == null ? "" : imsiA);
        String imsiB = dualSimManager.getSimName(1);
		param.put("imsiB", imsiB == null ? "" : imsiB);
		param.put("imei", DeviceSdk.getSimSerial(ApplicationInit.appContext));
		// The float is sent as Java prints it, so 6f becomes "6.0".
		param.put("needmoney", String.valueOf(amount));
		// order_id and order_name are added only when non-empty.
		if (!TextUtils.isEmpty(needMoneyItemId)) {
			param.put("order_id", needMoneyItemId);
		}
		if (!TextUtils.isEmpty(needMoneyItemName)) {
			param.put("order_name", needMoneyItemName);
		}

		return addCommonParams(UrlConstants.URL_WEB_RECHARGE_CENTER, param);

	}

	/**
	 * 书架广告点击url.
	 */
	public static  String getBookShelfAdvJumpUrl(String bookId) {
		return addCommonParams(bookId, null);
	}

	/**
	 * 获取内页广告数据
	 */
	public static String getBookAdUrl() {
		Map<String, String> param = new HashMap<String, String>();
		// deviceId is filled from getSimSerial and mac from getImei.
		param.put("deviceId", DeviceSdk.getSimSerial(ApplicationInit.appContext));
		param.put("mac", DeviceSdk.getImei(ApplicationInit.appContext));
		return addCommonParams(NetConstants.URL_BOOK_AD, param);
	}

	/**
	 * 同步data
	 */
	public static String getSyncOld91DataUrl() {
		return addCommonParams(NetConstants.URL_SYNC_OLD_91DATA, null);
	}

	/**
	 * 运营链接，原样返回，不添加参数
	 */
	public static String getOperateLinkUrl(String url) {
		// The URL is returned as given, with no common parameters added.
		return url;
	}

	/**
	 * 运营商闪屏入口
	 */
	public static String getOperateSplashUrl() {
		return NetConstants.URL_OPERATE_SPLASH_CONFIG;
	}

	public static String getWebStoreDefaultTabUrl(int index) {
		String url = null;
		// Only tab 0 gets deviceId and mac query values added. Tabs 1 to 4 return their constants
		// unchanged, and any other index throws.
		switch (index) {
			case 0:
				url = UrlConstants.URL_WEB_STORE_TAB0 + "?deviceId=" + DeviceSdk.getSimSerial(ApplicationInit.appContext) + "&mac=" + DeviceSdk.getImei(ApplicationInit.appContext);
				break;
			case 1:
				url = UrlConstants.URL_WEB_STORE_TAB1;
				break;
			case 2:
				url = UrlConstants.URL_WEB_STORE_TAB2;
				break;
			case 3:
				url = UrlConstants.URL_WEB_STORE_TAB3;
				break;
			case 4:
				url = UrlConstants.URL_WEB_STORE_TAB4;
				break;
			default:
				throw new IllegalArgumentException("请添加相应index的url");
		}
		return url;
	}

	/**
	 * 获取书籍评论使用的web url.
	 */
	public static String getWebBookCommentUrl(String bookId) {
		// A null bookId yields the bare URL_WEB_BOOK_COMMENT base.
		if (bookId == null) {
			bookId = "";
		}
		return UrlConstants.URL_WEB_BOOK_COMMENT + bookId;
	}

	/**
	 * 获取充值中心使用的web url.
	 */
	public static String getWebRechargeCenterUrl() {
		return UrlConstants.URL_WEB_RECHARGE_CENTER;
	}

	/**
	 * 获取用户信息的web url.
	 */
	public static String getWebUserProfileUrl() {
		return UrlConstants.URL_WEB_USER_PROFILE;
	}

	/**
	 * 获取用户绑定信息的web url.
	 */
	public static String getWebUserBindUrl() {
		return UrlConstants.URL_WEB_USER_BIND;
	}

	/**
	 * 获取收藏列表的web url.
	 */
	public static String getWebUserFavoriteUrl() {
		return UrlConstants.URL_WEB_USER_FAVORITE;
	}

	/**
	 * 获取消息列表的web url.
	 */
	public static String getWebUserMsgUrl() {
		return UrlConstants.URL_WEB_USER_MSG;
	}

	/**
	 * 获取用户评论的web url
	 */
	public static String getWebUserCommentUrl() {
		return UrlConstants.URL_WEB_USER_COMMENT;
	}

	/**
	 * 获取关于使用的web url
	 */
	public static String getWebAboutUrl() {
		return UrlConstants.URL_WEB_ABOUT;
	}

	public static String getWebFreeUrl() {
		return UrlConstants.URL_WEB_FREE;
	}

	public static String getSearchUrl(String keyword) {
		// Only null selects the plain search page. An empty keyword selects the keyword base with
		// nothing after it, and keywords are appended without URL encoding.
		return (keyword == null) ? UrlConstants.URL_WEB_SEARCH : UrlConstants.URL_WEB_SEARCH_KEYWORD + keyword;
	}

	/**
	 * 意见反馈
	 */
	public static String getFeedBackUrl() {
		return UrlConstants.URL_WEB_FEEDBACK;

	}

	/**
	 * 充值记录
	 */
	public static String getMoneyHistoryUrl() {
		return UrlConstants.URL_WEB_MONEY_HISTORY;
	}

	/**
	 * 点券记录
	 */
	public static String getTicketHistoryUrl() {

		return UrlConstants.URL_WEB_TICKET_HISTORY;
	}

	public static String getWebUserLogin() {
		return UrlConstants.URL_WEB_USER_LOGIN;
	}

	public static String getUrl(String url) {
		return addCommonParams(url, null);
	}

	/**
	 * 获取书城所有tab信息
	 */
	public static String getBookStoreTabUrl() {
		return addCommonParams(NetConstants.URL_BOOK_STORE_TAB, null);
	}

	/**
	 * 检测渠道免费
	 */
	public static String getCheckChannelFreeUrl() {
		return addCommonParams(NetConstants.URL_CHECK_CHANNEL_FREE, null);
	}

	/**
	 * 通过bduss获取用户信息
	 */
	public static String getBdussGetUserInfoUrl() {
		return addCommonParams(NetConstants.URL_BDUSS_GET_USER_INFO, null);
	}

	/**
	 * 获取我的收藏web url
	 */
	public static String getWebCollectionListUrl() {
		return UrlConstants.URL_WEB_COLLECTION_LIST;
	}

	/**
	 * 获取消费记录web url
	 */
	public static String getWebConsumeHistoryUrl() {
		return UrlConstants.URL_WEB_CONSUME_HISTORY;
	}
	/**
	 * 获取创建订单的URL地址
	 */
	public static String getCreateOrderUrl(float price,String bookId,String chapter,String number) {
		Map<String, String> params = new HashMap<String, String>();
		if (!TextUtils.isEmpty(bookId)) {
			params.put("bookid", bookId);
		}
		if (!TextUtils.isEmpty(chapter)) {
			params.put("chpid", chapter);
		}
		if (!TextUtils.isEmpty(number)) {
			params.put("num", number);
		}
		// The price is formatted into the URL_CREATE_ORDER template first; bookid, chpid and num
		// are then added only when non-empty.
		return addCommonParams(String.format(NetConstants.URL_CREATE_ORDER, price), params);
	}

	public static String getActionReaderUrl(String bookId, String bookName) {
		// The values are inserted without encoding, and %s renders a null as "null".
		return String.format("bdsc://launch/com.baidu.shucheng91.bookread.text.TextViewerActivity?bookId=%s&bookName=%s", bookId, bookName);
	}

	/**
	 * 获取书籍详情url.
	 */
	public static String getBookDetailUrl(String bookId) {
		// The bookId is filled into the URL_BOOK_DETAIL template, and no common parameters are
		// added.
		return String.format(UrlConstants.URL_BOOK_DETAIL, bookId);
	}
}
