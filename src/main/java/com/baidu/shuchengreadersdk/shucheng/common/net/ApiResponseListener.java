/*
 * Bridges Netroid string responses to an ICallback. A successful body is wrapped as a BDWXResponse
 * and its result string is converted, and then the callback gets the server code and message along
 * with the converted object. A network error reports code -9 and onFinish reports code 6 with
 * "finish", so one request can reach the callback twice.
 */
package com.baidu.shuchengreadersdk.shucheng.common.net;

import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.nd.android.pandareaderlib.util.Logger2;

/**
 * Parses the body as BDWXResponse, converts its result with the parser, and hands the code, message
 * and object to the callback.
 */
class ApiResponseListener extends Listener<String> {

	final ICallback callback;

	final ResultConverter parser;

	final NetRequestManager owner;

	ApiResponseListener(NetRequestManager owner, ICallback callback, ResultConverter parser) {
		this.owner = owner;
		this.callback = callback;
		this.parser = parser;
	}

	@Override
	public void onSuccess(String response) {
		if (callback != null) {
			// A null parser fails this check, so the success path then calls nothing.
			boolean isParser = parser instanceof ResultConverter;
			try {
				if (isParser) {
					BDWXResponse nRResponse = new BDWXResponse(response);
					if (nRResponse != null) {
						Object objResults = null;
						// A failed conversion still calls back, with null as the object.
						try {
							String strResults =nRResponse.getResult();
							objResults = parser.ins(strResults);
						} catch (Exception e) {
							Logger2.e(e);
						}
						callback.onCallback(nRResponse.getCode(), nRResponse.getMsg(), objResults);
					}
				}
			} catch (Exception e) {
				Logger2.e(e);
			}
		}
	}

	@Override
	public void onError(NetroidError error) {
		if (callback != null) {
			callback.onCallback(-9, error.getMessage(), null);
		}
	}

	@Override
	public void onFinish() {
		if (callback != null) {
			callback.onCallback(6, "finish", null);
		}
	}

}
