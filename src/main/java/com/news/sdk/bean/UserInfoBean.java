/*
 * Holds the user's profile and token fields with plain accessors, serializable so the whole user,
 * tokens included, is written and read as one object.
 */
package com.news.sdk.bean;

import java.io.Serializable;

/**
 * The signed-in (or tourist) user, serialized to the file user_info by the app.
 */
public class UserInfoBean implements Serializable {

	/**
	 * Fixed at 1, so a user file written earlier still reads back while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The two values used for formalFlag.
	 */
	public static final int FORMAL_NO = 0;
	public static final int FORMAL_YES = 1;

	private String userId;
	private String userName;
	private String nickName;
	private String iconUrl;
	private String gender;
	/**
	 * Stays 0 when no age was set.
	 */
	private int age;
	private String baiduSecretKey;
	/**
	 * UserTokenInfo is Serializable too, which the serialization of this bean needs whenever
	 * tokenInfo is not null.
	 */
	private UserTokenInfo tokenInfo;
	/**
	 * A new bean starts as FORMAL_NO; setFormalFlag accepts any int, not only the two constants.
	 */
	private int formalFlag = FORMAL_NO;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getBaiduSecretKey() {
		return baiduSecretKey;
	}

	public void setBaiduSecretKey(String baiduSecretKey) {
		this.baiduSecretKey = baiduSecretKey;
	}

	public UserTokenInfo getTokenInfo() {
		return tokenInfo;
	}

	public void setTokenInfo(UserTokenInfo tokenInfo) {
		this.tokenInfo = tokenInfo;
	}

	public int getFormalFlag() {
		return formalFlag;
	}

	public void setFormalFlag(int formalFlag) {
		this.formalFlag = formalFlag;
	}
}
