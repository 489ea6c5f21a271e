/*
 * Holds a user's access token, refresh token and open id as three strings with plain accessors.
 */
package com.news.sdk.bean;

import java.io.Serializable;

/**
 * Token fields of a signed-in user; kept inside the serialized UserInfoBean.
 */
public class UserTokenInfo implements Serializable {

	/**
	 * Fixed at 1, so a stored UserInfoBean holding this object still reads back while these fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String accessToken;
	private String refreshToken;
	private String openId;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
}
