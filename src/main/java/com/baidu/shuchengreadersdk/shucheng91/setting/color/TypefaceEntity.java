/*
 * Typeface record that is also a payment entity, so the payment code can handle fonts. The
 * inherited accessors map onto font fields: price to fontId, orderId to name, chapterId to
 * filePath, chapterName to fileUrl, payMode to version, status to size, priority to flag, title to
 * subtitle, payUrl to thumbUrl, payToken to previewText. Likewise extra, remark, callbackUrl and
 * dataSource map to author, description, coverUrl and sample. Equality and hashing use name,
 * filePath, fontId, version and subtitle, and the parcel form carries every field except flag.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.shuchengreadersdk.shucheng91.payment.SuperPaymentEntity;

public class TypefaceEntity extends SuperPaymentEntity{

	private String fontId, fileUrl;
	private String name, cacheName;
	/**
	 * flag starts at -1 and is not parcelled, so an entity read from a parcel always has flag -1.
	 */
	private int order, flag = -1;
	/**
	 * downloadId stays -1 until set. LoadThread copies a download record's size into it, and
	 * DownloadProgressCallback sets it to 0.
	 */
	private int state, progress, downloadId = -1;
	private int type;
	private int version;
	private int size;
	private String author;
	private String description;
	private String coverUrl;
	private String sample;
	private String filePath;
	private String extra;
	private String thumbUrl;
	private String previewText;

	private String fontFamily;
	private String subtitle;

	/**
	 * Rebuilds entities through TypefaceEntityCreator when Android unparcels them.
	 */
	public static final Parcelable.Creator<TypefaceEntity> CREATOR = new TypefaceEntityCreator();

	public TypefaceEntity() {
	}

	/**
	 * Field initializers run before readFromParcel, which then overwrites every parcelled field.
	 */
	public TypefaceEntity(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Uses the same fields as equals, so equal entities hash alike; e.g. two entries differing
	 * only in progress or status share a hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((filePath == null) ? 0 : filePath.hashCode());
		result = prime * result + ((fontId == null) ? 0 : fontId.hashCode());
		result = prime * result + version;
		result = prime * result + ((subtitle == null) ? 0 : subtitle.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison, so a subclass instance never equals a plain TypefaceEntity.
		if (getClass() != obj.getClass()) {
			return false;
		}
		TypefaceEntity other = (TypefaceEntity) obj;
		if (name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!name.equals(other.name)) {
			return false;
		}
		if (filePath == null) {
			if (other.filePath != null) {
				return false;
			}
		} else if (!filePath.equals(other.filePath)) {
			return false;
		}
		if (fontId == null) {
			if (other.fontId != null) {
				return false;
			}
		} else if (!fontId.equals(other.fontId)) {
			return false;
		}
		if (version != other.version) {
			return false;
		}
		if (subtitle == null) {
			if (other.subtitle != null) {
				return false;
			}
		} else if (!subtitle.equals(other.subtitle)) {
			return false;
		}
		return true;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * name is an equality field, so changing it on an entity held in a hash set or map breaks
	 * lookup of that entity.
	 */
	@Override
	public void setOrderId(String id) {
		name = id;
	}

	@Override
	public void setPayMode(int payMode) {
		version = payMode;
	}

	@Override
	public void setPriority(int priority) {
		flag = priority;
	}

	@Override
	public void setTitle(String title) {
		subtitle = title;
	}

	@Override
	public String getOrderId() {
		return name;
	}

	@Override
	public String getBookName() {
		// Always null; the name is reached through getOrderId.
		return null;
	}

	@Override
	public String getChapterId() {
		return filePath;
	}

	@Override
	public void setChapterId(String chapterId) {
		this.filePath = chapterId;
	}

	@Override
	public String getPrice() {
		return this.fontId;
	}

	@Override
	public void setPrice(String price) {
		this.fontId = price;
	}

	public String getFontFamily() {
		return fontFamily;
	}

	public void setFontFamily(String fontFamily) {
		this.fontFamily = fontFamily;
	}

	@Override
	public String getChapterName() {
		return fileUrl;
	}

	@Override
	public void setChapterName(String chapterName) {
		this.fileUrl = chapterName;
	}

	public String getCacheName() {
		return cacheName;
	}

	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}

	@Override
	public String getPayUrl() {
		return thumbUrl;
	}

	@Override
	public void setPayUrl(String payUrl) {
		this.thumbUrl = payUrl;
	}

	@Override
	public String getPayToken() {
		return this.previewText;
	}

	@Override
	public void setPayToken(String payToken) {
		this.previewText = payToken;
	}

	@Override
	public int getPayMode() {
		return version;
	}

	@Override
	public void setStatus(int status) {
		// The status shares the size field; LoadThread copies status from a reloaded entity to the
		// payment entity this way.
		this.size = status;
	}

	@Override
	public int getStatus() {
		return this.size;
	}

	@Override
	public int getCount() {
		// type is filled only by readFromParcel in this class.
		return this.type;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getDownloadId() {
		return downloadId;
	}

	public void setDownloadId(int id) {
		downloadId = id;
	}

	@Override
	public String getPayMessage() {
		return author;
	}

	@Override
	public void setExtra(String extra) {
		// setExtra fills author, which getPayMessage reads back. The separate extra field behind
		// getExtraData is filled only from a parcel.
		this.author = extra;
	}

	@Override
	public String getExtraInfo() {
		return description;
	}

	@Override
	public void setRemark(String remark) {
		description = remark;
	}

	@Override
	public String getCallbackInfo() {
		return coverUrl;
	}

	@Override
	public void setCallbackUrl(String callbackUrl) {
		this.coverUrl = callbackUrl;
	}

	@Override
	public String getSignature() {
		return sample;
	}

	@Override
	public void setDataSource(String dataSource) {
		this.sample = dataSource;
	}

	@Override
	public String getExtraData() {
		return this.extra;
	}

	/**
	 * Reads nine strings, seven ints, then five strings, matching writeToParcel; reordering either
	 * side shifts every later field.
	 */
	public void readFromParcel(Parcel in) {
		this.name = in.readString();
		this.subtitle = in.readString();
		this.filePath = in.readString();
		this.fontId = in.readString();
		this.fontFamily = in.readString();
		this.fileUrl = in.readString();
		this.cacheName = in.readString();
		this.thumbUrl = in.readString();
		this.previewText = in.readString();
		this.version = in.readInt();
		this.size = in.readInt();
		this.order = in.readInt();
		this.state = in.readInt();
		this.type = in.readInt();
		this.progress = in.readInt();
		this.downloadId = in.readInt();
		this.author = in.readString();
		this.description = in.readString();
		this.coverUrl = in.readString();
		this.sample = in.readString();
		this.extra = in.readString();
	}

	/**
	 * flags is not consulted, so the same fields are written in every case.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(subtitle);
		dest.writeString(filePath);
		dest.writeString(fontId);
		dest.writeString(fontFamily);
		dest.writeString(fileUrl);
		dest.writeString(cacheName);
		dest.writeString(thumbUrl);
		dest.writeString(previewText);
		dest.writeInt(version);
		dest.writeInt(size);
		dest.writeInt(order);
		dest.writeInt(state);
		dest.writeInt(type);
		dest.writeInt(progress);
		dest.writeInt(downloadId);
		dest.writeString(author);
		dest.writeString(description);
		dest.writeString(coverUrl);
		dest.writeString(sample);
		dest.writeString(extra);
	}
}
