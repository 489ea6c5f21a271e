/*
 * Parcelable result carrier with a code, texts, urls, a params map, pay items, a success flag and
 * five long fields. The purchase setters near the end write into the same general fields, so
 * several setters share one field and the last call wins. writeToParcel and readFromParcel must
 * keep exactly the same field order, since the Parcel holds no field names.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 返回消息
 */

public class ResultMessage implements Parcelable {

	private int resultCode;
	private String title;
	private String message;
	private String subtitle;
	private int status;
	private String key;
	private String url;
	private String payUrl, notifyUrl, returnUrl;

	private long createTime;
	private long startTime;
	private long endTime;
	private long lastTime;
	private long totalTime;

	

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public long getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(long totalTime) {
		this.totalTime = totalTime;
	}

	/**
	 * Holds the default url under "__default_url" alongside any key/value pairs and download urls
	 * added by id.
	 */
	private HashMap<String, String> params = new HashMap<String, String>();

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Reads the key that setDefaultUrl and setDownloadUrl write; null until one of them is called.
	 */
	public String getDefaultUrl() {
		return params.get("__default_url");
	}

	public void setDefaultUrl(String url) {
		params.put("__default_url", url);
	}

	public void putParam(String key, String value) {
		params.put(key, value);
	}

	/**
	 * Returns the live map, so changes made through it alter this message.
	 */
	public HashMap<String, String> getParams() {
		return params;
	}

	public static final Creator<ResultMessage> CREATOR = new ResultMessageCreator();
	private int type = 0;
	private String tag;
	private List<String> urls = new ArrayList<String>();

	private ArrayList<PayItem> items = new ArrayList<PayItem>();

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTag() {
		return tag;
	}

	public List<String> getUrls() {
		return urls;
	}

	public void addUrl(String url) {
		urls.add(url);
	}

	/**
	 * Leaves the texts null and the numbers zero; type starts at 0 and successFlag at "0".
	 */
	public ResultMessage(int resultCode) {
		super();
		this.resultCode = resultCode;
	}

	/**
	 * A null or empty urls array leaves the url list empty.
	 */
	public ResultMessage(int resultCode, String title, String message,
                         String... urls) {
		super();
		this.resultCode = resultCode;
		this.title = title;
		this.message = message;
		if (urls != null && urls.length > 0) {
			this.urls.addAll(Arrays.asList(urls));
		}
	}

	/**
	 * Field initializers run before readFromParcel, so params and urls start as fresh empty
	 * containers that the parcel fills.
	 */
	public ResultMessage(Parcel source) {

		readFromParcel(source);
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public ArrayList<PayItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<PayItem> items) {
		this.items = items;
	}

	// Purchase replies, kept in the fields their readers use: prices and balance in the time
	// fields, counts in createTime and status, the server code in title, the next url in key.
	private String giftBuy;

	/**
	 * Stored in createTime, so getCreateTime returns this count.
	 */
	public void setBuyChapterNum(long count) {
		createTime = count;
	}

	/**
	 * The original price goes into startTime and the price due into endTime, read back with
	 * getStartTime and getEndTime.
	 */
	public void setBookNeedOriPrice(long price) {
		startTime = price;
	}

	public void setBookNeedPrice(long price) {
		endTime = price;
	}

	public void setUserBalance(long balance) {
		lastTime = balance;
	}

	public void setUserGift(long gift) {
		totalTime = gift;
	}

	/**
	 * The error code replaces the title, so setTitle and setErrorCode overwrite each other.
	 */
	public void setErrorCode(String code) {
		title = code;
	}

	public void setHeadTitle(String headTitle) {
		subtitle = headTitle;
	}

	public void setTopTip(String topTip) {
		message = topTip;
	}

	/**
	 * Stored in tag, read back through getTag.
	 */
	public void setBottomTip(String bottomTip) {
		tag = bottomTip;
	}

	public void setGiftBuy(String giftBuy) {
		this.giftBuy = giftBuy;
	}

	/**
	 * setTopTip, setBuyMessage, setReturnMessage and setDownloadMessage all write message; e.g.
	 * setTopTip("a") then setBuyMessage("b") leaves getMessage() returning "b".
	 */
	public void setBuyMessage(String buyMessage) {
		message = buyMessage;
	}

	public void setReturnMessage(String returnMessage) {
		message = returnMessage;
	}

	public void setDownloadMessage(String downloadMessage) {
		message = downloadMessage;
	}

	/**
	 * Stored in status, read back through getStatus.
	 */
	public void setDownloadCount(int count) {
		status = count;
	}

	/**
	 * Stored in key, read back through getKey.
	 */
	public void setHrefUrl(String hrefUrl) {
		key = hrefUrl;
	}

	public String getDownloadUrl() {
		return getDefaultUrl();
	}

	public void setDownloadUrl(String downloadUrl) {
		setDefaultUrl(downloadUrl);
	}

	/**
	 * Shares the params map with setDefaultUrl; an id of "__default_url" would replace the
	 * download url.
	 */
	public void addDownloadUrl(String id, String downloadUrl) {
		params.put(id, downloadUrl);
	}

	public ArrayList<PayItem> getPayList() {
		return items;
	}

	public void setPayItems(ArrayList<PayItem> payItems) {
		items = payItems;
	}

	/**
	 * Kept as a string: isSuccess is true only for "1", so the default "0", any other text, an
	 * empty flag or null all read as failure.
	 */
	private String successFlag = String.valueOf(0);

	public boolean isSuccess() {
		return !TextUtils.isEmpty(successFlag)
				&& successFlag.equals(String.valueOf(1));
	}

	public void setSuccessFlag(String flag) {
		this.successFlag = flag;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void readFromParcel(Parcel source) {

		resultCode = source.readInt();
		title = source.readString();
		message = source.readString();
		subtitle = source.readString();
		status = source.readInt();
		key = source.readString();
		// readMap and readList add into the existing params and urls, while items is replaced by
		// the list the parcel returns.
		source.readMap(params, getClass().getClassLoader());
		type = source.readInt();
		tag = source.readString();
		source.readList(urls, getClass().getClassLoader());
		url = source.readString();

		payUrl = source.readString();
		notifyUrl = source.readString();
		returnUrl = source.readString();
		items = (ArrayList<PayItem>) source.readArrayList(getClass()
				.getClassLoader());
		successFlag = source.readString();

		createTime = source.readLong();
		startTime = source.readLong();
		endTime = source.readLong();
		lastTime = source.readLong();
		totalTime = source.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(resultCode);
		dest.writeString(title);
		dest.writeString(message);
		dest.writeString(subtitle);
		dest.writeInt(status);
		dest.writeString(key);
		dest.writeMap(params);
		dest.writeInt(type);
		dest.writeString(tag);
		dest.writeList(urls);
		dest.writeString(url);

		dest.writeString(payUrl);
		dest.writeString(notifyUrl);
		dest.writeString(returnUrl);
		dest.writeList(items);
		dest.writeString(successFlag);

		dest.writeLong(createTime);
		dest.writeLong(startTime);
		dest.writeLong(endTime);
		dest.writeLong(lastTime);
		dest.writeLong(totalTime);
	}

}
