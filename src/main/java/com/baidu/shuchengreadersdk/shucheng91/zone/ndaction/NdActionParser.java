/*
 * Maps an action name to the ParamHandler that unpacks its parenthesized parameters into a
 * request, and copies query-string pairs into request parameters. The handlers hold no state and
 * are shared by every parse. The name table is built once on first use under a lock and is not
 * changed afterwards. Names missing from the table fall back to DefaultParamHandler.
 * NdActionRequest.parseWithPrefix calls dispatch with the lowercased action name.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class NdActionParser {

	/**
	 * Volatile so the double-checked lock publishes a fully filled map, which is then read without
	 * locking.
	 */
	private static volatile Map<String, ParamHandler> handlerMap;
	
	/**
	 * One instance serves six names: readonline, readbook, listenonline, listenbook, readcomic and
	 * readmag.
	 */
	private final static ParamHandler readOnlineHandler = new ReadOnlineHandler();
	
	private final static ParamHandler downloadHandler = new FileDownloadHandler();
	
	private final static ParamHandler shareHandler = new SingleParamHandler();
	
	private final static ParamHandler historyHandler = new HistoryAmountParamParser();
	
	private final static ParamHandler installSoftHandler = new SoftwareParamParser();
	
	private final static ParamHandler payCoinHandler = new BookPayParamParser();
	
	private final static ParamHandler rechargeCoinHandler = new RechargeParamParser();
	
	private final static ParamHandler smsCodeHandler = new UnicomParamParser();
	
	private final static ParamHandler paySmsHandler = new PhoneContentParamParser();
	
	private final static ParamHandler shareWeixinHandler = new ShareWeixinHandler();
	
	/**
	 * Used for any name absent from the table, splitting the text into a URL and an optional
	 * title.
	 */
	private final static ParamHandler defaultHandler = new DefaultParamHandler();
	
	private final static ParamHandler searchBookHandler = new KeywordHandler();
	
	private final static ParamHandler userDoHandler = new ReadUserDoHandler();
	
	private final static ParamHandler readByteHandler = new UrlHandler();
	
	private final static ParamHandler readAjaxHandler = new ShareUrlHandler();
	
	private final static ParamHandler readCommentHandler = new CommentHandler();
	
	private final static ParamHandler readFeedbackHandler = new TextHandler();
	
	private final static ParamHandler readUserMessageHandler = new LogHandler();
	
	private final static ParamHandler callSmsHandler = new SmsHandler();
	
	private final static ParamHandler callAlixpayHandler = new ContentHandler();
	
	private final static ParamHandler addShelfHandler = new FileNameHandler();
	
	public static void dispatch(NdActionRequest req, String key, String param) {
		// Lookup is by exact key; parseWithPrefix lowercases names first, so mixed-case action
		// names still match.
		ParamHandler handler = getHandlerMap().get(key);
		if (handler == null) {
			handler = defaultHandler;
		}
		handler.handle(req, param);
	}
	
	private static Map<String, ParamHandler> getHandlerMap() {
		if (handlerMap == null) {
			synchronized (NdActionParser.class) {
				if (handlerMap==null) {
					// The map is filled as a local and assigned last, so no thread sees a
					// half-built table.
					Map<String, ParamHandler> handlerMap = new HashMap<String, ParamHandler>();
					handlerMap.put("share", shareHandler);
					handlerMap.put("download", downloadHandler);
					handlerMap.put("gethistory", historyHandler);
					handlerMap.put("installsoft", installSoftHandler);
					handlerMap.put("paypandacoin", payCoinHandler);
					handlerMap.put("rechargepandacoin", rechargeCoinHandler);
					handlerMap.put("requestsmscode", smsCodeHandler);
					handlerMap.put("paysmssend", paySmsHandler);
					handlerMap.put("shareweixin", shareWeixinHandler);
					handlerMap.put("readbyte", readByteHandler);
					handlerMap.put("readcomment", readCommentHandler);
					handlerMap.put("readusermessage", readUserMessageHandler);
					handlerMap.put("readajax", readAjaxHandler);
					handlerMap.put("readonline", readOnlineHandler);
					handlerMap.put("readbook", readOnlineHandler);
					handlerMap.put("listenonline", readOnlineHandler);
					handlerMap.put("listenbook", readOnlineHandler);
					handlerMap.put("readcomic", readOnlineHandler);
					handlerMap.put("readmag", readOnlineHandler);
					handlerMap.put("readuserdo", userDoHandler);
					handlerMap.put("searchbook", searchBookHandler);
					handlerMap.put("readfeedback", readFeedbackHandler);
					handlerMap.put("callsmssend", callSmsHandler);
					handlerMap.put("callalixpay", callAlixpayHandler);
					handlerMap.put("addshelfbook", addShelfHandler);
					NdActionParser.handlerMap = handlerMap;
				}
			}
		}
		return handlerMap;
	}
	
	
	/**
	 * Copies each key=value pair after the first ? into req's parameters; the returned map is
	 * never filled, so the values are read from req. act is stored as pull_tag and formtype is
	 * kept raw, while other values are URL-decoded.
	 */
	public static HashMap<String, String> parseQuery(NdActionRequest req, String query) {
		HashMap<String, String> params = new HashMap<String, String>();
		if (TextUtils.isEmpty(query) || req == null){
			return params;
		}
		int begin = query.indexOf("?");
		int end = query.length() - 1;
		// Nothing is parsed when ? is missing, first or last. Example: "x?" has begin 1 and end 1,
		// so it returns early.
		if (begin <= 0 || begin >= end) {
			return params;
		}
		String para = query.substring(begin + 1);
		String[] components = para.split("&");
		if(components==null || components.length<=0) {
			return params;
		}

		for(String str : components) {
			if (TextUtils.isEmpty(str)) {
				continue;
			}
			// Limit 2 keeps any further = in the value, e.g. "u=a=b" gives key u and value "a=b";
			// pieces without = are skipped.
			String[] componentTemp = str.split("=", 2);
			if (componentTemp == null || componentTemp.length < 2) {
				continue;
			}
			if (!TextUtils.isEmpty(componentTemp[0])) {
				if ("act".equalsIgnoreCase(componentTemp[0])) {
					req.putParam("pull_tag", componentTemp[1]);
				} else if ("formtype".equalsIgnoreCase(componentTemp[0])) {
					req.putParam("formtype", componentTemp[1]);
				} else {
					// Uses the platform-default charset; a malformed % escape makes decode throw
					// IllegalArgumentException.
					req.putParam(componentTemp[0], URLDecoder.decode(componentTemp[1]));
				}
			}
		}
		return params;
	}
	
}
